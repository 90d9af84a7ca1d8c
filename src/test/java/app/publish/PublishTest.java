/*
 * Robolectric tests of video publishing against a class-wide stub server. They cover entering from
 * home or the publish bridge, permissions and the identity check, and camera recording with its
 * time limits. They also cover picking from an album backed by the Media provider, clipping, the
 * upload form, upload tokens and the identity audit. Helpers make media files with a reported
 * duration, follow started-activity intents and advance the main looper. setUp and tearDown reset
 * state that would otherwise carry over between tests. In album picks, under 15 s is refused with
 * a toast, under 60 s goes straight to the upload form, and 60 s or more goes to clipping.
 */
package app.publish;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.britenor.video.publish.clipping.BritenorVideoClippingActivity;
import com.britenor.video.publish.identify.activity.BritenorPublishIdentifyActivity;
import com.britenor.video.publish.preview.BritenorPublishPreviewActivity;
import com.britenor.video.publish.record.activity.BritenorPublishCoverActivity;
import com.britenor.video.publish.upload.BritenorPublishUploadActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import app.core.registry.ComponentRegistry;
import app.home.subscribe.SubscribeFragment;
import app.list.marker.RefreshMarker;
import app.permission.request.PermissionRequester;
import app.publish.brightness.PublishUploadFragment;
import app.publish.container.PeopleCoverFragment;
import app.publish.container.PublishContainerFragment;
import app.publish.container.RecordCoverFragment;
import app.toast.CustomToast;
import app.toast.ToastManager;
import d.k.a.f.clipping.ClippingFragment;
import home.main.HomeFragment;
import stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a video: entering, recording, the album, clipping, the upload form and the identity check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class PublishTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * openPublishing overwrites this, and the upload test later delivers the back intent to the
     * same home activity.
     */
    static org.robolectric.android.controller.ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // The same reset runs before each test as after, so state is also cleared before the first
        // test.
        tearDown();
        Robolectric.setupContentProvider(Media.class, "media");
        // A phone names the app's process after its package (the file provider's authority uses it).
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
    }

    /** The toasts, the file provider's roots and the application's info outlive a test here (each test's app has new folders). */
    @After
    public void tearDown() {
        // Clearing both toast records keeps toast() from returning an earlier test's message.
        ToastManager.instance.currentRecord = ToastManager.instance.nextRecord = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = null;
    }

    static String toast() {
        // 100 ms of main-looper time lets a toast posted by the last action show before its text
        // is read.
        idle(100);
        return CustomToast.currentRef.get().config.text.toString();
    }

    /** The phone's media store as a picker answers: the picked item's file, under its "_data" column. */
    public static class Media extends ContentProvider {
        static final Map<String, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row with a single _data column, whatever projection is asked
            // for. An unregistered uri gives a null path.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {paths.get(uri.toString())});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The registered file is served read-only from its real path.
            return ParcelFileDescriptor.open(new File(paths.get(uri.toString())), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // The picker uses only query and openFile; the other operations do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A file in the media store, under a content uri, of the given length as the phone reads it. */
    static Uri media(String name, long durationMs) throws Exception {
        // The file goes in the app cache with some text content, so it has a non-zero length.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("content of " + name).getBytes());
        // The shadow retriever then reports the given duration for this path, for example 14000
        // for short.mp4.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Uri uri = Uri.parse("content://media/external/" + name);
        // The path is keyed by the uri string that query and openFile look up.
        Media.paths.put(uri.toString(), file.getPath());
        return uri;
    }

    static void signIn(String userId, boolean grant) {
        // With grant false the permissions are left as they are, so the screen has to request
        // them.
        TestSupport.signIn(server, userId);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Started intents of other types are skipped in order until one matches. If none matches,
        // intent ends null and the assertion fails.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getName() + " was not started", intent);
        // The activity is built from the matching intent itself so its extras reach it, then the
        // looper settles.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** Publishing over the home screen, as a topic screen opens it (topic tagId, a politics topic or not). */
    static BritenorPublishCoverActivity openPublishing(String tagId, boolean political) {
        // Each call builds a new home activity and replaces the static one.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((PublishBridge) ComponentRegistry.get(RefreshMarker.class)).openCoverActivity(home.get(), tagId, political);
        return next(home.get(), BritenorPublishCoverActivity.class);
    }

    /** Picks a video of the given length from the album on the publishing screen's current page. */
    static Intent pick(BritenorPublishCoverActivity cover, String name, long durationMs) throws Exception {
        // The album button's id depends on whether the current page is the people page or the
        // record page.
        View album = cover.coverFragment.currentFragment.getView().findViewById(
                cover.coverFragment.currentFragment instanceof PeopleCoverFragment ? ViewIds.people_cover_album_layout : ViewIds.record_cover_album_layout);
        // Drains earlier started intents so the next one is the picker.
        while (shadowOf(cover).getNextStartedActivity() != null) {
        }
        album.performClick();
        Intent pick = shadowOf(cover).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked uri is fed back as the picker's result. Whatever the screen starts in
        // response is returned, or null if it starts nothing, as for a refused length.
        shadowOf(cover).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media(name, durationMs)));
        return shadowOf(cover).getNextStartedActivity();
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theDrawerAsksForTheCameraAndAuditDecidesWhoMayRecord() {
        // u3 gets no permissions, so the cover screen has to ask for camera and audio itself.
        signIn("u3", false);
        // Registers u3's phone so the identity check can show it.
        server.store.phones.put("13800000003", "u3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(app.home.ViewIds.shoot_video).performClick();
        BritenorPublishCoverActivity cover = next(home, BritenorPublishCoverActivity.class);
        PermissionRequester.RequestFragment ask = (PermissionRequester.RequestFragment) cover.getSupportFragmentManager().findFragmentByTag("permission_requester");
        assertTrue(Arrays.asList(ask.permissions).containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        // A plain user with no audit yet goes to the identity check with the account's phone.
        assertTrue(cover.isFinishing());
        // The identity screen is started from the cover screen, which finishes.
        BritenorPublishIdentifyActivity identify = next(cover, BritenorPublishIdentifyActivity.class);
        assertEquals("13800000003", identify.fragment.phoneInput.getText().toString());
        assertEquals(View.VISIBLE, identify.fragment.rootLayout.getVisibility());

        // An official account gets the politics, video and live pages, on video.
        signIn("u1", true);
        PublishContainerFragment container = openPublishing("", false).coverFragment;
        assertEquals(Arrays.asList("Politics", "Video", "Live"), TestSupport.texts(container.tabLayout));
        assertTrue(container.currentFragment instanceof RecordCoverFragment);
        assertEquals("1", container.notifyDestroy());
    }

    @Test
    public void recordingTakesFifteenSecondsStopsAtSixtyAndCanBeDiscarded() {
        signIn("u1", true);
        // A politics topic opens on the people page.
        BritenorPublishCoverActivity cover = openPublishing("t2", true);
        PeopleCoverFragment page = (PeopleCoverFragment) cover.coverFragment.currentFragment;
        RecordManager recorder = page.recorder;
        // The camera switch and torch must show both in the page's state and in the underlying
        // record object.
        page.switchCameraView.performClick();
        page.flashView.performClick();
        assertTrue(recorder.isTorchOn && page.flashView.isSelected());
        assertTrue(recorder.recorder.ugcRecord.frontCamera && recorder.recorder.ugcRecord.torchOn);
        page.progressView.recordButton.performClick();
        // After 10 s the timer reads 10s, and stopping is disabled because the 15 s minimum has
        // not passed. The tabs stay hidden while recording.
        idle(10000);
        assertEquals("10s", page.progressView.timeText.getText().toString());
        assertFalse(page.progressView.recordButton.isEnabled());
        assertEquals(View.GONE, cover.coverFragment.tabLayout.getVisibility());
        // 10 + 6 = 16 s passes the minimum, so stop is enabled.
        idle(6000);
        assertTrue(page.progressView.recordButton.isEnabled());
        page.progressView.recordButton.performClick();
        idle(100);
        // Stopped: the torch goes off, the recording waits for back or confirm; back discards it.
        assertFalse(recorder.isTorchOn);
        assertEquals(View.VISIBLE, page.finishConfirmView.getVisibility());
        page.finishBackView.performClick();
        assertEquals(View.GONE, page.finishConfirmView.getVisibility());
        assertEquals(View.VISIBLE, cover.coverFragment.tabLayout.getVisibility());

        page.progressView.recordButton.performClick();
        // A new recording left running for 61 s stops by itself at the 60 s limit and shows the
        // confirm button.
        idle(61000);
        assertEquals(View.VISIBLE, page.finishConfirmView.getVisibility());
        page.finishConfirmView.performClick();
        PublishUploadFragment form = next(cover, BritenorPublishUploadActivity.class).fragment;
        // A recording is passed on as type "2", with a non-empty file and the topic id.
        assertEquals("2", form.uploadType);
        assertTrue(new File(form.uploadPath).length() > 0);
        assertEquals("t2", form.getArguments().getString("upload_tag_id"));
    }

    @Test
    public void albumVideosUnder15SecondsAreRefusedAndOver60AreClipped() throws Exception {
        signIn("u1", true);
        BritenorPublishCoverActivity cover = openPublishing("t1", false);
        // 14 s is under the minimum, so nothing is started and a toast explains why.
        assertEquals(null, pick(cover, "short.mp4", 14000));
        assertEquals("The video must be at least 15 seconds long", toast());
        // 59 s goes straight to the form as type "1", with start and end 0 and the topic id.
        Intent upload = pick(cover, "medium.mp4", 59000);
        assertEquals(BritenorPublishUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(Arrays.asList("1", 0L, 0L, "t1"), Arrays.asList(upload.getStringExtra("upload_type"),
                upload.getLongExtra("upload_start", -1), upload.getLongExtra("upload_end", -1), upload.getStringExtra("upload_tag_id")));
        // Exactly 60 s already goes to clipping, which receives the file's real path rather than
        // the content uri.
        Intent clipping = pick(cover, "long.mp4", 60000);
        assertEquals(BritenorVideoClippingActivity.class.getName(), clipping.getComponent().getClassName());
        assertEquals(Media.paths.get("content://media/external/long.mp4"), clipping.getStringExtra("video_path"));
    }

    @Test
    public void clippingKeepsAtLeast15SecondsAndThePreviewPlaysTheRange() throws Exception {
        signIn("u1", true);
        // A 90 s album video leads to clipping.
        BritenorVideoClippingActivity clipping = Robolectric.buildActivity(BritenorVideoClippingActivity.class,
                pick(openPublishing("t1", false), "ninety.mp4", 90000)).setup().get();
        TestSupport.settle();
        ClippingFragment clip = clipping.clippingFragment;
        // One thumbnail each 6 s.
        assertEquals(15, clip.progressView.getThumbnailCount());
        assertEquals(1, clip.playState);
        // Dragging the start far right stops 15 s before the end.
        View start = clip.touchLayout.startView;
        long now = SystemClock.uptimeMillis();
        // Down, a move to x 2000 well past the end, then up. The start clamps at the selected end
        // of 60000 minus 15000, which is 45000.
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2000, 0, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2000, 0, 0));
        assertEquals("Selected 15 s", clip.durationText.getText().toString());
        assertEquals(45000, clip.clipStartMs);
        assertEquals(60000, clip.clipEndMs);
        // The form receives the clipped range, type "1" and the topic id.
        clip.nextView.performClick();
        PublishUploadFragment form = next(clipping, BritenorPublishUploadActivity.class).fragment;
        assertEquals(Arrays.asList(45000L, 60000L, "1", "t1"), Arrays.asList(form.startTime, form.endTime, form.uploadType,
                form.getArguments().getString("upload_tag_id")));

        form.videoButton.performClick();
        BritenorPublishPreviewActivity preview = next(form.getActivity(), BritenorPublishPreviewActivity.class);
        app.publish.preview.PublishPreviewFragment player = (app.publish.preview.PublishPreviewFragment) preview.getSupportFragmentManager().getFragments().get(0);
        // The preview starts at the clip start and holds one child view. A tap on the player
        // finishes the preview.
        assertEquals(45000, player.startTime);
        assertEquals(1, ((ViewGroup) player.previewView).getChildCount());
        player.getView().performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void publishingUploadsTheVideoAndPutsTheWorkAtTheTopOfHome() throws Exception {
        // u4 has no granted permissions, and a stored audit status of 2 lets publishing open
        // without the identity check.
        signIn("u4", false);
        server.store.audits.put("u4", new Gson().fromJson("{\"status\":2}", JsonObject.class));
        BritenorPublishCoverActivity cover = openPublishing("t3", false);
        Intent started = pick(cover, "mine.mp4", 30000);
        BritenorPublishUploadActivity upload = Robolectric.buildActivity(BritenorPublishUploadActivity.class, started).setup().get();
        TestSupport.settle();
        PublishUploadFragment form = upload.fragment;
        form.publishButton.performClick();
        // Publishing with an empty description does nothing.
        assertFalse(form.published);
        form.describeEdit.setText("My street at night");
        form.publishButton.performClick();
        // With a description, the upload finishes the screen and the popup reads Published.
        assertTrue(TestSupport.waitFor(() -> upload.isFinishing()));
        assertEquals("Published", form.popupText.getText().toString());

        JsonObject work = server.store.works.get(0);
        assertEquals("My street at night", work.get("caption").getAsString());
        assertEquals("u4", work.getAsJsonObject("user").get("userId").getAsString());
        assertEquals(2, work.get("photoType").getAsInt());
        // The scheme and host are stripped from the first video url to get the object key, whose
        // stored bytes must equal the uploaded file.
        String file = work.getAsJsonArray("mvUrls").get(0).getAsString().replaceFirst("http://[^/]+/", "");
        assertArrayEquals(Files.readAllBytes(new File(form.uploadPath).toPath()), server.store.objects.get(file));
        JsonObject topic = server.store.work("t3");
        // The new work also becomes the first photo of topic t3.
        assertEquals(work.get("id"), topic.getAsJsonArray("photos").get(0).getAsJsonObject().get("id"));

        // The upload screen starts home, and that intent is delivered to the same home activity
        // that openPublishing built.
        Intent back = shadowOf(upload).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // Home, still on explore, comes back on the subscribe tab with the work first.
        home.newIntent(back);
        TestSupport.settle();
        HomeFragment tabs = (HomeFragment) home.get().getSupportFragmentManager().getFragments().get(0);
        // Home is now on page 0, with the new work first in the subscribe list.
        assertEquals(0, tabs.pager.getCurrentItem());
        SubscribeFragment subscribe = (SubscribeFragment) tabs.adapter.getFragment(0);
        assertEquals(work.get("id").getAsString(), subscribe.viewModel.getDataSourceFactory().copyItems().get(0).id);
    }

    @Test
    public void anExpiredUploadTokenIsRenewedAndWithoutOneTheUploadFails() throws Exception {
        signIn("u1", true);
        BritenorPublishCoverActivity cover = openPublishing("", false);
        // The original token handler is kept so the wrapper can hand out a real token and then
        // restore it.
        StubServer.Handler tokens = server.routes.get("rest/p/upload/token");
        // The first token has expired by the time the file is put.
        server.route("rest/p/upload/token", request -> {
            // The wrapper revokes the token's securityToken as soon as it is issued and restores
            // the original route. Only the first token is dead, so a renewal receives a valid one.
            JsonObject reply = tokens.handle(request);
            server.store.uploadTokens.remove(reply.getAsJsonObject("token").get("securityToken").getAsString());
            server.route("rest/p/upload/token", tokens);
            return reply;
        });
        BritenorPublishUploadActivity upload = Robolectric.buildActivity(BritenorPublishUploadActivity.class, pick(cover, "late.mp4", 20000)).setup().get();
        upload.fragment.describeEdit.setText("Arrives late");
        upload.fragment.publishButton.performClick();
        assertTrue(TestSupport.waitFor(upload::isFinishing));
        // The upload still completes with the renewed token.
        assertEquals("Arrives late", server.store.works.get(0).get("caption").getAsString());

        BritenorPublishUploadActivity failing = Robolectric.buildActivity(BritenorPublishUploadActivity.class, pick(cover, "lost.mp4", 20000)).setup().get();
        // The work count is taken before the user's session token is removed, so the token request
        // fails and no upload can happen.
        int works = server.store.works.size();
        server.store.tokens.remove("token-u1");
        failing.fragment.describeEdit.setText("Never arrives");
        failing.fragment.publishButton.performClick();
        // When the progress dialog closes, a toast shows the failure, no work is added, and the
        // screen stays open for another try.
        assertTrue(TestSupport.waitFor(() -> !failing.fragment.uploadDialog.isShowing()));
        assertEquals("Upload failed, please try again", toast());
        assertEquals(works, server.store.works.size());
        assertFalse(failing.isFinishing());
    }

    @Test
    public void theIdentityCheckValidatesTheFormUploadsThePhotoAndPassesReviewOnTheNextVisit() throws Exception {
        signIn("u5", true);
        // The phone is stored with its country prefix.
        server.store.phones.put("+8613900000005", "u5");
        BritenorPublishIdentifyActivity identify = next(openPublishing("", false), BritenorPublishIdentifyActivity.class);
        final app.publish.identify.IdentifyFragment form = identify.fragment;
        form.nameInput.setText("Aiko Tanaka");
        form.idInput.setText("11010519491231002x");
        // Opens the photo choice and picks the album option. The picked card.jpg is a 300x200 JPEG
        // served by Media.
        form.photoContainer.performClick();
        identify.getWindow().getDecorView().findViewById(ViewIds.publish_identify_image_change_album).performClick();
        Intent pick = shadowOf(identify).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Media.paths.put("content://media/external/card", picture.getPath());
        shadowOf(identify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/card")));
        // A name of ten characters and a lower-case x are refused.
        assertFalse(form.applyButton.isSelected());
        form.applyButton.performClick();
        assertEquals("Please fill in every field and add a photo", toast());
        // A four-character name with an upper-case X makes the apply button selected.
        form.nameInput.setText("Aiko");
        form.idInput.setText("11010519491231002X");
        assertTrue(form.applyButton.isSelected());

        // The camera writes its picture through the app's file provider; it replaces the album's.
        form.photoContainer.performClick();
        identify.getWindow().getDecorView().findViewById(ViewIds.publish_identify_image_change_camera).performClick();
        Intent camera = shadowOf(identify).getNextStartedActivity();
        // The camera intent carries its output uri under "output". Writing a JPEG through the
        // content resolver puts a picture there as a camera would, and the null result data means
        // the app reads that uri.
        Uri output = camera.getParcelableExtra("output");
        try (java.io.OutputStream out = identify.getContentResolver().openOutputStream(output)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 50, out);
        }
        shadowOf(identify).receiveResult(camera, Activity.RESULT_OK, null);
        form.applyButton.performClick();
        // On success the form hides and the review message appears. The audit is then pending
        // (status 1), with the name, and the uploaded photo equals the app's
        // images/appdata_id.jpg.
        assertTrue(TestSupport.waitFor(() -> form.rootLayout.getVisibility() == View.GONE));
        assertTrue(TestSupport.texts(identify.getWindow().getDecorView()).contains("Submitted. Your details are under review."));
        JsonObject audit = server.store.audits.get("u5");
        assertEquals(1, audit.get("status").getAsInt());
        assertEquals("Aiko", audit.get("realName").getAsString());
        byte[] uploaded = server.store.objects.get("idcards/" + audit.get("identityPhoto").getAsString());
        assertArrayEquals(Files.readAllBytes(new File(identify.getFilesDir(), "images/appdata_id.jpg").toPath()), uploaded);

        // The next time publishing opens, the audit has passed: the people page.
        PublishContainerFragment container = openPublishing("", false).coverFragment;
        // On this visit the audit has become status 2, and the container holds only the people
        // page.
        assertEquals(2, audit.get("status").getAsInt());
        assertEquals(1, container.fragments.size());
        assertTrue(container.currentFragment instanceof PeopleCoverFragment);
    }
}
