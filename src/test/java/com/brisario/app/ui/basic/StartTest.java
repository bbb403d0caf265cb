/*
 * Checks the launch path: the splash screen, after 600 ms of simulated main-looper time, starts
 * the login screen, which shows its phone, password and confirm controls.
 */
package com.brisario.app.ui.basic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.basic.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheLoginForm() {
        SplashActivity splash = launch(SplashActivity.class);
        // The login start has to fire within this much simulated time, or started() finds no
        // intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LoginActivity login = launch(LoginActivity.class, started(splash, LoginActivity.class));

        assertEquals(View.VISIBLE, login.findViewById(R.id.et_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_pwd).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_confirm).getVisibility());
    }
}
