/*
 * Builds the close control for an interstitial screen: a FrameLayout holding one ImageButton, both
 * sending clicks to the same handler. The constructor picks the icon from the style string
 * returned for df.Q0, sizes and pads the button from closeButtonConfig, and may fade it in. A
 * click records close reason 2 on the listener, which onClick casts to InterstitialActivity, and
 * then finishes that activity.
 */
package interstitial;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ns;

import n1.l0_2;

import test.autoescuela.gratis.R;

import u2.l_2;

import v2.q_2;

import x2.i0_2;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    /**
     * Must be an InterstitialActivity when not null, because onClick casts it without checking and
     * a different type throws ClassCastException.
     */
    public final InterstitialListener listener;
    public final ImageButton closeButton;

    /**
     * closeButtonConfig's a, b and c set the left, right and bottom padding, and d sets the icon
     * extent; each value goes through ns.k with the activity.
     */
    public InterstitialCloseButton(Activity activity, l0_2 closeButtonConfig, InterstitialListener onCloseCallback) {
        super(activity);

        this.listener = onCloseCallback;
        // The frame and the inner button both register this object, so a tap anywhere in the frame
        // closes the screen, not just a tap on the icon.
        setOnClickListener(this);

        ImageButton closeButton = new ImageButton(activity);
        this.closeButton = closeButton;
        String buttonStyle = (String) q_2.d.c.a(df.Q0);
        // An empty style or "default" skips the resource lookup and uses the platform btn_dialog
        // icon.
        if (!TextUtils.isEmpty(buttonStyle) && !"default".equals(buttonStyle)) {
            Resources resources = l_2.A.g.a();
            if (resources != null) {
                Drawable drawable = null;
                try {
                    // Only "white" and "black" pick a drawable, so any other style leaves drawable
                    // null and falls back to btn_dialog.
                    if ("white".equals(buttonStyle)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(buttonStyle)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    // The failure is logged and drawable stays null, so the fallback icon is used
                    // instead of the exception escaping the constructor.
                    i0_2.e("Close button resource not found, falling back to default.");
                }
                if (drawable != null) {
                    closeButton.setImageDrawable(drawable);
                    // CENTER draws the drawable at its own size in the middle of the button,
                    // without scaling it.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                // With no Resources available the custom icons can't be loaded, so the platform
                // icon is used.
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        }
        // A transparent background leaves only the icon visible over the ad.
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(this);
        closeButton.setPadding(ns.k(activity, closeButtonConfig.a), ns.k(activity, 0), ns.k(activity, closeButtonConfig.b), ns.k(activity, closeButtonConfig.c));
        closeButton.setContentDescription("Interstitial close button");
        // The size adds the padding to d, leaving d for the icon. For example, d=32 and a=b=c=4
        // give 40 wide by 36 high.
        addView(closeButton, new LayoutParams(ns.k(activity, closeButtonConfig.d + closeButtonConfig.a + closeButtonConfig.b), ns.k(activity, closeButtonConfig.d + closeButtonConfig.c), Gravity.CENTER));
        // The value is unboxed from a Long, so a zero or negative duration leaves the button fully
        // opaque at once.
        long longValue = (Long) q_2.d.c.a(df.R0);
        // Fade the button in when a positive duration is configured
        if (longValue > 0) {
            androidx.appcompat.widget.d_2 fadeListener = null;
            // The d_2 listener is attached only when df.S0 yields true; otherwise the animation
            // runs with a null listener.
            if (((Boolean) q_2.d.c.a(df.S0)).booleanValue()) {
                fadeListener = new androidx.appcompat.widget.d_2(3, this);
            }
            // Alpha must start at 0 before the animation, or the fade would begin from fully
            // visible and show no effect.
            closeButton.setAlpha(0.0f);
            closeButton.animate().alpha(1.0f).setDuration(longValue).setListener(fadeListener);
        }
    }

    /**
     * A null listener makes the click do nothing; otherwise the reason is set before finish() so
     * the activity can read it while closing.
     */
    public final void onClick(View view) {
        InterstitialListener interstitialListener = this.listener;
        if (interstitialListener != null) {
            InterstitialActivity interstitialActivity = (InterstitialActivity) interstitialListener;
            interstitialActivity.closeReason = 2;
            interstitialActivity.activity.finish();
        }
    }
}
