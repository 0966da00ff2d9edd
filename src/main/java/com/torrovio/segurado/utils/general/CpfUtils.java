/*
 * Formats an 11-digit CPF string as "xxx.xxx.xxx-xx" and checks its two check digits. Both methods
 * expect bare digits; isValidCpf first rejects wrong lengths and strings of one repeated digit,
 * then recomputes each check digit from weighted sums.
 */
package com.torrovio.segurado.utils.general;

import java.util.InputMismatchException;

/**
 * Classe utilizada para validar e formatar CPF
 */
public class CpfUtils {
    /**
     * Takes the first 11 characters in blocks of 3, 3, 3 and 2, so "12345678901" gives
     * "123.456.789-01"; a shorter string makes substring throw, and extra characters are dropped.
     */
    public static String formatCpf(String cpf) {
        String cpf1 = cpf.substring(0, 3);
        String cpf2 = cpf.substring(3, 6);
        String cpf3 = cpf.substring(6, 9);
        String digits = cpf.substring(9, 11);

        return cpf1 + "." + cpf2 + "." + cpf3 + "-" + digits;
    }

    public static boolean isValidCpf(String cpf) {
        boolean result = false;

        // Every string of one repeated digit passes the arithmetic below (for "11111111111" both
        // sums leave remainder 10, giving digit 1 twice), so these are rejected first.
        if (cpf.equals("00000000000") ||
                cpf.equals("11111111111") ||
                cpf.equals("22222222222") ||
                cpf.equals("33333333333") ||
                cpf.equals("44444444444") ||
                cpf.equals("55555555555") ||
                cpf.equals("66666666666") ||
                cpf.equals("77777777777") ||
                cpf.equals("88888888888") ||
                cpf.equals("99999999999") ||
                cpf.length() != 11) {
            return false;
        }

        try {
            char dig10, dig11;
            int sm, i, r, peso;

            sm = 0;
            peso = 10;
            for (i = 0; i < 9; i++) {
                // converte o i-esimo caractere do CPF em um numero:
                int n1 = cpf.charAt(i) - '0';
                sm = sm + (n1 * peso);

                peso = peso - 1;
            }

            // r lies in 1..11, and 10 or 11 become '0'. For "11144477735" the weighted sum of the
            // first nine digits is 162, 162 % 11 = 8 and r = 3, so dig10 is '3'.
            r = 11 - (sm % 11);
            dig10 = (r == 10) || (r == 11) ? '0' : (char) (r + '0');

            sm = 0;
            peso = 11;

            // The second sum uses the given tenth character, weighted 11 down to 2; for
            // "11144477735" it is 204, remainder 6, r = 5, so dig11 is '5' and the CPF is valid.
            for (i = 0; i < 10; i++) {
                int n1 = cpf.charAt(i) - '0';
                sm = sm + (n1 * peso);
                peso = peso - 1;
            }

            r = 11 - (sm % 11);
            dig11 = (r == 10) || (r == 11) ? '0' : (char) (r + '0');

            if (dig10 == cpf.charAt(9) && dig11 == cpf.charAt(10)) {
                result = true;
            }
        } catch (InputMismatchException erro) {
            return result;
        }

        return result;
    }
}
