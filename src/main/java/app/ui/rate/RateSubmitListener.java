package app.ui.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import app.media.download.AppPrefs;
import app.network.AddDataRequest;
import app.network.ErrorListener;
import app.network.SuccessListener;
import app.network.VideoRepository;

/**
 * Confirm-button handler. It always queues the rating and comment, then dismisses the fragment.
 * Only at four stars or more does it also try to open the store listing.
 */
public final class RateSubmitListener implements View.OnClickListener {
    public final RateAppFragment fragment;

    public RateSubmitListener(RateAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RateAppFragment f = this.fragment;
        MainActivity.sendAnalytics("rate_app", "rate_app", "");
        MainActivity.sendAnalyticsGoogle("system", "rate_app", "show_window ");
        float rate = f.ratingBar.getRating();
        // The comment is trimmed but never checked, so an empty comment is still sent.
        String commentText = f.commentInput.getText().toString().trim();
        VideoRepository repo = new VideoRepository(null);
        AddDataRequest stringRequest = new AddDataRequest(repo, Request.Method.POST, "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", SuccessListener.INSTANCE, ErrorListener.INSTANCE, commentText, rate);
        // Gives 3 attempts in all. Volley grows the timeout by timeout times multiplier, so the
        // attempts get 50 s, 100 s and 200 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 2, 1.0F));
        // A new request queue is created and started for every submission, and stopped once its
        // request has finished
        Context context = App.appContext;
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);

        f.dismiss();
        // The rating is read again after dismiss(). The threshold includes exactly 4.0.
        if (f.ratingBar.getRating() >= 4.0F) {
            try {
                // Stored before any launch, so the value is kept even if both store launches fail.
                AppPrefs.INSTANCE.editor.putLong("KEY_NEXT_RATE", -1L).commit();
                Uri marketUri = Uri.parse("market://details?id=" + f.getContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    f.getContext().startActivity(intent);
                } catch (ActivityNotFoundException notFoundException) {
                    // No store app installed: fall back to the web page
                    try {
                        // Web fallback. If this launch also fails, the error is only printed.
                        Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + f.getContext().getPackageName());
                        f.getContext().startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
