/*
 * Connects a TrendingVideoModelViewHolder to its row layout by looking up each view, casting it
 * and storing it on the holder's fields. Only the preview card gets a click listener, and it
 * reports the holder's current trendModel to the item listener when one is set.
 */
package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class TrendingVideoModelViewHolder_ViewBinding implements Unbinder {
    public View cardPreviewView;

    public TrendingVideoModelViewHolder_ViewBinding(final TrendingVideoModelViewHolder m, View view) {
        // Each findRequiredView throws when its id is missing from the layout, so the layout must
        // contain every id looked up here.
        m.ad_view_container = Utils.castView(Utils.findRequiredView(view, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);

        View itemViewMenuItem = Utils.findRequiredView(view, R.id.cv_preview_download_file, "field 'cv_preview_download_file' and method 'showVideo'");
        m.cv_preview_download_file = Utils.castView(itemViewMenuItem, R.id.cv_preview_download_file, "field 'cv_preview_download_file'", CardView.class);
        // The card view is kept in cardPreviewView as well as cast onto the holder.
        cardPreviewView = itemViewMenuItem;
        // Debounced like the other bindings, and reads trendModel at click time, so the listener
        // receives the item bound most recently. Without a listener the tap does nothing.
        itemViewMenuItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (m.mClickListener != null) {
                    m.mClickListener.onItemClick(m.trendModel);
                }
            }
        });

        m.iv_preview_image_video = Utils.castView(Utils.findRequiredView(view, R.id.iv_preview_image_video, "field 'iv_preview_image_video'"), R.id.iv_preview_image_video, "field 'iv_preview_image_video'", ImageView.class);

        m.tv_count_showing = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_showing, "field 'tv_count_showing'"), R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);

        m.tv_count_likes = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_likes, "field 'tv_count_likes'"), R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);

        m.tv_count_comments = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_comments, "field 'tv_count_comments'"), R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);

        m.tv_count_sharing = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_sharing, "field 'tv_count_sharing'"), R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);

    }

    /**
     * The listener and the holder's fields are left in place.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }

}
