/*
 * Callback that receives the clicked model; the delete and error callbacks call it with null.
 */
package app.ui.base;

public interface OnItemClickListener<T> {
    void onItemClick(T model);
}
