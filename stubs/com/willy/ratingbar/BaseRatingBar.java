// Stand-in for com.willy.ratingbar.BaseRatingBar (rating-bar library, not served here): the base of
// RotationRatingBar, here only the home of the rating-change listener that
// app.ui.rate.RateRatingListener implements.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rating bar; RotationRatingBar draws and rates the stars.
 */
public abstract class BaseRatingBar extends View {

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told by the bar whenever its rating changes.
     */
    public interface OnRatingChangeListener {
        /**
         * @param fromUser true when a touch on the bar set the rating, false for setRating
         */
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
