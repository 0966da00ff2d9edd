/*
 * Receives the outcome of a policy lookup: either the parsed body or an error object.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy

import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp

interface PolicyCallback {
    fun onPolicyResponse(response: SeguradoApoliceDTOResp?)
    fun onPolicyError(error: Any)
}
