/*
 * Unit tests of CpfCnpjValidator: valid CPF and CNPJ values pass once MaskUtils strips their
 * punctuation, and near misses fail.
 */
package com.torrovio.segurado.utils.general;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The document check that sign-up runs on the typed CPF/CNPJ once its mask is stripped. */
@RunWith(RobolectricTestRunner.class)
public class CpfCnpjValidatorTest {

    @Test
    public void acceptsMaskedDocumentsWithRightCheckDigits() {
        assertTrue(CpfCnpjValidator.isValidCpf(MaskUtils.stripMaskChars("529.982.247-25")));
        assertTrue(CpfCnpjValidator.isValidCnpj(MaskUtils.stripMaskChars("11.222.333/0001-81")));
    }

    @Test
    public void rejectsWrongCheckDigitsRepeatedDigitsAndWrongLengths() {
        // Each rejected value mirrors a valid one: the last check digit is off by one, all digits
        // are repeated, or the number is cut short.
        assertFalse(CpfCnpjValidator.isValidCpf("52998224724"));
        assertFalse(CpfCnpjValidator.isValidCnpj("11222333000182"));
        assertFalse(CpfCnpjValidator.isValidCpf("11111111111"));
        assertFalse(CpfCnpjValidator.isValidCnpj("00000000000000"));
        // This is the valid CPF less its last digit, 10 digits in all.
        assertFalse(CpfCnpjValidator.isValidCpf("5299822472"));
        // This is the valid CNPJ less both check digits, 12 digits in all.
        assertFalse(CpfCnpjValidator.isValidCnpj("112223330001"));
    }
}
