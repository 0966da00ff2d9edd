/*
 * Maps network failure kinds and selected HTTP status codes to Portuguese messages shown to the
 * user. Each constant pairs a numeric code with its text. HttpRequest picks a constant by
 * exception type or status code and uses only its message.
 */
package com.torrovio.segurado.core.web.generic;

public enum HttpErrorMessagesEnum {

    /**
     * Three constants share code 0 (unexpected, SSL and timeout), so getErrorCode cannot tell them
     * apart; HttpRequest selects them by exception type instead.
     */
    HTTP_errorUnexpected(0, "Ocorreu um erro inesperado."),
    HTTP_errorSSL(0, "Se você utiliza proxy desative e tente novamente."),
    HTTP_203(203, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Cód. 203)"),
    HTTP_400(400, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Cód. 400)"),
    HTTP_401(401, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Cód. 401)"),
    HTTP_403(403, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Cód. 403)"),
    HTTP_404(404, "Nosso serviço está indisponível no momento. Tente novamente mais tarde. (Cód. 404)"),
    /**
     * The only status message without a "(Cód. N)" suffix.
     */
    HTTP_500(500, "No momento, estamos em manutenção! Tente novamente mais tarde."),
    HTTP_503(503, "Nosso serviço está indisponível no momento. Tente novamente mais tarde. (Cód. 503)"),
    HTTP_504(504, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Cód. 504)"),
    HTTP_511(511, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Cód. 511)"),
    HTTP_Timeout(0, "Não foi possível conectar ao servidor. Tente novamente mais tarde. (Timeout)");

    private int errorCode;
    private String message;

    /**
     * Enum constructor: the code and message are fixed per constant and have no setters.
     */
    HttpErrorMessagesEnum(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }
}
