/*
 * An Android service that validates photos one at a time against image label results, driven
 * entirely by local broadcasts. Clients send ADD_REQUEST_ACTION intents carrying a
 * VisionGoogleAPIRequest and a photo id, which are queued, then START_REQUESTS_ACTION to begin.
 * Each request runs through ValidatePhotoRequest, whose handler callback calls
 * validateCurrentPhoto. That method matches the first response's labels against keyword and score
 * rules for the photo type, broadcasts VALIDATE_PHOTOS_RESULT_ACTION with the id and verdict, and
 * starts the next queued request. So only one request is in flight at a time, and currentPhotoId
 * always refers to it.
 */
package com.torrovio.segurado.utils.computervision;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.ValidatePhotoResultData;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.ValidatePhotoResultData.LabelAnnotations;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VisionGoogleAPIRequest;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.utils.general.Pair;

import app.accident.requests.sendphotos.ValidatePhotoRequest;

import java.util.LinkedList;
import java.util.Queue;

public class VisionGoogleAPIService extends Service
{
    /**
     * Action and extra names shared with the components that send requests.
     */
    public static String ADD_REQUEST_ACTION = "ADD_REQUEST_ACTION";
    public static String START_REQUESTS_ACTION = "START_REQUESTS_ACTION";
    public static String VISION_PARAMS = "VISION_PARAMS";

    /**
     * Chooses which label rule validateCurrentPhoto applies to a request.
     */
    public enum PhotoType
    {
        document,
        vehicle,
        house,
        bike
    }

    public static final String VALIDATE_PHOTOS_RESULT_ACTION = "VALIDATE_PHOTOS_RESULT_ACTION";
    public static final String PHOTO_ID = "PHOTO_ID";
    public static final String PHOTO_RESULT = "PHOTO_RESULT";

    private ValidatePhotoRequest requestRunner;
    /**
     * FIFO queue of (request, photo id) pairs; processNextRequest takes from the head.
     */
    private Queue<Pair<VisionGoogleAPIRequest, String>> pendingRequests = new LinkedList<>();
    /**
     * Registered in onCreate for both actions, so one instance handles both starting and queuing.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent != null && intent.getAction() != null)
            {
                if(intent.getAction().equals(START_REQUESTS_ACTION)){
                    processNextRequest();
                }else if(intent.getAction().equals(ADD_REQUEST_ACTION)){
                    // Intents without extras are ignored; a missing extra still queues an entry,
                    // with a null request or an empty id.
                    if(intent.getExtras() != null)
                    {
                        VisionGoogleAPIRequest request = null;
                        if(intent.getExtras().get(VISION_PARAMS) != null){
                            request = (VisionGoogleAPIRequest) intent.getExtras().get(VISION_PARAMS);
                        }
                        String photoId = "";
                        if(intent.getExtras().getString(VisionGoogleAPIService.PHOTO_ID) != null){
                            photoId = intent.getExtras().getString(VisionGoogleAPIService.PHOTO_ID);
                        }
                        enqueueRequest(request, photoId);
                    }
                }
            }
        }
    };
    /**
     * Id of the request in flight; set in processNextRequest and sent back with its verdict.
     */
    private String currentPhotoId;

    /**
     * Passes on any of four labels, matched case-insensitively, with a score of at least 0.8; for
     * example "Bicycle Wheel" at 0.85 passes and at 0.79 fails.
     */
    private boolean isBicycleLabel(LabelAnnotations labelAnnotation){
        return (labelAnnotation.getDescription().equalsIgnoreCase("Bicycle") ||
                labelAnnotation.getDescription().equalsIgnoreCase("Road Bicycle") ||
                labelAnnotation.getDescription().equalsIgnoreCase("Bicycle Wheel") ||
                labelAnnotation.getDescription().equalsIgnoreCase("Mode Of Transport")) &&
                labelAnnotation.getScore() >= 0.8;
    }

