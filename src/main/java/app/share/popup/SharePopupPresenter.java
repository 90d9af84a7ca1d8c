/*
 * Builds the share popup's content and routes taps to share targets. SharePopupVertical and
 * SharePopupHorizontal call createVerticalView or createHorizontalView. Each adds a tile per
 * available platform, a report tile for a logged-in viewer who is not the author, and a copy-link
 * tile. Every tile reads shareInfo and every tap calls dialog.dismiss(0), so both must be set
 * before the view is built or tapped. The static methods slide a view vertically over 250 ms.
 */
package app.share.popup;

import a.b.i.a.d0;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.android.account.report.ReportActivity;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.account.verify.DrawableIds;
import app.account.verify.LayoutIds;
import app.account.verify.ResourceIds;
import app.account.verify.StringRes;
import app.live.UserManager;
import app.live.PlatformConfig;
import app.live.model.PopupEvent;
import app.live.model.UserProfile;
import app.ui.Popup;
import app.ui.UiUtils;

public class SharePopupPresenter {

  /**
   * Installed on every target by dispatchShare; all three handlers are empty, so a share's outcome
   * has no effect here.
   */
  public ShareTarget.ShareCallback shareCallback = new ShareTarget.ShareCallback() {
    @Override public void onCancel() {
    }

    @Override public void onError() {
    }

    @Override public void onComplete() {
    }
  };

  /**
   * Content being shared, plus the activity used for sizing tiles and starting the report screen;
   * each add*Item and tap handler reads it without a null check.
   */
  public PopupEvent shareInfo;

  /**
   * Targets are built with the presenter, so their SDK clients exist before any tile is shown or
   * its availability is checked.
   */
  public WeiboShare weiboShare = new WeiboShare();
  public WechatMomentsShare wechatMoments = new WechatMomentsShare();
  public QqShare qqShare;
  public WechatSessionShare wechatSession = new WechatSessionShare();

  /**
   * False by default, giving each tile a quarter of the usable width; true gives a sixth.
   */
  public boolean isWideLayout;

  /**
   * Closed by every tile's tap; whoever shows the popup must assign it first.
   */
  public Popup dialog;

  public SharePopupPresenter() {
    new QzoneShare();
    qqShare = new QqShare();
  }

  /**
   * Moves child's Y from the window decor view's current height up to 0, so it rises from the
   * bottom edge into place.
   */
  public static void slideInFromDecor(Activity activity, View child, Animator.AnimatorListener listener) {
    String match = "" + UiUtils.getDecorViewHeight(activity);
    ObjectAnimator animator = ObjectAnimator.ofFloat(child, "Y", activity.getWindow().getDecorView().getHeight(), 0);
    animator.setDuration(250);
    animator.addListener(listener);
    animator.start();
  }

