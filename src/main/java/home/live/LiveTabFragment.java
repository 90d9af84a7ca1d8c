/*
 * Live tab of the home screen: it plugs a LiveViewModel, a LiveListAdapter with ModelDiffCallback
 * and a LiveHeadFragment header into the shared BaseHomeTabFragment list.
 */
package home.live;

import android.arch.lifecycle.ViewModelProviders;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.home.live.LiveViewModel;

import home.main.BaseHomeTabFragment;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import app.list.paging.ModelDiffCallback;
import app.list.paging.RecyclerPagedAdapter;

public class LiveTabFragment extends BaseHomeTabFragment {
    @Override
    public RecyclerViewModel<FeedItem, String> createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes and the same instance is returned on later lookups from this
        // fragment.
        return ViewModelProviders.of(this).get(LiveViewModel.class);
    }

    @Override
    public RecyclerPagedAdapter<FeedItem> createAdapter() {
        return new LiveListAdapter(new ModelDiffCallback<>());
    }

    @Override
    public BaseFragment createHeadFragment() {
        return new LiveHeadFragment();
    }

    @Override
    public String getParameter() {
        return "";
    }

    @Override
    public boolean notifyStart() {
        return true;
    }
}
