package com.brisario.app.ui.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers by path (a screen and its host send several requests at once) and taps through the
 * manager screens: tab layouts, list rows, the visible fragment.
 */
public abstract class ManagerSupport extends AppTestBase {
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void answerByPath() {
        answers.clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                for (Map.Entry<String, String> e : answers.entrySet())
                    if (path.contains("/app/" + e.getKey()))
                        return new MockResponse().setBody(e.getValue());
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"total\":0,\"data\":[]}");
            }
        });
    }

    /** Answers every request to this path with code 0 and the given data. */
    protected void answer(String path, String dataJson) {
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Answers every request to this path with a list page in the server's envelope. */
    protected void answerList(String path, String... rows) {
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + rows.length + ",\"data\":[" + String.join(",", rows) + "]}");
    }

    /** Answers every request to this path with this whole body. */
    protected void answerBody(String path, String body) {
        answers.put(path, body);
    }

    /** Answers every request to this path with a refusal carrying this code and message. */
    protected void refuse(String path, int code, String msg) {
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The next request sent to this path, skipping the others. */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().contains("/app/" + path))
                return request;
            if (request == null)
                shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
    }

    /** The next request to each of these paths, in whatever order they arrive (the others are dropped). */
    protected static Map<String, RecordedRequest> requestsTo(String... paths) throws InterruptedException {
        Map<String, RecordedRequest> found = new java.util.HashMap<>();
        for (int i = 0; i < 500 && found.size() < paths.length; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request == null) {
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            for (String path : paths)
                if (!found.containsKey(path) && request.getPath().contains("/app/" + path))
                    found.put(path, request);
        }
        assertTrue("requests missing: " + found.keySet(), found.size() == paths.length);
        return found;
    }

    /** Whether any request to this path arrives in the next moments (the others are dropped). */
    protected static boolean sentTo(String path) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().contains("/app/" + path))
                return true;
            if (request == null)
                shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** Taps the tab at this position of a flyco tab layout. */
    protected static void tab(View tabLayout, int position) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of this activity's container that is added and not hidden. */
    protected static Fragment shown(FragmentActivity activity, int containerId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden() && f.getId() == containerId)
                return f;
        return null;
    }

    /** The row's view with this id in the list, once it shows at least position + 1 rows. */
    protected static <V extends View> V row(RecyclerView list, int position, int id) {
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", holder != null);
        return holder.itemView.findViewById(id);
    }

    /** The number of rows the list's adapter holds. */
    protected static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Whether the EmptyLayout (R.id.empty) under this view shows its empty state. */
    protected static boolean emptyShown(View root) {
        return root.findViewById(R.id.empty).findViewById(R.id.tv_empty_base).isShown();
    }

    protected static void tap(View view) {
        assertTrue("view not shown", view != null && view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view even if it was tapped a moment ago (the code drops fast double taps). */
    protected static void press(View view) {
        view.setTag(R.id.double_click, null);
        tap(view);
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The text of the toast shown last (ToastUtils may put it in its own view). */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty())
            return text;
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = firstText(group.getChildAt(i));
                if (text != null)
                    return text;
            }
        }
        return null;
    }
}