  /**
   * Reverse of the slide-in: Y runs from 0 to the height UiUtils reports, leaving the view just
   * below the visible area.
   */
  public static void dismissToBottom(Activity activity, View child, Animator.AnimatorListener listener) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(child, "Y", 0, UiUtils.getDecorViewHeight(activity));
    animator.setDuration(250);
    animator.addListener(listener);
    animator.start();
  }

  /**
   * Same motion as slideInFromDecor, but the start height comes from UiUtils.getDecorViewHeight
   * rather than the window's decor view.
   */
  public static void slideInFromScreenBottom(Activity activity, View child, Animator.AnimatorListener listener) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(child, "Y", UiUtils.getDecorViewHeight(activity), 0);
    animator.setDuration(250);
    animator.addListener(listener);
    animator.start();
  }

  /**
   * Same motion and duration as dismissToBottom; listener receives the animator's start and end
   * events.
   */
  public static void hideToBottom(Activity activity, View child, Animator.AnimatorListener listener) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(child, "Y", 0, UiUtils.getDecorViewHeight(activity));
    animator.setDuration(250);
    animator.addListener(listener);
    animator.start();
  }

  public final void addMomentsItem(LinearLayout layout) {
    int width;
    if (isWideLayout) {
      // Usable width is the decor width minus 16 dp. If the decor width is 1080 and dpToPx(16.0F)
      // gives 48, a tile is 1032 / 4 = 258 px, or 1032 / 6 = 172 px when wide; integer division
      // drops the remainder.
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 6;
    } else {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 4;
    }
    // Inflated without a parent, so the tile has no layout params until addView gives it
    // LinearLayout.LayoutParams.
    View item = View.inflate(d0.c(), LayoutIds.share_popup_layout_item, null);
    BaseImageView image = (BaseImageView) item.findViewById(ResourceIds.share_item_image);
    TextView text = (BaseTextView) item.findViewById(ResourceIds.share_item_text);
    image.setImageResource(DrawableIds.share_moments_normal);
    text.setText(StringRes.share_moments_text);
    // dispatchShare starts the Moments share and closes the popup in the same tap.
    item.setOnClickListener(v -> dispatchShare(wechatMoments));
    layout.addView(item);
    // Params must be read after addView; before it they would still be null, and setting them
    // again applies the new size.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
    params.width = width;
    // -1 is MATCH_PARENT, so the tile fills the row's height.
    params.height = -1;
    item.setLayoutParams(params);
  }

  public final void addWeiboItem(LinearLayout layout) {
    int width;
    // Same width rule as addMomentsItem.
    if (isWideLayout) {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 6;
    } else {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 4;
    }
    View item = View.inflate(d0.c(), LayoutIds.share_popup_layout_item, null);
    BaseImageView image = (BaseImageView) item.findViewById(ResourceIds.share_item_image);
    TextView text = (BaseTextView) item.findViewById(ResourceIds.share_item_text);
    image.setImageResource(DrawableIds.share_weibo_normal);
    text.setText(StringRes.share_weibo_text);
    item.setOnClickListener(v -> dispatchShare(weiboShare));
    layout.addView(item);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
    params.width = width;
    params.height = -1;
    item.setLayoutParams(params);
  }

  public final void addQqItem(LinearLayout layout) {
    int width;
    // Same width rule as addMomentsItem.
    if (isWideLayout) {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 6;
    } else {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 4;
    }
    View item = View.inflate(d0.c(), LayoutIds.share_popup_layout_item, null);
    BaseImageView image = (BaseImageView) item.findViewById(ResourceIds.share_item_image);
    TextView text = (BaseTextView) item.findViewById(ResourceIds.share_item_text);
    image.setImageResource(DrawableIds.share_qq_normal);
    text.setText(StringRes.share_qq_text);
    item.setOnClickListener(v -> dispatchShare(qqShare));
    layout.addView(item);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
    params.width = width;
    params.height = -1;
    item.setLayoutParams(params);
  }

  /**
   * Platform tiles go into the top row; report and copy go into otherLayout, which therefore
   * always holds at least the copy tile.
   */
  public View createVerticalView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {

    View view = inflater.inflate(LayoutIds.share_popup_layout, container, false);
    LinearLayout layout =
        (LinearLayout) view.findViewById(ResourceIds.share_popup_platform_layout);
    LinearLayout otherLayout =
        (LinearLayout) view.findViewById(ResourceIds.share_popup_other_layout);

    // Tile order follows these checks: WeChat chat, Moments, QQ, then Weibo.
    if (wechatSession.isAvailable()) {
      addWechatItem(layout);
    }

    if (wechatMoments.isAvailable()) {
      addMomentsItem(layout);
    }

    if (qqShare.isAvailable()) {
      addQqItem(layout);
    }

    // Weibo needs the app installed and the startup config not disabling it; the config is read
    // each time a view is built.
    if (weiboShare.isWeiboInstalled() && !PlatformConfig.INSTANCE.getStartUpConfig().disableWeiboShare) {
      addWeiboItem(layout);
    }

    // No logged-in user means no report tile; the viewer's own content also gets none.
    UserProfile self = UserManager.instance.currentUser;
    if (self != null) {
      if (!self.userId.equals(shareInfo.getAuthorId())) {
        addReportItem(otherLayout);
      }
    }

    // Only the platform row is hidden when empty, so a device with none of the apps still shows
    // the lower row.
    if (layout.getChildCount() == 0) {
      layout.setVisibility(View.GONE);
    }

    addCopyItem(otherLayout);

    return view;
  }

  public final void addWechatItem(LinearLayout layout) {

    int width;
    // Same width rule as addMomentsItem.
    if (isWideLayout) {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 6;
    } else {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 4;
    }
    View item = View.inflate(d0.c(), LayoutIds.share_popup_layout_item, null);
    BaseImageView image = (BaseImageView) item.findViewById(ResourceIds.share_item_image);
    TextView text = (BaseTextView) item.findViewById(ResourceIds.share_item_text);
    image.setImageResource(DrawableIds.share_wechat_normal);
    text.setText(StringRes.share_wechat_text);

    item.setOnClickListener(v -> dispatchShare(wechatSession));

    layout.addView(item);
    // Read through the ViewGroup type without a cast; width and height are set as in the other
    // tiles.
    ViewGroup.LayoutParams params = item.getLayoutParams();
    params.width = width;
    params.height = -1;
    item.setLayoutParams(params);
  }

  /**
   * Puts every tile into one row, in order: WeChat chat, Moments, QQ, Weibo, report, copy.
   */
  public View createHorizontalView(Popup popup, LayoutInflater inflater,
                                   ViewGroup container, Bundle savedState) {

    View view = inflater.inflate(LayoutIds.share_horizontal_popup_layout, container, false);

    LinearLayout layout =
        (LinearLayout) view.findViewById(ResourceIds.horizontal_popup_platform_layout);

    if (wechatSession.isAvailable()) {
      addWechatItem(layout);
    }

    if (wechatMoments.isAvailable()) {
      addMomentsItem(layout);
    }

    if (qqShare.isAvailable()) {
      addQqItem(layout);
    }

    if (weiboShare.isWeiboInstalled() && !PlatformConfig.INSTANCE.getStartUpConfig().disableWeiboShare) {
      addWeiboItem(layout);
    }

    // Same report rule as the vertical view, but the tile joins the platform row.
    UserProfile self = UserManager.instance.currentUser;
    if (self != null) {
      if (!self.userId.equals(shareInfo.getAuthorId())) {
        addReportItem(layout);
      }
    }
    // The copy item shares this one row, so the row always has an item to show.
    addCopyItem(layout);
    if (layout.getChildCount() == 0) {
      layout.setVisibility(View.GONE);
    }

    return view;
  }

  public final void addCopyItem(LinearLayout layout) {
    int width;
    // Same width rule as addMomentsItem.
    if (isWideLayout) {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 6;
    } else {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 4;
    }
    View item = View.inflate(d0.c(), LayoutIds.share_popup_layout_item, null);
    BaseImageView image = (BaseImageView) item.findViewById(ResourceIds.share_item_image);
    TextView text = (BaseTextView) item.findViewById(ResourceIds.share_item_text);
    image.setImageResource(DrawableIds.share_icon_copy_white_normal);
    text.setText(StringRes.share_copy_text);
    // Copies shareInfo.shareUrl as plain text, shows a confirmation, then closes the popup.
    item.setOnClickListener(v -> {
      ClipboardManager manager = (ClipboardManager) d0.c().getSystemService(Context.CLIPBOARD_SERVICE);
      manager.setPrimaryClip(ClipData.newPlainText("acmeapp share", shareInfo.shareUrl));
      d0.c(StringRes.share_popup_copy_success);
      dialog.dismiss(0);
    });
    layout.addView(item);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
    params.width = width;
    params.height = -1;
    item.setLayoutParams(params);
  }

  public final void addReportItem(LinearLayout layout) {
    int width;
    // Same width rule as addMomentsItem.
    if (isWideLayout) {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 6;
    } else {
      width = (UiUtils.getDecorViewWidth(shareInfo.activity) - UiUtils.dpToPx(16.0F)) / 4;
    }
    View item = View.inflate(d0.c(), LayoutIds.share_popup_layout_item, null);
    BaseImageView image = (BaseImageView) item.findViewById(ResourceIds.share_item_image);
    TextView text = (BaseTextView) item.findViewById(ResourceIds.share_item_text);
    image.setImageResource(DrawableIds.share_icon_report_white_normal);
    text.setText(StringRes.share_report_text);
    // Opens the report screen with shareInfo's id and type, then closes the popup.
    item.setOnClickListener(v -> {
      ReportActivity.start(shareInfo.activity, shareInfo.id, shareInfo.type);
      dialog.dismiss(0);
    });
    layout.addView(item);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
    params.width = width;
    params.height = -1;
    item.setLayoutParams(params);
  }

  /**
   * Replaces the target's listener with shareCallback on every tap, then starts the share and
   * closes the popup at once. For the WeChat targets the image load is still running when the
   * popup closes, so their outcome arrives afterward.
   */
  public final void dispatchShare(ShareTarget target) {
    target.listener = shareCallback;
    target.share(shareInfo);
    dialog.dismiss(0);
  }
}
