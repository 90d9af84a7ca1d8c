/*
 * Paged topic list screen whose data set depends on an intent extra. getParameter reads
 * "key_topic_list_type" from the host activity's intent into listType and returns it as the list's
 * Integer parameter. onViewCreated picks the top bar title from that same field, so the title
 * reflects the extra only once getParameter has run. The fragment also supplies the adapter, a
 * divider decoration and a TopicListViewModel, and records a count for each model event it has not
 * yet marked.
 */
package d.j.a.s.topiclist;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.TopicTag;
import app.logging.LogReporter;
import app.core.registry.ComponentRegistry;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.topic.list.TopicListViewModel;

public class TopicListFragment extends PagedListFragment<TopicTag, Integer> {

  /**
   * listType is 0 until getParameter assigns it, and with 0 onViewCreated takes the else branch
   * and shows the subscribe title.
   */
  public int listType;

  @Override
  public int getLayoutId() {
    return LayoutRes.topic_list_layout;
  }

  @Override
  public RecyclerPagedAdapter<TopicTag> createAdapter() {
    return new TopicListAdapter(new ModelDiffCallback<>());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (listType == 1) {
      BaseTextView centerView = (BaseTextView) findView(ViewIds.top_bar_center);
      centerView.setText(StringRes.universal_people_politics);
    } else {
      BaseTextView centerView = (BaseTextView) findView(ViewIds.top_bar_center);
      centerView.setText(StringRes.universal_subscribe_topic);
    }

    // The observer is tied to this fragment's lifecycle. Because expanded is set before
    // recordCount, the same event object delivered again is skipped.
    viewModel.getModels().observe(this, event -> {
      // Each event is reported only once.
      if (!event.expanded) {
        event.expanded = true;
        ((LogReporter) ComponentRegistry.get(LogReporter.class)).recordCount(event.id);
      }
    });
  }

  @Override
  public RecyclerView.ItemDecoration createItemDecoration() {
    // Orientation 1 is DividerItemDecoration.VERTICAL, so the drawable is drawn as a divider
    // between stacked rows.
    DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
    decoration.setDrawable(getResources().getDrawable(DrawableIds.topic_list_divider_line));
    return decoration;
  }

  @Override
  public int notifyPause() {
    return 1;
  }

  @Override
  public boolean notifyStart() {
    return false;
  }

  @Override
  public Integer getParameter() {
    // If the intent has no such extra this yields 1, which selects the politics title in
    // onViewCreated.
    listType = getActivity().getIntent().getIntExtra("key_topic_list_type", 1);
    return listType;
  }

  @Override
  public RecyclerViewModel<TopicTag, Integer> createViewModel() {
    return ViewModelProviders.of(this).get(TopicListViewModel.class);
  }

}
