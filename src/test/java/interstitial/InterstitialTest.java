/*
 * Checks the interstitial close button under Robolectric. Each test sets static values in df and
 * l_2 before showing the button, then reads back the newest view added to the activity's content.
 * Because those values are static, the After method restores them, so one test's style, fade time
 * or resources don't leak into the next.
 */
package interstitial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.internal.ads.df;

import java.time.Duration;
import java.util.Arrays;

import n1.l0_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import test.autoescuela.gratis.R;

import u2.l_2;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private Activity activity;

    @Before
    public void hostHandsInResources() {
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without these resources the close button falls back to the platform icon, as the last
        // case of styleSelectsBundledDrawableOrPlatformIcon shows.
        l_2.A.g.resources = this.activity.getResources();
    }

    @After
    public void resetFlags() {
        df.Q0.value = "default";
        df.R0.value = 0L;
        l_2.A.g.resources = null;
    }

    private InterstitialActivity show(String style) {
        df.Q0.value = style;
        InterstitialActivity interstitial = new InterstitialActivity(this.activity);
        // The asserted paddings and size all derive from these four values.
        interstitial.addCloseButton(new l0_2(4, 4, 4, 32));
        return interstitial;
    }

    private InterstitialCloseButton frame() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        // Each show adds one more view, so the last child is the newest close button.
        return (InterstitialCloseButton) content.getChildAt(content.getChildCount() - 1);
    }

    private int drawableId() {
        return shadowOf(frame().closeButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void closeButtonShowsAndClickClosesInterstitial() {
        InterstitialActivity interstitial = show("white");
        ImageButton button = frame().closeButton;
        assertEquals(R.drawable.admob_close_button_white_circle_black_cross, drawableId());
        assertEquals(Arrays.asList(4, 0, 4, 4), Arrays.asList(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom()));
        // 40 = 4 + 32 + 4 across and 36 = 0 + 32 + 4 down: the icon plus the paddings asserted
        // above.
        assertEquals(40, button.getLayoutParams().width);
        assertEquals(36, button.getLayoutParams().height);
        // With no fade time set, the button is fully opaque at once.
        assertEquals(1f, button.getAlpha(), 0f);
        button.performClick();
        // The click records close reason 2 and also finishes the wrapped activity.
        assertEquals(2, interstitial.closeReason);
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void clickOnFrameAlsoCloses() {
        InterstitialActivity interstitial = show("black");
        // Clicking the surrounding frame, not just the button, closes the same way.
        frame().performClick();
        assertEquals(2, interstitial.closeReason);
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void styleSelectsBundledDrawableOrPlatformIcon() {
        show("black");
        assertEquals(R.drawable.admob_close_button_black_circle_white_cross, drawableId());
        show("default");
        assertEquals(android.R.drawable.btn_dialog, drawableId());
        // An unrecognised style such as grey gets the platform icon.
        show("grey");
        assertEquals(android.R.drawable.btn_dialog, drawableId());
        // Cleared resources force the platform icon even for white.
        l_2.A.g.resources = null;
        show("white");
        assertEquals(android.R.drawable.btn_dialog, drawableId());
    }

    @Test
    public void positiveFadeTimeFadesButtonIn() {
        df.R0.value = 300L;
        show("white");
        ImageButton button = frame().closeButton;
        assertEquals(0f, button.getAlpha(), 0f);
        // 400 ms covers the 300 ms fade with room to spare.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, button.getAlpha(), 0f);
    }
}
