/*
 * Builds every service address once, when the class loads, by joining fixed paths to the base
 * addresses of the selected environment. Static fields are set in the order written. environment
 * and the segurado.server setting come first because base() and SERVER use them. SERVER comes
 * before every address built on it, including those that go through getOpenApiHost(). Keys and the
 * environment ordinal come from methods; the addresses are constants that do not change during a
 * run.
 */
package com.torrovio.segurado.utils.general;

/**
 * Addresses and keys of the outside services. Every address is built on a base address of the
 * environment that getEnvironment() selects, read through base(). The keys are placeholders.
 */
public class AppConfig2 {

    /**
     * Compared with getEnvironment() to tell whether the build targets HOMOLOG.
     */
    public static final int homologEnvironment = Environment.HOMOLOG.ordinal();

    /**
     * Looked up once at class load, so the addresses below stay fixed even if EnvironmentConfig's
     * value changes later; only getEnvironment() reads it live.
     */
    private static final Environment environment = Environment.values()[getEnvironment()];

    /**
     * Must stay declared above SERVER: base() runs while SERVER is being set, and if this field
     * came later it would still be null then, so the setting would be ignored.
     */
    private static final String STAND_IN = System.getProperty("segurado.server");

    /**
     * The one place where a base address is read; every address below starts with what it returns.
     * The system property segurado.server, when set, points every base address at that server
     * (the stand-in on this machine), keeping what follows the host; without it the environment's
     * own addresses stay. HttpRequest and DirectionsTask pass through it the addresses that the code
     * writes out whole (the Drive service, the directions). The setting is read once, so that every
     * address of a run points at the same server.
     */
    public static String base(String address) {
        return STAND_IN != null ? address.replaceFirst("^https?://[^/?]+", STAND_IN) : address;
    }

    private static final String SERVER = base(environment.urlServer);
    /**
     * For an environment whose version is v1, loginUrl comes out as SERVER +
     * /apps/app-do-segurado/v1/login; the trailing slash here is why the paths below begin without
     * one.
     */
    private static final String API = SERVER + "/apps/app-do-segurado/" + environment.version + "/";
    private static final String ADDRESS = base(environment.urlAddress);
    /**
     * Package-private so that Constants can build on the same web base.
     */
    static final String WEB = base("https://www.insurer.example");
    private static final String LOCALIZA = base("https://www.localiza.com");

    // Account
    public static final String loginUrl = API + "login";
    public static final String profileUrl = API + "profile";
    public static final String editProfileUrl = API + "profile/edit";
    public static final String recoverPasswordUrl = API + "password/recover";
    public static final String CHANGE_PASSWORD_URL = API + "password/change";
    public static final String registrationUrl = API + "registration";
    public static final String validateCodeUrl = API + "registration/validate-code";
    public static final String resendCodeUrl = API + "registration/resend-code";
    public static final String FIRST_ACCESS_URL = API + "first-access";
    public static final String pendingRegistrationUrl = API + "pending-registration";

    // Tokens
    public static final String oauthTokenUrl = SERVER + "/oauth/token";
    public static final String oauthRevokeUrl = SERVER + "/oauth/revoke";
    public static final String tokenUrl = API + "token";
    /**
     * getOpenApiHost() ends with a slash, so this reads SERVER/corporate/security/v1/authorize; it
     * is evaluated during static init and needs SERVER already set above.
     */
    public static final String authorizeUrl = getOpenApiHost() + "corporate/security/v1/authorize";
    public static final String securityTokenUrl = getOpenApiHost() + "corporate/security/v1/token";

    // Policies, cards, financial, manuals
    public static final String insuredItemsBackupUrl = API + "insured-items/backup";
    public static final String INSURED_ITEMS_URL = API + "insured-items";
    public static final String INSURED_ITEMS_ALT_URL = API + "insured-items/alt";
    public static final String generalConditionsUrl = API + "general-conditions";
    public static final String FRANCHISE_URL = API + "franchise";

    // Notifications
    public static final String notificationsListUrl = API + "notifications";
    public static final String markNotificationsUrl = API + "notifications/mark";
    public static final String DELETE_NOTIFICATION_URL = API + "notifications/delete";

