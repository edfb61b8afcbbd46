/*
 * Binds TrendingActivity's views from its window and routes the back icon's click to clickBt.
 * ButterKnife.bind in onCreate builds this class with the activity and the decor view.
 * Utils.findRequiredView throws when an id is missing, so the layout ids and the fields have to
 * stay in step.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class TrendingActivity_ViewBinding implements Unbinder {
    public View backButtonView;

    public TrendingActivity_ViewBinding(final TrendingActivity target, View source) {
        target.recycler_video_trending = Utils.castView(
                Utils.findRequiredView(source, R.id.recycler_video_trending, "field 'recycler_video_trending'"),
                R.id.recycler_video_trending, "field 'recycler_video_trending'", RecyclerView.class);
        target.tv_title = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"),
                R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_download_success = Utils.findRequiredView(source, R.id.ll_download_success,
                "field 'll_download_success'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so clickBt runs once per tap.
        backButtonView = Utils.findRequiredView(source, R.id.iv_ic_back, "method 'clickBt'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBt(clickedView);
            }
        });
    }
    @Override
    public void unbind() {
        throw new IllegalStateException();
    }
}
