/*
 * Singleton Guava predicate over PolicyAskDriver entries of InsurancePolicyDetailsResult that
 * accepts an entry only when getCodFactor() is exactly "007". Any other argument type throws
 * ClassCastException, and a null code throws NullPointerException.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import com.google.common.base.Predicate;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyDetailsResult;

public final class PolicyAskDriverMatcher implements Predicate {
    public static final PolicyAskDriverMatcher INSTANCE = new PolicyAskDriverMatcher();

    private PolicyAskDriverMatcher() {
    }

    @Override
    public final boolean apply(Object obj) {
        return ((InsurancePolicyDetailsResult.InsurancePolicyDetailsResponse.PolicyAskDriver) obj).getCodFactor().equals("007");
    }

    @Override
    public boolean test(Object input) {
        // test delegates to apply, so the check also works as a java.util.function.Predicate.
        return apply(input);
    }
}
