/*
 * Runs the screen that plays one live stream or its replay, with like, comment, share, follow and
 * fullscreen controls laid over the video. onViewCreated binds the views and listeners and gets
 * the stream either from an intent extra or from the intent data path. loadLiveInfo then asks the
 * server to start playback, creates the player and, for a running stream, schedules repeating
 * status and audience polls. notifyStop places every overlay view for the current screen type and
 * orientation, and the tap, rotate, back and player callbacks all call back into it. When the
 * status poll reports the stream has ended, showResultView releases the player, cancels both polls
 * and inflates the summary view.
 */
package app.live.info;

import android.arch.lifecycle.Observer;
import a.b.i.a.d0;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseBreathView;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.liteav.KSVideoView;
import com.britenor.video.play.view.FrescoDraweeView;

import app.account.verify.AccountRouter;
import app.concurrent.GlobalExecutors;
import app.core.registry.ComponentRegistry;
import app.event.bus.EventChannel;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.list.marker.ListEventMarker;
import app.list.marker.LoadingStateMarker;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.PlatformConfig;
import app.live.UserManager;
import app.live.comment.CommentPopupFactory;
import app.live.holder.InfoHolder;
import app.live.model.Comment;
import app.live.model.PopupEvent;
import app.live.model.VideoFeed;
import app.live.res.LayoutRes;
import app.live.res.LiveDrawables;
import app.live.res.StringIds;
import app.live.res.ViewIds;
import app.live.service.LiveApi;
import app.media.model.RenderMode;
import app.media.player.PlayerListeners;
import app.media.player.TxPlayer;
import app.media.player.VideoPlayerListener;
import app.ui.Popup;
import app.ui.UiUtils;
import app.ui.res.UserNavigator;

