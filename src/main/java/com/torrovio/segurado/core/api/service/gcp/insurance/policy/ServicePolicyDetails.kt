/*
 * Runs a policy lookup asynchronously and reports the result to a PolicyCallback. It shows a long
 * error toast and logs the status or exception whenever the lookup does not return HTTP 200.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy

import android.util.Log
import android.widget.Toast
import com.torrovio.segurado.R
import com.torrovio.segurado.app.HDIApplication
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp
import retrofit2.Callback
import retrofit2.Response

class ServicePolicyDetails {

    fun getPolicyDetails(callback: PolicyCallback, tokenGCP: String, token: String, cpfCnpj: String, policyItem: String, policyNumber: String){

        // Builds a new PolicyApi, and so a new Retrofit client, on every call. This method takes
        // its arguments in a different order from getInsurancePolicyDetails.
        val call = PolicyApi().getInsurancePolicyDetails(token, cpfCnpj, policyItem, policyNumber, tokenGCP)
        call.enqueue(object: Callback<SeguradoApoliceDTOResp> {
            override fun onResponse(call: retrofit2.Call<SeguradoApoliceDTOResp>, policyResponse: Response<SeguradoApoliceDTOResp>) {
                // Only exactly 200 counts as success, so a 201 or 204 takes the error path. A 200
                // can still hand a null body to the callback.
                if(policyResponse.code() == 200){
                    Log.d("Policy Details Response", policyResponse.code().toString())
                    callback.onPolicyResponse(policyResponse.body())
                } else {
                    Toast.makeText(HDIApplication.context, R.string.message_error_service, Toast.LENGTH_LONG).show()
                    Log.d("Policy Details Error", policyResponse.code().toString())
                    // Passes the whole Response so the receiver can read the status, while
                    // onFailure passes a Throwable; the error parameter is typed Any to accept
                    // both.
                    callback.onPolicyError(policyResponse)
                }
            }
            override fun onFailure(call: retrofit2.Call<SeguradoApoliceDTOResp>, t: Throwable) {
                Toast.makeText(HDIApplication.context, R.string.message_error_service, Toast.LENGTH_LONG).show()
                Log.d("Policy Details Error", t.toString())
                callback.onPolicyError(t)
            }
        })

    }
}
