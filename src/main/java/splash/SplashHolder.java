/*
 * Gives a splash check task the activity it works for. onStart needs the activity's layout to
 * already hold a view with id progress; otherwise findViewById returns null.
 */
package splash;

import android.app.Activity;
import android.view.View;

import test.autoescuela.gratis.R;

/**
 * Holds the splash screen's activity for the check task.
 */
public final class SplashHolder {
    public final Activity activity;

    public SplashHolder(Activity activity) {
        this.activity = activity;
    }

    // Shows the splash's progress bar while the check runs.
    public final void onStart() {
        this.activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }
}
