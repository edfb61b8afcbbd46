/*
 * Wires an AudioViewHolder to its row layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the holder, then attaches debounced click listeners to the
 * row and the menu icon. Both listeners call the holder's clickBt with the tapped view, and
 * clickBt chooses the action by id.
 */
package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class AudioViewHolder_ViewBinding implements Unbinder {
    /**
     * The two views that received click listeners are kept here as well as on the holder.
     */
    public View parentVideoView;
    public View itemViewMenuView;

    public AudioViewHolder_ViewBinding(final AudioViewHolder m, View view) {
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so every id looked up here must exist in the row layout.
        m.cv_item_sound = Utils.castView(Utils.findRequiredView(view, R.id.cv_item_sound, "field 'cv_item_sound'"), R.id.cv_item_sound, "field 'cv_item_sound'", RelativeLayout.class);

        // The row is stored as a plain View with no cast, matching the holder's View field.
        View parentVideoItem = Utils.findRequiredView(view, R.id.parent_video_item, "field 'parent_video_item' and method 'clickBt'");
        m.parent_video_item = parentVideoItem;
        parentVideoView = parentVideoItem;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after each handled click, so a quick double tap reaches clickBt once.
        parentVideoItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                m.clickBt(view);
            }
        });
        m.image_play = Utils.castView(Utils.findRequiredView(view, R.id.image_play, "field 'image_play'"), R.id.image_play, "field 'image_play'", ImageView.class);

        View itemViewMenuItem = Utils.findRequiredView(view, R.id.item_view_menu, "field 'item_view_menu' and method 'clickBt'");
        m.item_view_menu = Utils.castView(itemViewMenuItem, R.id.item_view_menu, "field 'item_view_menu'", ImageView.class);
        itemViewMenuView = itemViewMenuItem;
        itemViewMenuItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                m.clickBt(view);
            }
        });
        m.item_title = Utils.castView(Utils.findRequiredView(view, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'", TextView.class);

        m.item_description = Utils.castView(Utils.findRequiredView(view, R.id.item_description, "field 'item_description'"), R.id.item_description, "field 'item_description'", TextView.class);

        m.item_size = Utils.castView(Utils.findRequiredView(view, R.id.item_size, "field 'item_size'"), R.id.item_size, "field 'item_size'", TextView.class);

        m.item_time = Utils.castView(Utils.findRequiredView(view, R.id.item_time, "field 'item_time'"), R.id.item_time, "field 'item_time'", TextView.class);

        m.ad_view_container = Utils.castView(Utils.findRequiredView(view, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);

    }

    /**
     * The holder's fields and the click listeners are left in place.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }

}
