/*
 * Uploads the accident pictures for one accident and report pair as an asynchronous task and
 * reports back through a Handler. The constructor captures the identifiers and the picture list.
 * upload() wraps them in a request, starts the task and stores it, so that deliverResult() can
 * read its result when the handler's message arrives. A non-null result goes to the upload
 * listener; otherwise the task's error message, if any, goes to the error listener.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.accident.requests.sendphotos.SendAccidentPicturesRequest;

import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.SendVehicularAccidentPicturesRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.SendVehicularAccidentPicturesResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentPicture;
import com.torrovio.segurado.core.web.generic.MessageCallback;

import java.util.List;

public class PicturesUploader {

    public interface UploadListener {
        void onPicturesUploaded(SendVehicularAccidentPicturesResult result);
    }

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    private SendAccidentPicturesRequest uploadTask;
    private UploadListener listener;
    private Context context;
    private SendVehicularAccidentPicturesResult uploadResult;
    private List<VehicularAccidentPicture> pictures;
    private String accidentId;
    private String reportId;
    private ErrorListener errorListener;

    public PicturesUploader(Context context, UploadListener listener, ErrorListener errorListener, String accidentId, String reportId, List<VehicularAccidentPicture> mPictures) {
        this.context = context;
        this.listener = listener;
        this.accidentId = accidentId;
        this.reportId = reportId;
        // The list is kept by reference, so changes the caller makes before upload() is called are
        // included in the request.
        this.pictures = mPictures;
        this.errorListener = errorListener;
    }

    private void deliverResult() {
        uploadResult = uploadTask.getResult();
        if (uploadResult != null){
            listener.onPicturesUploaded(uploadResult);
        }else{
            // A null result with no error message reaches neither listener.
            if (uploadTask.getErrorMessage() != null){
                errorListener.onError(uploadTask.getErrorMessage());
            }
        }
    }

    public void upload(){
        SendVehicularAccidentPicturesRequest pictureRequest = new SendVehicularAccidentPicturesRequest(accidentId, reportId, pictures);
        this.uploadTask = new SendAccidentPicturesRequest(context, pictureRequest, handler);
        uploadTask.execute(false);
    }
}
