package com.torrovio.segurado.utils.general;

/**
 * Classe para formatigem de campos
 */
public class FieldParser {
    /**
     * formata o telefone para ser exibido
     * @param PhoneNumber número de telefone não formatado
     * @return número do telefone formatado
     */
    public static String formatPhone(String PhoneNumber) {
        String ddd = "";
        String num = "";
        String finalResult = "";

        // The second ';' field must hold key=value. In the value, characters 1–2 are the area code
        // and everything from index 4 on is the number. For example, "(11)987654321" gives "+55 11
        // 987654321". If ';', the second field or its '=' is absent, the result is empty.
        if (PhoneNumber.contains(";")) {
            String[] tokens = PhoneNumber.split(";");

            if (tokens.length > 1 && tokens[1].contains("=")) {
                String[] numbers = tokens[1].split("=");

                ddd = numbers[1].substring(1, 3);
                num = numbers[1].substring(4);
                finalResult = "+55 " + ddd + " " + num;
            }
        }

        return finalResult;
    }

    /**
     * Extrai o valor do quarto campo (chave=valor) de uma string separada por ';'
     * @param field string com os campos separados por ';'
     * @return valor extraído ou vazio
     */
    public static String extractField(String field) {
        String result = "";

        // If ';' is absent, or the fourth field has no '=', the result is empty.
        if (field.contains(";")) {
            String[] fields = field.split(";");

            if (fields.length > 3 && fields[3].contains("=")) {
                String[] data = fields[3].split("=");
                result = data[1];
            }
        }

        return result;
    }
}
