/*
 * Handles a button of the splash failure dialog according to the type fixed at construction; the
 * which argument is not read. Type 0 starts a fresh SplashCheckTask on the same activity, so the
 * check can be retried any number of times. Any type other than 0 finishes the activity.
 */
package dialog;

import android.content.DialogInterface;

import quiz.SplashCheckTask;

import splash.SplashHolder;

import test.autoescuela.gratis.Activity.SplashActivity;

/**
 * Splash dialog buttons. Type 0 runs the splash check again; type 1 finishes the activity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int type;

    public DialogClickListener(SplashActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (this.type == 0) {
            new SplashCheckTask(new SplashHolder(this.activity)).execute();
        } else {
            this.activity.finish();
        }
    }
}
