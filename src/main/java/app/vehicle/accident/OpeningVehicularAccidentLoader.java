/*
 * Opens a vehicular accident claim from the answers gathered in VehicularAccidentAuth. submit
 * assembles one large OpeningVehicularAccidentRequest, filling a few fields with defaults,
 * resolved driver values or the current date and time. It keeps the request in the public request
 * field and starts an OpeningAccidentRequest that reports through this object's Handler.
 * handleResult passes a non-null result to the listener together with that same request; otherwise
 * it sends the client's error message, when present, to ErrorListener and logs an analytics error
 * event. submit must run before the Handler fires, since handleResult reads client and request.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident.OpeningVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident.OpeningVehicularAccidentResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.accident.requests.openingaccident.OpeningAccidentRequest;

public class OpeningVehicularAccidentLoader {
    /**
     * Public and kept after submit, so the listener and any holder of this loader can see exactly
     * what was sent. It is null until submit runs, and each submit replaces it.
     */
    public OpeningVehicularAccidentRequest request = null;
    private OpeningAccidentRequest client;

    public interface OpeningVehicularAccidentListener{
        void onAccidentOpened(OpeningVehicularAccidentResult result, OpeningVehicularAccidentRequest request);
    }

    private Auth auth;
    private VehicularAccidentAuth vehicularAuth;
    private OpeningVehicularAccidentResult result;
    private OpeningVehicularAccidentListener listener;
    private Context context;
    ErrorListener errorListener;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public OpeningVehicularAccidentLoader(Context context, OpeningVehicularAccidentListener listener, ErrorListener errorListener) {
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        this.auth = new Auth(context);
        this.vehicularAuth = new VehicularAccidentAuth(context);
    }

    private void handleResult() {
        result = client.getResult();
        if (result != null) {
            listener.onAccidentOpened(result, request);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
                // Logged only alongside a reported error message, so a null result with no message
                // produces neither the callback nor this event.
                AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_ERROR_FINISH_VEHICULAR_ACCIDENT_SERVICE);
            }
        }
    }

    /**
     * Prefers the driver city code when it is non-null and non-empty, and otherwise falls back to
     * the driver city value. For example, an empty code with city Campinas returns Campinas.
     */
    private String resolveDriverCity(){
        if (vehicularAuth.getDriverCityCode() != null && !vehicularAuth.getDriverCityCode().isEmpty()){
            return vehicularAuth.getDriverCityCode();
        }else{
            return vehicularAuth.getDriverCity();
        }
    }

    /**
     * Joins number and complement with one space when the complement has text: 120 and Apt 4 give
     * 120 Apt 4. A missing complement returns the number alone, and a null number returns null
     * even if a complement exists.
     */
    private String resolveDriverAddress(){
        if (vehicularAuth.getDriverAddressNumber() != null){
            if (vehicularAuth.getDriverAddressComplement()!=null && vehicularAuth.getDriverAddressComplement().isEmpty() == false && vehicularAuth.getDriverAddressComplement().equals("") == false){
                return vehicularAuth.getDriverAddressNumber()+" "+vehicularAuth.getDriverAddressComplement();
            }
            return vehicularAuth.getDriverAddressNumber();
        }
        return null;
    }

    public void submit(){
        // Arguments are positional against a long constructor, so insert new ones in exact order.
        // A null or empty cause complement is sent as 500, and a null responsible is sent as D.
        // The current date and time come from CalendarUtils at submit, separately from the stored
        // date-time and hour. Several positions carry fixed literals, and getDescDamage is passed
        // twice, in its own position and as the last argument.
        request = new OpeningVehicularAccidentRequest(
                (vehicularAuth.getCauseComplement() != null && vehicularAuth.getCauseComplement().isEmpty() == false?vehicularAuth.getCauseComplement():"500"),
                vehicularAuth.getDateTime(),
                vehicularAuth.getChassi(),
                CalendarUtils.getCurrentDateTime(),
                (vehicularAuth.getResponsible() == null ? "D":vehicularAuth.getResponsible()),
                vehicularAuth.getuF(),
                vehicularAuth.getCause(),
                vehicularAuth.getEndorsement(),
                vehicularAuth.getItem(),
                vehicularAuth.getHour(),
                vehicularAuth.getMeetThird(),
                vehicularAuth.getCarYearModel(),
                CalendarUtils.getCurrentTime(),
                vehicularAuth.getWalletCode(),
                vehicularAuth.getDocument(),
                vehicularAuth.getThirdVictims(),
                vehicularAuth.getBO(),
                vehicularAuth.getCodLocalEvent(),
                vehicularAuth.getDocumentType(),
                vehicularAuth.getCarYearManufacturing(),
                vehicularAuth.getAddress(),
                vehicularAuth.getCarModelCode(),
                vehicularAuth.getCarPlate(),
                vehicularAuth.getCityCode(),
                vehicularAuth.getNumber(),
                "",
                vehicularAuth.getNeighborhood(),
                vehicularAuth.getFuel(),
                vehicularAuth.getCompanyCode(),
                vehicularAuth.getDriverCode(),
                vehicularAuth.getCoverage(),
                vehicularAuth.getRenavam(),
                vehicularAuth.getAccidentDescription(),
                vehicularAuth.getDescDamage(),
                vehicularAuth.getBranchOfficeCode(),
                vehicularAuth.getVictimsNumber(),
                vehicularAuth.getDriverUF(),
                vehicularAuth.getDriverName(),
                vehicularAuth.getDriverPhone(),
                this.resolveDriverAddress(),
                vehicularAuth.getDriverCategory(),
                vehicularAuth.getDriverValid(),
                vehicularAuth.getDriverBond(),
                vehicularAuth.getDriverID(),
                vehicularAuth.getDriverMaritalStatus(),
                this.resolveDriverCity(),
                vehicularAuth.getDriverProfession(),
                vehicularAuth.getDriverAddress(),
                vehicularAuth.getDriverRemove(),
                vehicularAuth.getDriverZipCode(),
                vehicularAuth.getDriverBirth(),
                vehicularAuth.getDriverCNH(),
                "",
                vehicularAuth.getDriverNeighborhood(),
                vehicularAuth.getDeclarantPhone(),
                vehicularAuth.getDeclarantEmail(),
                "50",
                "04",
                vehicularAuth.getDeclarantName(),
                "1",
                "",
                vehicularAuth.getDescDamage()
        );
        client = new OpeningAccidentRequest(this.context, request, this.handler);
        client.execute(false);
    }
}
