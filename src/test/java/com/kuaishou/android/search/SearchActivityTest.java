/*
 * Drives the search screen end to end under Robolectric, against a stub server started once for
 * the class and stopped after it. Before each test the history database singleton and the
 * signed-in user are reset. A search types a keyword, fires the search editor action, settles, and
 * reads every text in the window in order. History is read back through the Room DAO on a worker
 * thread. The tests cover entry from the home top bar, the result sections, the topic cap, the
 * empty view, the history limits, recovery after a failed request and where each kind of result
 * leads.
 */
package com.kuaishou.android.search;

import a.b.i.a.d0;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.search.history.HistoryDatabase;
import com.kuaishou.android.search.main.SearchActivity;
import com.kuaishou.android.topic.home.TopicActivity;
import com.kuaishou.android.user.main.UserActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.ViewIds;
import app.list.paging.PagedListFragment;
import app.live.UserManager;
import app.live.model.TopicTag;
import app.live.model.UserProfile;
import app.res.drawable.SearchIds;
import d.j.a.p.history.HistoryDao;
import d.j.a.p.history.HistoryFragment;
import d.j.a.p.model.HistoryModel;
import d.j.a.p.result.ResultFragment;
import stubserver.StubServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SearchActivityTest {

    /**
     * Shared by all tests in the class, so any change a test makes to its store or routes is seen
     * by the tests that run after it.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshState() {
        // Each test has its own app files: the history database opens anew, nobody is signed in.
        HistoryDatabase.instance = null;
        UserManager.instance.currentUser = null;
    }

    /**
     * Returns the texts of the whole window, so the list starts with the typed word from the input
     * field and then the Clear label. For an empty word the first test expects the list to be
     * empty.
     */
    static List<String> search(SearchActivity activity, String word) {
        EditText input = activity.findViewById(SearchIds.input);
        input.setText(word);
        // Delivers IME_ACTION_SEARCH to the field, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The window is read only after TestSupport.settle returns, so the texts reflect the
        // finished search rather than the screen before it.
        TestSupport.settle();
        return TestSupport.texts(activity.getWindow().getDecorView());
    }

    /** The stored words, newest first, read off the main thread as Room requires. */
    static List<String> history() throws Exception {
        // get() blocks until the worker is done, so callers see the list synchronously; a DAO
        // failure surfaces as an ExecutionException, which is why the method declares Exception.
        // It dereferences HistoryDatabase.instance directly, and freshState sets that to null, so
        // it only works once something in the test has set it again.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> words = new ArrayList<>();
            for (HistoryModel model : ((HistoryDao) HistoryDatabase.instance.getHistoryDao()).getHistory()) {
                words.add(model.word);
            }
            return words;
        }).get();
    }

    /**
     * The looked-up object is cast to PagedListFragment, so the class passed in must name one of
     * those; its recyclerView is the list whose adapter and view holders the tests inspect.
     */
    static RecyclerView list(SearchActivity activity, Class<?> fragment) {
        return ((PagedListFragment) d0.a(activity, fragment.getName())).recyclerView;
    }

    /**
     * Goes from the home screen's left top-bar button to the search screen, then searches several
     * words in turn. It checks that each result replaces the previous one and that history ends
     * newest first.
     */
    @Test
    public void searchesFromTheHomeTopBar() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(ViewIds.top_bar_left).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search screen is built from the very intent the home screen fired.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        // An empty keyword is not searched.
        assertTrue(search(activity, "").isEmpty());
        assertNull(d0.a(activity, ResultFragment.class.getName()));

        // One account, no topic, and the account's works in two columns.
        List<String> texts = search(activity, "marco");
        // The first twelve texts are the input word, Clear, the accounts section with its one row,
        // then the works section, where each work card shows its title, its author name and a
        // number.
        assertEquals(Arrays.asList("marco", "Clear", "Accounts", "Marco", "Hello from Marco", "Works",
                "Work 3 by Marco", "Marco", "9", "Work 8 by Marco", "Marco", "24"), texts.subList(0, 12));
        assertEquals(6, list(activity, ResultFragment.class).getAdapter().getItemCount());
        // The next keyword shows only its own works, none of the cards before.
        texts = search(activity, "lena");
        assertEquals(Arrays.asList("lena", "Clear", "Accounts", "Lena", "Hello from Lena", "Works", "Work 2 by Lena"), texts.subList(0, 7));
        assertTrue(texts.toString(), texts.stream().filter(text -> text.startsWith("Work ")).allMatch(text -> text.endsWith(" by Lena")));

        // Topics only, at most five of them; then nothing at all shows the empty view.
        server.store.topics.add(server.store.topics.get(0).deepCopy());
        server.store.topics.add(server.store.topics.get(1).deepCopy());
        texts = search(activity, "topic");
        assertEquals(Arrays.asList("topic", "Clear", "Topics", "Topic 1", "Topic 2", "Topic 3", "Topic 4", "Topic 1"), texts);
        // zzz matches nothing, so only the input, Clear and the empty view's text remain.
        assertEquals(Arrays.asList("zzz", "Clear", "Nothing found"), search(activity, "zzz"));
        // Each searched word is stored once, newest first; the earlier empty search was not
        // stored.
        assertEquals(Arrays.asList("zzz", "topic", "lena", "marco"), history());
    }

    /**
     * Fills the history past its limit, reopens the database, then checks what the screen shows,
     * what is kept, and what delete and tap do to rows.
     */
    @Test
    public void historyShowsTheNewestFiveKeepsTwentyAndSurvivesARestart() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity, "w0");
        HistoryDao dao = (HistoryDao) HistoryDatabase.instance.getHistoryDao();
        // Writes w1 to w21 straight through the DAO's insertion adapter on a worker thread,
        // passing i as the second argument. The checks below show all of them ranking below w0,
        // the word stored by the real search.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 1; i <= 21; i++) {
                dao.insertionAdapter.insert(new HistoryModel("w" + i, i));
            }
        }).get();
        // The database closed and opened again, as after a restart.
        HistoryDatabase.instance.close();
        HistoryDatabase.instance = null;
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestSupport.settle();
        // Only five rows show out of twenty-two stored words: w0, then the four highest of the
        // seeded ones.
        assertEquals(Arrays.asList("w0", "w21", "w20", "w19", "w18"), TestSupport.texts(activity.getWindow().getDecorView()));
        // Twenty of the twenty-two are kept. The stored list runs w0, then w21 down to w3, which
        // is 1 + 19 = 20 entries, so the two lowest, w2 and w1, are dropped and the 20th entry is
        // w3.
        assertEquals(20, history().size());
        assertEquals("w3", history().get(19));

        // A row's delete removes it from the list and the store.
        RecyclerView rows = list(activity, HistoryFragment.class);
        // Position 1 is w21, the second row shown.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(SearchIds.delete).performClick();
        TestSupport.settle();
        // The list drops to four rows; it does not pull w17 up from the store to refill five.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertFalse(history().contains("w21"));

        // A tap searches the word again and makes it the newest.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.settle();
        assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).contains("Nothing found"));
        // The tapped word now ranks ahead of w0, which had been the newest.
        assertEquals(Arrays.asList("w19", "w0", "w20"), history().subList(0, 3));
    }

    /**
     * Removes the search route so the request fails, then puts the handler back in finally, so the
     * route is restored for later tests even if an assertion here fails.
     */
    @Test
    public void aFailedSearchShowsTheEmptyViewAndTheNextOneResults() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Settling before the route is removed lets the work started by opening the screen finish
        // while the route still exists.
        TestSupport.settle();
        StubServer.Handler handler = server.routes.remove("rest/p/search");
        try {
            assertEquals(Arrays.asList("city", "Clear", "Nothing found"), search(activity, "city"));
        } finally {
            server.routes.put("rest/p/search", handler);
        }
        // The same activity recovers: with the route back, the next search shows results instead
        // of staying on the empty view.
        assertEquals(Arrays.asList("lena", "Clear", "Accounts", "Lena"), search(activity, "lena").subList(0, 4));
    }

    /**
     * Signs in as u4 with a token the stub server maps to that user, then follows each kind of
     * result to its screen.
     */
    @Test
    public void resultsOpenAccountsTopicsAndWorks() {
        // The token goes into the server's table before the client sends it, so the requests made
        // with it count as u4's.
        server.store.tokens.put("search-token", "u4");
        UserProfile viewer = new UserProfile();
        viewer.userId = "u4";
        UserManager.instance.setToken("search-token").setCurrentUser(viewer);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // An official account not yet followed can be followed from its row.
        search(activity, "city");
        View follow = activity.findViewById(SearchIds.subscribe);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        TestSupport.settle();
        assertEquals(View.GONE, follow.getVisibility());
        // The follow is checked on the server's side as well as by the button hiding.
        assertTrue(server.store.followsOf("u4").contains("u1"));
        ((ViewGroup) activity.findViewById(SearchIds.user_item_container)).getChildAt(0).performClick();
        // The first child of the account container opens that account's page, with the profile
        // passed as a parcelable under key_user_model.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u1", ((UserProfile) intent.getParcelableExtra("key_user_model")).userId);
        // The first work result opens the short-video player; below, the first result for live 1
        // opens the live player.
        list(activity, ResultFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BritenorShortVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        search(activity, "live 1");
        list(activity, ResultFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BritenorLivePlayerActivity.class.getName(), intent.getComponent().getClassName());

        search(activity, "topic 3");
        ((ViewGroup) activity.findViewById(SearchIds.topic_item_container)).getChildAt(0).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t3", ((TopicTag) intent.getParcelableExtra("key_topic_model")).id);
    }
}
