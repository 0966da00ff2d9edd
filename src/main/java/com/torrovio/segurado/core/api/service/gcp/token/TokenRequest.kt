/*
 * Builds the request sent to AppConfig2.securityTokenUrl, with an environment key as a query
 * parameter, fixed identification headers, a body holding an application code, and the code it is
 * given. Both constructors go through setup.
 */
package com.torrovio.segurado.core.api.service.gcp.token

import com.torrovio.segurado.utils.general.AppConfig2

import app.net.api.ApiRequest

import java.util.HashMap

class TokenRequest : ApiRequest {

    /**
     * With no argument the code starts empty; TokenService.onSuccess later sets sCode from the
     * fetched code.
     */
    constructor() {
        val sCode = ""
        setup(sCode)
    }

    constructor(code: String) {
        setup(code)
    }

    private fun setup(sCode: String) {

        this.sUrl = AppConfig2.securityTokenUrl
        this.sToken = ""
        this.sCode = sCode

        // Parametros da URL
        if (this.hParameters == null) {
            this.hParameters = HashMap<String, String>()
        }

        // Header da requisicao
        if (this.hHeaders == null) {
            this.hHeaders = HashMap<String, String>()
        }

        // Body da requisicao
        if (this.hBody == null) {
            this.hBody = HashMap<String, Any>()
        }

        // Maps that were already present keep their entries; these puts add the query key, the
        // headers and the body value to them.
        this.hParameters!!.put("key", AppConfig2.getEnvironmentApiKey())

        this.hHeaders!!.put("X-Company-Id", "0036")
        this.hHeaders!!.put("X-Application-Id", "YOUR_APPLICATION_ID")
        this.hHeaders!!.put("X-User-Id", "01")
        this.hHeaders!!.put("X-Trace-Id", "api-ins-app-segurado")
        this.hHeaders!!.put("companyId", "01")

        this.hBody!!.put("applicationCode", "YOUR_APPLICATION_CODE")

    }

}
