/*
 * Keeps the header's title text in step with the banner, looking up the selected page's item in
 * the list given at construction.
 */
package app.home.explore;

import app.live.events.ScrollListenerAdapter;
import app.live.model.FeedItem;

import java.util.List;

public class BannerPageListener extends ScrollListenerAdapter {

  public final ExploreHeadFragment header;
  public final List items;
  /**
   * Starts at 0, so selecting page 0 first leaves the title unchanged.
   */
  public int selectedIndex;

  public BannerPageListener(ExploreHeadFragment header, List items) {
    this.header = header;
    this.items = items;
  }

  @Override
  public void onPageSelected(int position) {
    if (this.selectedIndex != position) {
      // show the title of the selected item.
      header.titleView.setText(header.getTopicTitle((FeedItem) items.get(position)));
      // remember the selected index.
      this.selectedIndex = position;
    }
  }
}
