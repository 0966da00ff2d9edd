/*
 * Singleton Guava predicate that accepts a PerguntaCondutor whose getCodFator() equals "datanasc"
 * ignoring case, so "DataNasc" also matches; a null code throws NullPointerException.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import com.google.common.base.Predicate;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.PerguntaCondutor;

public final class BirthDateQuestionMatcher implements Predicate {
    public static final BirthDateQuestionMatcher INSTANCE = new BirthDateQuestionMatcher();

    private BirthDateQuestionMatcher() {
    }

    @Override
    public final boolean apply(Object obj) {
        return ((PerguntaCondutor) obj).getCodFator().equalsIgnoreCase("datanasc");
    }

    @Override
    public boolean test(Object input) {
        // test delegates to apply, so the same check also serves where a
        // java.util.function.Predicate is expected.
        return apply(input);
    }
}
