package app.network;

import com.android.volley.toolbox.StringRequest;

import app.media.download.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that posts the rate sheet's comment and rating as form parameters. It goes to
 * the KEY_RATE_URL setting when that is set, else to the URL the caller gives.
 */
public class AddDataRequest extends StringRequest {
    /**
     * Setting that overrides the rate-script URL.
     */
    public static final String KEY_RATE_URL = "KEY_RATE_URL";

    private final String comment;
    private final float rating;

    /**
     * The repository is the caller's backend client; posting needs nothing from it.
     */
    public AddDataRequest(VideoRepository repository, int method, String url, SuccessListener listener,
                          ErrorListener errorListener, String comment, float rating) {
        super(method, AppPrefs.INSTANCE.preferences.getString(KEY_RATE_URL, url), listener, errorListener);
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("comment", comment);
        params.put("rating", String.valueOf(rating));
        return params;
    }
}
