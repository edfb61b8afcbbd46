package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivadex.video.downloader.tt.R;

/**
 * Keeps each clickable view on the binding as well as on the holder, with every click routed to
 * VideoViewHolder.clickBt.
 */
public class VideoViewHolder_ViewBinding implements Unbinder {
    public View parentView;
    public View menuView;

    public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
        // The whole row and its menu icon both call the same clickBt, so clickBt has to tell them
        // apart by view id (parent_video_item vs item_view_menu).
        View parentItem = c_2.b(source, R.id.parent_video_item, "field 'parent_video_item' and method 'clickBt'");
        target.parent_video_item = parentItem;
        this.parentView = parentItem;
        parentItem.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.clickBt(view);
            }
        });
        // Each of these lines fills one holder field from the view with the same id, cast to the
        // field's declared widget class. The id is passed twice and both must match.
        target.item_view = c_2.a(c_2.b(source, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'", ImageView.class);
        // item_view_menu is both a typed holder field and a click target, so the untyped view is
        // kept for the listener and the cast copy goes to the holder.
        View menuItem = c_2.b(source, R.id.item_view_menu, "field 'item_view_menu' and method 'clickBt'");
        target.item_view_menu = c_2.a(menuItem, R.id.item_view_menu, "field 'item_view_menu'", ImageView.class);
        this.menuView = menuItem;
        menuItem.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.clickBt(view);
            }
        });
        target.item_title = c_2.a(c_2.b(source, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'", TextView.class);
        target.item_description = c_2.a(c_2.b(source, R.id.item_description, "field 'item_description'"), R.id.item_description, "field 'item_description'", TextView.class);
        target.item_size = c_2.a(c_2.b(source, R.id.item_size, "field 'item_size'"), R.id.item_size, "field 'item_size'", TextView.class);
        target.item_time = c_2.a(c_2.b(source, R.id.item_time, "field 'item_time'"), R.id.item_time, "field 'item_time'", TextView.class);
        // ad_view_container is bound as a FrameLayout, so the layout must declare it as one or a
        // subclass.
        target.ad_view_container = c_2.a(c_2.b(source, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);
        // The four counters are plain TextViews; the holder has to supply any number formatting.
        target.tv_count_showing = c_2.a(c_2.b(source, R.id.tv_count_showing, "field 'tv_count_showing'"), R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);
        target.tv_count_likes = c_2.a(c_2.b(source, R.id.tv_count_likes, "field 'tv_count_likes'"), R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);
        target.tv_count_comments = c_2.a(c_2.b(source, R.id.tv_count_comments, "field 'tv_count_comments'"), R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);
        target.tv_count_sharing = c_2.a(c_2.b(source, R.id.tv_count_sharing, "field 'tv_count_sharing'"), R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);
    }
}
