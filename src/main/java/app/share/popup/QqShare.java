/*
 * Shares an event to QQ through the Tencent SDK. share packs the title, description, share URL,
 * image URL and app name into a Bundle and calls shareToQQ with the event's activity. qqListener
 * forwards each SDK outcome to the inherited listener, which dispatchShare sets before share runs.
 */
package app.share.popup;

import a.b.i.a.d0;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.account.verify.StringRes;
import app.live.model.PopupEvent;

public class QqShare extends ShareTarget {

  /**
   * One SDK client per instance, created when the target is constructed.
   */
  public Tencent tencent =
      Tencent.createInstance("YOUR_QQ_APP_ID", d0.c().getApplicationContext());

  public final IUiListener qqListener = new IUiListener() {
    // The SDK's result object and UiError detail are dropped; only the kind of outcome reaches
    // listener.
    @Override public void onComplete(Object p1) {
      listener.onComplete();
    }

    @Override public void onError(UiError p1) {
      listener.onError();
    }

    @Override public void onCancel() {
      listener.onCancel();
    }
  };

  @Override public void share(PopupEvent popupEvent) {

    Bundle params = new Bundle();
    params.putInt("req_type", 1);
    // The event's description goes under the summary key and its shareUrl under targetUrl.
    params.putString("title", popupEvent.title);
    params.putString("summary", popupEvent.description);
    params.putString("targetUrl", popupEvent.shareUrl);
    params.putString("imageUrl", popupEvent.imageUrl);
    params.putString("appName", d0.c().getResources().getString(StringRes.app_name));
    params.putInt("cflag", 2);
    tencent.shareToQQ(popupEvent.activity, params, qqListener);
  }

  /**
   * The presenter calls this to decide whether to add the QQ tile.
   */
  public boolean isAvailable(){
    return Tencent.isSupportShareToQQ(d0.c());
  }
}
