/*
 * Runs the broadcaster's side of a live stream. On view creation it binds the views, configures
 * the pusher and asks the server to start a push. Once the server replies, it starts camera
 * preview and streaming and schedules two repeating tasks: one refreshes the audience counts and
 * one polls the room status. Ending the stream stops the pusher and shows a one-time result
 * screen, which cancels both tasks; this can happen through the close dialog, the exit callback or
 * a status poll. Lifecycle callbacks pause and resume the pusher and video view and register or
 * unregister a connectivity receiver.
 */
package app.live.push2;

import a.b.i.a.d0;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.liteav.KSVideoView;
import com.britenor.video.publish.FrescoDraweeView;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import app.account.verify.AccountRouter;
import app.account.verify.DrawableIds;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.PlatformConfig;
import app.live.UserManager;
import app.live.model.Comment;
import app.live.model.PopupEvent;
import app.live.push.LivePusher;
import app.live.push.PushCallback;
import app.list.marker.LoadingStateMarker;
import app.concurrent.GlobalExecutors;
import app.core.registry.ComponentRegistry;
import app.media.model.BeautyStyle;
import app.media.model.VideoAngle;
import app.media.model.VideoResolution;
import app.publish.LayoutRes;
import app.publish.PublishApi;
import app.publish.StringIds;
import app.publish.ViewIds;
import app.share.popup.NoOpPopupListener;
import app.share.popup.SharePopupHorizontal;
import app.share.popup.SharePopupPresenter;
import app.ui.UiUtils;
import app.ui.Popup;
import app.ui.dialog.ButtonDialog;
import comment.popup.LiveCommentPopup;
import comment.popup.NormalCommentPopup;
import comment.popup.WeakContextHolder;
import net.ixrino.NetworkCallback;
import net.ixrino.NetworkReceiver;

