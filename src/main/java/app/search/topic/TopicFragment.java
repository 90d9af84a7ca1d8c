/*
 * Shows up to five topic tags from the activity's search view model as a vertical list of
 * clickable rows. Once the view exists it finds the row container, then observes the tag results.
 * Each new list clears the container and rebuilds one inflated row per tag, with a divider between
 * rows. Each row picks its icon by whether the tag is official, opens the tag through a
 * registry-provided navigator on click, and reports the tag id to a registry-provided logger as
 * the row is built.
 */
package app.search.topic;

import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.core.registry.ComponentRegistry;
import app.list.marker.LoadMoreMarker;
import app.list.marker.PlaceholderMarker;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.model.TopicTag;
import app.logging.LogReporter;
import app.resources.TopicNavigator;
import app.res.drawable.DrawableRes;
import app.res.drawable.LayoutIds;
import app.res.drawable.SearchIds;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.search.main.SearchViewModel;

import java.util.List;

public class TopicFragment extends BaseFragment {

    public LinearLayout topicContainer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container is assigned before the observer is registered, so the callback can rely on
        // it being set.
        topicContainer = (LinearLayout) findView(SearchIds.topic_item_container);
        // The view model is taken from the activity, not the fragment, so this observes the
        // results held for the whole activity.
        SearchViewModel viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        viewModel.getTagResults().observe(this, topics -> {
            // A list of 8 tags becomes its first 5 through subList, a view backed by the original
            // list; null or up to 5 tags pass through unchanged.
            List<TopicTag> newTopics = topics != null && topics.size() > 5 ?
                    topics.subList(0, 5) : topics;

            // Clearing before the emptiness check means a null or empty result leaves the list
            // blank instead of keeping the previous tags.
            topicContainer.removeAllViews();

            if (d0.b(newTopics)) {
                return;
            }

            int size = newTopics.size();
            for (int i = 0; i < size; ++i) {
                final TopicTag topic = newTopics.get(i);
                View itemView = UiUtils.inflateLayout(
                        LayoutIds.search_topic_item_layout, topicContainer, false);
                topicContainer.addView(itemView);
                // Dividers go only between rows: for 3 tags, indices 0 and 1 get a divider after
                // them and index 2 does not.
                if (i != size - 1) {
                    UiUtils.inflateLayout(LayoutIds.search_topic_item_divider, topicContainer, true);
                }

                BaseImageView icon = itemView.findViewById(SearchIds.icon);
                if (topic.isOfficial()) {
                    icon.setImageResource(DrawableRes.universal_icon_politics_normal);
                } else {
                    icon.setImageResource(DrawableRes.universal_icon_general_normal);
                }
                ((BaseTextView) itemView.findViewById(SearchIds.caption)).setText(topic.tagName);
                itemView.setOnClickListener(v -> {
                    ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class))
                            .openTopic((BaseActivity) getActivity(), topic);
                });
                ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class))
                        .recordCount(topic.id);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.search_topic_layout;
    }
}
