/*
 * Shows a full-screen splash and, half a second after each resume, opens the login screen and
 * finishes itself. The delayed jump is scheduled on the main thread in onResume and disposed in
 * onPause. Leaving before the delay ends cancels the navigation, and coming back restarts the full
 * 500 ms wait.
 */
package com.brisario.app.ui.basic.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brisario.app.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set in onResume and cleared in onPause, so at most one pending jump exists.
     */
    private Disposable pendingLogin;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars are hidden again every time the window regains focus.
        if (hasFocus) {
            ScreenUtils.hideSystemUI(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scheduled on the main thread, so startActivity and finish run on the UI thread.
        pendingLogin = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginActivity.newIntent());
                finish();
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onPause() {
        if (pendingLogin != null) {
            // Disposing here stops the login screen from being opened after the user has left the
            // splash.
            pendingLogin.dispose();
            pendingLogin = null;
        }
        super.onPause();
    }
}
