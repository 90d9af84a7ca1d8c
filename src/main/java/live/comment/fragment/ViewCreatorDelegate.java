/*
 * PopupFactory that hands popup view creation to CommentInputFragment.createView and releases
 * itself through PopupHelper.
 */
package live.comment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class ViewCreatorDelegate implements PopupFactory {
  private final CommentInputFragment fragment;

  public ViewCreatorDelegate(CommentInputFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Passes every argument through unchanged, so the fragment's createView sets sendButton and
   * attaches the text watcher.
   */
  @Override
  public final View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return this.fragment.createView(popup, inflater, container, savedInstanceState);
  }

  @Override
  public void release() {
    PopupHelper.release(this);
  }
}