import app.common.ApiCall;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LivePlayerFragment extends BaseFragment {

    public RelativeLayout rootView;

    public SimpleDraweeView anchorAvatar;
    public SimpleDraweeView descriptionAvatar;

    public BaseTextView anchorName;

    public BaseTextView descriptionName;
    public BaseTextView subscribeButton;
    public BaseTextView descriptionContent;
    public BaseTextView audienceCountText;
    public BaseImageView finishButton;
    public BaseImageView backButton;
    public BaseImageView rotateButton;
    public BaseImageView playButton;
    public BaseImageView bottomMask;

    public LinearLayout commentLayout;
    public LinearLayout shareLayout;
    public LinearLayout rightBar;
    public LinearLayout anchorHeadLayout;
    public LinearLayout playStateLayout;

    public KSVideoView videoView;
    public LottieAnimationView lottieView;
    public BaseBreathView likeIcon;

    public RelativeLayout controlLayout;
    public BaseTextView endTimeText;
    public BaseTextView playTimeText;

    public BaseTextView likeCountText;
    public BaseTextView commentCountText;

    public ViewStub resultViewStub;

    public SimpleDraweeView resultHeader;
    public BaseTextView resultName;
    public BaseImageView confirmButton;
    public LinearLayout resultSubscribeLayout;
    public boolean initialized;
    public VideoFeed liveModel;
    /**
     * Set true whenever the seek controls are brought up (entering fullscreen, or a portrait
     * single tap that shows them) and false when the description overlay is shown instead.
     */
    public boolean controlsHidden = false;
    public boolean fullscreen = false;
    public boolean seeking = false;
    /**
     * Copied from the start-play response's hasLiveRoomTab and passed to every comment popup
     * created here.
     */
    public boolean isPlayback = false;
    public CommentPopupFactory presenter;
    public TxPlayer player;
    /**
     * Records a pause the user chose, so that onResume does not restart a video the user stopped.
     */
    public boolean paused = false;
    /**
     * Stays false until the first onPlayBegin; until then the play button shows the pause icon, as
     * if playback were already under way.
     */
    public boolean playerReady = false;

    /**
     * Likes counted on screen but not yet confirmed by the server; the batched like request sends
     * this number and then subtracts what it sent.
     */
    public int pendingLikes;

    /**
     * Holds the status from the start-play response; 1 selects live playback and the layout rules
     * for it, and 2 enables the replay seek controls and single-tap toggling.
     */
    public int liveType;
    /**
     * Only 1 enables the rotatable 16:9 portrait layout and the fullscreen switch in notifyStop;
     * any other value keeps the video full size.
     */
    public int screenType;

    public SeekBar seekBar;

    /**
     * Receives player callbacks; several events are simply forwarded to the shared PlayerListeners
     * handlers together with this listener.
     */
    public VideoPlayerListener playerListener = new VideoPlayerListener() {
        @Override
        public void onProgress(int progress, int playable, int duration) {
            // Progress, buffered position and duration are in milliseconds, the unit formatTime
            // expects, and the seek bar's range is the duration itself.
            endTimeText.setText(formatTime((long) duration));
            // While the user drags the seek bar, progress updates are held back so they don't move
            // the thumb out from under the finger; the end time is still refreshed.
            if (!seeking) {
                playTimeText.setText(formatTime((long) progress));
                seekBar.setMax(duration);
                seekBar.setProgress(progress);
                seekBar.setSecondaryProgress(playable);
            }
        }

        @Override
        public void onPlayEnd() {
            // Advances to the next live URL; for live playback it plays that URL and reapplies the
            // layout, and once the list runs out the index still grows but nothing more is
            // started.
            playlistIndex++;
            if (liveType == 1 && playlistIndex < liveModel.playUrls.size()) {
                player.startLivePlay(liveModel.playUrls.get(playlistIndex));
                notifyStop();
            }
        }

        @Override
        public void onVodLoadingEnd() {
        }

        @Override
        public void onLoading() {
            PlayerListeners.onLoading(this);
        }

        @Override
        public void onError() {
        }

        @Override
        public void onReconnecting() {
            PlayerListeners.onReconnecting(this);
        }

        @Override
        public void onSeekComplete() {
        }

        @Override
        public void onRotationChanged() {
        }

        @Override
        public void onFirstFrame() {
            PlayerListeners.onFirstFrame(this);
        }

        @Override
        public void onPlayBegin() {
            // Playback has really begun, so from now on the play button icon follows
            // player.isPlaying().
            playerReady = true;
        }

        @Override
        public void onPrepared() {
            PlayerListeners.onPrepared(this);
        }

        @Override
        public void onFileNotFound() {
            PlayerListeners.onFileNotFound(this);
        }

        @Override
        public void onDecodeFailed() {
            PlayerListeners.onDecodeFailed(this);
        }

        @Override
        public void onLiveNetStatus() {
            PlayerListeners.onLiveNetStatus(this);
        }

        @Override
        public void onResolutionChanged() {
            PlayerListeners.onResolutionChanged(this);
        }
    };

    public int playlistIndex;

    /**
     * Only reapplies the layout through notifyStop; it releases neither the player nor the polls.
     */
    public void notifyDestroy() {
        notifyStop();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_player_layout;
    }

    public Comment shareInfo;
    public Popup playerPresenter;

    /**
     * Repeating server polls started by loadLiveInfo for a running stream; showResultView and
     * onDestroy cancel them.
     */
    public ScheduledFuture heartbeatTask;
    public ScheduledFuture pollTask;

    /**
     * Static accessors expose the fragment's views, let a caller forward a double tap, and set
     * liveModel, returning the model they stored.
     */
    public static SimpleDraweeView getAnchorAvatar(LivePlayerFragment fragment) {
        return fragment.anchorAvatar;
    }

    public static SimpleDraweeView getDescriptionAvatar(LivePlayerFragment fragment) {
        return fragment.descriptionAvatar;
    }

    public static BaseTextView getDescriptionName(LivePlayerFragment fragment) {
        return fragment.descriptionName;
    }

    public static BaseTextView getDescriptionContent(LivePlayerFragment fragment) {
        return fragment.descriptionContent;
    }

    public static BaseTextView getAnchorName(LivePlayerFragment fragment) {
        return fragment.anchorName;
    }

    public static void handleDoubleTap(LivePlayerFragment fragment, MotionEvent event) {
        fragment.onRootViewDoubleTap(event);
    }

    public static VideoFeed setLiveModel(LivePlayerFragment fragment, VideoFeed model) {
        fragment.liveModel = model;
        return model;
    }

    /**
     * Volatile because it is read on the UI thread and cleared from the callbacks of the like
     * request; true while a batched like send is waiting or in flight.
     */
    public volatile boolean likeRequesting = false;
    /**
     * For liveType 2 the activity just closes; otherwise a stopLivePlay request is sent, with its
     * result and errors ignored, and the activity finishes without waiting for it.
     */
    public View.OnClickListener finishClickListener = v -> {
        if (liveModel != null) {
            if (liveType == 2) {
                getActivity().finish();
            } else {
                ApiCall.wrap(LiveApi.api.stopLivePlay(liveModel.user.userId, liveModel.id))
                        .subscribe(a -> {
                        }, Functions.emptyConsumer());
            }
        }
        getActivity().finish();
    };
    /**
     * Returns true only when a logged-in user's like was counted; a logged-out user is sent to
     * login and false is returned.
     */
    public BaseBreathView.OnCollectClickListener likeClickListener = (v, collect) -> {
        if (UserManager.instance.isLoggedIn()) {
            // Likes are batched: the first tap schedules one send after the configured interval,
            // and later taps only raise pendingLikes. For example, three taps before the delay
            // ends send "3".
            if (!likeRequesting) {
                likeRequesting = true;
                likeIcon.postDelayed(() -> {
                    int thisCount = pendingLikes;
                    // The count is read when the delayed send runs, not when it was scheduled, so
                    // taps during the wait are included.
                    ApiCall.wrap(LiveApi.api.likeLive(liveModel.id, thisCount + ""))
                            .subscribe(c -> {
                                likeRequesting = false;
                                // Taps that arrive while the request is in flight stay pending:
                                // with 3 sent and 5 pending at the reply, 2 remain for the next
                                // batch. On failure pendingLikes is left as is, so those likes go
                                // out with the next batch.
                                int diff = pendingLikes - thisCount;
                                if (diff > 0) {
                                    setPendingLikes(diff);
                                } else {
                                    setPendingLikes(0);
                                }
                            }, e -> {
                                likeRequesting = false;
                            });
                }, PlatformConfig.INSTANCE.getStartUpConfig().liveStreamLikeIntervalMillis);
            }
            // This increment runs after the send is scheduled but before it fires, so the current
            // tap is part of the batch.
            setPendingLikes(pendingLikes + 1);
            ++liveModel.likedCount;
            // The shown count is raised only when its text is digits alone; any other text is left
            // as it is.
            if (isNumeric(likeCountText.getText().toString())) {
                int temp = Integer.parseInt(likeCountText.getText().toString());
                likeCountText.setText(Integer.toString(temp + 1));
            }
            return true;
        } else {
            ((AccountRouter) ComponentRegistry.get(LoadingStateMarker.class)).startLogin((BaseActivity) getActivity());
        }
        return false;
    };
    /**
     * Synchronized so that updates to the pending count from the like flow are serialized.
     */
    public final synchronized void setPendingLikes(int likes) {
        this.pendingLikes = likes;
    }
    /**
     * Opens a fresh comment popup each time and keeps it in playerPresenter so that showResultView
     * can dismiss it.
     */
    public View.OnClickListener commentClickListener = v -> {
        playerPresenter = presenter.createPopup(isPlayback, liveModel.id, shareInfo);
        playerPresenter.show();
    };
    /**
     * In portrait, back closes the screen; in fullscreen it only returns to portrait, resets both
     * flags and relayouts.
     */
    public View.OnClickListener backClickListener = v -> {
        if (!fullscreen) {
            getActivity().finish();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen = false;
            controlsHidden = false;
            // The relayout is deferred 100 ms rather than run at once, since its portrait branch
            // sizes the video from the decor view width, which changes with the rotation.
            videoView.postDelayed(() -> {
                notifyStop();
            }, 100);
        }
    };
    /**
     * Toggles orientation and the fullscreen flag, then relayouts after the same 100 ms delay used
     * by the back button.
     */
    public View.OnClickListener rotateClickListener = v -> {
        if (!fullscreen) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreen = true;
            controlsHidden = true;
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen = false;
            controlsHidden = false;
        }
        if (videoView != null) {
            videoView.postDelayed(() -> {
                notifyStop();
            }, 100);
        }
    };
    /**
     * Toggles the player and swaps the icon: play is shown while paused, pause while playing.
     */
    public View.OnClickListener playPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player.isPlaying()) {
                player.pause();
                paused = true;
                playButton.setImageResource(LiveDrawables.universal_controler_play);
            } else {
                player.resume();
                paused = false;
                playButton.setImageResource(LiveDrawables.universal_controler_pause);
            }
        }
    };

    /**
     * Applies the layout for the current state: it sets margins, sizes, visibility and render mode
     * on the overlay views, and on its first call it also builds the share comment and opens the
     * comment popup. It requires the views, the player and liveModel to be set already.
     */
    public final void notifyStop() {
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        RelativeLayout.LayoutParams rotateParams = (RelativeLayout.LayoutParams) rotateButton.getLayoutParams();
        RelativeLayout.LayoutParams controllerParams = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
        RelativeLayout.LayoutParams audienceParams = (RelativeLayout.LayoutParams) audienceCountText.getLayoutParams();
        // Screen type 1 is the rotatable layout: a 16:9 video band in portrait, or full size in
        // fullscreen.
        if (screenType == 1) {
            if (!fullscreen) {
                // The height is the width divided by 16, rounded down, then times 9; a 1080 px
                // width gives 67 * 9 = 603 px.
                playerParams.height = (UiUtils.getDecorViewWidth(d0.d()) / 16) * 9;
                playerParams.width = UiUtils.getDecorViewWidth(d0.d());
                playerParams.topMargin = UiUtils.dpToPx(100.0F);
                rotateParams.topMargin = UiUtils.dpToPx(110.0F);
                rotateParams.rightMargin = UiUtils.dpToPx(8.0F);
                controllerParams.bottomMargin = UiUtils.dpToPx(35.0F);
                audienceParams.rightMargin = UiUtils.dpToPx(47.0F);
                audienceParams.topMargin = UiUtils.dpToPx(45.0F);
                rotateButton.setImageResource(LiveDrawables.live_player_horizontal);
                rightBar.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                descriptionAvatar.setVisibility(View.VISIBLE);
                descriptionContent.setVisibility(View.VISIBLE);
                descriptionName.setVisibility(View.VISIBLE);
                anchorHeadLayout.setVisibility(View.VISIBLE);
                audienceCountText.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
                bottomMask.setVisibility(View.VISIBLE);
                // The live state badge is shown only for liveType 1 and is not hidden here for
                // other types.
                if (liveType == 1) {
                    playStateLayout.setVisibility(View.VISIBLE);
                }
                if (!controlsHidden) {
                    rightBar.setVisibility(View.VISIBLE);
                    descriptionContent.setVisibility(View.VISIBLE);
                    bottomMask.setVisibility(View.VISIBLE);
                    controlLayout.setVisibility(View.GONE);
                    controlLayout.setBackground(null);
                    player.setRenderMode(RenderMode.RENDER_MODE_FILL_SCREEN);
                }
                player.setRenderMode(RenderMode.RENDER_MODE_FILL_SCREEN);
            } else {
                // The fullscreen branch fills the screen, hides the portrait overlays and shows
                // the back button and the shrink icon.
                playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerParams.topMargin = UiUtils.dpToPx(0.0F);
                rotateParams.topMargin = UiUtils.dpToPx(41.0F);
                rotateParams.leftMargin = UiUtils.dpToPx(16.0F);
                controllerParams.bottomMargin = UiUtils.dpToPx(0.0F);
                audienceParams.rightMargin = UiUtils.dpToPx(70.0F);
                audienceParams.topMargin = UiUtils.dpToPx(38.0F);
                rotateButton.setImageResource(LiveDrawables.live_player_shrink);
                rightBar.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                descriptionAvatar.setVisibility(View.GONE);
                descriptionContent.setVisibility(View.GONE);
                descriptionName.setVisibility(View.GONE);
                anchorHeadLayout.setVisibility(View.GONE);
                audienceCountText.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.GONE);
                bottomMask.setVisibility(View.GONE);
                playStateLayout.setVisibility(View.GONE);
                // The seek controls with their dark backdrop appear in fullscreen only for replays
                // (liveType 2).
                if (liveType == 2) {
                    controlLayout.setVisibility(View.VISIBLE);
                    controlLayout.setBackground(getActivity().getResources()
                            .getDrawable(LiveDrawables.universal_bottom_mask_horizontal));
                } else {
                    controlLayout.setVisibility(View.GONE);
                }
                player.setRenderMode(RenderMode.RENDER_MODE_ADJUST_RESOLUTION);
            }
            // Until the first onPlayBegin the pause icon is shown even though isPlaying() may
            // still be false.
            if (player.isPlaying() || !playerReady) {
                playButton.setImageResource(LiveDrawables.universal_controler_pause);
            } else {
                playButton.setImageResource(LiveDrawables.universal_controler_play);
            }
            rotateButton.setVisibility(View.VISIBLE);
        } else {
            // Any screen type other than 1 keeps the video full size in every orientation and
            // leaves the rotate button as it is.
            playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            backButton.setVisibility(View.GONE);
            descriptionAvatar.setVisibility(View.VISIBLE);
            anchorHeadLayout.setVisibility(View.VISIBLE);
            descriptionContent.setVisibility(View.VISIBLE);
            descriptionName.setVisibility(View.VISIBLE);
            audienceCountText.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
            bottomMask.setVisibility(View.VISIBLE);
            if (liveType == 1) {
                playStateLayout.setVisibility(View.VISIBLE);
            }
            player.setRenderMode(RenderMode.RENDER_MODE_ADJUST_RESOLUTION);
        }
        // The edited parameter objects are set back explicitly so that the views lay themselves
        // out again.
        rotateButton.setLayoutParams(rotateParams);
        videoView.setLayoutParams(playerParams);
        controlLayout.setLayoutParams(controllerParams);
        audienceCountText.setLayoutParams(audienceParams);
        // The first call also builds the share comment from the stream's owner, description, time
        // and first cover image; coverUrls must not be empty.
        if (!initialized) {
            shareInfo = new Comment();
            shareInfo.commentId = "";
            shareInfo.commentUser = liveModel.user;
            shareInfo.content = liveModel.description;
            shareInfo.displayTime = liveModel.displayTime;
            shareInfo.subComments = null;
            shareInfo.commentPictures = new ArrayList<>();
            Comment.CommentPicture picture = new Comment.CommentPicture();
            picture.pictureUrl = liveModel.coverUrls.get(0);
            shareInfo.commentPictures.add(picture);
            playerPresenter = presenter.createPopup(isPlayback, liveModel.id, shareInfo);
            playerPresenter.show();
            // Set after the popup is shown, so later relayouts neither rebuild shareInfo nor open
            // the popup again.
            initialized = true;
        }
        // Making the video visible last means it appears only once its layout parameters are in
        // place; loadLiveInfo hides it before calling in.
        videoView.setVisibility(View.VISIBLE);
    }


    @SuppressLint("LongLogTag")
    public final void showResultView() {
        // Tears down playback before the summary appears: the popup closes, the player is released
        // and both polls are cancelled.
        if (playerPresenter != null && playerPresenter.isShowing()) {
            playerPresenter.dismiss(0);
        }
        if (player != null) {
            player.release();
        }
        if (heartbeatTask != null && !heartbeatTask.isCancelled()) {
            heartbeatTask.cancel(true);
        }
        if (pollTask != null && !pollTask.isCancelled()) {
            pollTask.cancel(true);
        }
        // A ViewStub can be inflated only once, so this method must run at most once per view.
        View resultView = resultViewStub.inflate();
        resultHeader = (SimpleDraweeView) resultView.findViewById(ViewIds.player_view_stub_header);
        resultName = (BaseTextView) resultView.findViewById(ViewIds.player_view_stub_name);
        confirmButton = (BaseImageView) resultView.findViewById(ViewIds.player_view_stub_confirm);
        resultSubscribeLayout = (LinearLayout) resultView.findViewById(ViewIds.player_view_stub_subscribe);

        FrescoDraweeView resultBackground = (FrescoDraweeView) resultView.findViewById(ViewIds.live_result_background_image);
        // An empty listener still makes the background clickable, so taps on it stop there and
        // don't reach the views beneath.
        resultBackground.setOnClickListener(v1 -> {
        });
        resultBackground.setImageUrl(liveModel.coverUrls.get(0));

        confirmButton.setOnClickListener(v1 -> {
            getActivity().finish();
        });

        // Following updates the local user, hides the button and broadcasts the user on the
        // InfoHolder channel; errors are ignored.
        resultSubscribeLayout.setOnClickListener(v12 -> {
            ApiCall.wrap(LiveApi.api.followOfficialAccount(liveModel.user.userId))
                    .subscribe(c -> {
                        liveModel.user.followed = true;
                        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(liveModel.user));
                        resultSubscribeLayout.setVisibility(View.GONE);
                    }, Functions.emptyConsumer());
        });

        resultHeader.setImageURI(liveModel.user.userHeadUrls.get(0));
        resultHeader.setOnClickListener(v12 -> {
            ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openUserPage((BaseActivity) getActivity(), liveModel.user);
        });
        resultName.setText(liveModel.user.userName);
        // INVISIBLE here keeps the layout's space, while a follow made through the button or the
        // channel observer uses GONE.
        if (liveModel.user.followed) {
            resultSubscribeLayout.setVisibility(View.INVISIBLE);
        } else {
            resultSubscribeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        if (heartbeatTask != null && !heartbeatTask.isCancelled()) {
            heartbeatTask.cancel(true);
        }
        if (pollTask != null && !pollTask.isCancelled()) {
            pollTask.cancel(true);
        }
    }

    /**
     * Pauses on every pause of the fragment, whatever the user's own play state.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only if the user had not paused; without the paused flag a user pause would be
        // undone on return.
        if (player != null && !paused) {
            player.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created before anything else, since both the comment button and notifyStop's first call
        // depend on it.
        presenter = new CommentPopupFactory((BaseActivity) getActivity());

        rootView = (RelativeLayout) view.findViewById(ViewIds.live_player_root_view);

        anchorAvatar = (SimpleDraweeView) view.findViewById(ViewIds.live_player_anchor_head);
        anchorName = (BaseTextView) view.findViewById(ViewIds.live_player_anchor_name);
        subscribeButton = (BaseTextView) view.findViewById(ViewIds.live_player_anchor_subscribe);
        audienceCountText = (BaseTextView) view.findViewById(ViewIds.live_player_audience_count);
        finishButton = (BaseImageView) view.findViewById(ViewIds.live_player_finish);
        backButton = (BaseImageView) view.findViewById(ViewIds.live_player_back_image);

        commentLayout = (LinearLayout) view.findViewById(ViewIds.live_player_comment);
        likeIcon = (BaseBreathView) view.findViewById(ViewIds.live_player_like_icon);

        shareLayout = (LinearLayout) view.findViewById(ViewIds.live_player_share);

        descriptionName = (BaseTextView) view.findViewById(ViewIds.live_player_description_name);

        videoView = (KSVideoView) view.findViewById(ViewIds.live_player_play_view);
        rightBar = (LinearLayout) view.findViewById(ViewIds.live_player_right_bar);
        rotateButton = (BaseImageView) view.findViewById(ViewIds.live_player_rotation_image);
        descriptionContent = (BaseTextView) view.findViewById(ViewIds.live_player_description_content);
        descriptionAvatar = (SimpleDraweeView) view.findViewById(ViewIds.live_player_description_head);
        anchorHeadLayout = (LinearLayout) view.findViewById(ViewIds.live_player_anchor_head_layout);
        bottomMask = (BaseImageView) view.findViewById(ViewIds.live_player_bottom_mask);
        commentCountText = (BaseTextView) view.findViewById(ViewIds.live_player_comment_count);
        likeCountText = (BaseTextView) view.findViewById(ViewIds.live_player_like_count);

        resultViewStub = (ViewStub) view.findViewById(ViewIds.live_player_view_stub);
        lottieView = (LottieAnimationView) view.findViewById(ViewIds.live_player_lottie);

        controlLayout = (RelativeLayout) view.findViewById(ViewIds.short_video_control_layout);
        playTimeText = (BaseTextView) view.findViewById(ViewIds.short_video_control_play_time);
        endTimeText = (BaseTextView) view.findViewById(ViewIds.short_video_control_end_time);
        seekBar = (SeekBar) view.findViewById(ViewIds.short_video_control_seek);
        playStateLayout = (LinearLayout) view.findViewById(ViewIds.live_player_description_play_state);

        // The seek bar listener is bound here, before the player exists, so drags only work once
        // loadLiveInfo has created the player.
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        playButton = (BaseImageView) view.findViewById(ViewIds.short_video_control_play);

        finishButton.setOnClickListener(finishClickListener);
        likeIcon.setOnLiveBgmCollectViewClickListener(likeClickListener);

        // The root view gets its taps through this detector: single taps toggle overlays and
        // double taps send likes.
        gestureDetector = new GestureDetector(getActivity(), gestureListener);

        rootView.setLongClickable(true);
        rootView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        commentLayout.setOnClickListener(commentClickListener);
        descriptionContent.setOnClickListener(commentClickListener);

        descriptionName.setOnClickListener(profileClickListener);
        descriptionAvatar.setOnClickListener(profileClickListener);

        backButton.setOnClickListener(backClickListener);
        rotateButton.setOnClickListener(rotateClickListener);
        subscribeButton.setOnClickListener(subscribeClickListener);
        playButton.setOnClickListener(playPauseClickListener);

        anchorAvatar.setOnClickListener(profileClickListener);
        anchorName.setOnClickListener(profileClickListener);

        shareLayout.setOnClickListener(shareClickListener);

        // The stream comes from the intent extra when present; otherwise the last resort is the
        // intent's data URI, and with neither the screen closes.
        liveModel = getActivity().getIntent().getParcelableExtra("jump_key_live_model");
        if (liveModel != null) {
            String streamId = liveModel.id;
            anchorName.setText(liveModel.user.userName);
            descriptionContent.setText(liveModel.caption);
            descriptionName.setText(liveModel.user.userName);
            if (liveModel.user.followed) {
                subscribeButton.setVisibility(View.GONE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
            }
            anchorAvatar.setImageURI(Uri.parse(liveModel.user.userHeadUrls.get(0)));
            descriptionAvatar.setImageURI(Uri.parse(liveModel.user.userHeadUrls.get(0)));

            loadLiveInfo(streamId);
        } else if (getActivity().getIntent().getData() != null) {
            // Every slash is removed from the URI path to form the id, so "/abc" becomes "abc".
            String liveId = getActivity().getIntent().getData().getPath().replace("/", "");
            ApiCall.wrap(LiveApi.api.fetchLiveDetail(liveId))
                .subscribe(new LiveInfoBinder(this, liveId), new PlaybackErrorHandler(this));
        } else {
            // Returning here skips registering the follow-state observer below.
            finishActivity();
            return;
        }


        // Keeps the follow state in sync with follows made elsewhere, including this screen's own
        // follow buttons, which post on the same channel.
        EventChannel infoChannel = LiveEventBus.INSTANCE.getChannel(InfoHolder.class);
        Observer<InfoHolder> infoObserver = holder -> {
            // Only updates for the same user as this stream's owner apply; the summary's layout is
            // null until showResultView has inflated it.
            if (liveModel != null && liveModel.user != null && liveModel.user.isItemSame(holder.info)) {
                liveModel.user = holder.info;
                if (liveModel.user.followed) {
                    subscribeButton.setVisibility(View.GONE);
                    if (resultSubscribeLayout != null) {
                        resultSubscribeLayout.setVisibility(View.GONE);
                    }
                } else {
                    subscribeButton.setVisibility(View.VISIBLE);
                    if (resultSubscribeLayout != null) {
                        resultSubscribeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        ((LiveEvent) infoChannel).observe(this, infoObserver);
    }

    /**
     * Opens the stream owner's profile; bound to both avatars and both name views.
     */
    public View.OnClickListener profileClickListener = v -> {
        ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openUserPage((BaseActivity) getActivity(), liveModel.user);
    };

    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Forwards to onRootViewDoubleTap and still returns the default result.
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onRootViewDoubleTap(e);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Single taps change the overlays only for replays; other stream types ignore them.
            if (liveType != 2) {
                return super.onSingleTapConfirmed(e);
            }
            // In portrait a tap switches between the description overlay and the seek controls,
            // then syncs the play button icon with the player.
            if (!fullscreen) {
                if (controlsHidden) {
                    rightBar.setVisibility(View.VISIBLE);
                    bottomMask.setVisibility(View.VISIBLE);
                    descriptionContent.setVisibility(View.VISIBLE);
                    descriptionAvatar.setVisibility(View.VISIBLE);
                    descriptionName.setVisibility(View.VISIBLE);
                    controlLayout.setVisibility(View.GONE);
                    controlsHidden = false;
                } else {
                    rightBar.setVisibility(View.GONE);
                    descriptionContent.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.VISIBLE);
                    descriptionAvatar.setVisibility(View.GONE);
                    descriptionName.setVisibility(View.GONE);
                    controlsHidden = true;
                }
                if ((player != null && player.isPlaying()) || !playerReady) {
                    playButton.setImageResource(LiveDrawables.universal_controler_pause);
                } else {
                    playButton.setImageResource(LiveDrawables.universal_controler_play);
                }
            } else {
                // In fullscreen the flag is true while the controls are visible, so a tap with it
                // true hides them and clears it.
                if (controlsHidden) {
                    rotateButton.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    audienceCountText.setVisibility(View.GONE);
                    controlsHidden = false;
                } else {
                    rotateButton.setVisibility(View.VISIBLE);
                    controlLayout.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    audienceCountText.setVisibility(View.VISIBLE);
                    controlsHidden = true;
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * A logged-in double tap in portrait plays the like animation at the touch point and counts a
     * like, batched like the like button; fullscreen double taps do nothing, and logged-out users
     * are sent to login.
     */
    @SuppressLint("LongLogTag")
    public final void onRootViewDoubleTap(MotionEvent event) {
        String message = "onRootViewDoubleTap     " + event.getX() + ";    " + event.getY();
        if (UserManager.instance.isLoggedIn()) {
            if (!fullscreen) {
                int x = ((int) event.getX());
                int y = ((int) event.getY());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
                // Margins center the animation on the tap: tapping at (540, 900) with a 200 x 200
                // view gives margins of 440 and 800.
                layoutParams.leftMargin = x - (lottieView.getWidth() / 2);
                layoutParams.topMargin = y - (lottieView.getHeight() / 2);
                lottieView.setLayoutParams(layoutParams);
                // Brought to the front so the animation draws above the video and the overlays.
                lottieView.bringToFront();
                lottieView.playAnimation();
                // Same batching as the like button: one delayed send of pendingLikes, then
                // whatever arrived while it was in flight is kept pending.
                if (!likeRequesting) {
                    likeRequesting = true;
                    likeIcon.postDelayed(() -> {
                        int thisCount = pendingLikes;
                        ApiCall.wrap(LiveApi.api.likeLive(liveModel.id, thisCount + ""))
                                .subscribe(c -> {
                                    likeRequesting = false;
                                    int diff = pendingLikes - thisCount;
                                    if (diff > 0) {
                                        setPendingLikes(diff);
                                    } else {
                                        setPendingLikes(0);
                                    }
                                }, e -> {
                                    likeRequesting = false;
                                });
                    }, PlatformConfig.INSTANCE.getStartUpConfig().liveStreamLikeIntervalMillis);
                }
                // The like icon is set to its liked state before the count is raised.
                likeIcon.setLiked(true);
                setPendingLikes(pendingLikes + 1);
                ++liveModel.likedCount;
                if (isNumeric(likeCountText.getText().toString())) {
                    int temp = Integer.parseInt(likeCountText.getText().toString());
                    likeCountText.setText(Integer.toString(temp + 1));
                }
            }
        } else {
            ((AccountRouter) ComponentRegistry.get(LoadingStateMarker.class)).startLogin((BaseActivity) getActivity());
        }
    }

    /**
     * Follows the owner, hides the button on success and broadcasts the updated user so other
     * observers update too; errors are ignored.
     */
    public View.OnClickListener subscribeClickListener = v -> {
        ApiCall.wrap(LiveApi.api.followOfficialAccount(liveModel.user.userId))
                .subscribe(a -> {
                    liveModel.user.followed = true;
                    subscribeButton.setVisibility(View.GONE);
                    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(liveModel.user));
                }, Functions.emptyConsumer());
    };

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Fires both for user drags and for the player's setProgress calls, so the time label
        // follows either.
        @SuppressLint("LongLogTag")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            playTimeText.setText(formatTime((long) progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Set while dragging, so that onProgress stops moving the bar.
            seeking = true;

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The bar holds milliseconds and seek takes seconds: 90500 becomes 90.5.
            player.seek(seekBar.getProgress() / 1000.0f);
            // Half a second after seeking, playback resumes and paused is cleared, even if the
            // user had paused before dragging.
            videoView.postDelayed(() -> {
                player.resume();
                paused = false;
                playButton.setImageResource(LiveDrawables.universal_controler_pause);
            }, 500);
        }
    };

    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final PopupEvent event;
            // Live streams get a description formatted with the owner's name and other types a
            // fixed text; both use share type "2", the first cover and the share URL.
            if (liveType == 1) {
                event = PopupEvent.builder()
                        .activity(getActivity())
                        .liveId(liveModel.id)
                        .userId(liveModel.user.userId)
                        .caption(liveModel.caption)
                        .description(String.format(getActivity().getResources()
                                .getString(StringIds.live_play_share_description), liveModel.user.userName))
                        .imageUrl(liveModel.coverUrls.get(0))
                        .url(liveModel.shareUrl)
                        .type("2")
                        .build();
            } else {
                event = PopupEvent.builder()
                        .activity(getActivity())
                        .liveId(liveModel.id)
                        .userId(liveModel.user.userId)
                        .caption(liveModel.caption)
                        .description(getActivity().getResources().getString(StringIds.short_video_share_description))
                        .imageUrl(liveModel.coverUrls.get(0))
                        .url(liveModel.shareUrl)
                        .type("2")
                        .build();
            }
            ((AccountRouter) ComponentRegistry.get(LoadingStateMarker.class)).onPopupEvent(event);
        }
    };

    /**
     * Asks the server to start playback of the stream and sets up the player for its state: status
     * 1 plays live with polls, and any other status either shows the summary or plays the replay
     * in a loop. Errors are ignored.
     */
    public final void loadLiveInfo(String streamId) {
        ApiCall.wrap(LiveApi.api.startLivePlay(streamId))
                .subscribe(e -> {
                    likeCountText.setText(e.likeCount + "");
                    commentCountText.setText(e.commentCount);
                    // These fields must be set before notifyStop runs below, since it reads
                    // screenType, and the comment popup reads isPlayback.
                    isPlayback = e.hasLiveRoomTab;
                    screenType = e.screenType;
                    // Status 1 means the stream is live: the current viewer count is shown and the
                    // first live URL is played.
                    if (e.status == 1) {
                        playStateLayout.setVisibility(View.VISIBLE);
                        // The audience label is produced by replacing "%d" in the resource string
                        // with the count.
                        audienceCountText.setText(getActivity().getResources()
                                    .getString(StringIds.live_push_audience_count)
                                    .replace("%d", e.displayWatchingCount + ""));
                        List<String> liveUrls = e.playUrls;
                        if (liveUrls != null && !liveUrls.isEmpty()) {
                            // The player is created only if live URLs exist; the polls below are
                            // scheduled either way.
                            player = new TxPlayer(getActivity());
                            player.liveEventListener = playerListener;
                            player.playerView = videoView;
                            player.startLivePlay(liveUrls.get(0));
                            player.setRenderMode(RenderMode.RENDER_MODE_FILL_SCREEN);
                            // Hidden until notifyStop has placed the view, which makes it visible
                            // again at the end.
                            videoView.setVisibility(View.GONE);
                            notifyStop();
                        }
                        // Resets the playlist position that onPlayEnd advances through.
                        playlistIndex = 0;
                        // Polls the stream status, starting at once and repeating at the
                        // configured interval; status 2 means the stream ended, so the screen
                        // returns to portrait and shows the summary. Poll errors are swallowed.
                        heartbeatTask = GlobalExecutors.scheduleRepeating(() -> ApiCall.wrap(LiveApi.api.fetchLiveStatus(liveModel.id))
                                .subscribe(status -> {
                                    if (status.status == 2) {
                                        if (fullscreen) {
                                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        }
                                        showResultView();
                                    }
                                }, e1 -> e1.getMessage()), 0L, PlatformConfig.INSTANCE.getStartUpConfig().queryLiveStatusIntervalMillis, TimeUnit.MILLISECONDS);
                        // A second repeating poll, at its own configured interval, runs
                        // AudienceCountUpdater with this fragment.
                        pollTask = GlobalExecutors.scheduleRepeating(new AudienceCountUpdater(this), 0L, PlatformConfig.INSTANCE.getStartUpConfig().queryLiveSummaryIntervalMillis, TimeUnit.MILLISECONDS);
                        ApiCall.wrap(LiveApi.api.fetchLiveDetail(streamId))
                                .subscribe(new LiveDataBinder(this), new LiveErrorHandler(this));
                    } else {
                        // The server reports the stream as not live while the locally held model
                        // still says it is live, so the summary is shown and liveType is left
                        // unset.
                        if (liveModel.status == 1) {
                            showResultView();
                            return;
                        } else {
                            // Otherwise the replay is shown with the total viewer count.
                            audienceCountText.setText(getActivity().getResources()
                                    .getString(StringIds.live_push_audience_count)
                                    .replace("%d", e.displayTotalWatchingCount + ""));
                            List<String> vodUrls = e.mvUrls;

                            // The replay player starts the first replay URL and loops it, so
                            // onPlayEnd does not end the screen.
                            player = new TxPlayer(getActivity());
                            player.setEventListener(playerListener);
                            player.playerView = videoView;
                            player.setRenderMode(RenderMode.RENDER_MODE_FILL_SCREEN);
                            player.startVodPlay(vodUrls.get(0));
                            player.setLoop(true);
                            notifyStop();
                        }
                    }
                    // Assigned last, so the notifyStop calls above still see the previous
                    // liveType, which is 0 on the first load.
                    liveType = e.status;
                }, Functions.emptyConsumer());
    }

    /**
     * True only when the whole string is one or more ASCII digits; an empty string, a sign, spaces
     * or separators give false.
     */
    public final boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    public GestureDetector gestureDetector;

    /**
     * Formats milliseconds as mm:ss after rounding to whole seconds; minutes are not wrapped into
     * hours.
     */
    public String formatTime(long millisSeconds) {
        // For example, 125400 ms rounds to 125 s, which gives "02:05"; 3600000 ms gives "60:00".
        long second = Math.round(millisSeconds / 1000.0);
        long minute = second / 60;
        second = second % 60;
        // pad minutes and seconds to two digits
        String progress = "";
        if (minute < 10) {
            progress += "0";
        }
        progress += minute + ":";

        if (second < 10) {
            progress += "0";
        }
        progress += second;
        return progress;
    }

}
