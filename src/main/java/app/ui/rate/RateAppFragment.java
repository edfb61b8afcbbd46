/*
 * Bottom sheet that asks the user to rate the app. onCreateView inflates the layout and stores the
 * rating bar, comment field and icon in public fields. It gives the close, ask-later and submit
 * listeners this fragment and stores the confirm button. onViewCreated then attaches the rating
 * listener and clears the bar. The listeners read these public fields, so they work only after
 * onCreateView has run.
 */
package app.ui.rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.brivadex.video.downloader.tt.R;
import com.willy.ratingbar.RotationRatingBar;

public class RateAppFragment extends SuperBottomSheetFragment {
    public EditText commentInput;
    public ImageView rateIcon;
    public RotationRatingBar ratingBar;
    public TextView confirmButton;

    public RateAppFragment() {
    }

    @Override
    public float getCornerRadius() {
        return getResources().getDimension(R.dimen._16sdp);
    }

    @Override
    public int getExpandedHeight() {
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the expanded height is given as that
        // layout constant rather than a pixel size.
        return -2;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View viewRoot = inflater.inflate(R.layout.fragment_bottom_sheet_rate_app, container, false);
        ratingBar = viewRoot.findViewById(R.id.rotationratingbar_main);
        commentInput = viewRoot.findViewById(R.id.et_comment_rate);
        rateIcon = viewRoot.findViewById(R.id.iv_rate_icon);

        View closeButton = viewRoot.findViewById(R.id.item_view_close);
        closeButton.setOnClickListener(new RateCloseListener(this));
        View askLaterBtn = viewRoot.findViewById(R.id.tv_ask_me_later);
        askLaterBtn.setOnClickListener(new RateLaterListener(this));

        confirmButton = viewRoot.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new RateSubmitListener(this));
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ratingBar.setOnRatingChangeListener(new RateRatingListener(this));
        // Each new view starts at zero stars. A submit without touching the bar therefore sends 0
        // and stays below the four-star store threshold.
        ratingBar.setRating(0.0f);
    }
}
