/*
 * Works tab that reuses all the grid, paging and refresh logic of WorksListFragment and only
 * supplies a fragment-scoped PoliticsViewModel. UserEmptyFragment and WorkViewHolder check for
 * this class to choose the politics text and source type 3.
 */
package app.user.works.politics;

import android.arch.lifecycle.ViewModelProviders;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.user.main.tab.politics.PoliticsViewModel;

import app.live.model.FeedItem;
import app.user.works.WorksListFragment;

public class PoliticsWorksFragment extends WorksListFragment {

    @Override
    public RecyclerViewModel<FeedItem, String> createViewModel() {
        return ViewModelProviders.of(this).get(PoliticsViewModel.class);
    }

}
