/*
 * Validates Brazilian CNPJ (14 digits) and CPF (11 digits) strings. Each method recomputes the two
 * mod-11 check digits from the preceding digits and compares them with the last two characters.
 * Inputs must be non-null, unmasked and of exact length, and a string of one repeated digit is
 * rejected before any arithmetic. Both methods are static and keep no state.
 */
package com.torrovio.segurado.utils.general;

import java.util.InputMismatchException;

public class CpfCnpjValidator {

    /**
     * The first check digit weights the first 12 digits from right to left with 2, 3, ..., 9,
     * restarting at 2 after 9. The second repeats this over 13 digits, so it includes the first
     * check digit.
     */
    public static boolean isValidCnpj(String cnpj) {
        // A null cnpj throws NullPointerException here; the length test also rejects masked input
        // containing dots, slashes or dashes.
        if (cnpj.equals("00000000000000") ||
                cnpj.equals("11111111111111") ||
                cnpj.equals("22222222222222") || cnpj.equals("33333333333333") ||
                cnpj.equals("44444444444444") || cnpj.equals("55555555555555") ||
                cnpj.equals("66666666666666") || cnpj.equals("77777777777777") ||
                cnpj.equals("88888888888888") || cnpj.equals("99999999999999") ||
                (cnpj.length() != 14))
            return false;

        char dig13, dig14;
        int sm, i, r, num, peso;

        try {
            sm = 0;
            peso = 2;
            for (i = 11; i >= 0; i--) {
                // Subtracting 48 ('0') turns a digit character into its value; a non-digit
                // character gives an out-of-range number rather than an exception.
                num = cnpj.charAt(i) - 48;
                sm = sm + (num * peso);
                peso = peso + 1;
                if (peso == 10)
                    peso = 2;
            }

            // A remainder of 0 or 1 gives digit '0'; otherwise the digit is 11 minus the
            // remainder, so a remainder of 3 gives '8'.
            r = sm % 11;
            if ((r == 0) || (r == 1))
                dig13 = '0';
            else dig13 = (char) ((11 - r) + 48);

            sm = 0;
            peso = 2;
            for (i = 12; i >= 0; i--) {
                num = cnpj.charAt(i) - 48;
                sm = sm + (num * peso);
                peso = peso + 1;
                if (peso == 10)
                    peso = 2;
            }

            r = sm % 11;
            if ((r == 0) || (r == 1))
                dig14 = '0';
            else dig14 = (char) ((11 - r) + 48);

            return dig13 == cnpj.charAt(12) && dig14 == cnpj.charAt(13);
        } catch (InputMismatchException erro) {
            return false;
        }
    }

    /**
     * Weights run from 10 down to 2 over the first nine digits for the first check digit, then
     * from 11 down to 2 over ten digits for the second, so the second includes the first.
     */
    public static boolean isValidCpf(String cpf) {
        if (cpf.equals("00000000000") ||
                cpf.equals("11111111111") ||
                cpf.equals("22222222222") || cpf.equals("33333333333") ||
                cpf.equals("44444444444") || cpf.equals("55555555555") ||
                cpf.equals("66666666666") || cpf.equals("77777777777") ||
                cpf.equals("88888888888") || cpf.equals("99999999999") ||
                (cpf.length() != 11))
            return false;

        char dig10, dig11;
        int sm, i, r, num, peso;

        // "try" - protege o código para eventuais erros de conversão de tipo (int)
        try {
            // Calculo do 1o. Digito Verificador
            sm = 0;
            peso = 10;
            for (i = 0; i < 9; i++) {
                // converte o i-esimo caractere do CPF em um número:
                // por exemplo, transforma o caractere '0' no inteiro 0
                // (48 eh a posicao de '0' na tabela ASCII)
                num = cpf.charAt(i) - 48;
                sm = sm + (num * peso);
                peso = peso - 1;
            }

            // Here r is 11 minus the remainder, so an r of 10 or 11 (remainder 1 or 0) maps to
            // '0'; a remainder of 4 gives r = 7 and digit '7'.
            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11))
                dig10 = '0';
            else dig10 = (char) (r + 48); // converte no respectivo caractere numerico

            // Calculo do 2o. Digito Verificador
            sm = 0;
            peso = 11;
            for (i = 0; i < 10; i++) {
                num = cpf.charAt(i) - 48;
                sm = sm + (num * peso);
                peso = peso - 1;
            }

            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11))
                dig11 = '0';
            else dig11 = (char) (r + 48);

            // Verifica se os digitos calculados conferem com os digitos informados.
            return (dig10 == cpf.charAt(9)) && (dig11 == cpf.charAt(10));
        } catch (InputMismatchException erro) {
            return false;
        }
    }


}
