/*
 * Runs one GET or POST through OauthApiClient for a given service target and converts the JSON
 * reply into E with Gson. The constructors resolve the URL, turn the body object into a JsonObject
 * tagged with an origin value, copy the headers and prepare an optional progress dialog. execute
 * then picks the verb, enqueues the call, and on completion stores either result or errorMessage
 * before it signals the caller's Handler. It sends -1 when an HTTP success was received and 1 on
 * an HTTP error or a transport failure. Results are exchanged only through the getters, so the
 * Handler must read getResult or getErrorMessage after the message arrives.
 */
package com.torrovio.segurado.core.web.generic;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.BaseOrigem;
import com.torrovio.segurado.utils.general.Logger;
import com.torrovio.segurado.utils.general.NetworkUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpRequest<E> {

    /**
     * Resolved once per class load and added as "baseOrigem" to every request body, except for
     * targets containing "mymobilitycoach".
     */
    private static final String originValue = BaseOrigem.HDI.getValue();

    /**
     * The what value sent to the Handler when the HTTP call succeeded; every failure path sends 1
     * instead.
     */
    private final int noCode = -1;
    private final int attempts = 1;
    /**
     * 120 unless overridden by the eleven-argument constructor; passed to OauthApiClient on each
     * call.
     */
    private int timeoutSeconds = 120;
    private boolean useCache = false;
    /**
     * Used both to serialize the body in the constructor and to parse replies; the reply callbacks
     * replace it with a new instance before parsing.
     */
    private Gson gson = new Gson();
    private Class<E> responseClass;
    private Context context;
    private Handler handler;
    private HttpMethod method;
    /**
     * Stays null when no Context is given, which makes showProgress and dismissProgress no-ops.
     */
    private ProgressDialog progressDialog;
    private boolean progressEnabled;
    private boolean sslEnabled;
    // Request
    private JsonObject requestBody;
    /**
     * Filled from the ArrayMap given to the constructor and sent unchanged with every call.
     */
    private HashMap<String, String> headers = new HashMap<>();
    // Result
    private E result;
    private String errorMessage;
    private String url;

    //region Constructors


    public HttpRequest(
            Context context,
            boolean enableProgress,
            Object objectBody,
            ArrayMap<String, String> headers,
            Handler handler,
            String serviceTarget,
            Class<E> responseClass,
            HttpMethod method,
            boolean sslEnabled) {
        super();

        this.handler = handler;
        // The service target is resolved to a full URL through AppConfig2.base before any call is
        // built.
        this.url = AppConfig2.base(serviceTarget);
        this.errorMessage = null;
        this.context = context;
        this.responseClass = responseClass;
        this.method = method;
        this.progressEnabled = enableProgress;
        this.sslEnabled = sslEnabled;

        // Runs before the body and headers are processed, so the dialog exists even if a later
        // step throws.
        this.initProgressDialog();

        if (objectBody != null) {
            // The body goes through Gson and back into a JsonObject so that extra properties can
            // be added. An object that serializes to an array or a primitive makes getAsJsonObject
            // throw here.
            this.requestBody = JsonParser.parseString(gson.toJson(objectBody)).getAsJsonObject();

            // serviceTarget is dereferenced here, so it must be non-null whenever a body is given.
            if (!serviceTarget.contains("mymobilitycoach")) {
                this.requestBody.addProperty("baseOrigem", originValue);
            }
        }
        if (headers != null && headers.size() > 0) {
            // ArrayMap is walked by index; if a key repeats, the later put overwrites the earlier
            // value in the HashMap.
            for (int i = 0; i < headers.size(); i++) {
                this.addHeader(headers.keyAt(i), headers.valueAt(i));
            }
        }

        Logger.debug("[REQUEST " + method.name() + "]____________________________________________________________________");

        Logger.debugTagged("URLServer", serviceTarget);
        Logger.debugTagged("Body", (objectBody != null) ? this.requestBody.toString() : "");
    }

    public HttpRequest(
        Context context,
        boolean enableProgress,
        Object objectBody,
        ArrayMap<String, String> headers,
        Handler handler,
        String serviceTarget,
        Class<E> responseClass,
        HttpMethod method,
        boolean sslEnabled,
        int timeoutSeconds,
        boolean useCache) {

        // Runs the full setup first and then overrides the two settings. This is safe because the
        // delegated constructor only stores them and never uses them.
        this(context, enableProgress, objectBody, headers, handler, serviceTarget, responseClass, method, sslEnabled);

        this.timeoutSeconds = timeoutSeconds;
        this.useCache = useCache;
    }

    //endregion region

    //region Request Execution

    private void executeGet(final boolean dismissOnEnd) {

        // Wall-clock start time, used only for the duration logged when a response arrives.
        final Long startTime = new Date().getTime();
        // A new client is built on every execution from the current settings, so changes to the
        // timeout or cache take effect on the next call.
        Call<ResponseBody> call = new OauthApiClient(context, url, progressEnabled, sslEnabled, timeoutSeconds, useCache)
                .callWithHeaders(headers);

        // Asynchronous: execute returns at once, and the outcome reaches the caller only through
        // the Handler message.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Long endTime = new Date().getTime();
                Long totalTime = (endTime-startTime);
                Log.d("GetRequest End", url+" --- "+String.valueOf(totalTime));

                // Dismisses the dialog only when execute showed it, so a dialog managed by the
                // caller stays open.
                if(dismissOnEnd) dismissProgress();

                if (response.isSuccessful()) {
                    gson = new Gson();
                    String responseBody = null;
                    try {
                        // An IOException while reading leaves responseBody null, which then skips
                        // the array wrapping below.
                        responseBody = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Takes only the first character, so a reply with leading whitespace before
                    // "[" is not wrapped.
                    String validateString = (responseBody == null || responseBody.isEmpty())
                            ? "" : String.valueOf(responseBody.charAt(0));

                    if (validateString.equals("[")) {
                        // A top-level JSON array is wrapped so it can bind to an object class. For
                        // example, [{"a":1}] becomes {"response":{"result":[{"a":1}]}}, so
                        // responseClass needs a response.result field to receive it.
                        String newBody = "{ \"response\": { \"result\":" + responseBody + "}}";
                        responseBody = newBody;
                    }

                    try {
                        result = gson.fromJson(responseBody, responseClass);
                        Log.d("Body Result",responseBody);

                    } catch (Throwable ex) {
                        setErrorMessage(null, ex);
                    }

                    handler.sendEmptyMessage(noCode);

                } else {
                    // The status code decides the user message in setErrorMessage.
                    setErrorMessage(response, null);
                    if(response.body() != null){
                        Log.d("Body Error Result", response.body().toString());
                    }else{
                        Log.d("Body Error Result", "response is null");
                    }
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(dismissOnEnd) dismissProgress();
                Log.d("Body Failure Result", call.toString());
                // Transport failures such as timeouts and SSL errors arrive here as Throwables and
                // are mapped by exception type.
                setErrorMessage(null, t);
                handler.sendEmptyMessage(1);
            }
        });

    }

    /**
     * Same flow as executeGet, except that it posts requestBody through postJsonCall and logs
     * response.message() for non-success statuses.
     */
    private void executePost(final boolean dismissOnEnd) {
        final Long startTime = new Date().getTime();

        Call<ResponseBody> call = new OauthApiClient(context, url, progressEnabled, sslEnabled, timeoutSeconds, useCache)
                .postJsonCall(requestBody, headers);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Long endTime = new Date().getTime();
                Long totalTime = (endTime-startTime);
                Log.d("GetRequest End", url+" --- "+String.valueOf(totalTime));

                if(dismissOnEnd) dismissProgress();

                if (response.isSuccessful()) {
                    gson = new Gson();
                    String responseBody = null;
                    try {
                        responseBody = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    String validateString = (responseBody == null || responseBody.isEmpty())
                            ? "" : String.valueOf(responseBody.charAt(0));

                    // Top-level arrays are wrapped here exactly as in executeGet, so both verbs
                    // give responseClass the same shape.
                    if (validateString.equals("[")) {
                        String newBody = "{ \"response\": { \"result\":" + responseBody + "}}";
                        responseBody = newBody;
                    }

                    try {
                        result = gson.fromJson(responseBody, responseClass);
                        Log.d("Body Result",responseBody);

                    } catch (Throwable ex) {
                        setErrorMessage(null, ex);
                    }

                    handler.sendEmptyMessage(noCode);

                } else {
                    setErrorMessage(response, null);
                    Log.d("Body Error Result", response.message());
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(dismissOnEnd) dismissProgress();
                Log.d("Body Failure Result", call.toString());
                setErrorMessage(null, t);
                handler.sendEmptyMessage(1);
            }
        });

    }

    //endregion

    //region Setup Methods

    private void initProgressDialog() {
        // Without a Context, no dialog is created and the progress methods do nothing.
        if (this.context == null) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss it while the call runs; only dismissProgress
        // closes it.
        progressDialog.setCancelable(false);
    }

    private void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    /**
     * Precedence: a missing connection wins over everything else, then the exception type, then
     * the status code. For example, a timeout while offline reports the missing-internet text, not
     * the timeout text. The context is used before any other check, so this path needs a non-null
     * Context.
     */
    private void setErrorMessage(Response<ResponseBody> response, Throwable throwable) {
        if (!NetworkUtils.isConnected(context)) {
            errorMessage = context.getString(R.string.missing_internet);
        } else if (throwable != null) {
            if (throwable instanceof SocketTimeoutException) {
                errorMessage = HttpErrorMessagesEnum.HTTP_Timeout.getMessage();
            } else if (throwable instanceof SSLException) {
                errorMessage = HttpErrorMessagesEnum.HTTP_errorSSL.getMessage();
            } else{
                errorMessage = HttpErrorMessagesEnum.HTTP_errorUnexpected.getMessage();
            }
        } else if (response != null) {

            // Unlisted codes fall to the default string resource; for example, 502 yields the
            // invalid_connection text.
            int code = response.code();
            
            switch (code) {
                case 203:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_203.getMessage();
                    break;
                case 400:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_400.getMessage();
                    break;
                case 401:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_401.getMessage();
                    break;
                case 403:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_403.getMessage();
                    break;
                case 404:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_404.getMessage();
                    break;
                case 500:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_500.getMessage();
                    break;
                case 503:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_503.getMessage();
                    break;
                case 504:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_504.getMessage();
                    break;
                case 511:
                    this.errorMessage = HttpErrorMessagesEnum.HTTP_511.getMessage();
                    break;
                default:
                    this.errorMessage = context.getString(R.string.invalid_connection);
                    break;
            }

        } else {
            // Reached only when both arguments are null, which gives the generic unexpected
            // message.
            errorMessage = HttpErrorMessagesEnum.HTTP_errorUnexpected.getMessage();
        }
    }

    //endregion

    //region Action Methods

    public void dismissProgress() {
        // Checks isShowing first, so calling this more than once, or without a dialog, is
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //endregion

    //region Public Methods

    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Read this after the Handler message arrives; before that, it holds null or a value from
     * setResult.
     */
    public E getResult() {
        return this.result;
    }

    public void setResult(E result) {
        this.result = result;
    }

    public void showProgress() {
        // The isShowing check keeps a repeated call from showing the same dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The flag both shows the dialog now and dismisses it when the call ends, on success and on
     * failure alike. With false, the dialog is neither shown nor dismissed here, so the caller
     * controls it.
     */
    public void execute(boolean closeOnSuccess) {
        if (closeOnSuccess) this.showProgress();
        switch (method) {
            case GET:
                this.executeGet(closeOnSuccess);
                break;
            case POST:
                this.executePost(closeOnSuccess);
                break;
            // HttpMethod has only GET and POST, so nothing is sent and the Handler is never
            // signalled here.
            default:
                break;
        }
    }

    //endregion

    //region Enums

    public enum HttpMethod {
        GET,
        POST
    }

    //endregion
}
