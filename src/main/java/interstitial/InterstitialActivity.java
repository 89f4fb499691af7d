/*
 * Wraps an existing Activity as the interstitial's listener rather than subclassing Activity.
 * addCloseButton builds an InterstitialCloseButton from the config and this listener and adds it
 * as an extra content view. closeReason is never written here, so it stays 0 until code outside
 * this class sets it.
 */
package interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import n1.l0_2;

/**
 * The interstitial shown on the ad host's activity. closeReason 2 is a click on the close button.
 */
public final class InterstitialActivity implements InterstitialListener {
    public final Activity activity;
    public int closeReason;

    public InterstitialActivity(Activity activity) {
        this.activity = activity;
    }

    // Lays the close button over the top end corner of the activity's content.
    public final void addCloseButton(l0_2 closeButtonConfig) {
        // Each call adds one more view on top of the content, and nothing removes an earlier one.
        this.activity.addContentView(new InterstitialCloseButton(this.activity, closeButtonConfig, this),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
