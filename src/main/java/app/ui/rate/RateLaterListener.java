package app.ui.rate;

import android.view.View;

/**
 * "Ask me later" handler. It only calls dismiss(), and nothing is submitted.
 */
public final class RateLaterListener implements View.OnClickListener {
    public final RateAppFragment fragment;

    public RateLaterListener(RateAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
