/*
 * Per-environment settings. Each constant bundles a label, base URLs for the API server, the PDF
 * host and the address service, an API version and an assistance chat URL. In the shown constants,
 * the PDF URL, address URL and version are the same in all three; the label, server URL and chat
 * URL differ.
 */
package com.torrovio.segurado.utils.general;

public enum Environment {
    HOMOLOG(
            "Homo",
            "https://api-sandbox.insurer.example",
            "https://net.insurer.example",
            "https://wshomolog.insurer.example",
            "v1",
            "https://chat.blip.ai/?appKey=HOMOLOG_APP_KEY"
    ),

    DEV(
            "Desenv",
            "https://api-desenv.insurer.example",
            "https://net.insurer.example",
            "https://wshomolog.insurer.example",
            "v1",
            "https://chat.blip.ai/?appKey=DEV_APP_KEY"
    ),

    PROD(
            "Prod",
            "https://api.insurer.example",
            "https://net.insurer.example",
            "https://wshomolog.insurer.example",
            "v1",
            "https://chat.blip.ai/?appKey=PROD_APP_KEY"
    );

    /**
     * These fields are package-private, so code in this package reads urlServer, version and the
     * rest directly; only two of them have getters.
     */
    String name;
    String urlServer;
    String urlPDF;
    String urlAddress;
    String version;
    String urlHoursAssistance;

    Environment(String name, String urlServer, String urlPDF, String urlAddress, String version, String urlHoursAssistance) {
        this.name = name;
        this.urlServer = urlServer;
        this.urlPDF = urlPDF;
        this.urlAddress = urlAddress;
        this.version = version;
        this.urlHoursAssistance = urlHoursAssistance;
    }

    public String getUrlHoursAssistance() {
        return urlHoursAssistance;
    }

    public String getUrlPDF() {
        return urlPDF;
    }
}
