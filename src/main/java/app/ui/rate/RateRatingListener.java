package app.ui.rate;

/**
 * Set on the rating bar in onViewCreated. It only holds the fragment.
 */
public final class RateRatingListener implements d.i.a.b_2.a_2 {
    public final RateAppFragment fragment;

    public RateRatingListener(RateAppFragment fragment) {
        this.fragment = fragment;
    }
}
