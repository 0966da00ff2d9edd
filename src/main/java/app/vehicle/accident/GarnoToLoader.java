/*
 * Loads offices in two chained requests and reports both answers together. fetch sends a
 * GarnoToVehicularRequest for the document number and endorsement code. When its Handler fires,
 * handleVehicularResult keeps the response and sends the offices' codes as one comma-separated
 * list in a GarnoToDetailsRequest, whose separate detailsHandler runs handleDetailsResult. The
 * listener receives the saved vehicular response with the details response, or two nulls when the
 * first step yields no office data. There is no error callback here, so failures show up only as
 * null arguments.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsRequest;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.garnoto.GarnoToRequest;
import app.web.garnoto.GarnoToDetailsRequest2;

public class GarnoToLoader {

    public interface GarnoToListener {
        void onOfficesLoaded(
                GarnoToVehicularResult.GarnoToVehicularResponse vehicularResponse,
                GarnoToDetailsResult.GarnoToDetailsResponse detailsResponse
        );
    }

    private GarnoToRequest client;
    private GarnoToDetailsRequest2 detailsClient;

    /**
     * Set by the first step and read by the second, so it links the two handlers. It keeps the
     * previous run's value until a new vehicular result arrives.
     */
    private GarnoToVehicularResult.GarnoToVehicularResponse vehicularResponse;
    private GarnoToVehicularResult vehicularResult;
    private GarnoToVehicularRequest vehicularRequest;

    private GarnoToListener listener;
    private Context context;
    private String documentNumber;
    private String endorsementCode;

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleVehicularResult();
        }
    });

    private Handler detailsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleDetailsResult();
        }
    });

    public GarnoToLoader(Context context, GarnoToListener listener, String documentNumber, String endorsementCode) {
        this.context = context;
        this.listener = listener;
        this.documentNumber = documentNumber;
        this.endorsementCode = endorsementCode;
    }

    private void handleVehicularResult() {
        vehicularResult = client.getResult();
        if (vehicularResult != null && vehicularResult.response != null
                && vehicularResult.response.officesData != null) {
            vehicularResponse = vehicularResult.response;
            // Comma-separated list of office codes for the details request
            String codes = "";
            for (GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData item : vehicularResult.response.officesData) {
                // Builds the list without a leading comma: codes 10, 20 and 30 give 10,20,30. Only
                // the empty-string test decides whether a comma is added, so an empty first code
                // leaves the next one unprefixed. An empty officesData list sends an empty string
                // to fetchDetails.
                codes += codes.equals("") ? item.getOfficesCode() : "," + item.getOfficesCode();
            }
            fetchDetails(codes);
        }else{
            listener.onOfficesLoaded(null,null);
        }
    }

    private void handleDetailsResult() {
        GarnoToDetailsResult result = detailsClient.getResult();
        listener.onOfficesLoaded(vehicularResponse, result != null ? result.response : null);
    }

    private void fetchDetails(String codes) {
        GarnoToDetailsRequest detailsRequest = new GarnoToDetailsRequest(codes);
        detailsClient = new GarnoToDetailsRequest2(context,detailsRequest,this.detailsHandler);
        detailsClient.execute(false);
    }

    public void fetch() {
        Auth auth = new Auth(context);
        vehicularRequest = new GarnoToVehicularRequest(documentNumber, "20", "", endorsementCode,  auth.getToken(), true);
        client = new GarnoToRequest(context, vehicularRequest, this.handler);
        client.execute(false);
    }
}
