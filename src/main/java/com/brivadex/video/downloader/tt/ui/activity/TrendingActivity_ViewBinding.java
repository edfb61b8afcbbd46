package com.brivadex.video.downloader.tt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivadex.video.downloader.tt.R;

public class TrendingActivity_ViewBinding implements Unbinder {
    public View backButtonView;

    /**
     * Binds the list, the title and the success view to the target's fields. Clicks on iv_ic_back
     * go to clickBt, which acts only on that id.
     */
    public TrendingActivity_ViewBinding(final TrendingActivity target, View source) {
        target.recycler_video_trending = c_2.a(
                c_2.b(source, R.id.recycler_video_trending, "field 'recycler_video_trending'"),
                R.id.recycler_video_trending, "field 'recycler_video_trending'", RecyclerView.class);
        target.tv_title = c_2.a(
                c_2.b(source, R.id.tv_title, "field 'tv_title'"),
                R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_download_success = c_2.b(source, R.id.ll_download_success,
                "field 'll_download_success'");
        backButtonView = c_2.b(source, R.id.iv_ic_back, "method 'clickBt'");
        backButtonView.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.clickBt(clickedView);
            }
        });
    }
    @Override
    public void unbind() {
        throw new IllegalStateException();
    }
}
