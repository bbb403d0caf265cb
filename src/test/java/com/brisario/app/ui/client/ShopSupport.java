package com.brisario.app.ui.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the promotion, cart and reservation jobs: the server answers by path (screens send
 * several requests at once), and views inside lists and dialogs are found and tapped.
 */
public abstract class ShopSupport extends AppTestBase {
    /** Replies per path, used in order; the last one repeats. */
    private final Map<String, Deque<String>> replies = new ConcurrentHashMap<>();

    @Before
    public void answerByPath() {
        replies.clear();
        seen.clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().replaceFirst("^.*/app/", "");
                String body;
                synchronized (replies) {
                    Deque<String> queue = replies.get(path);
                    body = queue == null ? null : queue.size() > 1 ? queue.poll() : queue.peek();
                }
                return new MockResponse().setBody(body != null ? body : "{\"code\":0,\"msg\":\"ok\",\"total\":0,\"data\":null}");
            }
        });
    }

    private void reply(String path, String body) {
        replies.computeIfAbsent(path, p -> new ConcurrentLinkedDeque<>()).add(body);
    }

    /** The server answers this path (relative to /app/) with code 0 and the given data. */
    protected void answer(String path, String dataJson) {
        reply(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** The server answers this path with a list reply: total and a data array. */
    protected void answerList(String path, String arrayJson) {
        int total = new JsonParser().parse(arrayJson).getAsJsonArray().size();
        reply(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":" + arrayJson + "}");
    }

    /** The server answers this path with one page of a longer list. */
    protected void answerPage(String path, int total, String arrayJson) {
        reply(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":" + arrayJson + "}");
    }

    /** The server answers this path with an error envelope. */
    protected void answerError(String path, int code, String msg, String dataJson) {
        reply(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + dataJson + "}");
    }

    /** Requests taken from the server while looking for another path, in the order sent. */
    private static final List<RecordedRequest> seen = new ArrayList<>();

    private static boolean to(RecordedRequest request, String path) {
        return request.getPath().endsWith("/app/" + path);
    }

    /** The next request the app sent to this path (relative to /app/); others are kept for later. */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (Iterator<RecordedRequest> it = seen.iterator(); it.hasNext(); ) {
            RecordedRequest request = it.next();
            if (to(request, path)) {
                it.remove();
                return request;
            }
        }
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null) {
                if (to(request, path))
                    return request;
                seen.add(request);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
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
            if (request != null)
                seen.add(request);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (RecordedRequest request : seen)
            assertFalse("unexpected request to " + path, to(request, path));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Waits until the list shows this many rows and lays them out. */
    protected static void waitForRows(RecyclerView list, int rows) {
        waitUntil(() -> list.getAdapter() != null && rowCount(list) >= rows);
        layout(list);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** The rows of a list (without the load-more row). */
    protected static int rowCount(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view with this id in the row at this position of the list. */
    protected static View rowView(RecyclerView list, int position, int id) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null)
            throw new AssertionError("row " + position + " not laid out");
        return holder.itemView.findViewById(id);
    }

    /** Taps a view in a list row and lets the main looper run. */
    protected static void tapRow(RecyclerView list, int position, int id) {
        tap(rowView(list, position, id));
    }

    /** Taps a view as a user does after a pause (the app drops taps that follow too quickly). */
    protected static void tap(View view) {
        view.setTag(R.id.double_click, null);
        view.performClick();
        idle();
    }

    /** Ticks a checkbox as a finger does (the code tells a press from setChecked by isPressed). */
    protected static void press(View checkBox) {
        checkBox.setTag(R.id.double_click, null);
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

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The text of the latest toast (ToastUtils puts it in its own view when it has one). */
    protected static String latestToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty())
            return text;
        return toast.getView() == null ? text : texts(toast.getView()).trim();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** All texts shown in the view tree, joined by newlines. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), sb);
    }
}
