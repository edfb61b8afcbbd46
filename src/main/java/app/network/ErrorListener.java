package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed rating post; the rate sheet has already closed.
 */
public final class ErrorListener implements Response.ErrorListener {
    public static final ErrorListener INSTANCE = new ErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ADD_RATE", "error: " + error);
    }
}
