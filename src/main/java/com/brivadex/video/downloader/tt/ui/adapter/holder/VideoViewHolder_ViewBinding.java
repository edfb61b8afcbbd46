/*
 * Wires a VideoViewHolder to its item layout with ButterKnife. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and stores it on the
 * holder. It also attaches debounced click listeners to the whole item and to the menu icon, and
 * both forward to the holder's clickBt. The two clickable views are also kept here so unbind can
 * detach their listeners after it has cleared the holder's fields, and unbind may only run once.
 */
package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private VideoViewHolder target;

    /**
     * Kept separately from the holder's fields because unbind nulls those before it removes this
     * view's listener.
     */
    public View parentView;
    public View menuView;

    public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and the quoted text names
        // the field and method in that error. parent_video_item is stored uncast, as a plain View.
        View parentItem = Utils.findRequiredView(source, R.id.parent_video_item, "field 'parent_video_item' and method 'clickBt'");
        target.parent_video_item = parentItem;
        this.parentView = parentItem;
        // DebouncingOnClickListener drops further clicks that arrive before the next frame, so a
        // quick double tap calls clickBt once.
        parentItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
        target.item_view = Utils.castView(Utils.findRequiredView(source, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'", ImageView.class);
        View menuItem = Utils.findRequiredView(source, R.id.item_view_menu, "field 'item_view_menu' and method 'clickBt'");
        // castView throws if the found view is not an ImageView.
        target.item_view_menu = Utils.castView(menuItem, R.id.item_view_menu, "field 'item_view_menu'", ImageView.class);
        this.menuView = menuItem;
        // Same handler as the item itself; clickBt receives the tapped view and can tell the two
        // apart by its id.
        menuItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
        target.item_title = Utils.castView(Utils.findRequiredView(source, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'", TextView.class);
        target.item_description = Utils.castView(Utils.findRequiredView(source, R.id.item_description, "field 'item_description'"), R.id.item_description, "field 'item_description'", TextView.class);
        target.item_size = Utils.castView(Utils.findRequiredView(source, R.id.item_size, "field 'item_size'"), R.id.item_size, "field 'item_size'", TextView.class);
        target.item_time = Utils.castView(Utils.findRequiredView(source, R.id.item_time, "field 'item_time'"), R.id.item_time, "field 'item_time'", TextView.class);
        // The ad container is only looked up and stored here; nothing in this binding adds content
        // to it.
        target.ad_view_container = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);
        target.tv_count_showing = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_showing, "field 'tv_count_showing'"), R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);
        target.tv_count_likes = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_likes, "field 'tv_count_likes'"), R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);
        target.tv_count_comments = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_comments, "field 'tv_count_comments'"), R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);
        target.tv_count_sharing = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_sharing, "field 'tv_count_sharing'"), R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);
    }

    /**
     * Clears the holder's fields and the click listeners set here. A second call throws.
     */
    @Override
    public void unbind() {
        VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent_video_item = null;
        target.item_view = null;
        target.item_view_menu = null;
        target.item_title = null;
        target.item_description = null;
        target.item_size = null;
        target.item_time = null;
        target.ad_view_container = null;
        target.tv_count_showing = null;
        target.tv_count_likes = null;
        target.tv_count_comments = null;
        target.tv_count_sharing = null;

        // Listeners are removed through the views saved in the constructor, because the holder's
        // own references were nulled above.
        parentView.setOnClickListener(null);
        parentView = null;
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
