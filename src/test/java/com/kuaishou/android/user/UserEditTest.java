/*
 * Robolectric tests of editing the signed-in user's nickname, intro and avatar. Each test signs in
 * and reaches its own profile from the home drawer through ownProfile, which fills the profile and
 * head fields. It then walks the edit screens, each built from the intent of the one before
 * through next. After a save, the tests check the stub server's store, UserManager's current user
 * and the screens still open, so an edit must reach all three. The shared server sits in
 * UserProfileTest's static field, started before the class and stopped after it, and every test
 * ends signed out.
 */
package com.kuaishou.android.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.user.avatar.UserAvatarActivity;
import com.kuaishou.android.user.info.UserInfoActivity;
import com.kuaishou.android.user.intro.UserIntroActivity;
import com.kuaishou.android.user.main.UserActivity;
import com.kuaishou.android.user.nick.UserNickActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.live.UserManager;
import app.ui.res.ViewIds;
import app.user.profile.head.UserHeadFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.kuaishou.android.user.UserProfileTest.profile;
import static com.kuaishou.android.user.UserProfileTest.text;
import static com.kuaishou.android.user.UserProfileTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class UserEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        UserProfileTest.server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        UserProfileTest.server.stop();
    }

    @After
    public void signOut() {
        UserManager.instance.logout();
    }

    /**
     * Set by ownProfile and read by editProfile, changeAvatar and assertNewAvatar, so ownProfile
     * must run first within a test. JUnit makes a new instance for each test, so these fields
     * never carry over between tests.
     */
    UserActivity profile;
    UserHeadFragment head;

    /** Signed in as userId, on the own profile opened from the home screen's drawer. */
    void ownProfile(String userId) {
        TestSupport.signIn(UserProfileTest.server, userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user name in the home drawer starts the own profile.
        home.findViewById(app.home.ViewIds.user_name).performClick();
        profile = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        head = (UserHeadFragment) profile(profile).headFragment;
    }

    /**
     * Needs ownProfile first. Builds the info screen from the intent that the edit entry started.
     */
    UserInfoActivity editProfile() {
        head.editProfileView.performClick();
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds the activity that from started most recently. Robolectric removes the started intent
     * from its queue, so each started intent can be used only once.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Looks up the message for stringId, then polls through TestSupport.waitFor until a view under
     * the window's decor view shows it, and returns the result of that wait.
     */
    static boolean toasted(Activity activity, int stringId) {
        String message = activity.getString(stringId);
        return TestSupport.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(message));
    }

    @Test
    public void aNewNicknameIsCutAt12SavedAndShownEverywhere() {
        ownProfile("u4");
        UserInfoActivity info = editProfile();
        // u4's stored nickname is Marco.
        assertEquals("Marco", text(info.findViewById(ViewIds.nickname)));
        info.findViewById(ViewIds.item_nickname).performClick();
        UserNickActivity nick = next(info, UserNickActivity.class);
        EditText input = nick.findViewById(ViewIds.input);
        // The field keeps 12 characters. Marco the traveller becomes Marco the tr: five letters
        // for Marco, a space, three for the, a space, then t and r. So the counter reads 12/12 and
        // the limit message is shown.
        input.setText("Marco the traveller");
        assertEquals("Marco the tr", input.getText().toString());
        assertEquals("12/12", text(nick.findViewById(ViewIds.count)));
        assertTrue(toasted(nick, app.ui.res.StringIds.user_max_words_limit_toast));
        // The top bar's right view saves. After settling, the screen finishes, and the new name
        // must appear on the server, in the current user, on the info screen and in the profile
        // header opened earlier.
        nick.findViewById(ViewIds.top_bar_right).performClick();
        TestSupport.settle();

        assertTrue(nick.isFinishing());
        assertEquals("Marco the tr", server().store.users.get("u4").get("userName").getAsString());
        assertEquals("Marco the tr", UserManager.instance.currentUser.userName);
        assertEquals("Marco the tr", text(info.findViewById(ViewIds.nickname)));
        assertEquals("Marco the tr", text(head.nameView));
    }

    @Test
    public void anIntroIsSavedAndAnEmptyOneShowsTheTip() {
        ownProfile("u5");
        UserInfoActivity info = editProfile();
        info.findViewById(ViewIds.item_introduction).performClick();
        UserIntroActivity intro = next(info, UserIntroActivity.class);
        EditText input = intro.findViewById(ViewIds.input);
        assertEquals("Hello from Aiko", input.getText().toString());
        // Builds 151 a characters by replacing each NUL in a 151-char array. The field keeps the
        // first 150.
        input.setText(new String(new char[151]).replace('\0', 'a'));
        assertEquals(150, input.getText().length());
        // Saving an empty intro is allowed: it stores an empty userText, the info screen shows the
        // tip and the header signature is empty.
        input.setText("");
        intro.findViewById(ViewIds.top_bar_right).performClick();
        TestSupport.settle();
        assertTrue(intro.isFinishing());
        assertEquals("", server().store.users.get("u5").get("userText").getAsString());
        assertEquals("No introduction yet", text(info.findViewById(ViewIds.introduction)));
        assertEquals("", text(head.signatureView));
    }

    @Test
    public void aSensitiveWordIsRefusedWithTheServersMessage() {
        ownProfile("u3");
        UserInfoActivity info = editProfile();
        info.findViewById(ViewIds.item_nickname).performClick();
        UserNickActivity nick = next(info, UserNickActivity.class);
        ((EditText) nick.findViewById(ViewIds.input)).setText("Scam King");
        // The server refuses the word and its message is shown, and the screen stays open instead
        // of finishing.
        nick.findViewById(ViewIds.top_bar_right).performClick();
        assertTrue(TestSupport.waitFor(() -> texts(nick.getWindow().getDecorView()).contains("The nickname holds a word that is not allowed")));
        assertFalse(nick.isFinishing());

        // Runs the same check for the intro, from the info screen that is still open behind.
        info.findViewById(ViewIds.item_introduction).performClick();
        UserIntroActivity intro = next(info, UserIntroActivity.class);
        ((EditText) intro.findViewById(ViewIds.input)).setText("Let us gamble");
        intro.findViewById(ViewIds.top_bar_right).performClick();
        assertTrue(TestSupport.waitFor(() -> texts(intro.getWindow().getDecorView()).contains("The intro holds a word that is not allowed")));
        assertFalse(intro.isFinishing());
        // Neither refused edit changed the stored name or intro.
        assertEquals("Lena", server().store.users.get("u3").get("userName").getAsString());
        assertEquals("Hello from Lena", server().store.users.get("u3").get("userText").getAsString());
    }

    /** The own avatar's screen with the change sheet open, the permissions granted. */
    UserAvatarActivity changeAvatar(String userId) {
        // Opens the avatar screen from the own header and opens the change sheet, checking that
        // both choices appear. It then grants storage and camera permission on the application, so
        // the test can pick either choice with the permission already held.
        ownProfile(userId);
        head.avatarView.performClick();
        UserAvatarActivity avatar = next(profile, UserAvatarActivity.class);
        avatar.findViewById(ViewIds.change_avatar).performClick();
        assertTrue(texts(avatar.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Take a photo", "Choose from album")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        return avatar;
    }

    /**
     * Writes a 400 x 300 solid-colour bitmap as PNG to out. The try-with-resources closes out even
     * if compress throws, so callers hand over a stream they no longer use.
     */
    static void writePicture(OutputStream out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream stream = out) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The picture, cropped to 180 x 180, is on the server and is the user's avatar everywhere. */
    void assertNewAvatar(String userId, UserAvatarActivity avatar) {
        assertTrue(avatar.isFinishing());
        // The first head URL must point to avatars/<userId>/<name>.jpg on a numeric host. Its path
        // from avatars/ onward is the key of the uploaded bytes in the store's objects.
        String url = server().store.users.get(userId).getAsJsonArray("userHeadUrls").get(0).getAsString();
        assertTrue(url.matches("http://[0-9.]+/avatars/" + userId + "/.+\\.jpg"));
        byte[] uploaded = server().store.objects.get(url.substring(url.indexOf("avatars/")));
        // The 400 x 300 picture comes back 180 x 180, so the upload holds the cropped image and
        // not the original.
        Bitmap saved = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(180, saved.getWidth());
        assertEquals(180, saved.getHeight());
        // Both the current user and the open header's user must carry the new URL first.
        assertEquals(url, UserManager.instance.currentUser.userHeadUrls.get(0));
        assertEquals(url, head.user.userHeadUrls.get(0));
    }

    @Test
    public void aPictureFromTheAlbumIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        UserAvatarActivity avatar = changeAvatar("u2");
        // The album entry lives in the sheet, so it is found through the decor view, and it starts
        // an ACTION_PICK intent.
        avatar.getWindow().getDecorView().findViewById(ViewIds.album).performClick();
        TestSupport.settle();
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a picture into the cache dir and returns its file URI as the pick result.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePicture(new FileOutputStream(picture));
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestSupport.settle();
        assertNewAvatar("u2", avatar);
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        UserAvatarActivity avatar = changeAvatar("u1");
        avatar.getWindow().getDecorView().findViewById(ViewIds.camera).performClick();
        TestSupport.settle();
        Intent capture = shadowOf(avatar).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The camera app writes the photo where the app's file provider lets it.
        Uri output = capture.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        // The test acts as the camera: it writes the picture to the content URI through the
        // resolver, then returns RESULT_OK with no data, because the photo is already at the
        // output URI.
        writePicture(avatar.getContentResolver().openOutputStream(output));
        shadowOf(avatar).receiveResult(capture, Activity.RESULT_OK, null);
        TestSupport.settle();
        assertNewAvatar("u1", avatar);
    }

    @Test
    public void anotherAccountsAvatarCannotBeChanged() {
        // Opened with no one signed in, so u1's profile is not the viewer's own, and the avatar
        // screen hides the change entry.
        UserActivity other = UserProfileTest.open("u1", null);
        ((UserHeadFragment) profile(other).headFragment).avatarView.performClick();
        UserAvatarActivity avatar = next(other, UserAvatarActivity.class);
        assertEquals(View.GONE, avatar.findViewById(ViewIds.change_avatar).getVisibility());
    }

    /**
     * Gives this class's tests the shared server held by UserProfileTest.
     */
    static stubserver.StubServer server() {
        return UserProfileTest.server;
    }
}
