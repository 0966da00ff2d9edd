/*
 * Fixed event names for AnalyticsLogger: the chosen constant's value, plus "_homo" outside
 * environment 2, is the name passed to FirebaseAnalytics.logEvent. The shown code reads only
 * getValue, so constant names and their order carry no data, and each value is the whole identity
 * of its event.
 */
package com.torrovio.segurado.utils.general.analytics;

public enum ParametersEnum {
    /**
     * Example: passing this to logNotifications in environment 2 logs "abrir_tela_de_notificacoes"
     * with parameter "notificacoes" set to "true".
     */
    TAG_OPEN_NOTIFICATION_LIST("abrir_tela_de_notificacoes"),
    TAG_POLICY_BY_NOTIFICATION("apolice_via_notificacoes"),
    TAG_FINANCIAL_BY_NOTIFICATION("financeiro_via_notificacoes"),
    TAG_ANALYST_SUPPORT_BY_NOTIFICATION("analista_via_notificacoes"),
    /**
     * Two constants sharing a value would merge into one event name in reports, so each new value
     * must differ from all existing ones.
     */
    TAG_DELETE_NOTIFICATION("notificacoes_deletadas"),
    TAG_READ_NOTIFICATIONS("notificacoes_lidas"),
    TAG_ERROR_OPEN_NOTIFICATION_LIST("erro_lista_de_notificacoes_servidor"),
    TAG_ERROR_OPEN_NOTIFICATION("erro_apolice_notificacao_servidor"),
    TAG_ERROR_DELETE_NOTIFICATION("erro_excluir_notificacao_servidor"),
    TAG_ERROR_OPEN_NOTIFICATION_CONNECTION("erro_abrir_notificacao_conexao"),
    TAG_ERROR_DELETE_NOTIFICATION_CONNECTION("erro_excluir_notificacao_conexao"),
    TAG_OPEN_SERVIVESTATION_MAP("abrir_tela_bate_pronto"),
    TAG_SEARCH_SERVICESTATION("pesquisar_bate_pronto_por_endereco"),
    TAG_ERROR_OPEN_SERVICESTATION_SERVICE("erro_abrir_tela_bp_servidor"),
    TAG_ERROR_OPEN_SERVICESTATION_CONNECTION("erro_abrir_tela_bp_conexao"),
    TAG_OPEN_MECHANICAL_OFFICES_MAP("abrir_tela_de_oficinas"),
    TAG_SEARCH_MECHANICAL_OFFICES("pesquisar_oficinas_por_endereco"),
    TAG_ERROR_OPEN_MECHANICAL_OFFICES_CONNECTION("erro_tela_de_oficinas_conexao"),
    TAG_ERROR_OPEN_MECHANICAL_OFFICES_SERVICE("erro_abrir_tela_de_oficinas"),
    TAG_OPEN_POLICY_LIST("abrir_lista_de_apolices"),
    TAG_OPEN_POLICY_DETAILS("abrir_detalhes_da_apolices"),
    TAG_POLICY_DOWNLOADS("downloads_de_apolices"),
    TAG_ERROR_OPEN_POLICY_LIST("erro_abrir_lista_de_apolices"),
    TAG_ERROR_OPEN_POLICY_DETAILS("erro_abrir_detalhes_da_apolices"),
    TAG_BILLET_DOWNLOADS("downloads_de_boleto"),
    TAG_OPEN_FINANCIAL("abrir_tela_financeiro"),
    TAG_OPEN_FINACIAL_DETAILS("abrir_detalhes_financeiro"),
    TAG_ERROR_OPEN_FINANCIAL("erro_abrir_tela_financeiro"),
    TAG_ERROR_OPEN_FINANCIAL_DETAILS("erro_abrir_detalhes_financeiro"),
    TAG_OPEN_CARDS_LIST("abrir_lista_de_carteirinhas"),
    TAG_OPEN_CARDS__DETAILS("abrir_detalhes_da_carteirinha"),
    TAG_ERROR_OPEN_CARDS_LIST("erro_abrir_lista_de_carteirinhas"),
    TAG_OPEN_INSPECTION_CHAT("abrir_chat_de_inspecao"),
    TAG_OPEN_INSPECTION_DOCUMENTS_LIST("exibir_lista_documentos_inspecao"),
    TAG_ERROR_OPEN_INSPECTION_CHAT("erro_abrir_chat_de_inspecao"),
    TAG_ERROR_SEND_INSPECTION_DOCUMENTS("erro_documentos_inspecao_servidor"),
    TAG_ERROR_SEND_INSPECTION_PHOTOS("erro_enviar_fotos_na_inspecao"),
    TAG_OPEN_ANALYST_SUPPORT("acesso_fale_com_o_analista"),
    TAG_CAR_SUPPORT("analista_carro_reserva"),
    TAG_PARTS_DELIVERY_SUPPORT("analista_entrega_de_pecas"),
    TAG_REPAIR_RELEASE_SUPPORT("analista_liberacao_de_reparos"),
    TAG_INDEMNITY_SUPPORT("analista_indenizacao"),
    TAG_OTHERS_SUPPORT("analista_outros"),
    TAG_ERROR_OPEN_ANALYST_SUPPORT("erro_chat_analista"),
    TAG_MSGS_TO_ANALYST_SUPPORT("msgs_para_o_analista"),
    TAG_OPEN_MANUALS_LIST("abrir_lista_de_manuais"),
    TAG_OPEN_MANUAL_PDF("abrir_pdf_do_manual"),
    /**
     * Starts with "error_" rather than "erro_", so a report filter on the "erro_" prefix does not
     * match this event.
     */
    TAG_ERROR_OPEN_MANUAL_LIST("error_abrir_lista_de_manuais"),
    /**
     * Outside environment 2 this is logged as "abrir_home_homo", an event separate from
     * "abrir_home".
     */
    TAG_OPEN_HOME("abrir_home"),
    TAG_OPEN_VEHICULAR_ACCIDENT_MENU("sinistro_abrir_menu"),
    TAG_OPEN_NEW_VEHICULAR_ACCIDENT("abrir_aviso_de_sinistro"),
    TAG_OPEN_ACCOMPANIMENT_LIST("abrir_lista_de_acomp_sinistro"),
    TAG_OPEN_SEND_PHOTOS("abrir_enviar_fotos"),
    /**
     * At 35 characters, this and the other longest values here reach exactly 40 with the
     * five-character "_homo" suffix, the most Firebase Analytics accepts for an event name, so new
     * values should stay within 35 characters.
     */
    TAG_OPEN_ACCOMPANIMENT_DETAILS("abrir_detalhes_do_acomp_de_sinistro"),
    TAG_OPEN_VEHICULAR_ACCIDENT_BY_SPEECH("abrir_sinistro_via_microfone"),
    TAG_FINISH_VEHICULAR_ACCIDENT("concluir_sinistro"),
    TAG_VEHICULAR_ACCIDENT_BY_COLLISION("sinistro_ocasionado_por_colisao"),
    TAG_VEHICULAR_ACCIDENT_BY_FLICH("sinistro_ocasionado_por_furto"),
    TAG_VEHICULAR_ACCIDENT_BY_THEFT("sinistro_ocasionado_por_roubo"),
    TAG_VEHICULAR_ACCIDENT_BY_FIRE("sinistro_ocasionado_por_incendio"),
    TAG_VEHICULAR_ACCIDENT_BY_HAIL("sinistro_ocasionado_por_granizo"),
    TAG_VEHICULAR_ACCIDENT_BY_BREAKING("sinistro_ocasionado_arrombamento"),
    TAG_VEHICULAR_ACCIDENT_BY_INUNDATION("sinistro_ocasionado_por_enchente"),
    TAG_ERROR_OPEN_VEHICULAR_ACCIDENT_CHAT("erro_chat_abrir_aviso_de_sinistro"),
    TAG_ERROR_FINISH_VEHICULAR_ACCIDENT("erro_concluir_sinistro"),
    TAG_ERROR_FINISH_VEHICULAR_ACCIDENT_SERVICE("erro_concluir_sinistro_servidor"),
    TAG_ERROR_FINISH_VEHICULAR_ACCIDENT_ERROR("erro_concluir_sinistro_erro"),
    /**
     * Also 35 characters long, which leaves no spare room under the 40-character limit once
     * "_homo" is appended.
     */
    TAG_ERROR_OPEN_VEHICULAR_ACCIDENT_ACCOMPANIMENT_LIST("erro_lista_acomp_sinistros_servidor"),
    TAG_ERROR_OPEN_SEND_PHOTOS("erro_abrir_enviar_fotos_servidor"),
    TAG_ERROR_SEND_MSG_WATSON("erro_sofia"),
    TAG_OPEN_PROFILE("acessar_perfil_do_segurado"),
    TAG_FINISH_PROFILE_EDIT("concluir_edicao_de_perfil"),
    TAG_LOGOUT_APP_BY_PROFILE("fazer_logout_no_app_via_perfil"),
    TAG_ERROR_OPEN_PROFILE_SERVICE("erro_perfil_do_segurado_servidor"),
    TAG_ERROR_PROFILE_EDIT_TRY_AGAIN("erro_editar_perfil_tentar_novamente"),
    TAG_ERROR_PROFILE_EDIT_SERVICE("erro_editar_perfil_servidor"),
    TAG_OPEN_ASSISTANCE24H_CHAT("abrir_chat_assistencia_24h"),
    TAG_ERROR_OPEN_ASSISTANCE24H_CHAT("erro_abrir_chat_assistencia_24h"),
    /**
     * Digits are accepted after the first character; every value here starts with a letter, which
     * Firebase requires of event names.
     */
    TAG_ERROR_OPEN_ASSISTANCE24H_CONNECTION("erro_assistencia_24h_internet"),
    TAG_OPEN_AUTOGLASS("abrir_autoglass"),
    TAG_ERROR_OPEN_AUTOGLASS("erro_autoglass_servidor"),
    TAG_OPEN_PHONES_USEFUL("abrir_tela_de_telefones_uteis"),
    TAG_CALL_GLASS_ASSISTENCE("ligar_para_assistencia_vidros"),
    TAG_CALL_SINISTER_ASSISTANCE("ligar_para_sinistro"),
    TAG_CAL_TRANSPORTATION_ASSISTANCE("ligar_transporte_e_ambiental"),
    TAG_CALL_ITURAN_ASSISTANCE("ligar_para_ituran"),
    /**
     * Firebase event names are case-sensitive, so the uppercase part of this value must be kept
     * exactly for reports to match earlier data.
     */
    TAG_CALL_SAC_ASSISTANCE("ligar_para_SAC"),
    TAG_CALL_OMBUDSMAN_ASSISTANCE("ligar_para_ouvidoria"),
    TAG_CALL_COMPLAINT_ASSISTANCE("disque_denuncia"),
    TAG_LOGOUT_APP("sair_app"),
    TAG_CANCEL_DRIVER_TUTORIAL("cancelar_tutorial_drive"),
    TAG_ACCEPT_DRIVE_TERMS("aceite_do_termo_hdi_drive"),
    TAG_CONFIRM_TRIP_AS_DRIVER("aceite_viagens_como_motorista"),
    TAG_CONFIRM_TRIP_AS_PASSENGER("aceite_viagens_como_passageiro"),
    TAG_DECLINE_TRIP_AS_DRIVER("recusa_viagens_como_motorista"),
    TAG_DECLINE_TRIP_AS_PASSENGER("recusa_viagens_como_passageiro"),
    TAG_ERROR_DRIVE_REGISTER("erro_cadastro_hdi_drive"),
    TAG_ERROR_DRIVE_JOURNEYS_CONFIRMATION("erro_confirmar_viagens_hdi_drive"),
    TAG_ERROR_DRIVE_JOURNEYS_HISTORIC("erro_historico_viagens_hdi_drive"),
    TAG_ERROR_DRIVE_JOURNEYS_DETAILS("erro_detalhe_viagens_hdi_drive"),
    TAG_ERROR_DRIVE_LOAD_JOURNEYS_CONFIRMED("erro_lista_viagens_confirmada_drive"),
    TAG_OPEN_LOCALIZA("abrir_carro_reserva"),
    /**
     * New values must also avoid the prefixes Firebase reserves, such as "firebase_", "google_"
     * and "ga_"; none of the current values uses them.
     */
    TAG_ERROR_OPEN_LOCALIZA("erro_abrir_carro_reserva");

    /**
     * Holds the exact string sent as the event name base; only getValue exposes it.
     */
    private String value;

    ParametersEnum(String value) {
        this.value = value;
    }

    /**
     * Returned unchanged; AnalyticsLogger appends the environment suffix itself, so values here
     * must not already contain it.
     */
    public String getValue() {
        return value;
    }
}
