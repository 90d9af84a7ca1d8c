/*
 * PopupFactory for the vertical share popup. onCreateView passes everything to createVerticalView,
 * so the presenter's shareInfo and isWideLayout decide the tiles. Dismissal goes to PopupHelper
 * with this factory.
 */
package app.share.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class SharePopupVertical implements PopupFactory {
   private final SharePopupPresenter presenter;

  public SharePopupVertical(SharePopupPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
  public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      return this.presenter.createVerticalView(popup, inflater, container, savedState);
   }

   @Override
   public void onPopupDismiss() {
    PopupHelper.onPopupDismiss(this);
   }
}
