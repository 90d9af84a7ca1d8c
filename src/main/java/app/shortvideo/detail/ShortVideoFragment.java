/*
 * Plays one short video from the PhotoFeed passed in the "video_model" argument, and shows its
 * author, like and comment counts, a scrolling strip of comments and a pop-up comment sheet.
 * onViewCreated finds the views and attaches the listeners, then calls notifyDestroyView. That
 * method creates the TxPlayer on the first bind, fetches fresh photo info and comments, and starts
 * looping playback after 500 ms. Player callbacks in playerListener drive the seek bar and the
 * cover image, and the first frame triggers adjustLayout, which sizes the player for the video's
 * shape and the fullscreen state. The flags isUserVisible, isPaused and wasPausedByUser, set by
 * setUserVisibleHint, onPause/onResume and the play button, decide whether playback may run. Watch
 * time is timed from watchStartTime and reported through LogReporter when the page is hidden or
 * destroyed.
 */
package app.shortvideo.detail;

import a.b.i.a.d0;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.arch.lifecycle.Observer;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseBreathView;
import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.inputpanel.InputPanel;
import com.kuaishou.android.liteav.KSVideoView;
import com.kuaishou.android.utils.recyclerview.AutoPollRecyclerView;

import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.list.marker.ListEventMarker;
import app.list.marker.LoadMoreMarker;
import app.list.marker.LoadingStateMarker;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.holder.InfoHolder;
import app.live.holder.ItemHolder;
import app.live.model.Comment;
import app.live.model.PhotoFeed;
import app.live.model.PopupEvent;
import app.account.verify.AccountRouter;
import app.logging.LogReporter;
import app.media.model.RenderMode;
import app.media.player.TxPlayer;
import app.media.player.VideoPlayerListener;
import app.common.ApiCall;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.shortvideo.comment.ShortVideoApi;
import app.shortvideo.comment.ui.MessageAdapter;
import app.ui.Popup;
import app.ui.PopupListener;
import app.ui.UiUtils;
import app.ui.res.UserNavigator;

import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * Page fragment for a single video. All views and listeners are public fields, and the views stay
 * null until onViewCreated runs.
 */
public class ShortVideoFragment extends BaseFragment {

    /**
     * Found in onViewCreated. videoView is set to null again in onDestroy, and several callbacks
     * check it before use.
     */
    public KSVideoView videoView;
    public NetworkImageView coverImage;
    public BaseImageView rotationImage, backImage, playButton, bottomMask, subscribeAddImage;
    public RelativeLayout controlLayout;
    public BaseBreathView likeIcon;
    public BaseTextView playTimeText, endTimeText, likeCountText, commentCountText;
    public BaseTextView descriptionContent, descriptionName;
    public SimpleDraweeView descriptionHead, subscribeHeadImage;
    public LinearLayout rightBar, playerDescriptionLayout, commentLayout, shareLayout;
    public LottieAnimationView likeAnimation;
    public View rootView, commentPopupView;
    public AutoPollRecyclerView bottomMessageView;
    public SeekBar seekBar;
    public BaseEditText commentInput;
    public Button sendButton;
    /**
     * Model for the shown video, read from the arguments. The photo-info response overwrites its
     * fields in place, and the like handlers change likedCount and isLiked directly.
     */
    public PhotoFeed data;
    /**
     * Null when the comment request returned no comments. adjustLayout and pollRunnable use it to
     * decide whether the comment strip is shown and scrolls.
     */
    public MessageAdapter commentAdapter;

    /**
     * Built by notifyDestroy. While isCommentPopupShown is true, commentClickListener shows this
     * same popup again instead of building a new one.
     */
    public Popup popupWindow;
    public CommentListFragment commentFragment;
    /**
     * Created only on the first bind in notifyDestroyView. onDestroy releases it and sets it to
     * null, so delayed runnables and listeners check it for null first.
     */
    public TxPlayer player;
    /**
     * isFullScreen and isLandscape are always set together by the rotation and back buttons.
     * isSeeking stops progress updates while the bar is dragged. isFirstPlay becomes true on the
     * first frame and is reset on play end or when the page is hidden.
     */
    public boolean isFullScreen = false, isLandscape = false, isSeeking = false,
            isCommentPopupShown = false, isUserVisible = false, isFirstPlay = false,
            wasPausedByUser = false;
    /**
     * Set by onPause and onResume and read by the player callbacks, which pause the player instead
     * of hiding the cover while this is true.
     */
    public volatile boolean isPaused = false;
    /**
     * Comment count from the last photo-info response, shown in the comment sheet header.
     */
    public int commentTotal;
    /**
     * Wall-clock start of the current viewing in milliseconds. Durations are reported in whole
     * seconds, e.g. (now - start) = 95,400 ms gives 95.
     */
    public long watchStartTime;

    @Override
    public int getLayoutId() {
        return LayoutIds.britenor_short_video_fragment_layout;
    }

