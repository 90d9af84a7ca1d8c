/*
 * Popup factory for the comment input panel. createView hands off to
 * CommentInputFragment.createView, so the panel's layout, input field and send button come from
 * that fragment, and onAttach registers this factory with PopupHelper.
 */
package comment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class LiveCommentInputViewDelegate implements PopupFactory {
  public LiveCommentInputViewDelegate(CommentInputFragment inner) {
    this.fragment = inner;
  }

  public final View createView(Popup popup, LayoutInflater inflater, ViewGroup root, Bundle savedInstance) {
    return this.fragment.createView(popup, inflater, root, savedInstance);
  }

  public void onAttach() {
    PopupHelper.attach(this);
  }

  private final CommentInputFragment fragment;
}
