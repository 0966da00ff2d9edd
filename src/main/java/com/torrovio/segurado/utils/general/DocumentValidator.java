/*
 * Validates CPF and CNPJ numbers by their two check digits. Each public method demands an exact
 * digit count, computes the first check digit from the base, then the second from the base plus
 * the first, and compares the rebuilt string with the input.
 */
package com.torrovio.segurado.utils.general;

public class DocumentValidator {

    /**
     * Weights are right-aligned to the number. A 9-digit CPF base uses 10 down to 2 and the
     * 10-digit base uses 11 down to 2; a 12-digit CNPJ base uses 5,4,3,2,9..2 and the 13-digit
     * base uses all 13 weights.
     */
    private static final int cpfWeights[] = { 11, 10, 9, 8, 7, 6, 5, 4, 3, 2 };
    private static final int cnpjWeights[] = { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };

    private static int computeCheckDigit(String num, int weights[]){

        int sum = 0;

        for(int i = num.length() - 1; i >= 0; i--) {
            sum += (Integer.parseInt(num.substring(i, i + 1)) * weights[weights.length - num.length() + i]);
        }

        // The result 11 - remainder lies in 1..11, and 10 or 11 become 0. For the CPF base
        // "111444777" the sum is 162, remainder 8, so the check digit is 3.
        sum = 11 - sum % 11;
        return sum > 9 ? 0 : sum;
    }

    public static boolean isValidCnpj(String cnpj) {
        // The digits-only regex guarantees that Integer.parseInt in computeCheckDigit never meets
        // a non-digit.
        if ((cnpj == null) || (cnpj.length() != 14) || !cnpj.matches("[0-9]+"))
            return false;

        Integer firstDigit = computeCheckDigit(cnpj.substring(0, 12), cnpjWeights);
        Integer secondDigit = computeCheckDigit(cnpj.substring(0, 12) + firstDigit, cnpjWeights);

        return cnpj.equals(cnpj.substring(0, 12) + firstDigit.toString() + secondDigit.toString());
    }

    public static boolean isValidCpf(String cpf) {
        if ((cpf == null) || (cpf.length() != 11) || !cpf.matches("[0-9]+"))
            return false;

        Integer firstDigit = computeCheckDigit(cpf.substring(0, 9), cpfWeights);
        Integer secondDigit = computeCheckDigit(cpf.substring(0, 9) + firstDigit, cpfWeights);

        return cpf.equals(cpf.substring(0, 9) + firstDigit.toString() + secondDigit.toString());
    }
}
