/*
 * List adapter that shows VideoModel rows with the video item layout in VideoViewHolder instances.
 * Each bind sets the holder's position and the shared click listener, then passes to the base
 * class. Both create paths inflate the same layout. Unlike the audio adapter, it keeps no
 * selection state and does not turn on stable ids.
 */
package com.brivadex.video.downloader.tt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.adapter.holder.VideoViewHolder;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.OnItemClickListener;

@Keep
public class VideoRecyclerAdapter extends BaseRecyclerAdapter<VideoModel, VideoViewHolder> {

    /**
     * Public, so the listener can be replaced after construction. Holders get the current value
     * when they are next bound.
     */
    public OnItemClickListener listener;

    public VideoRecyclerAdapter(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // The holder is reused across rows, so position and listener are set again on every bind.
        holder.setPosition(position);
        holder.setClickListener(listener);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The untyped overload only casts and forwards to the typed one above.
        onBindViewHolder((VideoViewHolder) holder, position);
    }

    @Override
    public VideoViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated unattached with the parent's layout params, and RecyclerView
        // attaches it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_item, parent, false);

        return new VideoViewHolder(v);
    }

}
