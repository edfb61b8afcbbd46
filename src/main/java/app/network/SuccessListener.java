package app.network;

import android.util.Log;

import com.android.volley.Response;

/**
 * Logs the reply to a posted rating; nothing waits for it.
 */
public final class SuccessListener implements Response.Listener<String> {
    public static final SuccessListener INSTANCE = new SuccessListener();

    @Override
    public void onResponse(String response) {
        Log.d("ADD_RATE", "sent: " + response);
    }
}
