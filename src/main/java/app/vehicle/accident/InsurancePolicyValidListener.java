/*
 * Callback through which InsurancePolicyValidLoader delivers the response part of a successful
 * policy list result.
 */
package app.vehicle.accident;

import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListResult;

public interface InsurancePolicyValidListener {
    void onPolicyValid(InsurancePolicyValidListResult.InsurancePolicyActualRespose response);
}
