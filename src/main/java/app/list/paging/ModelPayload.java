package app.list.paging;

import androidx.paging.DataSource;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

/**
 * Pairs a view model with any payload; both are fixed at construction.
 */
public class ModelPayload extends DataSource.Factory {

    public final RecyclerViewModel viewModel;

    public final Object payload;

    public ModelPayload(RecyclerViewModel viewModel, Object payload) {
        this.viewModel = viewModel;
        this.payload = payload;
    }

    /**
     * Each call makes the source for a new list and publishes it as the view model's pagerState.
     */
    @Override
    public DataSource create() {
        PagedDataSource dataSource = viewModel.createPagerState(payload, viewModel.dataSourceFactory);
        viewModel.pagerState.postValue(dataSource);
        return dataSource;
    }
}
