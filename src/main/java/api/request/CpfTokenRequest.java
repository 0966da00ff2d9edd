/*
 * Points an ApiRequest at the claims URL with fixed headers and with query parameters for the
 * CPF/CNPJ value and the environment API key. setup() rebuilds every map on each call, so any
 * change made to the maps before a later setup() call is lost. The Authorization header is added
 * only by setToken, after setup() has run.
 */
package api.request;

import app.net.api.ApiRequest;

import com.torrovio.segurado.utils.general.AppConfig2;

import java.util.HashMap;

public class CpfTokenRequest extends ApiRequest {

    /**
     * Replaces all three maps with new ones and reads sAxwayToken and sCpfCnpj as they stand at
     * call time.
     */
    private void setup() {
        sUrl = AppConfig2.claimsUrl;
        iMethod = 0;
        hParameters = new HashMap<>();
        hHeaders = new HashMap<>();
        hBody = new HashMap<>();

        hHeaders.put("X-Company-Id","0036");
        hHeaders.put("X-Application-Id","003600001");
        hHeaders.put("X-User-Id", "01");
        hHeaders.put("Content-Type","application/json");
        hHeaders.put("X-Trace-Id", "api-ins-app-segurado");
        hHeaders.put("companyId","01");
        hHeaders.put("tokenAxway", sAxwayToken);
        hHeaders.put("sourceDomain", "0");

        hParameters.put("key", AppConfig2.getEnvironmentApiKey());
        hParameters.put("cpf", sCpfCnpj);
        hParameters.put("sourceBase", "1");
    }

    @Override
    public void setToken(String sToken) {
        // setup() runs first, so a null or blank token leaves a request with no Authorization
        // header at all.
        setup();
        if (sToken != null && sToken.trim().length() > 0) {
            super.setToken(sToken);
            hHeaders.put("Authorization", "Bearer " + this.sToken);
        }
    }

    public CpfTokenRequest(String sToken, String sCpfCnpj) {
        super(sToken, sCpfCnpj);
        this.sUrl = AppConfig2.claimsUrl;
        this.sCpfCnpj = sCpfCnpj;
        setup();
    }

    public CpfTokenRequest(String sToken) {
        super(sToken);
        setup();
    }


}
