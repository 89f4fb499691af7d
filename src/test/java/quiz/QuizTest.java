/*
 * Drives MainActivity and QuizScreen end to end against the local FeedServer. The server starts
 * once per class and points questions.url at itself. Every AsyncTask goes to a paused executor, so
 * background work runs only when load() releases it. Each test rebuilds MainActivity, whose
 * onCreate queues the permit list load, and compares the list's shown labels with the expected
 * permits or questions.
 */
package quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import test.autoescuela.gratis.Activity.MainActivity;
import test.autoescuela.gratis.R;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final String MOTO_1 = "¿Es obligatorio el casco en una motocicleta?";
    private static final String MOTO_2 = "¿Puede circular una motocicleta entre dos filas de vehículos?";
    private static HttpServer server;
    private final PausedExecutorService executor = new PausedExecutorService();
    private MainActivity main;
    private ListView list;

    @BeforeClass
    public static void startFeed() throws Exception {
        server = FeedServer.start();
    }

    @AfterClass
    public static void stopFeed() {
        server.stop(0);
        // Cleared so that later classes don't send requests to the stopped port.
        System.clearProperty("questions.url");
    }

    @Before
    public void openPermitList() {
        // Must come before the activity is built, since its onCreate already queues a task.
        ShadowPausedAsyncTask.overrideExecutor(this.executor);
        this.main = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.list = this.main.findViewById(R.id.list);
    }

    private List<Object> load() {
        // Runs the queued background work, then drains the main looper so the posted result
        // reaches onQuestionsLoaded before the adapter is read.
        this.executor.runAll();
        shadowOf(getMainLooper()).idle();
        ListAdapter adapter = this.list.getAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter items are the label strings QuizScreen built, not the model objects.
            shown.add(adapter.getItem(i));
        }
        return shown;
    }

    @Test
    public void mainActivityListsTheSevenPermits() {
        View progress = this.main.findViewById(R.id.progress);
        // Progress is already visible before any background work has run.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(Arrays.asList("PERMISO B", "PERMISO A1/A2", "PERMISO C1/C", "PERMISO D1/D", "PERMISO AM", "PERMISO B+E", "PERMISO C+E"), load());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void tapListsPermitQuestionsAndServerMessage() {
        load();
        // Row 1 is PERMISO A1/A2, whose feed name is a1a2s.
        this.list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(MOTO_1, MOTO_2), load());
        assertEquals("/es/a1a2s/?format=json", FeedServer.lastRequest);
        // A non-empty message from the load is shown as a toast by onQuestionsLoaded.
        assertEquals("Preguntas actualizadas", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressListsRandomExam() {
        load();
        this.list.getOnItemLongClickListener().onItemLongClick(this.list, null, 1, 1);
        // Compared as sets because the server shuffles the entries for order=random.
        assertEquals(new HashSet<>(Arrays.asList(MOTO_1, MOTO_2)), new HashSet<>(load()));
        assertEquals("/es/a1a2s/?format=json&order=random&limit=20", FeedServer.lastRequest);
    }

    @Test
    public void eachPermitIdLoadsItsOwnFeedSkippingIncompleteAndStatusEntries() {
        String[] feeds = {"bs", "a1a2s", "c1cs", "d1ds", "ams", "bes", "ces", "bs"};
        int[] questions = {3, 2, 0, 0, 0, 0, 0, 3};
        for (int id = 1; id <= 8; id++) {
            String feed = "/es/" + feeds[id - 1] + "/?format=json";
            for (int mode = 0; mode <= 1; mode++) {
                // Calls loadQuestions on the test thread with no listener, bypassing both the
                // executor and the screen.
                QuestionsLoadTask task = new QuestionsLoadTask(null, String.valueOf(id), mode);
                assertEquals("1", task.loadQuestions());
                assertEquals(questions[id - 1], task.questions.size());
                // Example: id 1 in mode 1 asks /es/bs/?format=json&order=random&limit=30, id 2
                // asks the a1a2s feed with limit 20, and id 8 reuses the bs feed.
                assertEquals(mode == 0 ? feed : feed + "&order=random&limit=" + (feeds[id - 1].equals("bs") ? 30 : 20), FeedServer.lastRequest);
            }
        }
    }

    @Test
    public void tapWithFeedDownShowsErrServer() throws Exception {
        String feedUrl = System.getProperty("questions.url");
        // A stopped server leaves questions.url pointing at a closed port.
        FeedServer.start().stop(0);
        try {
            load();
            this.list.performItemClick(null, 0, 0);
            // A failed download leaves the list empty and shows the err_server toast.
            assertEquals(0, load().size());
            assertEquals(this.main.getString(R.string.err_server), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored so that the remaining tests reach the class-wide server again.
            System.setProperty("questions.url", feedUrl);
        }
    }
}