    /**
     * Binds data to the views and the player. It may run more than once: onViewCreated calls it,
     * and onResume calls it again when the intent's URI points to another video. It needs the
     * "video_model" argument and a user with at least one head URL.
     */
    @SuppressLint("LongLogTag")
    public final void notifyDestroyView() {
        data = (PhotoFeed) getArguments().getParcelable("video_model");
        // Only when the activity's intent carries no data URI are the header views filled from the
        // argument model right away. Otherwise they wait for the photo-info response below.
        if (getActivity().getIntent().getData() == null){
            likeCountText.setText(data.getLikedCountText());
            commentCountText.setText(data.getCommentCountText());
            descriptionHead.setImageURI(Uri.parse(data.user.userHeadUrls.get(0)));
            subscribeHeadImage.setImageURI(Uri.parse(data.user.userHeadUrls.get(0)));
            descriptionName.setText(data.user.userName);
            descriptionContent.setText(data.caption);
        }

        // On a re-bind the existing player and the InfoHolder observer are kept, so neither is
        // created a second time.
        boolean firstBind = player == null;
        if (firstBind) player = new TxPlayer(getActivity());
        // The listener, the view and the render mode are assigned on every call, so a re-bind
        // points the kept player at the current view.
        player.vodEventListener = playerListener;
        player.playerView = videoView;
        player.setRenderMode(RenderMode.RENDER_MODE_ADJUST_RESOLUTION);

        // Registered only on the first bind, so repeated binds don't stack observers. It also
        // receives the InfoHolder that subscribeClickListener posts after a successful follow.
        if (firstBind) ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).observe(this, (Observer<InfoHolder>) infoHolder -> {
            // Reacts only when the posted user matches the shown author by isContentSame, and then
            // adopts the posted user object.
            if (data != null && data.user != null && data.user.isContentSame(infoHolder.info)) {
                data.user = infoHolder.info;

                // Now followed: the follow button shrinks to zero over 500 ms. The factor runs
                // from 1 to 0, so at 0.5 a 40 px height becomes 20 px, and the paddings shrink the
                // same way.
                if (data.user.followed) {
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
                    valueAnimator.setDuration(500L);
                    // The starting size is captured before the animation starts, because each
                    // frame changes the live height and padding.
                    final int toHeight = subscribeAddImage.getHeight();
                    final int toPaddingBottom = subscribeAddImage.getPaddingBottom();
                    final int toPaddingTop = subscribeAddImage.getPaddingTop();

                    valueAnimator.addUpdateListener(animation -> {
                        float factor = (Float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subscribeAddImage.getLayoutParams();
                        float height = toHeight * factor;
                        layoutParams.height = (int) height;
                        String heightText = "height" + height;
                        float paddingTop = toPaddingTop * factor;
                        String paddingText = "" + paddingTop;
                        subscribeAddImage.setPadding(0, (int) paddingTop, 0, (int) (toPaddingBottom * factor));
                        subscribeAddImage.requestLayout();
                    });
                    valueAnimator.addListener(new HideAfterAnimationListener(this));
                    valueAnimator.start();
                } else {
                    // Not followed: the button is made visible and then grows from zero to 40 dp
                    // tall with 9 dp top and bottom padding over 500 ms.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    valueAnimator.setDuration(500L);
                    subscribeAddImage.setVisibility(View.VISIBLE);
                    final int toHeight = UiUtils.dpToPx(40);
                    final int toPaddingBottom = UiUtils.dpToPx(9);
                    final int toPaddingTop = UiUtils.dpToPx(9);
                    valueAnimator.addUpdateListener(animation -> {
                        float factor = (Float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subscribeAddImage.getLayoutParams();
                        float height = toHeight * factor;
                        layoutParams.height = (int) height;
                        String heightText = "height" + height;
                        float paddingTop = toPaddingTop * factor;
                        String paddingText = "" + paddingTop;
                        subscribeAddImage.setPadding(0, (int) paddingTop, 0, (int) (toPaddingBottom * factor));
                        subscribeAddImage.setLayoutParams(layoutParams);
                        subscribeAddImage.requestLayout();
                    });
                    valueAnimator.start();
                }
            }
        });

        // With a video id, photo info and comments are requested separately. Without one, the
        // first mv URL already in the argument model is played.
        if (!TextUtils.isEmpty(data.id)) {
            // Copies the first returned photo into data, so the response must hold at least one
            // photo. It then refreshes the header views from the updated model.
            ApiCall.wrap(ShortVideoApi.service.getPhotoInfo(data.id)).subscribe(photoInfoResponse -> {
                likeIcon.setLiked(photoInfoResponse.photos.get(0).isLiked);
                data.caption = photoInfoResponse.photos.get(0).caption;
                data.isLiked = photoInfoResponse.photos.get(0).isLiked;
                data.mvUrls = photoInfoResponse.photos.get(0).mvUrls;
                data.shareUrl = photoInfoResponse.photos.get(0).shareUrl;
                data.user = photoInfoResponse.photos.get(0).user;
                data.id = photoInfoResponse.photos.get(0).photoId;
                data.commentCount = photoInfoResponse.photos.get(0).commentCount;
                commentTotal = photoInfoResponse.photos.get(0).commentCount;
                data.coverUrls = photoInfoResponse.photos.get(0).coverUrls;
                data.likedCount = photoInfoResponse.photos.get(0).likedCount;

                likeCountText.setText(data.getLikedCountText());
                commentCountText.setText(data.getCommentCountText());
                descriptionHead.setImageURI(Uri.parse(data.user.userHeadUrls.get(0)));
                subscribeHeadImage.setImageURI(Uri.parse(data.user.userHeadUrls.get(0)));
                descriptionName.setText(data.user.userName);
                descriptionContent.setText(data.caption);

                // The follow button shows only for an official user who is not yet followed.
                if (data.user.isOfficialUser() && !data.user.followed) {
                    subscribeAddImage.setVisibility(View.VISIBLE);
                } else {
                    subscribeAddImage.setVisibility(View.GONE);
                }
                // Share is hidden when the response has no share URL. Nothing in this method makes
                // it visible again.
                if (TextUtils.isEmpty(data.shareUrl)) {
                    shareLayout.setVisibility(View.GONE);
                }
                // Restarts the watch timer once fresh data arrives while the page is visible.
                if (isUserVisible && data != null && !TextUtils.isEmpty(data.id)) {
                    watchStartTime = System.currentTimeMillis();
                }
                // The "is_show_comment" argument opens the comment sheet as soon as the data is
                // loaded.
                if (getArguments().getBoolean("is_show_comment")) {
                    notifyDestroy();
                }
                coverImage.setImageUrls(data.coverUrls);
                // Playback starts 500 ms later on the main handler. The null check skips it if
                // onDestroy has released the player in the meantime, and the video is set to loop.
                Runnable playRunnable = () -> {
                    if (player != null) {
                        player.startVodPlay(data.mvUrls.get(0));
                        player.vodPlayer.setLoop(true);
                    }
                };
                UiUtils.mainHandler.postDelayed(playRunnable, 500);
            }, throwable -> {
                throwable.getMessage();
                String message = "mVideoModel.mId" + data.id;
            });
            // When comments exist, the strip gets a new adapter and is shown. Otherwise the strip
            // is cleared and hidden, and the description's bottom margin drops to 45 dp.
            ApiCall.wrap(ShortVideoApi.service.getComments(0, data.id, null)).subscribe(response -> {
                List<Comment> comments = response.comments;
                if (comments != null && !comments.isEmpty() && response.comments.size() >= 1) {
                    commentAdapter = new MessageAdapter(response.comments);
                    commentAdapter.listener = commentListener;
                    bottomMessageView.setVisibility(View.VISIBLE);
                    bottomMessageView.setAdapter(commentAdapter);
                } else {
                    commentAdapter = null;
                    bottomMessageView.setVisibility(View.GONE);
                    bottomMessageView.setAdapter(null);
                    RelativeLayout.LayoutParams descriptionContentLayout = (RelativeLayout.LayoutParams) descriptionContent.getLayoutParams();
                    descriptionContentLayout.bottomMargin = UiUtils.dpToPx(45);
                    descriptionContent.setLayoutParams(descriptionContentLayout);
                }
                // The strip stays still at first. Three seconds later it only starts if the page
                // is visible and commentAdapter.getItemCount() is above 5.
                bottomMessageView.setCanRun(false);
                // A hidden page schedules nothing here; setUserVisibleHint posts pollRunnable when
                // the page becomes visible.
                if (isUserVisible) {
                    bottomMessageView.postDelayed(() -> {
                        if (bottomMessageView != null && commentAdapter != null && commentAdapter.getItemCount() > 5) {
                            bottomMessageView.setCanRun(true);
                            bottomMessageView.startPolling();
                        } else {
                            bottomMessageView.setCanRun(false);
                        }
                    }, 3000);
                }
            }, Functions.emptyConsumer());
        } else {
            // No id, so there is no request. The argument model's first mv URL is played 500 ms
            // later, with the same null check on the player.
            Runnable imageRunnable = () -> {
                if (player != null) {
                    player.startVodPlay(data.mvUrls.get(0));
                    player.vodPlayer.setLoop(true);
                }
            };
            UiUtils.mainHandler.postDelayed(imageRunnable, 500);

        }
    }

    /**
     * Forwards to adjustLayout.
     */
    public void notifyDetach() {
        adjustLayout();
    }

    /**
     * Sizes and shows the player area and its overlays. It does nothing while the player reports a
     * video height of 0, so before the first frame no layout params change. It runs on the first
     * frame and 100 ms after the rotation or back button asks for a new orientation.
     */
    @SuppressLint("LongLogTag")
    public final void adjustLayout() {
        if (player.getVideoHeight() != 0 && player.getVideoHeight() != 0) {
            RelativeLayout.LayoutParams playViewLayout = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            RelativeLayout.LayoutParams backImageLayout = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
            RelativeLayout.LayoutParams rotationImageLayout = (RelativeLayout.LayoutParams) rotationImage.getLayoutParams();
            RelativeLayout.LayoutParams controlLayoutLayout = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
            RelativeLayout.LayoutParams descriptionContentLayout = (RelativeLayout.LayoutParams) descriptionContent.getLayoutParams();
            RelativeLayout.LayoutParams coverImageLayout = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            coverImageLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Cover height follows the video's aspect ratio at full decor width, e.g. 1080 * 1920
            // / 1080 = 1920. data.width must be non-zero.
            coverImageLayout.height = UiUtils.getDecorViewWidth(d0.d()) * data.height / data.width;
            // When the player's video height is below the vodPlayer width, the wide-video layout
            // with the rotation button is used. Otherwise the video fills the parent in portrait.
            if (player.getVideoHeight() < player.vodPlayer.getWidth()) {
                if (!isFullScreen) {
                    // Inline wide video uses a 16:9 box at full decor width. The division by 16
                    // comes first and truncates, so 1080 px gives 1080 / 16 = 67, times 9 = 603
                    // px.
                    playViewLayout.height = UiUtils.getDecorViewWidth(d0.d()) / 16 * 9;
                    playViewLayout.width = UiUtils.getDecorViewWidth(d0.d());
                    playViewLayout.topMargin = UiUtils.dpToPx(225);
                    rotationImageLayout.topMargin = UiUtils.dpToPx(232);
                    rotationImageLayout.rightMargin = UiUtils.dpToPx(7);
                    rotationImage.setImageResource(DrawableIds.video_player_horizontal);
                    backImageLayout.topMargin = UiUtils.dpToPx(36);
                    backImageLayout.leftMargin = UiUtils.dpToPx(8);
                    controlLayoutLayout.bottomMargin = UiUtils.dpToPx(35);
                    // Portrait inline view: restores the side bar, the description and the mask,
                    // hides the control bar, and fills the screen.
                    if (!isLandscape) {
                        rightBar.setVisibility(View.VISIBLE);
                        descriptionContent.setVisibility(View.VISIBLE);
                        playerDescriptionLayout.setVisibility(View.VISIBLE);
                        bottomMask.setVisibility(View.VISIBLE);
                        controlLayout.setVisibility(View.GONE);
                        controlLayout.setBackground(null);
                        // The description sits 160 dp up when the comment strip is shown, leaving
                        // room for it, and 30 dp up otherwise.
                        if (commentAdapter != null) {
                            bottomMessageView.setVisibility(View.VISIBLE);
                            descriptionContentLayout.bottomMargin = UiUtils.dpToPx(160);
                        } else {
                            descriptionContentLayout.bottomMargin = UiUtils.dpToPx(30);
                        }
                        player.setRenderMode(RenderMode.RENDER_MODE_FILL_SCREEN);
                    }
                    // The pause icon shows while playing, and also before the first frame
                    // (isFirstPlay false). The play icon shows only when the first frame has come
                    // and playback is stopped.
                    if (player != null && player.isPlaying()) {
                        playButton.setImageResource(DrawableIds.universal_controler_pause);
                    } else if (!isFirstPlay) {
                        playButton.setImageResource(DrawableIds.universal_controler_pause);
                    } else {
                        playButton.setImageResource(DrawableIds.universal_controler_play);
                    }
                } else {
                    // Fullscreen: the video fills the parent, all overlays and the comment strip
                    // are hidden, and only the control bar stays, with its own mask. Polling
                    // stops, which undoes the startPolling done by the rotation button.
                    playViewLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    playViewLayout.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    playViewLayout.topMargin = UiUtils.dpToPx(0);
                    rotationImageLayout.topMargin = UiUtils.dpToPx(41);
                    rotationImageLayout.leftMargin = UiUtils.dpToPx(16);
                    backImageLayout.topMargin = UiUtils.dpToPx(36);
                    backImageLayout.leftMargin = UiUtils.dpToPx(8);
                    controlLayoutLayout.bottomMargin = UiUtils.dpToPx(0);
                    rotationImage.setImageResource(DrawableIds.video_player_shrink);
                    rightBar.setVisibility(View.GONE);
                    playerDescriptionLayout.setVisibility(View.GONE);
                    descriptionContent.setVisibility(View.GONE);
                    bottomMessageView.setVisibility(View.GONE);
                    bottomMask.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.VISIBLE);
                    controlLayout.setBackground(getActivity().getResources().getDrawable(DrawableIds.universal_bottom_mask_horizontal));

                    bottomMessageView.stopPolling();
                    player.setRenderMode(RenderMode.RENDER_MODE_ADJUST_RESOLUTION);
                }
                rotationImage.setVisibility(View.VISIBLE);
            } else {
                playViewLayout.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                playViewLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                backImageLayout.topMargin = UiUtils.dpToPx(36);
                backImageLayout.leftMargin = UiUtils.dpToPx(8);
                descriptionContentLayout.bottomMargin = UiUtils.dpToPx(160);
                if (commentAdapter != null) {
                    bottomMessageView.setVisibility(View.VISIBLE);
                    descriptionContentLayout.bottomMargin = UiUtils.dpToPx(160);
                } else {
                    bottomMessageView.setVisibility(View.GONE);
                    descriptionContentLayout.bottomMargin = UiUtils.dpToPx(30);
                }
                bottomMask.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.VISIBLE);
                rightBar.setVisibility(View.VISIBLE);
                descriptionContent.setVisibility(View.VISIBLE);
                playerDescriptionLayout.setVisibility(View.VISIBLE);
                controlLayout.setBackground(null);
                controlLayout.setVisibility(View.GONE);
            }
            // The changed layout params are written back so that every branch's changes take
            // effect. The video view becomes visible only here.
            rotationImage.setLayoutParams(rotationImageLayout);
            backImage.setLayoutParams(backImageLayout);
            videoView.setLayoutParams(playViewLayout);
            controlLayout.setLayoutParams(controlLayoutLayout);
            descriptionContent.setLayoutParams(descriptionContentLayout);
            coverImage.setLayoutParams(coverImageLayout);
            videoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases the player and sets it to null so pending delayed starts do nothing. The watch time
     * is reported only if the page was visible.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.release();
            player = null;
        }
        // 上报停留时长
        if (isUserVisible && data != null && !TextUtils.isEmpty(data.id)) {
            ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordDuration(data.id, (System.currentTimeMillis() - watchStartTime) / 1000L);
        }
        // commentInput exists only after the comment input view has been created.
        if (commentInput != null) {
            commentInput.addTextChangedListener(null);
        }
        videoView = null;
        isFullScreen = false;
    }

    /**
     * Marking isPaused makes later onPlayBegin and onFirstFrame calls pause the player instead of
     * revealing the video.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (player != null) {
            player.pause();
        }
        if (bottomMessageView != null) {
            bottomMessageView.stopPolling();
        }
    }

    /**
     * Resumes only for a visible page that the user didn't pause with the play button. It also
     * restarts polling and the watch timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (player != null && isUserVisible && !wasPausedByUser) {
            player.resume();
        }
        if (bottomMessageView != null && isUserVisible) {
            bottomMessageView.startPolling();
        }
        if (data != null && !TextUtils.isEmpty(data.id)) {
            watchStartTime = System.currentTimeMillis();
        }
        // When the activity's URI now names a different video, e.g. a last segment of "123" while
        // data.id is "456", the page binds again.
        if (getActivity().getIntent().getData() != null && !getActivity().getIntent().getData().getLastPathSegment().equals(data.id)) {
            notifyDestroyView();
        }
        // Any comment sheet still open is closed when the page returns.
        if (popupWindow != null) {
            popupWindow.dismiss(0);
        }
    }

    /**
     * Finds the views, attaches the listeners, then binds the data. notifyDestroyView must run
     * last because it writes into the views found here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        videoView = rootView.findViewById(ViewIds.short_video_play_view);
        coverImage = rootView.findViewById(ViewIds.short_video_player_cover);
        commentLayout = rootView.findViewById(ViewIds.short_video_comment);
        rotationImage = rootView.findViewById(ViewIds.short_video_rotation_image);
        likeIcon = rootView.findViewById(ViewIds.short_video_share_like_icon);
        rightBar = rootView.findViewById(ViewIds.short_video_right_bar);
        backImage = rootView.findViewById(ViewIds.short_video_back_image);
        bottomMessageView = rootView.findViewById(ViewIds.short_video_bottom_message_view);
        bottomMask = rootView.findViewById(ViewIds.short_video_bottom_mask);
        controlLayout = rootView.findViewById(ViewIds.short_video_control_layout);
        playTimeText = rootView.findViewById(ViewIds.short_video_control_play_time);
        endTimeText = rootView.findViewById(ViewIds.short_video_control_end_time);
        seekBar = rootView.findViewById(ViewIds.short_video_control_seek);
        subscribeAddImage = rootView.findViewById(ViewIds.short_video_subscribe_add_image);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        playButton = rootView.findViewById(ViewIds.short_video_control_play);
        likeCountText = rootView.findViewById(ViewIds.short_video_share_like_count);
        commentCountText = rootView.findViewById(ViewIds.short_video_comment_count);
        descriptionHead = rootView.findViewById(ViewIds.short_video_description_head);
        subscribeHeadImage = rootView.findViewById(ViewIds.short_video_subscribe_head_image);
        descriptionName = rootView.findViewById(ViewIds.short_video_description_name);
        descriptionContent = rootView.findViewById(ViewIds.short_video_description_content);
        playerDescriptionLayout = rootView.findViewById(ViewIds.live_player_description_layout);
        likeAnimation = rootView.findViewById(ViewIds.short_video_player_lottie);
        shareLayout = rootView.findViewById(ViewIds.short_video_share);
        playButton.setOnClickListener(playPauseClickListener);
        bottomMessageView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bottomMessageView.setItemAnimator(new DefaultItemAnimator());
        // touches are never consumed by the root view
        rootView.setOnTouchListener((v, event) -> false);
        backImage.setOnClickListener(backClickListener);
        likeIcon.setOnLiveBgmCollectViewClickListener(likeClickListener);
        rotationImage.setOnClickListener(fullscreenClickListener);
        commentLayout.setOnClickListener(commentClickListener);
        descriptionContent.setOnClickListener(commentClickListener);
        subscribeAddImage.setOnClickListener(subscribeClickListener);
        playerDescriptionLayout.setOnClickListener(authorClickListener);
        subscribeHeadImage.setOnClickListener(authorClickListener);
        shareLayout.setOnClickListener(shareClickListener);

        notifyDestroyView();
    }

    /**
     * May be called before the view exists. The videoView check guards the player, which is
     * created together with the view and released in onDestroy.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isUserVisible = true;
            if (videoView != null) {
                player.playerView = videoView;
                player.resume();
            }
            // Re-attaches the adapter with polling held off, then lets pollRunnable decide after 3
            // s whether the strip scrolls.
            if (bottomMessageView != null && commentAdapter != null) {
                bottomMessageView.setCanRun(false);
                bottomMessageView.setAdapter(commentAdapter);
                bottomMessageView.postDelayed(pollRunnable, 3000);
            }
            if (data != null && !TextUtils.isEmpty(data.id)) {
                watchStartTime = System.currentTimeMillis();
            }
        } else {
            // Hidden: clears the per-view flags, rewinds to the start, pauses, cancels a pending
            // poll start and reports the watch time.
            isUserVisible = false;
            isLandscape = false;
            isCommentPopupShown = false;
            isFirstPlay = false;
            if (player != null) {
                player.seek(0.0F);
                seekBar.setProgress(0);
                player.pause();
                bottomMessageView.removeCallbacks(pollRunnable);
            }
            if (data != null && !TextUtils.isEmpty(data.id)) {
                ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordDuration(data.id, (System.currentTimeMillis() - watchStartTime) / 1000L);
            }
        }
    }

    /**
     * Updates the count at once and returns the new liked state. newState false means a like is
     * being added and true means it is being removed. On failure the rollback handler gets this
     * fragment; on success an ItemHolder with data is posted. E.g. 10 likes show 11 at once.
     */
    public BaseBreathView.OnCollectClickListener likeClickListener = (view, newState) -> {
        if (!newState) {
            ApiCall.wrap(ShortVideoApi.service.addLike(data.id)).subscribe(response -> {
                ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(data));
            }, new UnlikeRollbackHandler(this));
            ++data.likedCount;
            data.isLiked = true;
            likeCountText.setText(data.getLikedCountText());
            return true;
        } else {
            ApiCall.wrap(ShortVideoApi.service.cancelLike(data.id)).subscribe(response -> {
                ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(data));
            }, new LikeRollbackHandler(this));
            --data.likedCount;
            data.isLiked = false;
            likeCountText.setText(data.getLikedCountText());
            return false;
        }
    };

    /**
     * Tapping a message in the strip opens the comment sheet as the comment button does.
     */
    public MessageAdapter.MessageClickListener commentListener = new MessageAdapter.MessageClickListener() {
        @Override
        public void onMessageReturn() {
            commentClickListener.onClick(bottomMessageView);
        }
    };

    /**
     * Follows the author. On success the user is marked as followed and an InfoHolder is posted,
     * which this fragment's own observer turns into the shrink animation. Errors are ignored.
     */
    public View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ApiCall.wrap(ShortVideoApi.service.followOfficial(data.user.userId)).subscribe(followOfficialResponse -> {
                data.user.followed = true;
                ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(data.user));
            }, Functions.emptyConsumer());
        }
    };

    /**
     * Opens the author page through the component registered under ListEventMarker.
     */
    public View.OnClickListener authorClickListener = view -> {
        ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openUserPage((BaseActivity) getActivity(), data.user);
    };

    /**
     * Outside fullscreen this closes the activity. In fullscreen it goes back to portrait, clears
     * both flags, restarts polling and lays out again 100 ms later.
     */
    public View.OnClickListener backClickListener = view -> {
        if (!isFullScreen) {
            getActivity().finish();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isFullScreen = false;
            isLandscape = false;
            if (bottomMessageView != null) {
                bottomMessageView.startPolling();
            }
            videoView.postDelayed(() -> {
                adjustLayout();
            }, 100);
        }
    };

    /**
     * Builds a share PopupEvent from the current model and hands it to the component registered
     * under LoadingStateMarker. It reads the first cover URL, so coverUrls must not be empty.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentActivity activity = getActivity();
            PhotoFeed data1 = data;
            String cid = data1.id;
            String authorId = data1.user.userId;
            String description = data1.caption;
            String summary = getActivity().getResources().getString(StringIds.short_video_share_description);
            String avatarUrl = data.coverUrls.get(0);
            String link = data.shareUrl;
            String type = "1";
            PopupEvent popupEvent = new PopupEvent(null);
            popupEvent.activity = activity;
            popupEvent.title = summary;
            popupEvent.imageUrl = avatarUrl;
            popupEvent.description = description;
            popupEvent.userId = authorId;
            popupEvent.type = type;
            popupEvent.id = cid;
            popupEvent.shareUrl = link;
            ((AccountRouter) ComponentRegistry.get(LoadingStateMarker.class)).onPopupEvent(popupEvent);
        }
    };

    /**
     * Switches orientation and both flags. Polling always restarts in the delayed step, and
     * adjustLayout's fullscreen branch stops it again when fullscreen is entered.
     */
    public View.OnClickListener fullscreenClickListener = view -> {
        if (!isFullScreen) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isFullScreen = true;
            isLandscape = true;
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isFullScreen = false;
            isLandscape = false;
        }
        if (videoView != null) {
            videoView.postDelayed(() -> {
                if (bottomMessageView != null) {
                    bottomMessageView.startPolling();
                }
                adjustLayout();
            }, 100);
        }
    };

    /**
     * The first tap builds the sheet. Later taps show the same popup, until hiding the page resets
     * isCommentPopupShown, after which a new popup and a new CommentListFragment are built.
     */
    public View.OnClickListener commentClickListener = view -> {
        if (popupWindow != null && isCommentPopupShown) {
            popupWindow.show();
        } else {
            notifyDestroy();
            isCommentPopupShown = true;
        }
    };

    /**
     * Builds and shows the comment sheet with a new CommentListFragment for data.id. The sheet
     * slides in 250 ms from the decor's bottom edge to 240 dp from the top, and back out the same
     * way.
     */
    public final void notifyDestroy() {
        commentFragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("object_id", data.id);
        commentFragment.setArguments(bundle);
        final Popup.PopupBuilder builder = new Popup.PopupBuilder(getActivity());
        builder.background = getActivity().getDrawable(DrawableIds.universal_popup_background);
        builder.showAnimator = (view, listener) -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Y",
                    UiUtils.getDecorViewHeight(getActivity()), UiUtils.dpToPx(240));
            animator.setDuration(250);
            animator.addListener(listener);
            animator.start();
        };
        builder.dismissAnimator = (view, listener) -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Y", UiUtils.dpToPx(240), UiUtils.getDecorViewHeight(getActivity()));
            animator.setDuration(250);
            animator.addListener(listener);
            animator.start();
        };
        builder.viewCreator = new SecondaryVideoViewCreator(this);
        builder.topOffset = UiUtils.dpToPx(240);
        builder.popupListener = new PopupListener() {
            @Override
            public void onShow(Popup popup) {
                // The fragment is added to the comment frame the first time and only shown after
                // that.
                if (!commentFragment.isAdded()) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(ViewIds.short_video_comment_frame, commentFragment, null).commit();
                } else {
                    // shows the already added fragment
                    getActivity().getSupportFragmentManager().beginTransaction().show(commentFragment).commit();
                }
            }

            @Override
            public void onDismiss(Popup popup, int state) {
                try {
                    // hides the fragment
                    getActivity().getSupportFragmentManager().beginTransaction().hide(commentFragment).commit();
                } catch (Exception e) {

                }
                // commentPopupView is cached by createCommentPopupView, so it is detached on
                // dismiss; that way the same view can be attached to a container again.
                if (commentPopupView.getParent() != null) {
                    ((ViewGroup) commentPopupView.getParent()).removeView(commentPopupView);
                }
            }
        };
        popupWindow = builder.build().show();
    }

    /**
     * Rounds to the nearest second, then splits into zero-padded minutes and seconds, with minutes
     * not capped at 60. E.g. 125,600 ms gives 126 s, shown as "02:06", and 3,725,000 ms gives
     * "62:05".
     */
    public String formatTime(long millis) {
        long second = Math.round(millis / 1000.0);
        long minute = second / 60;
        second = second % 60;
        return new StringBuilder()
                .append((minute < 10 ? "0" : "")).append(minute)
                .append(":")
                .append((second < 10 ? "0" : "")).append(second)
                .toString();
    }

    /**
     * Plays the like animation centred on the tap, and likes the video if it isn't liked yet. Does
     * nothing in fullscreen, and a double tap never removes a like.
     */
    @SuppressLint("LongLogTag")
    public void onRootViewDoubleTap(MotionEvent e) {
        String message = "onRootViewDoubleTap     " + e.getX() + ";    " + e.getY();
        if (!isFullScreen) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            RelativeLayout.LayoutParams lottieParams = (RelativeLayout.LayoutParams) likeAnimation.getLayoutParams();
            // Centres the animation on the tap, e.g. x = 500 with a 200 px wide view gives a left
            // margin of 400.
            lottieParams.leftMargin = x - likeAnimation.getWidth() / 2;
            lottieParams.topMargin = y - likeAnimation.getHeight() / 2;
            likeAnimation.setLayoutParams(lottieParams);
            likeAnimation.bringToFront();
            likeAnimation.playAnimation();
            if (!likeIcon.isCollected()) {
                // Optimistic like: the count, flag and icon change at once, and the failure
                // handler undoes all three.
                ApiCall.wrap(ShortVideoApi.service.addLike(data.id))
                        .subscribe(response -> {
                            ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(data));
                        }, throwable -> {
                            --data.likedCount;
                            data.isLiked = false;
                            likeIcon.setLiked(false);
                            likeCountText.setText(data.getLikedCountText());
                        });
                ++data.likedCount;
                data.isLiked = true;
                likeIcon.setLiked(true);
                likeCountText.setText(data.getLikedCountText());
            }
        }
    }

    /**
     * wasPausedByUser records the user's choice so that onResume does not restart a video the user
     * paused.
     */
    public View.OnClickListener playPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
                wasPausedByUser = true;
                playButton.setImageResource(DrawableIds.universal_controler_play);
            } else {
                player.resume();
                wasPausedByUser = false;
                playButton.setImageResource(DrawableIds.universal_controler_pause);
            }
        }
    };

    /**
     * Progress is in milliseconds, since onProgress sets the max to the duration and formatTime
     * reads milliseconds.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        @SuppressLint("LongLogTag")
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            playTimeText.setText(formatTime(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;
            if (player != null) {
                // Converts to seconds for the player, e.g. progress 42,500 seeks to 42.5.
                player.seek((float) seekBar.getProgress() / 1000);
            }
            // Playback resumes 500 ms after the seek, whatever state the player was in, and the
            // play button shows pause.
            videoView.postDelayed(() -> {
                if (player == null) return;
                player.resume();
                wasPausedByUser = false;
                playButton.setImageResource(DrawableIds.universal_controler_pause);
            }, 500);
        }
    };

    /**
     * Callbacks from the TxPlayer that notifyDestroyView attaches.
     */
    public VideoPlayerListener playerListener = new VideoPlayerListener() {
        @Override
        public void onProgress(int progress, int cacheProgress, int duration) {
            endTimeText.setText(formatTime(duration));
            // While the bar is being dragged only the end time updates, so the player doesn't pull
            // the thumb away from the finger.
            if (!isSeeking) {
                playTimeText.setText(formatTime(progress));
                seekBar.setMax(duration);
                seekBar.setProgress(progress);
                seekBar.setSecondaryProgress(cacheProgress);
            }
        }

        @Override
        public void onPlayBegin() {
            // The cover is hidden only for a visible, resumed page. Otherwise the player is paused
            // and the cover stays, so a page that is off screen or paused does not play.
            if (isUserVisible && !isPaused) {
                setViewVisibility(coverImage, View.GONE);
            } else {
                player.pause();
                setViewVisibility(coverImage, View.VISIBLE);
            }
        }

        @Override
        public void onFirstFrame() {
            // Lays out on the first frame, when the video size is known, and once per isFirstPlay
            // cycle.
            if (!isFirstPlay) {
                adjustLayout();
                isFirstPlay = true;
            }
            if (isUserVisible && !isPaused) {
                setViewVisibility(coverImage, View.GONE);
            } else {
                player.pause();
                setViewVisibility(coverImage, View.VISIBLE);
            }
        }

        @Override
        public void onPlayEnd() {
            // Cleared so that the next first frame lays the view out again.
            isFirstPlay = false;
        }
    };

    /**
     * Starts the comment strip only when there are more than 5 comments. Otherwise it keeps the
     * strip still.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (bottomMessageView != null && commentAdapter != null && commentAdapter.getItemCount() > 5) {
                bottomMessageView.setCanRun(true);
                bottomMessageView.startPolling();
            } else {
                bottomMessageView.setCanRun(false);
            }
        }
    };

    /**
     * Does nothing for a null view and changes the visibility only when it differs.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        int current = view.getVisibility();
        if (current != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Inflates the comment input row, keeps its send button and text field in fields, and adds
     * CommentTextLimitWatcher to the field.
     */
    public View createCommentInputView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutIds.short_video_comment_input_layout, container, false);
        sendButton = view.findViewById(ViewIds.send);
        commentInput = view.findViewById(ViewIds.input);
        commentInput.addTextChangedListener(new CommentTextLimitWatcher(this));
        return view;
    }

    /**
     * The sheet view is inflated once and then reused, but its children's listeners and the count
     * text are set again on each call.
     */
    public View createCommentPopupView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (commentPopupView == null) {
            commentPopupView = inflater.inflate(LayoutIds.britenor_short_video_comment_popup_layout, container, false);
        }
        View view = commentPopupView;
        BaseImageView downward = view.findViewById(ViewIds.short_video_comment_downward);
        BaseEditText commentEditText = view.findViewById(ViewIds.short_video_comment_edit);
        final BaseTextView countText = view.findViewById(ViewIds.short_video_comment_dialog_count);

        FrameLayout frameLayout = view.findViewById(ViewIds.short_video_comment_root);
        frameLayout.setOnClickListener(v -> {
        }); //禁止穿透
        // Shows commentTotal from the last photo-info response, put in place of the %d placeholder
        // in the string resource.
        countText.setText(getActivity().getResources().getString(StringIds.short_video_comment_count).replace("%d", d0.b(commentTotal)));
        commentEditText.setKeyListener(null); // 禁止输入, 使用评论输入引导面板进行输入
        // The down arrow closes the sheet through the same popup that notifyDestroy built.
        downward.setOnClickListener(v -> {
            popupWindow.dismiss(0);
        });
        commentEditText.setOnClickListener(v -> {
            // Input goes through a non-cancelable InputPanel that sends on the IME send action (4).
            // The submit listener gets countText so it can update the shown count.
            InputPanel.Config config = new InputPanel.Config(getActivity());
            config.emotionLayoutId = LayoutIds.input_emotion_default_layout;
            config.imeActionId = 4;
            config.cancelable = false;
            config.eventListener = new CommentSubmitListener(this, countText);
            config.viewCreator = new PrimaryVideoViewCreator(this);
            config.background = getActivity().getDrawable(DrawableIds.universal_popup_background);
            config.show();
        });
        return commentPopupView;
    }

}
