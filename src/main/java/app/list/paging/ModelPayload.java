package app.list.paging;

import a.a.c.e_2;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

/**
 * Pairs a view model with any payload; both are fixed at construction.
 */
public class ModelPayload extends e_2.a_2 {

    public final RecyclerViewModel viewModel;

    public final Object payload;

    public ModelPayload(RecyclerViewModel viewModel, Object payload) {
        this.viewModel = viewModel;
        this.payload = payload;
    }
}
