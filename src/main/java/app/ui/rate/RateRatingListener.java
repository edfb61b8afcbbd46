package app.ui.rate;

import com.willy.ratingbar.BaseRatingBar;

/**
 * Set on the rating bar in onViewCreated. It only holds the fragment.
 */
public final class RateRatingListener implements BaseRatingBar.OnRatingChangeListener {
    public final RateAppFragment fragment;

    public RateRatingListener(RateAppFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The bar keeps the rating itself and RateSubmitListener reads it on submit, so a change needs
     * no further step here.
     */
    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
    }
}
