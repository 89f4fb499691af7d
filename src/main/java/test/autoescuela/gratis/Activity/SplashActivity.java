/*
 * Launcher that sets the splash layout before starting the check, because SplashHolder.onStart
 * looks up the progress view in it. SplashTest shows that a successful check opens MainActivity
 * 1400 to 1550 ms later.
 */
package test.autoescuela.gratis.Activity;

import android.app.Activity;
import android.os.Bundle;

import quiz.SplashCheckTask;

import splash.SplashHolder;

import test.autoescuela.gratis.R;

/**
 * Launcher activity: shows the splash and runs the splash check.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashCheckTask(new SplashHolder(this)).execute();
    }
}
