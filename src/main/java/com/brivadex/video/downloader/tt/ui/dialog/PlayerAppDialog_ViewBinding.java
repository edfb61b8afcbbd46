/*
 * Wires PlayerAppDialog's layout by hand: each required view is looked up by id and cast to its
 * expected type, then either stored in a dialog field or only wired for clicks. The four buttons
 * all route through DebouncingOnClickListener to the single clickBt, which switches on the view
 * id. Their View references are kept in this binding's fields. unbind does nothing, so listeners
 * and fields stay set for the dialog's lifetime.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class PlayerAppDialog_ViewBinding
        implements Unbinder {
    public PlayerAppDialog_ViewBinding(final PlayerAppDialog dialog, View view) {
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not an ImageView; the message strings name the field and method for that
        // error.
        View view2 = Utils.findRequiredView(view, R.id.iv_stop_play, "field 'iv_stop_play' and method 'clickBt'");
        dialog.iv_stop_play = Utils.castView(view2, R.id.iv_stop_play, "field 'iv_stop_play'", ImageView.class);
        stopPlayView = (View) view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.clickBt(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.item_view_close, "field 'item_view_close' and method 'clickBt'");
        // The cast result is discarded because the close, back and forward buttons have no dialog
        // field, so the cast only checks the view type.
        Utils.castView(view2, R.id.item_view_close, "field 'item_view_close'", ImageView.class);
        closeView = (View) view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.clickBt(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.iv_back_play_stop, "field 'iv_back_play_stop' and method 'clickBt'");
        Utils.castView(view2, R.id.iv_back_play_stop, "field 'iv_back_play_stop'", ImageView.class);
        backPlayView = (View) view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.clickBt(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.iv_go_play_stop, "field 'iv_go_play_stop' and method 'clickBt'");
        Utils.castView(view2, R.id.iv_go_play_stop, "field 'iv_go_play_stop'", ImageView.class);
        goPlayView = (View) view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.clickBt(v);
            }
        });
        // Only field bindings from here on; these views get no click listener.
        view2 = Utils.findRequiredView(view, R.id.item_title, "field 'item_title'");
        dialog.item_title = (TextView) Utils.castView(view2, R.id.item_title, "field 'item_title'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_current_position, "field 'tv_current_position'");
        dialog.tv_current_position = (TextView) Utils.castView(view2, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_total_sound, "field 'tv_total_sound'");
        dialog.tv_total_sound = (TextView) Utils.castView(view2, R.id.tv_total_sound, "field 'tv_total_sound'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.seek_bar, "field 'seek_bar'");
        dialog.seek_bar = (SeekBar) Utils.castView(view2, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    }

    public View stopPlayView;

    public View closeView;

    public View backPlayView;

    public View goPlayView;

    @Override
    public void unbind() {
    }
}
