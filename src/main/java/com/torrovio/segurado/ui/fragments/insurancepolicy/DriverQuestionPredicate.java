/*
 * Singleton predicate that accepts a PerguntaCondutor whose code matches none of the four sibling
 * predicates. Together with BirthDateQuestionMatcher, DriverClausePredicate, DriverRiskPredicate
 * and DriverStatusPredicate, exactly one of the five accepts any non-null code.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import com.google.common.base.Predicate;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.PerguntaCondutor;

public final class DriverQuestionPredicate implements Predicate {
    public static final DriverQuestionPredicate INSTANCE = new DriverQuestionPredicate();

    private DriverQuestionPredicate() {
    }

    @Override
    public final boolean apply(Object obj) {
        String codFator = ((PerguntaCondutor) obj).getCodFator();
        // A code of "DATANASC" is rejected here and accepted by BirthDateQuestionMatcher, because
        // both compare it ignoring case; the numeric codes must match exactly.
        return !codFator.equals("002") && !codFator.equals("003") && !codFator.equals("004") && !codFator.equalsIgnoreCase("datanasc");
    }

    @Override
    public boolean test(Object input) {
        return apply(input);
    }
}
