/*
 * Keeps the adapter's items in one mutable list that getItemCount, getModel and the typed bind all
 * read by index. Subclasses create holders and route RecyclerView's bind to the typed overload,
 * which passes the item at that position to holder.bind. Each add method notifies the view
 * differently.
 */
package app.ui.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<I, H extends BaseViewHolder> extends RecyclerView.Adapter {
    public List<I> mContent = new ArrayList<>();

    public List<I> getItems() {
        return mContent;
    }

    @Override
    public int getItemCount() {
        return mContent.size();
    }

    public abstract H createTypedViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindViewHolder(H holder, int position) {
        holder.bind(mContent.get(position));
    }

    public void addData(I item) {
        // Appends by inserting at the current size; for example, size 3 inserts at index 3.
        addData(item, mContent.size());
    }

    public void addData(I item, int position) {
        mContent.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Replaces the contents. The only notification is the one clearData sends before the new items
     * are added.
     */
    public void addAll(Collection<I> items) {
        clearData();
        mContent.addAll(items);
    }

    /**
     * Keeps existing items, appends the new ones and redraws the whole list.
     */
    public void addAllMore(ArrayList<I> items) {
        mContent.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        mContent.clear();
        notifyDataSetChanged();

    }

    public I getModel(int position) {
        return mContent.get(position);
    }
}
