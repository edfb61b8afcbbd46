// Stand-in for the rating-change listener of the rating-bar library (com.willy.ratingbar), which is
// not served here. app.ui.rate.RateRatingListener implements it under this shortened name.
package d.i.a.b_2;

import com.willy.ratingbar.RotationRatingBar;

/**
 * Told by RotationRatingBar whenever its rating changes.
 */
public interface a_2 {
    /**
     * @param fromUser true when a touch on the bar set the rating, false for setRating
     */
    void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
}