    // Service stations, workshops, addresses (the GET ones take "?latitude=..&longitude=..")
    public static final String nearestBranchesUrl = API + "branches/nearest";
    public static final String SERVICE_STATION_URL = API + "service-stations";
    public static final String MECHANICAL_OFFICES_URL = API + "mechanical-offices";
    public static final String nearestWorkshopsUrl = API + "workshops/nearest";
    public static final String nearestWorkshopDetailUrl = API + "workshops/nearest/detail";
    public static final String cityCodeUrl = API + "city-code";
    public static final String stateListUrl = API + "states";
    public static final String inspectionDateUrl = API + "inspection/date";
    /**
     * Built on the environment's address service, not on SERVER.
     */
    public static final String geocodingUrl = ADDRESS + "/geocoding";
    /** Format string: input, then token. */
    public static final String addressAutocompleteUrl = ADDRESS + "/address/autocomplete?input=%s&token=%s";

    // Claims
    public static final String activeClaimPoliciesUrl = API + "claims/active-policies";
    public static final String validateClaimPortalUrl = API + "claim-portal/validate";
    public static final String autoClaimPortalUrl = API + "auto-claim-portal/causes";
    public static final String driversListUrl = API + "drivers";
    public static final String cpfLookupUrl = API + "drivers/cpf-lookup";
    public static final String causadorUrl = API + "claims/causador";
    public static final String callCenterUrl = API + "claims/call-center";
    public static final String autoInspectionUrl = API + "claims/auto-inspection";
    public static final String claimInsuredLookupUrl = API + "claims/insured-lookup";
    public static final String messageCountUrl = API + "claims/schedule/message-count";
    public static final String scheduleSearchUrl = API + "claims/schedule/search";
    public static final String scheduleCreateUrl = API + "claims/schedule/create";
    public static final String partsDeliveryUrl = API + "claims/parts-delivery";
    public static final String inspectionClaimsListUrl = API + "claims/inspection/list";
    public static final String digitalInspectionUploadUrl = API + "claims/inspection/digital-upload";
    public static final String mobileUploadPhotosUrl = API + "claims/inspection/mobile-upload-photos";
    /** Takes the query "?key=..&cpf=..&sourceBase=1". */
    public static final String claimsUrl = getOpenApiHost() + "claims";

    // Home inspection
    public static final String inspectionListUrl = API + "home-inspection/list";
    public static final String inspectionPhotoUploadUrl = API + "home-inspection/photo-upload";

    // Conversation service of the claim and home-inspection chats (WorkspaceHelper)
    public static final String workspaceUrl = SERVER + "/conversation/message";

    // Web pages
    public static final String chatAssistantUrl = base(environment.urlHoursAssistance);
    public static final String customerServiceUrl = WEB + "/customer-service";
    public static final String localizaReservationUrl = LOCALIZA + "/reservation";
    /** The reservation form is posted to the page that LocalizaWebViewActivity then shows. */
    public static final String carReserveServiceCode = localizaReservationUrl;

    /**
     * Read live from EnvironmentConfig on each call, unlike the environment field, which was fixed
     * at class load.
     */
    public static int getEnvironment() {
        return EnvironmentConfig.getEnvironment();
    }

    /**
     * Retrofit base of the GCP services, whose paths are absolute.
     */
    public static String getOpenApiHost() {
        return SERVER + "/";
    }

    /**
     * Manual PDFs: the document address from the service is appended as it is.
     */
    public static String getNetBaseUrl() {
        // Passed through base() on every call rather than cached in a field.
        return base(environment.urlPDF);
    }

    /**
     * Each key getter returns a fixed string that is the same in every environment.
     */
    public static String getEnvironmentApiKey() {
        return "placeholder-environment-api-key";
    }

    public static String getGcpKey() {
        return "placeholder-gcp-key";
    }

    // Google Cloud Vision
    public static String getMapsApiKey() {
        return "placeholder-maps-api-key";
    }

    // Google static maps
    public static String getGeocodingApiKey() {
        return "placeholder-geocoding-api-key";
    }

    // Google Directions
    public static String getFallbackApiKey() {
        return "placeholder-fallback-api-key";
    }

    public static String getCausadorKey() {
        return "placeholder-causador-key";
    }

    public static String getHdiDriveKey() {
        return "placeholder-hdi-drive-key";
    }

    public static String getLocalizaToken() {
        return "placeholder-localiza-token";
    }
}
