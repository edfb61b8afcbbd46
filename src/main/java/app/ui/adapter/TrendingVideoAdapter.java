/*
 * Feeds RecyclerView rows built from a trending-video card layout. Both holder-creation paths go
 * through inflateViewHolder. Both bind overloads stamp the row position and the shared click
 * listener onto the holder, then let the base adapter pass the item at that position to the
 * holder's bind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.adapter.holder.TrendingVideoModelViewHolder;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseViewHolder;
import app.ui.base.OnItemClickListener;

public class TrendingVideoAdapter extends BaseRecyclerAdapter {

    public OnItemClickListener clickListener;

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    public TrendingVideoModelViewHolder inflateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_card_trending_video_data, parent, false);


        return new TrendingVideoModelViewHolder(v);
    }

    @Override
    public BaseViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    /**
     * RecyclerView calls this overload; the cast assumes every holder came from inflateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((TrendingVideoModelViewHolder) holder).setPosition(position);
        ((TrendingVideoModelViewHolder) holder).setClickListener(clickListener);
        // With the cast to a BaseViewHolder subtype, the call resolves to the base class's
        // concrete typed overload rather than the abstract one, and that overload does the bind.
        super.onBindViewHolder(((TrendingVideoModelViewHolder) holder), position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ((TrendingVideoModelViewHolder) holder).setPosition(position);
        ((TrendingVideoModelViewHolder) holder).setClickListener(clickListener);

        super.onBindViewHolder(((TrendingVideoModelViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public TrendingVideoAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
