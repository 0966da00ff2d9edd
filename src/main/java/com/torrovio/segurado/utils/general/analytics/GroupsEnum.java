/*
 * Fixed group names for AnalyticsLogger: each constant's value becomes the single parameter key of
 * a Firebase event, and the string "true" is always its value.
 */
package com.torrovio.segurado.utils.general.analytics;

public enum GroupsEnum {
    NOTIFICATIONS_GROUP("notificacoes"),
    SERVICESTAION_GROUP("bate_pronto"),
    GARNOTO_GROUP("oficinas"),
    INSURANCEPOLICY_GROUP("minha_apolice"),
    FINANCIAL_GROUP("financeiro"),
    CARDS_GROUP("carteirinha"),
    INSPECTION_GROUP("inspecao_residencial"),
    ANALYSTSUPPORT_GROUP("fale_com_analista"),
    MANUALS_GROUP("manuais"),
    HOME_GROUP("home"),
    VEHICULAR_ACCIDENT_GROUP("sinistro"),
    WATSON_GROUP("sofia"),
    PROFILE_GROUP("perfil"),
    ASSISTANCE24H_GROUP("assistencia24h"),
    AUTOGLASS_GROUP("autoglass"),
    USEFULPHONES_GROUP("telefones_uteis"),
    LOGOUT_GROUP("logout"),
    HDIDRIVER_GROUP("hdi_drive"),
    LOCALIZA_GROUP("localiza"),
    BANNER_GROUP("banner");

    private final String value;

    GroupsEnum(String value) {
        this.value = value;
    }

    /**
     * Sent verbatim, so renaming a value changes the parameter key reported from then on; the
     * constant name itself is never sent.
     */
    public String getValue() {
        return value;
    }
}
