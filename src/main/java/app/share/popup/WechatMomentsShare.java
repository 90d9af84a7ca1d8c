/*
 * Shares a webpage link to WeChat Moments with a thumbnail made from the event's image. share
 * loads the image through BitmapLoader; the success callback runs on the main thread. It scales
 * the bitmap to 200 by 200, compresses it toward 32 KB, and sends a timeline request through the
 * client made in the constructor. Image-load cancel and failure become listener.onCancel and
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

public class WechatMomentsShare extends ShareTarget {

  public IWXAPI wxApi;

  public WechatMomentsShare() {
    // The client is created and registered once per instance, before share or isAvailable can use
    // it.
    wxApi = WXAPIFactory.createWXAPI(d0.c(), "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  @Override public void share(PopupEvent popupEvent) {

    // An empty imageUrl makes loadBitmap return at once, so no request is sent and listener hears
    // nothing.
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
        // Both sides are forced to 200, so a 400 by 300 image is stretched rather than cropped.
        Bitmap compress = Bitmap.createScaledBitmap(result, 200, 200, true);
        msg.thumbData = compressThumb(compress, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
      }

      @Override
      public void onLoadFailure(Uri uri, Throwable throwable) {
        listener.onError();
      }
    });
  }

  public boolean isAvailable() {
    int api = wxApi.getWXAppSupportAPI();
    // Below this fixed support level the target counts as unavailable even when the app is
    // installed.
    if (api >= 0x21020001) {
      return wxApi.isWXAppInstalled();
    } else {
      return false;
    }
  }

  /**
   * Same JPEG loop as WechatSessionShare: quality goes from 100 down to 20, and the last result is
   * returned even when it is still above kb kilobytes.
   */
  public byte[] compressThumb(Bitmap bitmap, int kb) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    // With kb 32 the limit is 32768 bytes; a 50000-byte first encode is redone at 100, then at 90,
    // 80 and so on until it fits or the pass at 20 ends the loop.
    while (baos.toByteArray().length > kb * 1024 && options != 10) {
      baos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
      options -= 10;
    }

    return baos.toByteArray();
  }
}
