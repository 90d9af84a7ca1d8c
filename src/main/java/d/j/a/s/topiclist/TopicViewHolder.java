/*
 * Row holder for one topic. Binding sets an icon chosen by the official flag, the tag name as
 * caption, and up to three cover images given a shared width. A click hands the host and the bound
 * topic to TopicNavigator.
 */
package d.j.a.s.topiclist;

import a.b.i.a.d0;

import android.view.View;

import app.list.paging.BaseViewHolder;
import app.live.model.PhotoFeed;
import app.live.model.TopicTag;
import app.resources.TopicNavigator;
import app.core.registry.ComponentRegistry;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import java.util.List;

public class TopicViewHolder extends BaseViewHolder {

  // Three covers share the row width left after the 51dp of margins.
  public static final int coverWidth =
      (UiUtils.getDecorViewWidth(d0.d()) - UiUtils.dpToPx(51.0F)) / 3;

  public BaseImageView iconView;
  public BaseTextView captionView;
  public NetworkImageView coverView0;
  public NetworkImageView coverView1;
  public NetworkImageView coverView2;

  public TopicTag topic;

  public TopicViewHolder(View itemView) {
    super(itemView);

    iconView = (BaseImageView) findView(ViewIds.icon);
    captionView = (BaseTextView) findView(ViewIds.caption);
    coverView0 = (NetworkImageView) findView(ViewIds.cover_0);
    coverView1 = (NetworkImageView) findView(ViewIds.cover_1);
    coverView2 = (NetworkImageView) findView(ViewIds.cover_2);

    // The listener reads topic when clicked, not when it is created, so it opens whichever topic
    // was bound last; a click before the first bindModel passes null.
    itemView.setOnClickListener(
        (view) -> ((TopicNavigator) ComponentRegistry.get(TopicNavigator.class)).openTopic(getHost(), topic));
  }

  @Override
  public void bindModel(Object model) {
    // The model is stored in the base class field and also kept as a typed copy in topic for the
    // click listener. A model that is not a TopicTag throws ClassCastException here.
    this.model = (TopicTag) model;
    topic = (TopicTag) this.model;
    if (topic.isOfficial()) {
      iconView.setImageResource(DrawableIds.universal_icon_politics_normal);
    } else {
      iconView.setImageResource(DrawableIds.universal_icon_general_normal);
    }

    captionView.setText(topic.tagName);

    List<PhotoFeed> photos = topic.photos;
    // When d0.b(photos) is true, all three covers go GONE and take no space. Each branch sets
    // every cover's visibility, so a recycled holder never keeps covers from an earlier topic.
    if (d0.b(photos)) {
      coverView0.setVisibility(View.GONE);
      coverView1.setVisibility(View.GONE);
      coverView2.setVisibility(View.GONE);
    } else {
      // coverWidth was computed once when the class loaded and is not recomputed if the decor
      // width changes later. For example, with a 1080 px decor view and 51dp converting to 153 px,
      // each cover is (1080 - 153) / 3 = 309 px.
      coverView0.getLayoutParams().width = coverWidth;
      coverView0.setVisibility(View.VISIBLE);
      coverView0.setImageUrls(photos.get(0).coverUrls);
      if (photos.size() > 1) {
        coverView1.getLayoutParams().width = coverWidth;
        coverView1.setVisibility(View.VISIBLE);
        coverView1.setImageUrls(photos.get(1).coverUrls);
      } else {
        // An INVISIBLE cover still takes layout space, unlike GONE above. With two photos, covers
        // 0 and 1 show and cover 2 stays blank.
        coverView1.setVisibility(View.INVISIBLE);
      }
      if (photos.size() > 2) {
        coverView2.getLayoutParams().width = coverWidth;
        coverView2.setVisibility(View.VISIBLE);
        coverView2.setImageUrls(photos.get(2).coverUrls);
      } else {
        coverView2.setVisibility(View.INVISIBLE);
      }
    }
  }

}
