package com.brisario.app.ui.client;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the promotion, cart and reservation jobs: pages of longer lists, requests picked by
 * a field, rows, check boxes and dialogs.
 */
public abstract class ShopSupport extends AppTestBase {

    /** Answers this path with a list page holding the rows of this JSON array. */
    protected static void answerArray(String path, String arrayJson) {
        answerPage(path, JsonParser.parseString(arrayJson).getAsJsonArray().size(), arrayJson);
    }

    /** Answers this path with one page of a longer list: total and a data array. */
    protected static void answerPage(String path, int total, String arrayJson) {
        answer(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":" + arrayJson + "}");
    }

    /**
     * Answers the requests to this path with these bodies in turn, the last one from then on;
     * other paths are answered as before.
     */
    protected static void answerInTurn(String path, String... bodies) {
        Dispatcher before = server.getDispatcher();
        AtomicInteger count = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!isTo(request, path))
                    return before.dispatch(request);
                return new MockResponse().setBody(bodies[Math.min(count.getAndIncrement(), bodies.length - 1)]);
            }
        });
    }

    /** A reply in the server's envelope with this code, message and data. */
    protected static String envelope(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + dataJson + "}";
    }

    /** The form of the next request to this path whose field has this value; others are skipped. */
    protected static Map<String, String> formTo(String path, String field, String value) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Map<String, String> form = form(requestTo(path));
            if (value.equals(form.get(field)))
                return form;
        }
        throw new AssertionError("no request to " + path + " with " + field + "=" + value);
    }

    /** Lets the app run a while and checks that it sent nothing to this path. */
    protected static void assertNoRequestTo(String path) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            assertFalse("unexpected request to " + path, request != null && isTo(request, path));
            idle();
        }
    }

    /** The fragment of this type attached to the activity (also inside other fragments). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null)
            throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f))
                return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null)
                return child;
        }
        return null;
    }

    /** Waits until the list holds this many rows and lays them out. */
    protected static void waitForRows(RecyclerView list, int rows) {
        item(list, rows - 1);
    }

    /** Taps a view in a list row and lets the main looper run. */
    protected static void tapRow(RecyclerView list, int position, int id) throws InterruptedException {
        tap(row(list, position, id));
    }

    /** Ticks a check box as a finger does (the code tells a press from setChecked by isPressed). */
    protected static void press(View checkBox) {
        checkBox.setPressed(true);
        checkBox.performClick();
        checkBox.setPressed(false);
        idle();
    }

    /** Whether an EmptyLayout shows its empty notice. */
    protected static boolean emptyShown(View emptyLayout) {
        return ((ViewGroup) emptyLayout).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** Whether a dialog holding a view with this id is showing. */
    protected static boolean dialogShowing(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                return true;
        return false;
    }
}