import app.common.ApiCall;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LivePushFragment extends BaseFragment implements NetworkCallback {
    /**
     * The counts stay as the server's strings and are written by AudienceCountUpdater on each
     * poll. They feed the result screen when the stop request fails or a status poll ends the
     * stream.
     */
    public String audienceCount;
    public Comment shareInfo;
    public BaseTextView descriptionContentView,descriptionNameView,audienceCountView,commentCountView,anchorLikeCountView;
    public SimpleDraweeView descriptionHeadView,anchorHeadView;
    public BaseImageView finishButton,switchCameraButton,bottomMaskView,horizontalShareButton;
    public KSVideoView videoView;
    public boolean isFrontCamera = false;
    public LinearLayout commentLayout,shareLayout,rightBarLayout;
    public WeakContextHolder roomPresenter;
    /**
     * Held so that onDestroy and showLiveResult can cancel the repeating summary and status polls.
     */
    public ScheduledFuture heartbeatFuture,statusCheckFuture;
    public NetworkReceiver connectivityReceiver;
    /**
     * roomId, pushUrl, shareUrl and coverUrl stay null until the start-push response arrives, so
     * the share listeners send null values if they are tapped earlier.
     */
    public String roomId,likeCount,pushUrl,shareUrl,coverUrl,commentCountText;
    /**
     * Milliseconds: showLiveResult divides it by 1000 before formatting.
     */
    public long liveDuration;
    public boolean isVertical;
    public ViewStub resultViewStub;
    /**
     * Lets showLiveResult inflate the result stub only once. A ViewStub can be inflated a single
     * time, and a stop response and a status poll can both try to show the result.
     */
    public boolean isResultShown = false;
    public ButtonDialog exitDialog;
    public Popup popupView;

    /**
     * Only stops streaming and camera preview. The pusher object and config stay in place so that
     * onDestroy can release them later.
     */
    public static void stopLiveFor(LivePushFragment fragment) {
        fragment.notifyDestroyView();
    }

    /**
     * Tapping close while the exit dialog is showing just dismisses it. Otherwise it builds a
     * confirm dialog whose positive action asks the server to stop the push. On success the result
     * screen shows the server's final totals; on failure it falls back to the last locally polled
     * counts, so the result appears either way.
     */
    public View.OnClickListener closeClickListener = view -> {
        LivePushFragment fragment = LivePushFragment.this;
        if (fragment.exitDialog != null && fragment.exitDialog.isShowing()) {
            fragment.exitDialog.dismiss(0);
            return;
        }
        ButtonDialog.Builder builder = new ButtonDialog.Builder(fragment.getActivity());
        builder.setTitle(StringIds.publish_live_cancel_dialog_title);
        builder.setContentText(StringIds.publish_live_close_dialog_content);
        builder.setPositiveText(StringIds.publish_live_cancel_dialog_positive);
        builder.setNegativeText(StringIds.universal_cancel);
        builder.negativeCallback = (dialog, v) -> {};
        builder.positiveCallback = (dialog, v) -> {
            ApiCall.a(PublishApi.service.stopPush(UserManager.instance.getUserId(), fragment.roomId)).subscribe(response -> {
                stopLiveFor(fragment);
                showLiveResult(response.displayTotalWatchingCount, response.likeCount, response.liveDuration);
            }, e -> {
                stopLiveFor(fragment);
                fragment.showLiveResult(fragment.audienceCount, fragment.likeCount, fragment.liveDuration);
            });
        };
        fragment.exitDialog = d0.a(builder);
    };

    /**
     * Start and stop events from the pusher are accepted but ignored.
     */
    public PushCallback pushCallback = new PushCallback() {
        @Override
        public void onPushStart() {
        }

        @Override
        public void onPushStop() {

        }
    };

    /**
     * Set in onViewCreated from LivePusher.getInstance. The lifecycle methods null-check both it
     * and its pusher, since either may be absent.
     */
    public LivePusher pusherHolder;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_push_layout;
    }

    public static void onDismissClick(ButtonDialog dialog, View view) {
    }

    /**
     * Does nothing when no pusher was created. Unlike onDestroy, it keeps the listener, pusher and
     * config in place.
     */
    public final void notifyDestroyView() {

        LivePusher livePusher = pusherHolder;
        if (livePusher != null && livePusher.pusher != null) {
            livePusher.pusher.stopPusher();
            livePusher.pusher.stopCameraPreview(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LivePusher livePusher = pusherHolder;
        if (livePusher != null && livePusher.pusher != null) {
            // The listener is cleared first so that no callbacks arrive during teardown. Pusher
            // and config are then nulled on the object getInstance returned, so the next user
            // configures fresh ones.
            livePusher.pusher.setPushListener(null);
            livePusher.pusher.stopPusher();
            livePusher.pusher.stopCameraPreview(true);
            livePusher.pusher = null;
            livePusher.config = null;
        }

        if (videoView != null) {
            videoView.onDestroy();
        }

        // Cancelling with interrupt keeps the repeating polls from touching this fragment's views
        // after destruction.
        if (statusCheckFuture != null && !statusCheckFuture.isCancelled())
            statusCheckFuture.cancel(true);
        if (heartbeatFuture != null && !heartbeatFuture.isCancelled())
            heartbeatFuture.cancel(true);

        // The receiver is non-null here only if onResume registered it and no onPause has since
        // dropped it.
        if (connectivityReceiver != null) {
            getActivity().unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (videoView != null) {
            videoView.onPause();
        }

        LivePusher livePusher = pusherHolder;
        if (livePusher != null && livePusher.pusher != null) {
            // Streaming pauses with the fragment and picks up again in onResume's delayed
            // runnable.
            livePusher.pusher.pausePusher();
        }

        if (connectivityReceiver != null) {
            getActivity().unregisterReceiver(connectivityReceiver);
            // Nulling the receiver lets onResume create and register a fresh one, and keeps
            // onDestroy from unregistering it a second time.
            connectivityReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Runnable resumeRunnable = new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    videoView.onResume();
                }

                LivePusher livePusher = pusherHolder;
                if (livePusher != null && livePusher.pusher != null) {
                    livePusher.pusher.resumePusher();
                }
            }
        };
        // The video view and pusher resume 100 ms later on the main handler rather than inline.
        UiUtils.mainHandler.postDelayed(resumeRunnable, 100);

        // A receiver is created when none is held and registered on resume; onPause unregisters
        // and drops it. Network changes reach this fragment through NetworkCallback.
        if (connectivityReceiver == null) {
            connectivityReceiver = new NetworkReceiver(this);
        }

        // Closes any comment popup that was left open when the screen was left.
        if(popupView!=null){
            popupView.dismiss(0);
        }

        // The registration listens only for connectivity-change broadcasts, which NetworkReceiver
        // passes back through NetworkCallback.
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, connectivityFilter);
        System.out.println("注册");


        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Holds the activity for the comment popups, which read it back through activityRef.
        roomPresenter = new WeakContextHolder((BaseActivity) getActivity());


        //主直播界面
        videoView = view.findViewById(ViewIds.live_push_play_view);
        //主播头像布局
        LinearLayout anchorHeadLayout = view.findViewById(ViewIds.live_push_anchor_head_layout);
        anchorHeadView = view.findViewById(ViewIds.live_push_anchor_head);
        anchorLikeCountView = view.findViewById(ViewIds.live_push_anchor_like_num);
        //主播摄像头按钮
        switchCameraButton = view.findViewById(ViewIds.live_push_switch_camera);
        //观众数量
        audienceCountView = view.findViewById(ViewIds.live_push_audience_count);
        //主播退出按钮
        finishButton = view.findViewById(ViewIds.live_push_finish);
        //直播间的右边框布局
        rightBarLayout = view.findViewById(ViewIds.live_push_right_bar);
        //留言布局
        commentLayout = view.findViewById(ViewIds.live_push_comment);
        //留言的数量显示
        commentCountView = view.findViewById(ViewIds.live_push_comment_count);


        //直播间的分享布局
        shareLayout = view.findViewById(ViewIds.live_push_share);
        //直播间的内容描述内容
        descriptionContentView = view.findViewById(ViewIds.live_push_description_content);
        //直播间的描述人头像
        descriptionHeadView = view.findViewById(ViewIds.live_push_description_head);
        //直播间的描述人名字
        descriptionNameView = view.findViewById(ViewIds.live_push_description_name);

        horizontalShareButton = view.findViewById(ViewIds.live_push_horizontal_share);

        bottomMaskView = view.findViewById(ViewIds.live_push_bottom_mask);


        //用户退出后的结果显示界面
        resultViewStub = view.findViewById(ViewIds.live_result_view_stub);

        // The description text, the name and the comment area all open the same comment popup. The
        // vertical and horizontal share controls each get their own listener.
        finishButton.setOnClickListener(closeClickListener);
        descriptionContentView.setOnClickListener(popupClickListener);
        descriptionNameView.setOnClickListener(popupClickListener);
        commentLayout.setOnClickListener(popupClickListener);
        shareLayout.setOnClickListener(shareClickListener);
        horizontalShareButton.setOnClickListener(horizontalShareClickListener);

        // Uses the first head URL, so the current user must have at least one.
        anchorHeadView.setImageURI(UserManager.instance.currentUser.userHeadUrls.get(0));
        descriptionHeadView.setImageURI(UserManager.instance.currentUser.userHeadUrls.get(0));
        descriptionNameView.setText(UserManager.instance.currentUser.userName);
        descriptionContentView.setText(getArguments().getString("title_content"));

        //设置摄像头切换的监听器
        switchCameraButton.setOnClickListener(v -> {

            // A tap does nothing while no pusher holder exists. Otherwise the flag flips on each
            // tap along with the camera.
            LivePusher pusher = pusherHolder;

            if (pusher != null) {
                isFrontCamera = (!isFrontCamera);
                pusher.pusher.switchCamera();
            }
        });


        // Configuration happens before the start request: nearest-IP off, touch focus off, a video
        // encode GOP of 5, the pusher's own listener attached, and the config applied. The pusher
        // is left unmuted.
        LivePusher pusher = LivePusher.getInstance();
        pusherHolder = pusher;

        FragmentActivity activity = getActivity();
        pusher.context = activity;
        pusher.config = new TXLivePushConfig();
        pusher.config.enableNearestIP(false);
        pusher.config.setTouchFocus(false);
        pusher.config.setVideoEncodeGop(5);
        pusher.pusher = new TXLivePusher(activity);
        pusher.pusher.setPushListener(pusher.listener);
        pusher.pusher.setConfig(pusher.config);
        pusher.pusher.setMute(false);

        pusherHolder.callback = pushCallback;
        pusherHolder.pusher.setBeautyFilter(BeautyStyle.BEAUTY_STYLE_NATURE.value, 5, 3, 2);

        // screenType 1 is the landscape mode. The window goes immersive full-screen, render
        // rotation is reset and the home orientation is set to right, all before the push starts.
        if (getArguments().getInt("screenType") == 1) {
            int platform = android.os.Build.VERSION.SDK_INT;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            getActivity().getWindow().addFlags(0x08000000);
            pusherHolder.pusher.setRenderRotation(0);
            pusherHolder.config.setHomeOrientation(VideoAngle.VIDEO_ANGLE_HOME_RIGHT.value);
        }

        pusher.pusher.setVideoQuality(VideoResolution.VIDEO_QUALITY_HIGH_DEFINITION.value, false, false);
        // Everything that needs the room id or push URL runs only in this success handler. On
        // error the consumer is empty, so preview, streaming and both polls never start.
        ApiCall.a(PublishApi.service.startPush(UserManager.instance.getUserId(), getArguments().getString("notice_id"), getArguments().getInt("screenType"))).subscribe(response -> {

            roomId = response.liveStreamId;
            pushUrl = response.pushRtmpUrl;
            isVertical = response.hasLiveRoomTab;
            shareUrl = response.shareUrl;
            // Expects at least one cover URL in the response.
            coverUrl = response.coverUrls[0];

            // Wraps the room's description as a Comment with the current user as author and the
            // server cover as its one picture. popupClickListener hands it to the comment popups
            // and does nothing while it is still null.
            Comment shareInfo = new Comment();

            shareInfo.commentId = "";
            shareInfo.commentUser = UserManager.instance.currentUser;
            shareInfo.displayTime = getArguments().getString("cover_url");
            shareInfo.content = getArguments().getString("description_content");
            shareInfo.subComments = null;
            shareInfo.commentPictures = new ArrayList<>();

            Comment.CommentPicture picture = new Comment.CommentPicture();
            picture.pictureUrl = coverUrl;

            shareInfo.commentPictures.add(picture);
            this.shareInfo = shareInfo;


            if (pusherHolder != null) {
                pusherHolder.pusher.startCameraPreview(videoView);
                // Preview renders into videoView before the push starts. The push URL is trimmed
                // of surrounding whitespace.
                pusherHolder.pusher.startPusher(pushUrl.trim());
            }

            // This switch does not update isFrontCamera; only the camera button toggles that flag.
            pusherHolder.pusher.switchCamera();


            // Both polls start immediately and repeat at intervals taken from the startup config.
            // The updater writes its counts into this fragment's fields, which the status poll
            // later passes to showLiveResult.
            heartbeatFuture = GlobalExecutors.scheduleRepeating(new AudienceCountUpdater(LivePushFragment.this), 0, PlatformConfig.INSTANCE.getStartUpConfig().queryLiveSummaryIntervalMillis, TimeUnit.MILLISECONDS);
            statusCheckFuture = GlobalExecutors.scheduleRepeating(() -> ApiCall.a(PublishApi.service.getLiveStatus(roomId)).subscribe(r -> {
                // status 2 ends the push and shows the result
                if (r.status == 2) {
                    notifyDestroyView();
                    showLiveResult(audienceCount, likeCount, liveDuration);
                }
            }, e -> {
            }), 0, PlatformConfig.INSTANCE.getStartUpConfig().queryLiveStatusIntervalMillis, TimeUnit.MILLISECONDS);

            // Landscape layout is applied only after the push starts and only for screenType 1.
            // The close button gets a 16 dp right margin and the switch and audience views 12 dp
            // (16 minus 4). The video fills its parent, the audience count moves left of the
            // horizontal share button, and the right bar, description and bottom mask are hidden.
            RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) finishButton.getLayoutParams();
            RelativeLayout.LayoutParams switchLayoutParams = (RelativeLayout.LayoutParams) switchCameraButton.getLayoutParams();
            RelativeLayout.LayoutParams audienceLayoutParams = (RelativeLayout.LayoutParams) audienceCountView.getLayoutParams();
            RelativeLayout.LayoutParams videoViewLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();



            if (getArguments().getInt("screenType") == 1) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                //保存要改变布局属性的特殊边距
                int specialRightMargin=16;
                closeLayoutParams.rightMargin = UiUtils.dpToPx(specialRightMargin);
                finishButton.setLayoutParams(closeLayoutParams);
                switchLayoutParams.rightMargin = UiUtils.dpToPx(specialRightMargin - 4);
                switchCameraButton.setLayoutParams(switchLayoutParams);
                audienceLayoutParams.rightMargin = UiUtils.dpToPx(specialRightMargin - 4);
                audienceCountView.setLayoutParams(audienceLayoutParams);

                videoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                audienceLayoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.live_push_horizontal_share);
                horizontalShareButton.setVisibility(View.VISIBLE);
                rightBarLayout.setVisibility(View.GONE);
                descriptionContentView.setVisibility(View.GONE);
                descriptionHeadView.setVisibility(View.GONE);
                descriptionNameView.setVisibility(View.GONE);
                bottomMaskView.setVisibility(View.GONE);

                videoView.setLayoutParams(videoViewLayoutParams);
            }

        }, Functions.emptyConsumer());
    }

    /**
     * Vertical share. It builds a share event of type "2" with the room id, cover and share URL,
     * plus a description formatted from a string resource with the user's name. It then hands the
     * event to the router registered under LoadingStateMarker.
     */
    public View.OnClickListener shareClickListener = view -> {

        FragmentActivity activity = LivePushFragment.this.getActivity();
        String currentRoomId = LivePushFragment.this.roomId;
        String anchorId = UserManager.instance.getUserId();
        String shareTitle = LivePushFragment.this.getArguments().getString("title_content");

        String shareContent = String.format(LivePushFragment.this.getActivity().getResources().getString(StringIds.live_play_share_description), UserManager.instance.currentUser.userName);
        String coverUrl = LivePushFragment.this.coverUrl;
        String shareUrl = LivePushFragment.this.shareUrl;
        PopupEvent shareInfo = new PopupEvent(null);

        shareInfo.activity = activity;
        shareInfo.description = shareContent;
        shareInfo.imageUrl = coverUrl;
        shareInfo.title = shareTitle;
        shareInfo.userId = anchorId;
        shareInfo.type = "2";
        shareInfo.id = currentRoomId;
        shareInfo.shareUrl = shareUrl;
        AccountRouter router = (AccountRouter) ComponentRegistry.get(LoadingStateMarker.class);
        router.onPopupEvent(shareInfo);
    };

    /**
     * Landscape share. It uses the same event but takes the description argument as its text. It
     * reuses or creates the router's SharePopupPresenter, marks it wide, shows a horizontal share
     * popup with the presenter's slide-in and dismiss-to-bottom animations, and stores the shown
     * dialog on the presenter.
     */
    public View.OnClickListener horizontalShareClickListener = view -> {

        FragmentActivity activity = LivePushFragment.this.getActivity();
        String currentRoomId = LivePushFragment.this.roomId;
        String anchorId = UserManager.instance.getUserId();
        String shareTitle = LivePushFragment.this.getArguments().getString("title_content");
        String shareContent = LivePushFragment.this.getArguments().getString("description_content");
        String coverUrl = LivePushFragment.this.coverUrl;
        String shareUrl = LivePushFragment.this.shareUrl;

        PopupEvent shareInfo = new PopupEvent(null);

        shareInfo.activity = activity;
        shareInfo.description = shareContent;
        shareInfo.imageUrl = coverUrl;
        shareInfo.title = shareTitle;
        shareInfo.userId = anchorId;
        shareInfo.type = "2";
        shareInfo.id = currentRoomId;
        shareInfo.shareUrl = shareUrl;
        AccountRouter router=(AccountRouter)ComponentRegistry.get(LoadingStateMarker.class);
        SharePopupPresenter listener=router.popup;
        if(listener == null){
            listener = new SharePopupPresenter();
            router.popup =listener;
        }
        listener.isWideLayout = true;
        listener.shareInfo = shareInfo;
        Activity activity2 = shareInfo.activity;

        Popup.PopupBuilder builder = new Popup.PopupBuilder(activity2);
        builder.background = activity2.getDrawable(DrawableIds.universal_popup_background);
        builder.showAnimation = (view22, listener2) -> {
            SharePopupPresenter.slideInFromDecor(activity2, view22, listener2);
        };
        builder.dismissAnimation = (view23, listener2) -> {
            SharePopupPresenter.dismissToBottom(activity2, view23, listener2);
        };
        builder.contentView = new SharePopupHorizontal(listener);
        builder.popupListener = new NoOpPopupListener(listener);
        builder.gravity = 0;

        Popup popup = builder.build();
        listener.dialog = popup.show();
    };

    /**
     * Does nothing until the start response has set shareInfo. It chooses NormalCommentPopup when
     * isVertical is false and LiveCommentPopup when it is true, and keeps the popup so onResume
     * can dismiss it.
     */
    public View.OnClickListener popupClickListener = v -> {


        Comment shareInfo = LivePushFragment.this.shareInfo;
        if (shareInfo != null) {

            WeakContextHolder holder = LivePushFragment.this.roomPresenter;
            boolean isVertical = LivePushFragment.this.isVertical;
            String roomId = LivePushFragment.this.roomId;

            LivePushFragment.this.popupView = (!isVertical ? new NormalCommentPopup().show(holder.activityRef.get(), roomId, shareInfo): new LiveCommentPopup().show(holder.activityRef.get(), roomId, shareInfo));
            LivePushFragment.this.popupView.show();

        }
    };


    /**
     * Repeat calls return at once. Otherwise the stub is inflated and both polls are cancelled so
     * they cannot call back in. Duration arrives in milliseconds and is shown as hh:mm:ss: for
     * example, 3725000 ms becomes 3725 s, hour 1, minute 2, second 5, giving 01:02:05.
     */
    public final void showLiveResult(String audienceCount, String likeCount, long duration) {
        if (isResultShown) return;
        duration = duration / 1000;
        isResultShown = true;
        View view = resultViewStub.inflate();

        if (statusCheckFuture != null && !statusCheckFuture.isCancelled())
            statusCheckFuture.cancel(true);
        if (heartbeatFuture != null && !heartbeatFuture.isCancelled()) heartbeatFuture.cancel(true);

        FrescoDraweeView backgroundImo = view.findViewById(ViewIds.live_result_background_image);
        SimpleDraweeView headImo = view.findViewById(ViewIds.live_result_head_image);
        BaseTextView audienceCountTxt = view.findViewById(ViewIds.live_result_audience_count);
        BaseTextView likeCountTxt = view.findViewById(ViewIds.live_result_like_count);
        BaseTextView liveDurationTxt = view.findViewById(ViewIds.live_result_live_duration);
        BaseTextView nameTxt = view.findViewById(ViewIds.live_result_name);
        LinearLayout countLayout = view.findViewById(ViewIds.live_result_count_layout);
        BaseTextView resultTxt = view.findViewById(ViewIds.live_result_text);
        BaseImageView confirmButton = view.findViewById(ViewIds.live_result_confirm);

        // An empty click listener on the root consumes taps so they do not reach the live controls
        // underneath.
        view.setOnClickListener(listener -> {

        });

        confirmButton.setOnClickListener(verticalListener -> {
            // Confirm closes the hosting activity.
            this.getActivity().finish();
        });

        // In landscape the result layout is tightened: a 90 dp head with a 35 dp top margin, and
        // smaller gaps above the result text, the counts and the confirm button.
        if (getArguments().getInt("screenType") == 1) {

            RelativeLayout.LayoutParams headLayoutParams = (RelativeLayout.LayoutParams) headImo.getLayoutParams();
            RelativeLayout.LayoutParams countLayoutParams = (RelativeLayout.LayoutParams) countLayout.getLayoutParams();
            RelativeLayout.LayoutParams confirmLayoutParams = (RelativeLayout.LayoutParams) confirmButton.getLayoutParams();
            RelativeLayout.LayoutParams resultLayoutParams = (RelativeLayout.LayoutParams) resultTxt.getLayoutParams();

            headLayoutParams.topMargin = UiUtils.dpToPx(35);
            headLayoutParams.width = UiUtils.dpToPx(90);
            headLayoutParams.height = UiUtils.dpToPx(90);

            resultLayoutParams.topMargin = UiUtils.dpToPx(25);
            countLayoutParams.topMargin = UiUtils.dpToPx(1);
            confirmLayoutParams.topMargin = UiUtils.dpToPx(15);

            headImo.setLayoutParams(headLayoutParams);
            resultTxt.setLayoutParams(resultLayoutParams);
            countLayout.setLayoutParams(countLayoutParams);
            confirmButton.setLayoutParams(confirmLayoutParams);
        }

        audienceCountTxt.setText(audienceCount);
        likeCountTxt.setText(likeCount);

        long hour = duration / 3600;
        // Minutes and seconds come from the remainder past whole hours, so streams longer than a
        // day still show hours above 23.
        long second = (duration % 3600) % 60;
        long minute = (duration % 3600) / 60;

        nameTxt.setText(UserManager.instance.currentUser.userName);
        liveDurationTxt.setText(String.format("%02d:%02d:%02d", hour, minute, second));
        headImo.setImageURI(UserManager.instance.currentUser.userHeadUrls.get(0));
        backgroundImo.loadImage(coverUrl);

    }

    /**
     * Another exit path that stops the push on the server and shows its totals. Unlike the close
     * dialog, a failed request here leaves the stream running and shows no result.
     */
    public void onExitConfirm(ButtonDialog dialog, View v) {
        ApiCall.a(PublishApi.service.stopPush(UserManager.instance.getUserId(), roomId)).subscribe(response -> {
            notifyDestroyView();
            showLiveResult(response.displayTotalWatchingCount, response.likeCount, response.liveDuration);
        }, e -> {

        });
    }
}
