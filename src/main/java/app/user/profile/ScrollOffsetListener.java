/*
 * Watches the header's scroll offset and switches the top-bar title and subscribe button of the
 * owning UserProfileFragment, reaching its user and views through that fragment's static getters.
 */
package app.user.profile;

import android.arch.lifecycle.Observer;

import android.view.View;

import app.list.paging.IntValue;
import app.ui.UiUtils;

public class ScrollOffsetListener implements Observer {
  public final UserProfileFragment owner;
  public final int minOffset;
  public final int maxOffset;

  public ScrollOffsetListener(UserProfileFragment owner) {
    this.owner = owner;
    // Both thresholds are negative and maxOffset is the lower one, so any value below maxOffset is
    // also below minOffset: the title appears first, the button later.
    this.minOffset = -UiUtils.dpToPx(35.0F);
    this.maxOffset = -UiUtils.dpToPx(182.0F);
  }

  // Shows the title and the subscribe button once the header has scrolled far enough.
  @Override public void onChanged(Object value) {
    IntValue iv = (IntValue) value;

    if (owner.user == null) {
      return;
    }
    if (iv.value < minOffset) {
      UserProfileFragment.getTitleView(owner).setText(owner.user.userName);
    } else {
      UserProfileFragment.getTitleView(owner).setText("");
    }

    // For non-official users this listener leaves the subscribe button's visibility as it is.
    if (owner.user.isOfficialUser()) {
      if (iv.value < maxOffset && !owner.user.followed) {
        UserProfileFragment.getSubscribeView(owner).setVisibility(View.VISIBLE);
      } else {
        UserProfileFragment.getSubscribeView(owner).setVisibility(View.GONE);
      }
    }
  }
}
