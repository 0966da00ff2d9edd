/*
 * Downloads an HTTPS URL on a background thread into directory/fileName. It reports percentage
 * progress through publishProgress and onStatusReceived and sends failures to onError. A completed
 * flag set in doInBackground tells onPostExecute whether the whole body was written. Only then
 * does it post a notification that opens the file as a PDF through a FileProvider URI, and it then
 * calls onDataReceived. The ServiceCallback methods it calls are not defined in this class.
 */
package com.torrovio.segurado.utils.general;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.utils.ServiceCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Classe utilizada para realizar o download dos arquivos e atualizar a notificação e progresso
 */
public abstract class FileDownloadTask extends AsyncTask<String, Integer, Void> implements ServiceCallback {
    private final String fileName;
    private final String directory;
    private final Context context;
    /**
     * Set only after the whole stream has been copied with no exception and no cancellation;
     * onPostExecute reads it.
     */
    private boolean completed = false;

    public FileDownloadTask(Context context, String directory, String fileName) {
        this.context = context;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    protected synchronized Void doInBackground(String... url) {
        // Only url[0] is used. The cast fails for a non-HTTPS URL, and that failure is caught
        // below and passed to onError.
        HttpsURLConnection c = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            URL u = new URL(url[0]);
            c = (HttpsURLConnection) u.openConnection();
            // Only the connect timeout is set (20 seconds); reads have no timeout here.
            c.setConnectTimeout(20000);
            c.setDoInput(true);
            c.setDoOutput(false);
            c.connect();

            // Any status other than 200 becomes an exception carrying the code and message, which
            // ends up in onError.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new Exception(c.getResponseCode() + " " + c.getResponseMessage());

            int response = 0;
            // getContentLength returns -1 when the length is unknown, and then no progress is
            // reported at all.
            int len1 = c.getContentLength();
            File file = new File(directory, fileName);
            String path = directory + "/" + fileName;
            if (!file.exists())
                file.createNewFile();

            inputStream = c.getInputStream();
            outputStream = new FileOutputStream(path);
            byte[] data = new byte[4096];
            long total = 0;
            while ((response = inputStream.read(data)) != -1) {
                // A cancelled task returns without setting completed. The finally block still
                // closes both streams, and AsyncTask calls onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    inputStream.close();
                    return null;
                }

                total += response;

                if (len1 > 0) {
                    // The multiplication is done in long, so large files don't overflow; 2048 of
                    // 8192 bytes gives 25. onStatusReceived runs on the background thread, and
                    // progress is published before the chunk is written.
                    int status = (int) (total * 100 / len1);
                    publishProgress(status);
                    onStatusReceived(status);
                }

                outputStream.write(data, 0, response);
            }

            completed = true;
        } catch (Exception e) {
            // getMessage may be null, for example for some runtime exceptions.
            onError(e.getMessage());
        } finally {
            // Close failures are ignored so that disconnect still runs.
            try {
                if (outputStream != null)
                    outputStream.close();

                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }

            if (c != null)
                c.disconnect();
        }

        return null;
    }

    @Override
    protected synchronized void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (completed) {
            File file = new File(directory + "/" + fileName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority string must match a FileProvider declared by the app, and the file
            // must lie under one of its configured paths; otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, "com.torrovio.segurado.provider", file);
            // The MIME type is always application/pdf, whatever file was downloaded.
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PendingIntent pendingIntent;
            // Android 12 and later require an explicit mutability flag on PendingIntents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            }

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_file_download_black_48dp)
                    .setContentTitle(context.getString(R.string.title_download_complete))
                    .setContentText(fileName)
                    .setPriority(1)
                    .setAutoCancel(false)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // From Android 8 on, a notification without a valid channel is not shown. Creating an
            // existing channel again does not change it, and the ID passed to setChannelId must
            // equal CHANNEL_ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "hdi_segurado";
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID, "download_hdi_segurado", NotificationManager.IMPORTANCE_HIGH);
                mNotifyMgr.createNotificationChannel(channel);
                mBuilder.setChannelId("hdi_segurado");
            }

            // The fixed ID 0 makes each new completion notification replace the previous one.
            mNotifyMgr.notify(0, mBuilder.build());
            onDataReceived(directory, fileName);
        }
    }
}
