/*
 * Shows either one trending video entry or an ad slot in a list row. bind takes the item as Object
 * and casts it. A null item turns the row into a banner container. Otherwise the preview card gets
 * the play, like, comment and share counts and the video image from the item's info. trendModel is
 * public so the view binding's click handler can pass the bound item to the item listener.
 */
package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.trend.InfoTrendModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

import common.helper.EditorHelper;
import app.ui.base.BaseViewHolder;
import app.ui.adapter.callback.AdBannerRunnable;

public class TrendingVideoModelViewHolder extends BaseViewHolder {
    @BindView(R.id.cv_preview_download_file)
    public CardView cv_preview_download_file;

    @BindView(R.id.iv_preview_image_video)
    public ImageView iv_preview_image_video;

    @BindView(R.id.tv_count_showing)
    public TextView tv_count_showing;

    @BindView(R.id.tv_count_likes)
    public TextView tv_count_likes;

    @BindView(R.id.tv_count_comments)
    public TextView tv_count_comments;

    @BindView(R.id.tv_count_sharing)
    public TextView tv_count_sharing;

    @BindView(R.id.ad_view_container)
    public FrameLayout ad_view_container;

    /**
     * Null while the row shows an ad slot; the card that reads it on click is hidden then.
     */
    public TrendVideoModel trendModel;

    public TrendingVideoModelViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
        // Casting before the null check works because null casts to any type; any other item that
        // is not a TrendVideoModel throws ClassCastException here.
        trendModel = (TrendVideoModel) object;
        // A null item marks an ad slot
        if (object == null) {
            ad_view_container.setVisibility(View.VISIBLE);
            cv_preview_download_file.setVisibility(View.GONE);
            // The banner is loaded 100 ms later through the container's message queue, so it runs
            // on the main thread after bind returns.
            ad_view_container.postDelayed(new AdBannerRunnable(this) , 100);
            return;
        }
        cv_preview_download_file.setVisibility(View.VISIBLE);
        ad_view_container.setVisibility(View.GONE);

        // The counts are set as the strings given, with no formatting.
        InfoTrendModel infoModel = trendModel.info;
        tv_count_showing.setText(infoModel.play_count);
        tv_count_likes.setText(infoModel.digg_count);
        tv_count_comments.setText(infoModel.comment_count);
        tv_count_sharing.setText(infoModel.share_count);
        EditorHelper.loadImage(iv_preview_image_video, infoModel.video_avatar);
    }
}
