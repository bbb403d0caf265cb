package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Helpers for the client account jobs. */
public abstract class AccountSupport extends AppTestBase {

    @Override
    protected String unanswered() {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":null}";
    }

    protected static void replyList(String method, int total, String arrayJson) {
        answer(method, "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":" + arrayJson + "}");
    }

    /** The API path of a request: "/app/center/queryUserInfo?x=1" gives "center/queryUserInfo". */
    protected static String method(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0)
            path = path.substring(0, query);
        return path.substring(path.indexOf("/app/") + 5);
    }

    /** The next request to each of these API paths, in whatever order they arrive (others are passed over). */
    protected static Map<String, RecordedRequest> requestsTo(String... methods) throws InterruptedException {
        Map<String, RecordedRequest> found = new HashMap<>();
        for (int i = 0; i < 50 && found.size() < methods.length; i++) {
            RecordedRequest request = request();
            if (Arrays.asList(methods).contains(method(request)))
                found.putIfAbsent(method(request), request);
        }
        assertEquals("requests sent", new HashSet<>(Arrays.asList(methods)), found.keySet());
        return found;
    }

    /** Fails if a request to this API path arrives within a while. */
    protected static void assertNoRequestTo(String method) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && method(request).equals(method))
                throw new AssertionError("unexpected request to " + method);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view as a user does after a pause (the app drops taps on one view within 800 ms). */
    protected static void tap(View view) {
        view.setTag(R.id.double_click, null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The dialog shown last that holds a view with this id (loading dialogs come and go). */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null)
                return shown.get(i);
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Taps a view inside the showing dialog that holds it. */
    protected static void tapInDialog(int id) {
        tap(dialogWith(id).findViewById(id));
    }

    /** Taps row position of a RecyclerView, laying it out first if needed. */
    protected static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
