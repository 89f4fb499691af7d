/*
 * Runs a step chosen by its id against a target object. Only id 28 acts: it casts the target to
 * Activity, opens MainActivity from it and then finishes it. Any other id does nothing, and a
 * target that is not an Activity makes id 28 throw.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import test.autoescuela.gratis.Activity.MainActivity;

/**
 * Runnable chosen by id. 28 moves from the splash to MainActivity.
 */
public final class ActionRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ActionRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    public final void run() {
        if (this.id == 28) {
            Activity splashActivity = (Activity) this.target;
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        }
    }
}
