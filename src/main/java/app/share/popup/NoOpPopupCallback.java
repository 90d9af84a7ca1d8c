/*
 * PopupListener whose shown and state-change handlers do nothing; the presenter passed in is not
 * kept.
 */
package app.share.popup;

import app.ui.Popup;
import app.ui.PopupListener;

public class NoOpPopupCallback implements PopupListener {

  public NoOpPopupCallback(SharePopupPresenter presenter) {
  }

  @Override
  public void onPopupShown(Popup popup) {
  }

  @Override
  public void onPopupStateChanged(Popup popup, int state) {
  }
}
