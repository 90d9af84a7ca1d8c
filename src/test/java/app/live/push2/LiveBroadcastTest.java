/*
 * Robolectric tests of the broadcaster's path: posting a live notice from the publish screen's
 * live tab, its review and due states, starting the push in a chosen orientation, the live room
 * while it runs, and how it ends. Each test gets its own stub server and signs u6 in through the
 * app's own phone-code API calls. Screens open through start, which pauses and stops the screen
 * below and records every controller in opened. tearDown unwinds that list before the server
 * stops. Results are read from the server's store, from the screens' views and, through
 * reflection, from the pusher's private fields.
 */
package app.live.push2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.britenor.video.publish.live.activity.BritenorLivePushActivity;
import com.britenor.video.publish.live.activity.ImageLookActivity;
import com.britenor.video.publish.record.activity.BritenorPublishCoverActivity;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.account.verify.AccountApi;
import app.live.UserManager;
import app.login.model.LoginResponse;
import app.publish.PublishApi;
import app.publish.RecordManager;
import app.publish.ViewIds;
import app.toast.CustomToast;
import app.toast.ToastManager;
import live.comment.fragment.CommentImage;
import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import net.ellazo.wrap.ApiResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Broadcasting: the live tab's notice (form, review, due), starting the push, the live room and its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LiveBroadcastTest {
    /**
     * Per test rather than static, because setUp starts a server for each test and tearDown stops
     * it.
     */
    StubServer server;
    /**
     * Every controller opened through start, oldest first; tearDown unwinds it from the end.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** A fresh server with its broadcaster (u6, official, no notice or live yet) signed in by phone code. */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Clears the toast manager's current and next record, so a toast from an earlier test is
        // neither showing nor queued when toast() reads one.
        ToastManager.instance.currentRecord = ToastManager.instance.nextRecord = null;
        // The code that was sent is read back from the store's codes map for that phone number and
        // used to log in.
        call(AccountApi.service.sendLoginPhoneCode("13800000006"));
        LoginResponse login = call(AccountApi.service.loginByPhone("13800000006", server.store.codes.get("13800000006")));
        // The login's token and user go into the shared UserManager before any screen is built, so
        // every request runs as u6.
        UserManager.instance.setToken(login.login.token).setCurrentUser(login.user);
        // Granted on the application up front, so the camera, audio and storage permissions are
        // already held when the screens check them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Out of every screen, the newest first, as Android would: this stops the push and its polls. */
    @After
    public void tearDown() {
        try {
            // For each screen from the top: pause it, restart and resume the one below, then stop
            // and destroy it. For example, with screens 0, 1 and 2, screen 2 goes while 1 resumes,
            // then 1 goes while 0 resumes, then 0 goes alone.
            for (int i = opened.size() - 1; i >= 0; i--) {
                opened.get(i).pause();
                if (i > 0) {
                    opened.get(i - 1).restart().resume();
                }
                opened.get(i).stop().destroy();
            }
        } finally {
            // In a finally block, so a failing teardown still signs out and stops this test's
            // server before the next test starts its own.
            UserManager.instance.logout();
            server.stop();
        }
    }

    /** Opens a screen over the current one, which is paused and stopped as Android does. */
    <T extends Activity> T start(Class<T> type, Intent intent) {
        // The screen below is paused before the new one is created and stopped only after it is
        // set up.
        ActivityController<?> below = opened.isEmpty() ? null : opened.get(opened.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) {
            below.stop();
        }
        opened.add(controller);
        TestSupport.settle();
        return controller.get();
    }

    /**
     * Skips intents started for other classes until one for type. The loop ends on null when none
     * are left, and the assert then names the missing class.
     */
    static Intent started(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getName() + " was not started", intent);
        return intent;
    }

    /** The publish screen from the home screen's shoot button, on its live tab. */
    LiveCoverFragment liveTab() {
        // A new HomeActivity is stacked on each call, so calling liveTab again reloads the
        // notice's state from the server.
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(app.home.ViewIds.shoot_video).performClick();
        BritenorPublishCoverActivity cover = start(BritenorPublishCoverActivity.class, started(home, BritenorPublishCoverActivity.class));
        // Page 2 of the cover pager is the live tab.
        cover.coverFragment.viewPager.setCurrentItem(2);
        TestSupport.settle();
        return (LiveCoverFragment) cover.coverFragment.currentFragment;
    }

    /** Waits out the polls (every 5 s, as the start-up config says). */
    static boolean await(java.util.function.BooleanSupplier condition) {
        // Up to six waitFor rounds, stopping at the first that sees the condition. The condition
        // is checked once more and returned either way, so the caller's assert reports a timeout.
        for (int i = 0; i < 6 && !TestSupport.waitFor(condition); i++) {
        }
        return condition.getAsBoolean();
    }

    static String toast() {
        // Idles the main looper for 100 ms so a posted toast is showing before its text is read
        // from CustomToast's current reference.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return CustomToast.currentRef.get().config.text.toString();
    }

    /**
     * Clicks the view with id positive found from the activity's window, then settles.
     */
    static void confirm(Activity activity) {
        activity.getWindow().getDecorView().findViewById(app.ui.ViewIds.positive).performClick();
        TestSupport.settle();
    }

    /** A notice for an hour from now, posted as the live tab posts it; it is in review. */
    JsonObject postNotice() {
        // Each field is sent as a multipart part, and the start time is epoch milliseconds as
        // text. The cover is a one-byte file. The posted notice is taken from index 0 of the
        // store's notices.
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("caption", RequestBody.create(MediaType.parse("multipart/form-data"), "Evening news"));
        fields.put("desc", RequestBody.create(MediaType.parse("multipart/form-data"), "The day in ten minutes"));
        fields.put("liveStartTime", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(System.currentTimeMillis() + 3600000)));
        call(PublishApi.service.uploadNotice(fields, MultipartBody.Part.createFormData("cover", "cover.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), new byte[] {1}))));
        return server.store.notices.get(0);
    }

    /** What a call of the app's answers, on the main thread as the app gets it. */
    static <T> T call(Observable<ApiResponse<T>> request) {
        // Only each response's data field is collected. waitFor polls until the first one arrives,
        // so this returns the first answer.
        List<T> answer = new ArrayList<>();
        request.subscribe(response -> answer.add(response.data));
        assertTrue(TestSupport.waitFor(() -> !answer.isEmpty()));
        return answer.get(0);
    }

    @Test
    public void aNoticePassesReviewOnTheNextVisitAndCanStartOnceItsTimeHasCome() throws Exception {
        LiveCoverFragment tab = liveTab();
        assertEquals("Post live notice", tab.button1.getText().toString());
        assertEquals(View.VISIBLE, tab.subscribeTimeLayout.getVisibility());

        JsonObject notice = postNotice();
        // Status "1" is in review. Opening the tab again is the next visit, after which the
        // store's notice reads "2".
        assertEquals("1", notice.get("status").getAsString());
        tab = liveTab();
        assertEquals("2", notice.get("status").getAsString());
        // Not yet due: the button says so, the title is filled from the notice and locked, and a
        // click opens no rotation dialog, whose texts would include Portrait.
        assertEquals("Not time yet", tab.button1.getText().toString());
        assertEquals(notice.get("caption").getAsString(), tab.titleEdit.getText().toString());
        assertFalse(tab.titleEdit.isEnabled());
        tab.button1.performClick();
        assertFalse(TestSupport.texts(tab.getActivity().getWindow().getDecorView()).contains("Portrait"));

        // Its time has come.
        notice.addProperty("liveStartTime", String.valueOf(System.currentTimeMillis() - 1000));
        // With the start time a second in the past, reopening the tab offers both starting and
        // cancelling the live.
        tab = liveTab();
        assertEquals("Start live", tab.button1.getText().toString());
        assertEquals("Cancel live", tab.button2.getText().toString());
    }

    @Test
    public void aNoticeIsPostedWithTimeCoverTitleAndIntroAndCanBeCancelled() throws Exception {
        LiveCoverFragment tab = liveTab();
        // With nothing filled in, the tab refuses and toasts which fields are needed.
        tab.button1.performClick();
        assertEquals("Please add a cover, title, introduction and start time", toast());

        // The start time: this time tomorrow, from the date picker.
        tab.subscribeTimeLayout.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        View decor = picker.getWindow().getDecorView();
        ((DatePicker) find(decor, v -> v instanceof DatePicker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The OK button is matched by the platform's ok string, not by a literal word.
        find(decor, v -> v instanceof Button && ((Button) v).getText().toString().equals(v.getContext().getString(android.R.string.ok))).performClick();
        Calendar picked = Calendar.getInstance();
        // Only the day of year is compared, since the picker sets the date. Calendar months count
        // from 0, so the text's month is MONTH + 1; for example, December's 11 shows as 12/.
        picked.setTimeInMillis(tab.liveStartTime);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
        assertTrue(tab.subscribeTimeText.getText().toString().startsWith((tomorrow.get(Calendar.MONTH) + 1) + "/" + tomorrow.get(Calendar.DAY_OF_MONTH) + "/"));

        // The cover from the album, compressed off the main thread.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        // A real 640x360 JPEG in the cache directory, whose path the album cursor returns below.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The content resolver answers the picked URI with a one-row cursor whose _data column
        // holds the file's path.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(java.util.Collections.singletonList("_data"));
        cursor.setResults(new Object[][] {{picture.getPath()}});
        shadowOf(tab.getActivity().getContentResolver()).setCursor(Uri.parse("content://album/cover"), cursor);
        tab.coverImage.performClick();
        Intent pick = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing the pick result back starts the tab's compression on uploadThread. Joining it
        // makes the add button's state final before it is checked.
        shadowOf(tab.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/cover")));
        tab.uploadThread.join();
        assertEquals(View.GONE, tab.addButton.getVisibility());

        // A title alone is still refused. Adding the intro completes the form, and the post goes
        // through.
        tab.titleEdit.setText("Night market live");
        tab.button1.performClick();
        assertEquals("Please add a cover, title, introduction and start time", toast());
        tab.introEdit.setText("Walking the stalls");
        tab.button1.performClick();
        TestSupport.settle();

        // Viewers find it among the notices, in review; the tab shows it submitted.
        JsonObject notice = server.store.notices.get(0);
        // The store's newest notice must match what the tab holds: its id, title, intro, start
        // time and status.
        assertEquals(tab.liveId, notice.get("liveNoticeId").getAsString());
        assertEquals("Night market live", notice.get("caption").getAsString());
        assertEquals("Walking the stalls", notice.get("description").getAsString());
        assertEquals(String.valueOf(tab.liveStartTime), notice.get("liveStartTime").getAsString());
        assertEquals("1", notice.get("status").getAsString());
        assertArrayEquals(tab.coverBytes, server.store.objects.get(notice.getAsJsonArray("coverUrls").get(0).getAsString().replaceFirst("http://[^/]+/", "")));
        assertEquals(View.VISIBLE, tab.reviewLayout.getVisibility());
        assertEquals("Cancel notice", tab.button1.getText().toString());

        // Cancelling and then confirming sets the store's status to "0" and returns the tab to an
        // empty notice form.
        tab.button1.performClick();
        confirm(tab.getActivity());
        assertEquals("0", notice.get("status").getAsString());
        assertEquals("Post live notice", tab.button1.getText().toString());
        assertEquals("", tab.titleEdit.getText().toString());
        assertEquals(View.VISIBLE, tab.subscribeTimeLayout.getVisibility());
    }

    /** The first view under view that matches. */
    static View find(View view, java.util.function.Predicate<View> matches) {
        // Depth-first, and children are searched only while the view itself doesn't match. A
        // matching view is returned before its children, and null is returned when nothing under
        // view matches.
        for (int i = 0; !matches.test(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return matches.test(view) ? view : null;
    }

    /** Starts the due notice from the live tab in the orientation chosen in the rotation dialog. */
    LivePushFragment startLive(boolean landscape) {
        // A notice whose time has come.
        postNotice().addProperty("liveStartTime", String.valueOf(System.currentTimeMillis() - 60000));
        // The opened tab shows the due notice, whose start button opens the rotation dialog.
        LiveCoverFragment tab = liveTab();
        tab.button1.performClick();
        View decor = tab.getActivity().getWindow().getDecorView();
        decor.findViewById(landscape ? ViewIds.rotation_dialog_landscape : ViewIds.rotation_dialog_portrait).performClick();
        decor.findViewById(ViewIds.rotation_dialog_confirm).performClick();
        // Confirming the orientation finishes the publish screen and releases the recorder before
        // the push screen is opened.
        assertTrue(tab.getActivity().isFinishing());
        assertTrue(RecordManager.RecordHolder.instance.isReleased);
        // Opened with the intent the publish screen started, so the push gets the notice's data.
        return start(BritenorLivePushActivity.class, started(tab.getActivity(), BritenorLivePushActivity.class)).fragment;
    }

    static Object pusher(LivePushFragment fragment, String field) {
        // Reads a private field of the pusher by name through reflection.
        return ReflectionHelpers.getField(fragment.pusherHolder.pusher, field);
    }

    @Test
    public void aDueNoticeStartsThePushThatViewersThenWatch() throws Exception {
        LivePushFragment push = startLive(true);
        // Starting the push creates the live in the store. Landscape gives screenType 1, and the
        // push URL is rtmp on the test host ending in the room id.
        JsonObject live = server.store.lives.get(0);
        assertEquals(push.roomId, live.get("id").getAsString());
        assertEquals(1, live.get("screenType").getAsInt());
        assertEquals("u6", live.getAsJsonObject("user").get("userId").getAsString());
        assertEquals("rtmp://" + TestSupport.host() + "/live/" + push.roomId, pusher(push, "pushUrl"));
        assertEquals(true, pusher(push, "pushing"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, push.getActivity().getRequestedOrientation());
        // In landscape the right bar is hidden, and the horizontal share button opens the share
        // panel with Copy link.
        assertEquals(View.GONE, push.rightBarLayout.getVisibility());
        push.horizontalShareButton.performClick();
        TestSupport.settle();
        assertTrue(TestSupport.texts(push.getActivity().getWindow().getDecorView()).contains("Copy link"));

        // The camera switches; leaving pauses the push and coming back resumes it.
        boolean front = (boolean) pusher(push, "frontCamera");
        push.switchCameraButton.performClick();
        assertEquals(!front, pusher(push, "frontCamera"));
        // The push screen is the last controller opened.
        ActivityController<?> controller = opened.get(opened.size() - 1);
        controller.pause();
        assertEquals(true, pusher(push, "paused"));
        controller.resume();
        TestSupport.settle();
        assertEquals(false, pusher(push, "paused"));

        // The network drops.
        ConnectivityManager connectivity = (ConnectivityManager) push.getActivity().getSystemService(RuntimeEnvironment.getApplication().CONNECTIVITY_SERVICE);
        // Removes every network and the active one, then sends the connectivity broadcast so the
        // screen sees the drop.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        push.getActivity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("Network error, the live may be interrupted", toast());
        // Back without it, the push can't go on: the pusher reports the error and it is shown.
        controller.pause();
        controller.resume();
        TestSupport.settle();
        // This message is shown as a platform Toast, so it is read through ShadowToast, not
        // toast().
        assertEquals("Network disconnected, push stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(false, pusher(push, "pushing"));
    }

    @Test
    public void whileLiveTheCountsRefreshAndTheCommentsListAndPost() throws Exception {
        LivePushFragment push = startLive(false);
        JsonObject live = server.store.live(push.roomId);
        // A watcher, 7 likes and one comment of kind 2 are put straight into the store. await then
        // waits out the polls until the counts show them.
        server.store.watchers.computeIfAbsent(push.roomId, id -> new java.util.LinkedHashSet<>()).add("u3");
        live.addProperty("likeCount", 7);
        server.store.commentsOf(2, push.roomId).add(server.store.comment(2, push.roomId, server.store.users.get("u3"), "Hi there", "c900"));
        assertTrue(await(() -> "1 watching".equals(push.audienceCountView.getText().toString())));
        assertEquals("7", push.anchorLikeCountView.getText().toString());
        assertEquals("1", push.commentCountView.getText().toString());

        // A portrait room has the room tab beside the comments, which open under the live's intro.
        push.commentLayout.performClick();
        TestSupport.settle();
        View decor = push.getActivity().getWindow().getDecorView();
        List<String> texts = TestSupport.texts(decor);
        // texts is the failure message, so a failed check prints what the window held.
        assertTrue(texts.toString(), texts.contains("Chat") && texts.contains("Hi there") && texts.contains(push.getArguments().getString("description_content")));
        // The intro's picture, the cover, opens full screen.
        ((ViewGroup) decor.findViewById(ViewIds.comment_holder_image_layout)).getChildAt(0).performClick();
        Intent look = started(push.getActivity(), ImageLookActivity.class);
        // The image viewer gets the helper class and, as its first picture, the live's cover URL.
        assertEquals(ImageLookHelper.class, look.getSerializableExtra("className"));
        assertEquals(push.coverUrl, ((CommentImage) look.getParcelableArrayListExtra("imagePaths").get(0)).getUrl());
        // Opening the comment box, typing and sending adds a comment of kind 2 for the room. It is
        // the store's first comment there, and its author is u6.
        decor.findViewById(ViewIds.live_push_comment_edit).performClick();
        TestSupport.settle();
        ((TextView) decor.findViewById(ViewIds.input)).setText("Welcome all");
        decor.findViewById(ViewIds.send).performClick();
        TestSupport.settle();
        assertEquals("Welcome all", server.store.commentsOf(2, push.roomId).get(0).get("content").getAsString());
        assertEquals("u6", server.store.commentsOf(2, push.roomId).get(0).getAsJsonObject("commentUser").get("userId").getAsString());

        push.shareLayout.performClick();
        TestSupport.settle();
        assertTrue(TestSupport.texts(decor).toString(), TestSupport.texts(decor).contains("Copy link"));
    }

    @Test
    public void endingStopsTheLiveAndShowsTheResult() throws Exception {
        LivePushFragment push = startLive(false);
        JsonObject live = server.store.live(push.roomId);
        // 12 likes, 3 viewers and a start 3,725,500 ms ago (1 h 2 min 5.5 s), which the result
        // screen shows as 01:02:05.
        live.addProperty("likeCount", 12);
        live.addProperty("totalWatchingCount", 3);
        live.addProperty("timestamp", String.valueOf(System.currentTimeMillis() - 3725500));
        // Back asks first; back again only closes the question.
        push.getActivity().onBackPressed();
        assertTrue(push.exitDialog.isShowing());
        push.getActivity().onBackPressed();
        assertFalse(push.exitDialog.isShowing());
        // Status stays 1 after the question is closed. Only finish plus confirm ends the live,
        // setting status 2 and stopping the pusher.
        assertEquals(1, live.get("status").getAsInt());
        push.finishButton.performClick();
        confirm(push.getActivity());
        assertEquals(2, live.get("status").getAsInt());
        assertEquals(false, pusher(push, "pushing"));
        View result = push.getActivity().findViewById(ViewIds.live_result_confirm);
        assertNotNull(result);
        assertEquals("3", ((TextView) push.getActivity().findViewById(ViewIds.live_result_audience_count)).getText().toString());
        assertEquals("12", ((TextView) push.getActivity().findViewById(ViewIds.live_result_like_count)).getText().toString());
        assertEquals("01:02:05", ((TextView) push.getActivity().findViewById(ViewIds.live_result_live_duration)).getText().toString());
        // On the result screen, back finishes the activity.
        push.getActivity().onBackPressed();
        assertTrue(push.getActivity().isFinishing());
    }

    @Test
    public void aStatusSayingTheLiveEndedShowsTheResultToo() throws Exception {
        LivePushFragment push = startLive(true);
        // The server marks the live ended on its own. The screen learns it from its status poll,
        // which await gives up to six waits to notice.
        server.store.live(push.roomId).addProperty("status", 2);
        assertTrue(await(() -> push.isResultShown));
        assertEquals(false, pusher(push, "pushing"));
        assertNotNull(push.getActivity().findViewById(ViewIds.live_result_confirm));
    }
}
