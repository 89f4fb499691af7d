/*
 * Runs the startup step of the splash screen as an AsyncTask: onPreExecute calls the holder's
 * onStart, and onPostExecute acts on the background result together with the fixed status. With
 * result "1" and status other than "-1", it schedules ActionRunnable(28, activity) 1500 ms later.
 * Any other combination shows a non-cancelable AlertDialog, themed by DebugFlags.darkTheme, with
 * an exit button and, for connection or server error titles, a retry button.
 */
package quiz;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.activity.ActionRunnable;

import config.DebugFlags;

import dialog.DialogClickListener;

import splash.SplashHolder;

import test.autoescuela.gratis.Activity.SplashActivity;
import test.autoescuela.gratis.R;

public final class SplashCheckTask extends AsyncTask<String,String,String> {
    /**
     * Its activity field is cast to SplashActivity in every branch of onPostExecute, so it must
     * hold one.
     */
    public final SplashHolder splashHolder;
    /**
     * Set to "0" in the constructor and final; onPostExecute compares it with "-1" to choose the
     * unauthorized-access dialog.
     */
    public final String status;
    public final String errorMessage = "";

    public SplashCheckTask(SplashHolder splashHolder) {
        this.status = "0";
        this.splashHolder = splashHolder;
    }

    // No remote check is performed; the result always reports success.
    public final String doInBackground(String[] strArr) {
        return "1";
    }

    public final void onPostExecute(String result) {
        String str = result;
        SplashHolder splashHolder = this.splashHolder;
        SplashActivity splashActivity;
        AlertDialog.Builder builder;
        // Any result other than "1" goes to the server error dialog below.
        if (str.equals("1")) {
            if (this.status.equals("-1")) {
                splashActivity = (SplashActivity) splashHolder.activity;
                String string = splashActivity.getString(R.string.error_unauth_access);
                if (DebugFlags.darkTheme) {
                    builder = new AlertDialog.Builder(splashActivity, R.style.ThemeDialog2);
                } else {
                    builder = new AlertDialog.Builder(splashActivity, R.style.ThemeDialog);
                }
                builder.setTitle(string);
                builder.setMessage(this.errorMessage);
                // Not cancelable, so back or an outside tap can't dismiss it; the user must pick a
                // button.
                builder.setCancelable(false);
                // The title here is error_unauth_access, so retry is offered only if that string
                // equals the connection or server error text; the exit button is always added.
                if (string.equals(splashActivity.getString(R.string.err_internet_not_conn))
                        || string.equals(splashActivity.getString(R.string.server_error))) {
                    // DialogClickListener receives code 0 for the retry button and 1 for exit.
                    DialogClickListener listener = new DialogClickListener(splashActivity, 0);
                    builder.setPositiveButton(splashActivity.getString(R.string.try_again), listener);
                }
                DialogClickListener listener2 = new DialogClickListener(splashActivity, 1);
                builder.setNegativeButton(splashActivity.getString(R.string.exit), listener2);
                builder.create().show();
                super.onPostExecute(str);
            } else {
                splashActivity = (SplashActivity) splashHolder.activity;
                // new Handler() binds to the looper of the calling thread. That is the UI thread
                // here, so ActionRunnable runs there 1500 ms later.
                new Handler().postDelayed(new ActionRunnable(28, splashActivity), 1500);
                super.onPostExecute(str);
            }
        } else {
            splashActivity = (SplashActivity) splashHolder.activity;
            String string2 = splashActivity.getString(R.string.server_error);
            String string3 = splashActivity.getString(R.string.err_server);
            if (DebugFlags.darkTheme) {
                builder = new AlertDialog.Builder(splashActivity, R.style.ThemeDialog2);
            } else {
                builder = new AlertDialog.Builder(splashActivity, R.style.ThemeDialog);
            }
            builder.setTitle(string2);
            builder.setMessage(string3);
            builder.setCancelable(false);
            // string2 is server_error itself, so this test passes and the retry button is always
            // added in this branch.
            if (string2.equals(splashActivity.getString(R.string.err_internet_not_conn))
                    || string2.equals(splashActivity.getString(R.string.server_error))) {
                DialogClickListener listener = new DialogClickListener(splashActivity, 0);
                builder.setPositiveButton(splashActivity.getString(R.string.try_again), listener);
            }
            DialogClickListener listener2 = new DialogClickListener(splashActivity, 1);
            builder.setNegativeButton(splashActivity.getString(R.string.exit), listener2);
            builder.create().show();
            super.onPostExecute(str);
        }
    }

    /**
     * Runs on the UI thread before doInBackground, so the holder is notified before any result
     * arrives.
     */
    public final void onPreExecute() {
        this.splashHolder.onStart();
        super.onPreExecute();
    }
}
