// Stand-in for SuperBottomSheetFragment, the bottom-sheet fragment base of a bottom-sheet library that
// is not served here (the rate sheet, app.ui.rate.RateAppFragment, extends it). It hands on to
// Material's BottomSheetDialogFragment and carries only the members its callers use.
package com.andrefrsousa.superbottomsheet;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom-sheet dialog fragment whose subclass tunes the sheet through getCornerRadius(),
 * getExpandedHeight() and isSheetAlwaysExpanded().
 */
public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Radius in pixels of the sheet's top corners; 0 keeps them square.
     */
    public float getCornerRadius() {
        return 0f;
    }

    /**
     * Height of the sheet: a size in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Whether the sheet opens fully expanded and skips the collapsed state on the way down.
     */
    public boolean isSheetAlwaysExpanded() {
        return false;
    }

    /**
     * The fragment's view is in the dialog by now; its parent is the sheet the settings apply to.
     */
    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View sheet = (View) view.getParent();
        float radius = getCornerRadius();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
        sheet.setBackground(background);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = getExpandedHeight();
        sheet.setLayoutParams(params);
        if (isSheetAlwaysExpanded()) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
