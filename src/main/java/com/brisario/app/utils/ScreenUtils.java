/*
 * Switches an activity into or out of immersive full-screen mode by setting system UI visibility
 * flags on its decor view.
 */
package com.brisario.app.utils;

import android.app.Activity;
import android.view.View;

public final class ScreenUtils {
    public static void hideSystemUI(Activity activity) {
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge, and the layout flags
        // stop content from resizing when they show.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public static void showSystemUI(Activity activity) {
        // Drops the hide flags but keeps the layout flags, so content still lays out behind the
        // bars.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

}
