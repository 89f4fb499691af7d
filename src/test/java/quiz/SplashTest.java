/*
 * Tests the splash flow with a paused AsyncTask executor, so the check queued by
 * SplashActivity.onCreate runs only when a test calls runAll. The failure dialog is reached by
 * calling onPostExecute("0") directly on a separate task, which shows the dialog without any
 * background work. DebugFlags.darkTheme is static and is reset after each test.
 */
package quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import config.DebugFlags;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import splash.SplashHolder;

import test.autoescuela.gratis.Activity.MainActivity;
import test.autoescuela.gratis.Activity.SplashActivity;
import test.autoescuela.gratis.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final PausedExecutorService executor = new PausedExecutorService();
    private SplashActivity splash;

    @Before
    public void startSplash() {
        ShadowPausedAsyncTask.overrideExecutor(this.executor);
        this.splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @After
    public void resetTheme() {
        // Resetting it keeps darkThemeFlagPicksThemeDialog2 from changing the theme other tests
        // see.
        DebugFlags.darkTheme = false;
    }

    private AlertDialog failedCheckDialog() {
        // Runs on the test thread; the dialog is fetched from ShadowDialog's record of the latest
        // one shown.
        new SplashCheckTask(new SplashHolder(this.splash)).onPostExecute("0");
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashShowsProgressThenOpensMainActivityAfterCheck() {
        assertEquals(View.VISIBLE, this.splash.findViewById(R.id.progress).getVisibility());
        this.executor.runAll();
        // 1400 ms after the check nothing has started yet; by 1550 ms MainActivity has started and
        // the splash is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(this.splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(MainActivity.class.getName(), shadowOf(this.splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(this.splash.isFinishing());
    }

    @Test
    public void failedCheckShowsServerErrorDialogThatRetriesOrExits() {
        AlertDialog dialog = failedCheckDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(this.splash.getString(R.string.server_error), shadow.getTitle());
        assertEquals(this.splash.getString(R.string.err_server), shadow.getMessage());
        // Not cancelable, so Back can't dismiss it without a choice.
        assertFalse(shadow.isCancelable());
        assertEquals(R.style.ThemeDialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        assertEquals(this.splash.getString(R.string.try_again), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals(this.splash.getString(R.string.exit), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers button clicks through a main-looper message, so the looper is idled
        // before checking.
        shadowOf(getMainLooper()).idle();
        // The splash's own check and the retry.
        assertEquals(2, this.executor.runAll());
        // A retry leaves the splash open.
        assertFalse(this.splash.isFinishing());

        // A second dialog is needed because the first one was dismissed by its button.
        failedCheckDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(this.splash.isFinishing());
    }

    @Test
    public void darkThemeFlagPicksThemeDialog2() {
        DebugFlags.darkTheme = true;
        assertEquals(R.style.ThemeDialog2, ((ContextThemeWrapper) failedCheckDialog().getContext()).getThemeResId());
    }
}
