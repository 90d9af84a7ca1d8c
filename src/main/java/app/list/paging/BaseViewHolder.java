/*
 * RecyclerView holder base that RecyclerPagedAdapter fills through bindModel and that
 * PagedListFragment reads back when it reports item exposure.
 */
package app.list.paging;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.live.BaseActivity;
import app.live.events.ExpandCheck;

/**
 * 通用的视图持有者基类, 持有所绑定条目的模型
 */
public abstract class BaseViewHolder<MODEL> extends RecyclerView.ViewHolder {

    // 当前绑定的模型, 未绑定时为 null
    public MODEL model;

    public BaseViewHolder(View view) {
        super(view);
    }

    public final <T extends View> T findView(int resId) {
        return itemView.findViewById(resId);
    }

    public void bindModel(MODEL model) {
        this.model = model;
    }

    /**
     * Returning null means that in a non-1 report mode this row is never reported, because
     * PagedListFragment posts only when a non-null check allows it.
     */
    public ExpandCheck getExposureCheck() {
        return null;
    }

    /**
     * The cast throws ClassCastException if the item view's context is not a BaseActivity.
     */
    public BaseActivity getHost() {
        return (BaseActivity) itemView.getContext();
    }

    public MODEL getModel() {
        return model;
    }
}
