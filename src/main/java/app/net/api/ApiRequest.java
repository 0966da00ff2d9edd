/*
 * Mutable description of an HTTP API call: URL, method code, query parameters, headers and a JSON
 * body map. Every constructor creates the three maps and seeds the environment API key parameter
 * and fixed identification headers, so callers only add what is specific to a call. getUrl turns
 * the parameters into a query string and getBody serializes the body map. AuthenticatedApiClient
 * reads the request through these methods at send time.
 */
package app.net.api;

import com.torrovio.segurado.utils.general.AppConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {
    /**
     * Passed to Volley as the request method code, where 1 is POST.
     */
    public int iMethod = 1;
    public String sAxwayToken = "";
    public String sCode = "";
    public String sCpfCnpj = "";
    public String sGCPKey = "";
    public String sToken = "";
    public String sUrl = "";
    public HashMap<String, Object> hBody;
    public HashMap<String, String> hHeaders;
    public HashMap<String, String> hParameters;

    public ApiRequest() {
        if (this.hParameters == null) {
            this.hParameters = new HashMap();
        }
        if (this.hHeaders == null) {
            this.hHeaders = new HashMap();
        }
        if (this.hBody == null) {
            this.hBody = new HashMap();
        }
        this.hParameters.put("key", AppConfig.getEnvironmentApiKey());
        this.hHeaders.put("X-Company-Id", "YOUR_COMPANY_ID");
        this.hHeaders.put("X-Application-Id", "YOUR_APPLICATION_ID");
        this.hHeaders.put("X-User-Id", "01");
        this.hHeaders.put("X-Trace-Id", "api-ins-app-segurado");
        this.hHeaders.put("companyId", "01");
    }

    /**
     * Stores the token in sToken only; no Authorization header is added until setToken is called.
     */
    public ApiRequest(String sToken) {
        if (this.hParameters == null) {
            this.hParameters = new HashMap();
        }
        if (this.hHeaders == null) {
            this.hHeaders = new HashMap();
        }
        if (this.hBody == null) {
            this.hBody = new HashMap();
        }
        this.sToken = sToken;
        this.hParameters.put("key", AppConfig.getEnvironmentApiKey());
        this.hHeaders.put("X-Company-Id", "YOUR_COMPANY_ID");
        this.hHeaders.put("X-Application-Id", "YOUR_APPLICATION_ID");
        this.hHeaders.put("X-User-Id", "01");
        this.hHeaders.put("X-Trace-Id", "api-ins-app-segurado");
        this.hHeaders.put("companyId", "01");
    }

    /**
     * Keeps both values in fields without placing them in the headers or the body.
     */
    public ApiRequest(String sAxwayToken, String sCpfCnpj) {
        if (this.hParameters == null) {
            this.hParameters = new HashMap();
        }
        if (this.hHeaders == null) {
            this.hHeaders = new HashMap();
        }
        if (this.hBody == null) {
            this.hBody = new HashMap();
        }
        this.sAxwayToken = sAxwayToken;
        this.sCpfCnpj = sCpfCnpj;
        this.hParameters.put("key", AppConfig.getEnvironmentApiKey());
        this.hHeaders.put("X-Company-Id", "YOUR_COMPANY_ID");
        this.hHeaders.put("X-Application-Id", "YOUR_APPLICATION_ID");
        this.hHeaders.put("X-User-Id", "01");
        this.hHeaders.put("X-Trace-Id", "api-ins-app-segurado");
        this.hHeaders.put("companyId", "01");
    }

    /**
     * Appends each parameter as given, with no encoding: the first after "?" and the rest after
     * "&", in HashMap iteration order. With sUrl "/items" and only the seeded key k, the result is
     * "/items?key=k". An empty parameter map leaves the URL unchanged.
     */
    private String getUrlInternal() {
        String _url = this.sUrl;
        if (this.hParameters != null) {
            StringBuilder strUrl = new StringBuilder(this.sUrl);
            int i = 1;
            Iterator it = this.hParameters.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry)it.next();
                if (i == 1) {
                    strUrl.append("?" + pair.getKey() + "=" + pair.getValue());
                } else {
                    strUrl.append("&" + pair.getKey() + "=" + pair.getValue());
                }
                ++i;
            }
            _url = strUrl.toString();
        }
        return _url;
    }

    /**
     * Copies each body entry into a new JSONObject. A null map is replaced by an empty one, so the
     * result is an empty object rather than an error.
     */
    public JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (this.hBody == null) {
            this.hBody = new HashMap();
        }
        for (Map.Entry<String, Object> entry : this.hBody.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

    public byte[] getBody() throws JSONException {
        String body = this.buildBody().toString();
        try {
            // getBytes without a charset encodes with the platform default charset.
            return body.getBytes();
        }
        catch (Exception e) {
            String result;
            if (body == null) {
                result = "";
                return result.getBytes();
            }
            result = body;
            return result.getBytes();
        }
    }

    /**
     * Returns the live map, so changes made by the caller alter the request's headers.
     */
    public HashMap<String, String> getHeaders() {
        return this.hHeaders;
    }

    public HashMap<String, String> getParameters() {
        return this.hParameters;
    }

    public String getToken() {
        return this.sToken;
    }

    public String getUrl() {
        return this.getUrlInternal();
    }

    /**
     * The code is also written to the body under "code", replacing any earlier value.
     */
    public void setCode(String code) {
        this.sCode = code;
        this.hBody.put("code", (Object)this.sCode);
    }

    public void setToken(String token) {
        // Null or blank tokens are ignored, which keeps any earlier token and Authorization
        // header. Otherwise the header becomes "Bearer " followed by the token.
        if (token != null && token.trim().length() > 0) {
            this.sToken = token;
            this.hHeaders.put("Authorization", "Bearer " + this.sToken);
        }
    }
}
