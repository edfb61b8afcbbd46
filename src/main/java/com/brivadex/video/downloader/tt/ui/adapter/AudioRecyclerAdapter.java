/*
 * List adapter that shows VideoModel rows with the audio item layout. It inflates AudioViewHolder
 * instances and, on each bind, gives the holder its position, the click listener and the current
 * selection value. The base class then completes the bind. Setting a new selection redraws every
 * row.
 */
package com.brivadex.video.downloader.tt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.adapter.holder.AudioViewHolder;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.OnItemClickListener;

import io.realm.RealmResults;

@Keep
public class AudioRecyclerAdapter extends BaseRecyclerAdapter<VideoModel, AudioViewHolder> {

    /**
     * Shared by every holder, so a row can tell whether it is the selected one. It starts empty,
     * so no row is marked before setIsSelected is called.
     */
    private String isSelected = "";
    private Context context;

    private OnItemClickListener listener;

    public AudioRecyclerAdapter(Context context, RealmResults<VideoModel> mList, OnItemClickListener listener){
        this.context = context;
        this.listener = listener;
        // With stable ids on, RecyclerView expects getItemId to give each item a fixed, unique id.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        // Holder state is set before the base bind runs, so it is in place when the base class
        // binds the item.
        holder.setPosition(position);
        holder.setClickListener(listener);
        holder.setIsSelected(isSelected);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The untyped overload only casts and forwards. A holder of another type would throw
        // ClassCastException here.
        onBindViewHolder((AudioViewHolder) holder, position);
    }

    @Override
    public AudioViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
        // Both creation paths go through onCreateViewHolder, so they inflate the same layout.
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false uses the parent's layout params without attaching the
        // view, since RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_item, parent, false);

        return new AudioViewHolder(v);
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
        // Redraws all rows, because an unchanged row may still need to show or clear the
        // selection.
        notifyDataSetChanged();
    }
}
