/*
 * Runs the whole app under Robolectric as a manual demo; it asserts nothing and prints what each
 * screen shows. Without -Dinterstitial it starts FeedServer, lets the splash open MainActivity,
 * rebuilds that activity from the splash's intent and prints the permits. With -Dpermit it then
 * taps or long-presses one and prints the questions. With -Dinterstitial it shows only the close
 * button.
 */
package test.autoescuela.gratis;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.internal.ads.df;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import interstitial.InterstitialActivity;
import interstitial.InterstitialCloseButton;

import java.time.Duration;

import n1.l0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import test.autoescuela.gratis.Activity.MainActivity;
import test.autoescuela.gratis.Activity.SplashActivity;

import u2.l_2;

/**
 * Starts the app as Android would and prints what it shows: mvn -q test -Dtest=Launch
 * [-Dpermit=N -Dmode=0|1] [-Dinterstitial=white|black|default -Dfade=ms].
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private final PausedExecutorService executor = new PausedExecutorService();

    private void runTasks(long millis) {
        // Background work first, then the main looper, so posted results and runnables delayed up
        // to millis both run.
        this.executor.runAll();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are numbered from 1, matching -Dpermit.
            System.out.println("  " + (i + 1) + ". " + adapter.getItem(i));
        }
    }

    @Test
    public void launch() throws Exception {
        // Set before any activity is built, since onCreate queues tasks.
        ShadowPausedAsyncTask.overrideExecutor(this.executor);
        String style = System.getProperty("interstitial");
        if (style != null) {
            showInterstitial(style);
            // The interstitial demo never starts the feed server.
            return;
        }
        HttpServer server = FeedServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1500 ms covers the splash's delay after the check, which SplashTest places between 1400
        // and 1550 ms.
        runTasks(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finishing: " + splash.isFinishing() + "; started " + next.getComponent().getShortClassName());
        // Building from the recorded intent imitates Android starting the next activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        runTasks(0);
        ListView list = main.findViewById(R.id.list);
        System.out.println("Permits:");
        print(list);
        String permit = System.getProperty("permit");
        if (permit != null) {
            // -Dpermit=2 picks row index 1; a value that is not a number makes parseInt throw.
            int position = Integer.parseInt(permit) - 1;
            // Only mode 1 long-presses; any other value, or none, taps.
            if ("1".equals(System.getProperty("mode"))) {
                list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
            } else {
                list.performItemClick(null, position, position);
            }
            runTasks(0);
            // lastRequest holds the path and query of the question request just made.
            System.out.println("Questions from " + FeedServer.lastRequest + ":");
            print(list);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop(0);
    }

    private void showInterstitial(String style) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same setup InterstitialTest uses; without resources the platform icon is used.
        l_2.A.g.resources = activity.getResources();
        df.Q0.value = style;
        // Long.getLong gives 0 when -Dfade is absent or not a number.
        df.R0.value = Long.getLong("fade", 0L);
        InterstitialActivity interstitial = new InterstitialActivity(activity);
        interstitial.addCloseButton(new l0_2(4, 4, 4, 32));
        ViewGroup content = activity.findViewById(android.R.id.content);
        ImageButton button = ((InterstitialCloseButton) content.getChildAt(content.getChildCount() - 1)).closeButton;
        System.out.println("Close button drawable: " + activity.getResources().getResourceName(shadowOf(button.getDrawable()).getCreatedFromResId()));
        System.out.println("Padding (l, t, r, b): " + button.getPaddingLeft() + ", " + button.getPaddingTop() + ", " + button.getPaddingRight() + ", " + button.getPaddingBottom());
        System.out.println("Size: " + button.getLayoutParams().width + " x " + button.getLayoutParams().height);
        System.out.println("Alpha at start: " + button.getAlpha());
        // Waits the fade time plus 100 ms so the alpha has reached its final value.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((Long) df.R0.value + 100));
        System.out.println("Alpha after the fade: " + button.getAlpha());
        // The click records closeReason and finishes the activity.
        button.performClick();
        System.out.println("closeReason: " + interstitial.closeReason + "; activity finishing: " + activity.isFinishing());
    }
}
