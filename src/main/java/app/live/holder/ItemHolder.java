/*
 * Carries one FeedItem in a final field set once at construction.
 */
package app.live.holder;

import app.live.model.FeedItem;

public final class ItemHolder {

  public final FeedItem item;

  public ItemHolder(FeedItem item) {
    this.item = item;
  }
}
