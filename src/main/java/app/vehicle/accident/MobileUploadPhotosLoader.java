/*
 * Uploads a list of accident pictures with the document, branch and wallet codes given at
 * construction. upload wraps them in a MobileUploadPhotosRequest and starts a
 * MobileUploadPhotosRequest2 that reports back through this object's Handler, whose callback runs
 * handleResult. The whole result goes to MobileUploadListener when it is non-null; otherwise the
 * client's error message, if present, goes to ErrorListener. Unlike most loaders here, no Auth
 * token is read.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.mobileuploadphotos.MobileUploadPhotosRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mobileuploadphotos.MobileUploadPhotosResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentPicture;
import com.torrovio.segurado.core.web.generic.MessageCallback;

import app.accident.requests.mobileuploadphotos.MobileUploadPhotosRequest2;

import java.util.List;

public class MobileUploadPhotosLoader {
    public interface MobileUploadListener{
        void onPhotosUploaded(MobileUploadPhotosResult result);
    }
    private MobileUploadListener listener;
    private MobileUploadPhotosResult result;
    ErrorListener errorListener;
    /**
     * Stored by reference, so any changes the caller makes to the list before upload runs are
     * included in the request.
     */
    private List<VehicularAccidentPicture> pictures;
    private String documentId;
    private String branchCode;
    private String walletCode;
    private Context context;
    private MobileUploadPhotosRequest2 client;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    /**
     * Takes walletCode before branchCode, while upload passes branchCode before walletCode to the
     * request. Callers must follow this signature's order.
     */
    public MobileUploadPhotosLoader(
            Context context,
            MobileUploadListener listener,
            ErrorListener errorListener,
            List<VehicularAccidentPicture> pictures,
            String documentId,
            String walletCode,
            String branchCode) {
        this.context = context;
        this.listener = listener;
        this.pictures = pictures;
        this.errorListener = errorListener;
        this.documentId = documentId;
        this.walletCode = walletCode;
        this.branchCode = branchCode;
    }

    private void handleResult() {
        result = client.getResult();
        if (result != null) {
            listener.onPhotosUploaded(result);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
            }
        }
    }

    public void upload(){
        MobileUploadPhotosRequest request = new MobileUploadPhotosRequest(
                documentId,
                branchCode,
                walletCode,
                pictures
        );
        client = new MobileUploadPhotosRequest2(context, request, handler);
        client.execute(false);
    }
}
