/*
 * Lists live notices in a RecyclerView through SubscribeAdapter and loads them with
 * fetchLiveNoticeFeed("", 20) when the view is created. Tapping a row lets the adapter record its
 * position and open the detail screen. When that screen returns with request code 1010, the
 * subscription flag it reports is written into the notice at the recorded position and only that
 * row is redrawn.
 */
package app.live.subscribe.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;

import app.live.BaseFragment;
import app.live.model.LiveNotice;
import app.live.service.LiveApi;
import app.live.model2.FeedsPage;
import app.live.res.LayoutRes;
import app.live.res.ViewIds;
import app.live.subscribe.list.SubscribeAdapter;
import app.common.ApiCall;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LiveSubscribeListFragment extends BaseFragment {

    public BaseImageView backButton;
    public RecyclerView recyclerView;
    public SubscribeAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_subscribe_layout;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Depends on onItemClick having stored lastClickedPosition before the detail screen
        // opened; if "DETAIL_RESULT" is missing, the default false marks the notice as
        // unsubscribed.
        if (requestCode == 1010 ) {
            // back from the detail screen: apply its subscription state to the clicked item
            boolean detailResult = data.getBooleanExtra("DETAIL_RESULT",false);
            LiveNotice notice = adapter.items.get(adapter.lastClickedPosition);
            notice.subscribed = detailResult;
            adapter.items.set(adapter.lastClickedPosition, notice);
            adapter.notifyItemChanged(adapter.lastClickedPosition);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(ViewIds.live_subscribe_back_view);
        recyclerView =  view.findViewById(ViewIds.live_subscribe_recycler_view);

        adapter = new SubscribeAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Each successful response replaces the adapter's items entirely with clear then addAll,
        // so rows never pile up across loads. items is created here on first use because the
        // adapter starts with it null.
        ApiCall.call(LiveApi.api.fetchLiveNoticeFeed("",20).compose(this.lifecycle()))
                .subscribe(new Consumer<FeedsPage>() {
                    @Override
                    public void accept(FeedsPage result) {
                        if (adapter != null) {
                            List<LiveNotice> list = result.feeds;
                            if (adapter.items == null) {
                                adapter.items = new ArrayList<>();
                            }
                            adapter.items.clear();
                            adapter.items.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // Failures are swallowed, so the list keeps whatever it held before, which
                        // is empty on first load.
                        throwable.getMessage();
                    }
                });
    }

}
