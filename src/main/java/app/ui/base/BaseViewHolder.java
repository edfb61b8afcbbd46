/*
 * Base row holder that keeps the item view and binds ButterKnife fields on construction. It
 * carries the position and click listener that the adapter sets before each bind, and subclasses
 * implement bind for their model type.
 */
package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public int mPosition;
    public OnItemClickListener mClickListener;
    public View view;


    public BaseViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        ButterKnife.bind(this, view);
    }

    public abstract void bind(T model);

    public void setListObjects(List<Object> models) {

    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
}
