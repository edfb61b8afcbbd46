package app.ui.rate;

import com.willy.ratingbar.RotationRatingBar;

/**
 * Set on the rating bar in onViewCreated. It only holds the fragment.
 */
public final class RateRatingListener implements d.i.a.b_2.a_2 {
    public final RateAppFragment fragment;

    public RateRatingListener(RateAppFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The bar keeps the rating itself and RateSubmitListener reads it on submit, so a change needs
     * no further step here.
     */
    @Override
    public void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser) {
    }
}
