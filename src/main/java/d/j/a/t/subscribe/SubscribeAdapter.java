/*
 * Maps each paged item to a row layout and a holder. resolveViewType picks the interval layout for
 * IntervalModel entries and the universal user layout for everything else. createItemHolder
 * inflates whichever id it receives and compares that same id to choose IntervalViewHolder or
 * UserViewHolder. The two methods must stay in step, because any layout id createItemHolder does
 * not test for falls through to UserViewHolder.
 */
package d.j.a.t.subscribe;

import android.support.v7.util.DiffUtil;

import android.view.View;
import android.view.ViewGroup;

import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.UserProfile;
import app.ui.res.LayoutIds;
import d.j.a.t.model.IntervalModel;
import app.ui.UiUtils;

public class SubscribeAdapter extends RecyclerPagedAdapter<UserProfile> {
    public SubscribeAdapter(DiffUtil.ItemCallback<UserProfile> diffCallback) {
        super(diffCallback);
    }

    // The layout id doubles as the view type
    @Override
    public BaseViewHolder<UserProfile> createItemHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateLayout(viewType, parent);
        // Every other view type, including any new layout, gets a UserViewHolder.
        if (viewType == LayoutIds.user_item_interval_layout)
            return new IntervalViewHolder(view);
        return new UserViewHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        UserProfile model = getItem(position);
        if (model instanceof IntervalModel) {
            return LayoutIds.user_item_interval_layout;
        } else {
            return LayoutIds.universal_user_item_layout;
        }
    }
}
