package app.ui.rate;

import android.view.View;

/**
 * Close-button handler. It only calls dismiss(), and no rating is sent.
 */
public final class RateCloseListener implements View.OnClickListener {
    public final RateAppFragment fragment;

    public RateCloseListener(RateAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