    /**
     * Uses a lower bar than the other types: "paper" at 0.45 counts as a document.
     */
    private boolean isDocumentLabel(LabelAnnotations labelAnnotation){
        return (labelAnnotation.getDescription().equalsIgnoreCase("identity document") ||
                labelAnnotation.getDescription().equalsIgnoreCase("document") ||
                labelAnnotation.getDescription().equalsIgnoreCase("identity") ||
                labelAnnotation.getDescription().equalsIgnoreCase("paper")) &&
                labelAnnotation.getScore() >= 0.4;
    }

    private boolean isHouseLabel(LabelAnnotations labelAnnotation){
        return (labelAnnotation.getDescription().equalsIgnoreCase("Home") ||
                labelAnnotation.getDescription().equalsIgnoreCase("Property") ||
                labelAnnotation.getDescription().equalsIgnoreCase("House") ||
                labelAnnotation.getDescription().equalsIgnoreCase("Architecture")) &&
                labelAnnotation.getScore() >= 0.8;
    }

    private boolean isVehicleLabel(LabelAnnotations labelAnnotation){
        return (labelAnnotation.getDescription().equalsIgnoreCase("car") ||
                labelAnnotation.getDescription().equalsIgnoreCase("vehicle") ||
                labelAnnotation.getDescription().equalsIgnoreCase("motor vehicle")) &&
                labelAnnotation.getScore() >= 0.8;
    }

    private void validateCurrentPhoto(PhotoType photoType){
        boolean validated = false;
        // Only the first response is examined; a missing result or missing labels leaves validated
        // false.
        if(requestRunner.getResult() != null && requestRunner.getResult().getResponses() != null &&
                requestRunner.getResult().getResponses().get(0).getLabelAnnotations() != null) {

            for (LabelAnnotations label : requestRunner.getResult().getResponses().get(0).getLabelAnnotations()) {
                // && binds tighter than ||, so each type is paired only with its own rule, and one
                // matching label is enough.
                if((photoType == PhotoType.vehicle && isVehicleLabel(label)) ||
                        photoType == PhotoType.document && isDocumentLabel(label) ||
                        photoType == PhotoType.house && isHouseLabel(label) ||
                        photoType == PhotoType.bike && isBicycleLabel(label)) {
                    validated = true;
                    break;
                }
            }
        }

        // A result is always broadcast, even when the response was empty, so every queued id gets
        // exactly one answer.
        broadcastResult(this.currentPhotoId, validated);

        // Chains to the next request; when the queue is empty the service waits for another
        // START_REQUESTS_ACTION.
        if(this.pendingRequests.size() > 0){
            processNextRequest();
        }
    }

    private void broadcastResult(String tag, boolean isValid){
        Intent intent = new Intent();
        intent.setAction(VALIDATE_PHOTOS_RESULT_ACTION);
        intent.putExtra(PHOTO_ID, tag);
        intent.putExtra(PHOTO_RESULT, isValid);

        // Listeners filter on VALIDATE_PHOTOS_RESULT_ACTION and read PHOTO_ID and PHOTO_RESULT.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by broadcasts.
        return null;
    }

    private void startRequest(VisionGoogleAPIRequest request){

        PhotoType photoType = request.getPhotoType();
        // photoType is captured per request, while requestRunner is replaced each time, so
        // validateCurrentPhoto reads the result of the request that just finished.
        requestRunner = new ValidatePhotoRequest(HDIApplication.getContext(), request, new Handler(new MessageCallback() {
            @Override
            public void onMessageResult(Message msg) {
                validateCurrentPhoto(photoType);
            }
        }));
        requestRunner.execute(false);
    }

    public void enqueueRequest(VisionGoogleAPIRequest request, String requestTag){
        this.pendingRequests.add(new Pair<VisionGoogleAPIRequest, String>(request, requestTag));
    }

    public void processNextRequest(){
        // poll takes the oldest entry; validateCurrentPhoto checks the size before chaining here.
        Pair<VisionGoogleAPIRequest, String> requestInfo = this.pendingRequests.poll();
        this.currentPhotoId = requestInfo.getSecond();
        startRequest(requestInfo.getFirst());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // One receiver with two filters; the single unregisterReceiver in onDestroy removes both
        // registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, new IntentFilter(ADD_REQUEST_ACTION));
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, new IntentFilter(START_REQUESTS_ACTION));
    }

    @Override
    public void onDestroy() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        super.onDestroy();
    }
}
