package com.brisario.app.ui.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.manager.activity.MaMainActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Helpers for the screens all staff roles share: parallel requests, the visible fragment, rows, dialogs. */
public abstract class ManagerSupport extends AppTestBase {

    /** The next request to each of these paths, in whatever order they arrive (the others are dropped). */
    protected static Map<String, RecordedRequest> requestsTo(String... paths) throws InterruptedException {
        Map<String, RecordedRequest> found = new HashMap<>();
        for (int i = 0; i < 500 && found.size() < paths.length; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request == null) {
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            for (String path : paths)
                if (!found.containsKey(path) && isTo(request, path))
                    found.put(path, request);
        }
        assertTrue("requests missing: " + found.keySet(), found.size() == paths.length);
        return found;
    }

    /** Whether any request to this path arrives in the next moments (the others are dropped). */
    protected static boolean sentTo(String path) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && isTo(request, path))
                return true;
            if (request == null)
                shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** The fragment of this activity's container that is added and not hidden. */
    protected static Fragment shown(FragmentActivity activity, int containerId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden() && f.getId() == containerId)
                return f;
        return null;
    }

    /** Whether the EmptyLayout (R.id.empty) under this view shows its empty state. */
    protected static boolean emptyShown(View root) {
        return root.findViewById(R.id.empty).findViewById(R.id.tv_empty_base).isShown();
    }

    /** Opens the Mine tab of the shell as this type and taps the tab of this section. */
    protected static Intent mineSection(int userType, int tabLayoutId, int position) {
        loginAs(userType);
        MaMainActivity main = launch(MaMainActivity.class);
        tab(main.findViewById(R.id.commonTabLayout), 2);
        Fragment mine = shown(main, R.id.lay_activity_main);
        tab(mine.requireView().findViewById(tabLayoutId), position);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Today as the date dialogs write it (month and day not zero-padded). */
    protected static String today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
    }

    /** Opens the date dialog under this row and confirms the day it offers (today). */
    protected static void pickToday(Activity activity, int rowId) throws InterruptedException {
        tap(activity.findViewById(rowId));
        tap(shownDialog().findViewById(R.id.tv_dialog_confirm));
    }
}
