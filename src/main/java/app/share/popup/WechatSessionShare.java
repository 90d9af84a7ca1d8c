/*
 * Shares a webpage link to a WeChat chat with a thumbnail made from the event's image. share loads
 * the image through BitmapLoader; the success callback runs on the main thread. It scales the
 * bitmap to 200 by 200, compresses it toward 32 KB, and sends a session request through the client
 * made in the constructor. Image-load cancel and failure become listener.onCancel and
 * listener.onError.
 */
package app.share.popup;

import a.b.i.a.d0;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.live.model.PopupEvent;

import java.io.ByteArrayOutputStream;

public class WechatSessionShare extends ShareTarget {

  public IWXAPI wxApi;

  public WechatSessionShare() {
    if (wxApi == null) {
      // Creates and registers the client once per instance, before share or isAvailable can use
      // it.
      wxApi = WXAPIFactory.createWXAPI(d0.c(), "YOUR_WECHAT_APP_ID", true);
    }
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  @Override public void share(PopupEvent popupEvent) {
    // An empty imageUrl makes loadBitmap return at once, so nothing is sent and listener is never
    // called.
    BitmapLoader.getInstance().loadBitmap(popupEvent.imageUrl, new BitmapCallback<Bitmap>() {
      @Override
      public void onLoadCancelled(Uri uri) {
        listener.onCancel();
      }

      @Override
      public void onLoadSuccess(Uri uri, Bitmap result) {
        WXWebpageObject localWXMediaMessage = new WXWebpageObject();
        localWXMediaMessage.webpageUrl = popupEvent.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(localWXMediaMessage);
        msg.title = popupEvent.title;
        msg.description = popupEvent.description;
        // Both sides are forced to 200, so a non-square image is stretched rather than cropped.
        Bitmap compress = Bitmap.createScaledBitmap(result, 200, 200, true);
        msg.thumbData = compressThumb(compress, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The session scene sends to a chat, where WechatMomentsShare uses the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
      }

      @Override
      public void onLoadFailure(Uri uri, Throwable throwable) {
        listener.onError();
      }
    });
  }

  /**
   * Unlike WechatMomentsShare there is no support-level check; an installed app is enough.
   */
  public boolean isAvailable() {
    return wxApi.isWXAppInstalled();
  }

  /**
   * Re-encodes as JPEG at falling quality until the output is at most kb kilobytes. The qualities
   * tried are 100, 100, 90, … 20; the result at 20 is returned even if it is still larger.
   */
  public byte[] compressThumb(Bitmap bitmap, int kb) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    // If the 90-quality encode is 30000 bytes, the loop exits there with that result, after two
    // encodes at 100.
    while (baos.toByteArray().length > kb * 1024 && options != 10) {
      baos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
      options -= 10;
    }

    return baos.toByteArray();
  }
}
