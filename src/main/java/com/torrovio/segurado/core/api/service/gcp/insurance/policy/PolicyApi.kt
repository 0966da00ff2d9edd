/*
 * Builds a Retrofit client for the host from AppConfig2 with Gson conversion. It turns a policy
 * lookup into a Call of PolicyService that has not run yet, adding the fixed key and header values
 * around the caller's arguments. The caller decides when and how to execute the Call.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy

import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp
import com.torrovio.segurado.utils.general.AppConfig2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PolicyApi {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppConfig2.getOpenApiHost())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * policyNumber goes to the code query and policyItem to item. tokenGCP becomes the
     * authorization header and token becomes X-Soa-Id, so passing the two tokens in the other
     * order still compiles but swaps those headers.
     */
    fun getInsurancePolicyDetails(token: String, cpfCnpj: String, policyItem: String, policyNumber: String, tokenGCP: String): Call<SeguradoApoliceDTOResp> {
        val dadosWs = retrofit.create(PolicyService::class.java)
        val getPolicy = dadosWs.getInsurancePolicyDetails(
            cpfCnpj,
            policyNumber,
            policyItem,
            AppConfig2.getGcpKey(),
            "0036",
            "YOUR_APPLICATION_ID",
            "01",
            "api-ins-app-segurado",
            tokenGCP,
            token
        )

        return getPolicy;
    }


}
