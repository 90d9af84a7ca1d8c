/*
 * Checks the share sheet: which items it lists, and what each item then sends, copies or starts.
 * The list depends on sign-in, on who owns the work, on which platform apps are installed, on the
 * WeChat support level and on the start-up config. A dynamic proxy answers as the WeChat API and
 * records each request in sent, and a callback records each outcome. presenter() builds a
 * presenter wired to both and sets it as the router's popup, so a later
 * router().onPopupEvent(work(...)) opens the sheet through it. reset signs out and drops the
 * start-up config after each test.
 */
package app.share.popup;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.share.WeiboEntryActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.account.verify.AccountRouter;
import app.core.registry.ComponentRegistry;
import app.list.marker.LoadingStateMarker;
import app.live.PlatformConfig;
import app.live.UserManager;
import app.live.model.AppConfig;
import app.live.model.PopupEvent;
import stubserver.StubServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet: which items it offers, and what each target does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SharePopupTest {

    static StubServer server;
    /** What the WeChat SDK was asked to send, and what the targets reported back. */
    final List<BaseReq> sent = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so both lists start empty; outcomes holds
     * complete, cancel or error in the order the callback was called.
     */
    final List<String> outcomes = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void reset() {
        UserManager.instance.logout();
        // A config that hides Weibo would otherwise hide that item in later tests too.
        PlatformConfig.INSTANCE.startUpConfig = null;
    }

    /** Signs in as the login screen leaves it: a token the server knows, and the user. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering a PackageInfo makes the shadow package manager report the package as
        // installed; the platform tests install the QQ and Weibo packages this way to get their
        // items.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The WeChat SDK as it answers with WeChat installed at this support level; it keeps what it is sent. */
    IWXAPI wechat(int supportApi) {
        // Three methods are answered: the app counts as installed, the support level is the one
        // given, and sendReq records its request and returns add's true; any other boolean method
        // gets false and every other method gets null.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isWXAppInstalled": return true;
                // The tests pass 0x21020001 to get both WeChat items, and 0x21020000 to lose
                // Friend feed.
                case "getWXAppSupportAPI": return supportApi;
                case "sendReq": return sent.add((BaseReq) args[0]);
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    /** The router's presenter, set up before the sheet opens, with WeChat at this level (0: none). */
    SharePopupPresenter presenter(int wechatApi) {
        SharePopupPresenter presenter = new SharePopupPresenter();
        // With 0 the presenter keeps the API objects it built itself.
        if (wechatApi > 0) {
            // One proxy serves both the chat and the moments targets, so their requests land in
            // sent in the order they were made.
            presenter.wechatSession.wxApi = presenter.wechatMoments.wxApi = wechat(wechatApi);
        }
        presenter.shareCallback = new ShareTarget.ShareCallback() {
            @Override public void onComplete() { outcomes.add("complete"); }
            @Override public void onCancel() { outcomes.add("cancel"); }
            @Override public void onError() { outcomes.add("error"); }
        };
        // The router shows later popup events through this presenter, so the tests can keep a
        // reference to it and click its items.
        router().popup = presenter;
        return presenter;
    }

    static AccountRouter router() {
        // The router is registered under the LoadingStateMarker key and is looked up there on
        // every call.
        return (AccountRouter) ComponentRegistry.get(LoadingStateMarker.class);
    }

    /** A work shared as the short-video screen shares it. */
    static PopupEvent work(Activity activity, String id) throws StubServer.ApiError {
        JsonObject work = server.store.work(id);
        PopupEvent event = new PopupEvent(null);
        event.activity = activity;
        event.title = work.get("caption").getAsString();
        // This fixed description is checked later in both the WeChat message and the Weibo intent.
        event.description = "Watch this";
        event.imageUrl = work.getAsJsonArray("coverUrls").get(0).getAsString();
        // The author's id travels with the event; the report test shows Report offered only to a
        // signed-in user who is not the author (u1 for p5).
        event.userId = work.getAsJsonObject("user").get("userId").getAsString();
        event.type = "1";
        event.id = id;
        event.shareUrl = work.get("shareUrl").getAsString();
        return event;
    }

    /**
     * The cover as the screen that shares it has left it: decoded in Fresco's memory cache. (This
     * host's legacy graphics can't decode into Fresco's reused bitmaps.)
     */
    static void shownCover(String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        // The key is built from the same request with no caller context, so a pipeline fetch of
        // that URL with default options finds the decoded cover in memory. The bitmap's release
        // callback does nothing, and its rotation is 0.
        ImagePipelineFactory.getInstance().getBitmapMemoryCache().cache(
                DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(request, null),
                CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888),
                        bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
    }

    static List<String> items(SharePopupPresenter presenter) {
        // These are the texts of the sheet's views in view order, compared by the tests with the
        // expected items.
        return TestSupport.texts(presenter.dialog.getView());
    }

    static View item(SharePopupPresenter presenter, String text) {
        ArrayList<View> found = new ArrayList<>();
        presenter.dialog.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText collects views whose text contains the given text, ignoring case; the
        // parent of the first match, the view holding that label, is returned for clicking, and a
        // label not shown throws from get(0).
        return (View) found.get(0).getParent();
    }

    @Test
    public void theShortVideoPlayerSharesTheWorkAndCopiesItsLink() throws Exception {
        TestSupport.signIn(server, "u3");
        BritenorShortVideoPlayerActivity activity = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p5"))).setup().get();
        TestSupport.settle();
        // Tapping share on the player page opens the sheet through the router, whose popup is read
        // back below.
        activity.playerFragment.currentFragment.shareLayout.performClick();

        // No share app is on this device; u3 may report u1's work.
        SharePopupPresenter presenter = router().popup;
        assertEquals(Arrays.asList("Report", "Copy link"), items(presenter));
        assertEquals("p5", presenter.shareInfo.id);
        // Copy link puts the work's shareUrl on the clipboard and closes the sheet.
        item(presenter, "Copy link").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.store.work("p5").get("shareUrl").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(presenter.dialog.isShowing());
    }

    @Test
    public void reportIsOfferedOnlyToASignedInViewerOfAnothersContent() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // p5 is u1's work.
        router().onPopupEvent(work(home, "p5"));
        // Signed out, only Copy link is listed.
        assertEquals(Collections.singletonList("Copy link"), items(router().popup));
        // The sheet is closed before each new event opens another.
        router().popup.dialog.dismiss(0);
        TestSupport.signIn(server, "u1");
        router().onPopupEvent(work(home, "p5"));
        assertEquals(Collections.singletonList("Copy link"), items(router().popup));
        router().popup.dialog.dismiss(0);
        TestSupport.signIn(server, "u3");
        router().onPopupEvent(work(home, "p5"));
        assertEquals(Arrays.asList("Report", "Copy link"), items(router().popup));

        // The broadcaster's landscape sheet puts everything in one row; its own live leaves copy alone.
        TestSupport.signIn(server, "u1");
        SharePopupPresenter presenter = presenter(0);
        // isWideLayout selects the one-row sheet; createHorizontalView is called directly, with
        // null first and last arguments, under the home window's decor view.
        presenter.isWideLayout = true;
        presenter.shareInfo = work(home, "p5");
        View sheet = presenter.createHorizontalView(null, LayoutInflater.from(home), (ViewGroup) home.getWindow().getDecorView(), null);
        assertEquals(Collections.singletonList("Copy link"), TestSupport.texts(sheet));
    }

    @Test
    public void platformsShowWhenTheirAppsAreThereAndWeiboWhenTheConfigAllows() throws Exception {
        install("com.tencent.mobileqq");
        install("com.sina.weibo");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        presenter(0x21020001);
        router().onPopupEvent(work(home, "p5"));
        // With 0x21020001 and both QQ and Weibo installed, all five items show, in the order
        // asserted.
        assertEquals(Arrays.asList("Chat friends", "Friend feed", "IM friends", "Microblog", "Copy link"), items(router().popup));
        router().popup.dialog.dismiss(0);

        // An older WeChat has no moments; a start-up config (as the server's reply parses) can hide Weibo.
        presenter(0x21020000);
        // Gson maps disableWeiboShare onto AppConfig; set on PlatformConfig, it drops Microblog,
        // and the older level drops Friend feed, leaving three items.
        PlatformConfig.INSTANCE.startUpConfig = new Gson().fromJson("{\"disableWeiboShare\":true}", AppConfig.class);
        router().onPopupEvent(work(home, "p5"));
        assertEquals(Arrays.asList("Chat friends", "IM friends", "Copy link"), items(router().popup));
    }

    @Test
    public void wechatSendsTheWebPageWithTheCoverAsThumbnail() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharePopupPresenter presenter = presenter(0x21020001);
        router().onPopupEvent(work(home, "p5"));
        // The cover has to be in the memory cache before the click, since the message's thumbnail
        // is made from it.
        shownCover(presenter.shareInfo.imageUrl);
        item(presenter, "Chat friends").performClick();
        // The sheet closes at once; settle lets the thumbnail load and the request go out.
        assertFalse(presenter.dialog.isShowing());
        TestSupport.settle();
        // The second event reuses the same presenter, now sharing p6 through the moments target.
        router().onPopupEvent(work(home, "p6"));
        shownCover(presenter.shareInfo.imageUrl);
        item(presenter, "Friend feed").performClick();
        TestSupport.settle();

        assertEquals(2, sent.size());
        SendMessageToWX.Req session = (SendMessageToWX.Req) sent.get(0);
        // Chat friends sends to the session scene and Friend feed to the timeline scene, in that
        // order.
        assertEquals(SendMessageToWX.Req.WXSceneSession, session.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
        assertTrue(session.checkArgs());
        assertEquals(server.store.work("p5").get("shareUrl").getAsString(), ((WXWebpageObject) session.message.mediaObject).webpageUrl);
        assertEquals("Work 5 by City News", session.message.title);
        assertEquals("Watch this", session.message.description);
        // thumbData holds encoded image bytes; the 640 by 360 cover comes out as a 200 by 200
        // thumbnail.
        Bitmap thumb = BitmapFactory.decodeByteArray(session.message.thumbData, 0, session.message.thumbData.length);
        assertEquals(200, thumb.getWidth());
        assertEquals(200, thumb.getHeight());

        // A cover that can't be had sends nothing.
        PopupEvent event = work(home, "p7");
        // This URL is never put in the memory cache, so the cover cannot be had: sent stays at 2,
        // and the callback reports a single error.
        event.imageUrl = "http://" + TestSupport.host() + "/missing.png";
        router().onPopupEvent(event);
        item(presenter, "Chat friends").performClick();
        TestSupport.settle();
        assertEquals(2, sent.size());
        assertEquals(Collections.singletonList("error"), outcomes);
    }

    @Test
    public void qqAndWeiboHandTheShareToTheirApps() throws Exception {
        install("com.tencent.mobileqq");
        install("com.sina.weibo");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        SharePopupPresenter presenter = presenter(0);
        router().onPopupEvent(work(home, "p5"));
        // No QQ app answers here, so its SDK reports an error.
        item(presenter, "IM friends").performClick();
        assertEquals(Collections.singletonList("error"), outcomes);
        // The sheet closes even though the share failed.
        assertFalse(presenter.dialog.isShowing());

        // The sheet closed, so a new event reopens it for the Weibo item.
        router().onPopupEvent(work(home, "p5"));
        item(presenter, "Microblog").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Microblog hands the title, description, share URL and cover URL to WeiboEntryActivity as
        // string extras.
        assertEquals(WeiboEntryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Work 5 by City News", intent.getStringExtra("key_title"));
        assertEquals("Watch this", intent.getStringExtra("key_description"));
        assertEquals(server.store.work("p5").get("shareUrl").getAsString(), intent.getStringExtra("key_click_url"));
        assertEquals(presenter.shareInfo.imageUrl, intent.getStringExtra("key_image"));
        ActivityController<WeiboEntryActivity> weibo = Robolectric.buildActivity(WeiboEntryActivity.class, intent).setup();
        // The Weibo SDK answers through an intent back to the activity.
        weibo.newIntent(shadowOf(weibo.get()).getNextStartedActivity());
        // Handling that answer finishes the entry activity and reports a second error.
        assertTrue(weibo.get().isFinishing());
        assertEquals(Arrays.asList("error", "error"), outcomes);
    }
}
