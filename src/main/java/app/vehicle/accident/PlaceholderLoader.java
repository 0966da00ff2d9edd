/*
 * Holds a StatusListener and a Handler whose callback sends each message to onMessage. start and
 * onMessage have empty bodies, so the listener is stored but never called.
 */
package app.vehicle.accident;

import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.generic.MessageCallback;

public class PlaceholderLoader {
    public interface StatusListener {
        void onStatus(int statusType, String message);
    }
    private StatusListener listener;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onMessage();
        }
    });

    public PlaceholderLoader(StatusListener listener) {
        this.listener = listener;
    }

    private void onMessage() {

    }

    public void start(){

    }
}
