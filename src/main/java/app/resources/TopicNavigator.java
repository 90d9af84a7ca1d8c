/*
 * Opens the topic list screen or a single-topic screen from a BaseActivity, passing the list type
 * or the TopicTag as an Intent extra.
 */
package app.resources;

import android.content.Intent;

import com.kuaishou.android.topic.home.TopicActivity;
import com.kuaishou.android.topic.list.TopicListActivity;

import app.live.BaseActivity;
import app.list.marker.PlaceholderMarker;
import app.live.model.TopicTag;

public class TopicNavigator implements PlaceholderMarker {

	/**
	 * 打开话题列表
	 */
	public void openTopicList(BaseActivity activity, int type) {
		Intent intent = new Intent(activity, TopicListActivity.class);
		// Any reader must use this exact key string, because Intent lookups under another key find
		// nothing.
		intent.putExtra("key_topic_list_type", type);
		activity.startActivity(intent);
	}

	/**
	 * 打开话题
	 */
	public void openTopic(BaseActivity activity, TopicTag topic) {
		Intent intent = new Intent(activity, TopicActivity.class);
		intent.putExtra("key_topic_model", topic);
		activity.startActivity(intent);
	}
}
