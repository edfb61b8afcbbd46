/*
 * FAQ dialog that builds one expandable row per entry from two string arrays. For each index it
 * inflates a row and fills its title and body, and a tap on the title toggles the body and swaps a
 * plus or minus icon. Titles and bodies are paired by position, so the body array needs at least
 * as many items as the title array or the loop throws. cancel is overridden to do nothing, and the
 * close button in the binding uses dismiss instead.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;

import app.ui.base.BaseDialog;

public class FaqDialog extends BaseDialog {
    @BindView(R.id.ll_view_container)
    public LinearLayout ll_view_container;

    public FaqDialog(Context activity) {
        super(activity);
    }

    @Override
    public void initArg(Context activity, Object... args) {
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_faq_main;
    }

    @Override
    public void initUi(View view) {
        String[] titles = this.context.getResources().getStringArray(R.array.title_faq);
        String[] bodies = this.context.getResources().getStringArray(R.array.body_faq);
        // Existing rows are removed first, so calling initUi again does not duplicate the list.
        this.ll_view_container.removeAllViews();
        for (int index = 0; index < titles.length; index++) {
            String title = titles[index];
            String body = bodies[index];
            // Inflated without a parent; the row is attached by addView at the end of the loop.
            View row = getLayoutInflater().inflate(R.layout.dialog_faq_row, null);
            final TextView tvTitle = (TextView) row.findViewById(R.id.tv_title_row_faq);
            final TextView tvBody = (TextView) row.findViewById(R.id.tv_body_row_faq);
            tvTitle.setText(title);
            tvBody.setText(body);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // 8 is the value of View.GONE, so a hidden body is shown with a minus icon,
                    // and a visible one is hidden with a plus icon.
                    if (tvBody.getVisibility() == 8) {
                        tvBody.setVisibility(View.VISIBLE);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_minus_red, 0);
                        return;
                    }
                    tvBody.setVisibility(View.GONE);
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus_red, 0);
                }
            });
            this.ll_view_container.addView(row);
        }
    }

    /**
     * Empty, so cancel requests do not close this dialog.
     */
    @Override
    public void cancel() {
    }
}
