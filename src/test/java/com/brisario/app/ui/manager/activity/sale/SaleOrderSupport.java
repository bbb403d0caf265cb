package com.brisario.app.ui.manager.activity.sale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the salesperson's order screens: replies by path (a screen and its host send several
 * requests at once), the list of a pager page, taps past the double-tap guard and toasts.
 */
public abstract class SaleOrderSupport extends AppTestBase {
    /** Requests taken from the server while waiting for another path. */
    private static final List<RecordedRequest> KEPT = new ArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void answerByPath() {
        answers.clear();
        KEPT.clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> e : answers.entrySet())
                    if (isTo(request, e.getKey()))
                        return new MockResponse().setBody(e.getValue());
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"total\":0,\"data\":[]}");
            }
        });
    }

    /**
     * Lets the requests the screens still have in flight be answered before the base class stops
     * the server: a late failure would reach the next test's main looper.
     */
    @After
    public void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 20; i++) {
            int count = server.getRequestCount();
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = server.getRequestCount() == count ? quiet + 1 : 0;
        }
    }

    /** Answers every request to this path with a list page in the server's envelope. */
    protected void answerList(String path, String... rows) {
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + rows.length + ",\"data\":[" + String.join(",", rows) + "]}");
    }

    /** Answers every request to this path with code 0 and this data. */
    protected void answerData(String path, String dataJson) {
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** The next request sent to this path; requests to other paths are kept for later calls. */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (RecordedRequest request : KEPT)
            if (isTo(request, path)) {
                KEPT.remove(request);
                return request;
            }
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && isTo(request, path))
                return request;
            if (request != null)
                KEPT.add(request);
            else
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        throw new AssertionError("no request to " + path);
    }

    /** Asserts that no request to this path arrives while the looper runs a while. */
    protected static void assertNoneTo(String path) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null)
                KEPT.add(request);
        }
        for (RecordedRequest request : KEPT)
            assertTrue("a request went to " + path, !isTo(request, path));
    }

    private static boolean isTo(RecordedRequest request, String path) {
        return request.getPath().split("\\?")[0].trim().equals("/app/" + path);
    }

    /** Shows this page of the activity's pager with this id and returns its fragment. */
    protected static Fragment page(FragmentActivity activity, int pagerId, int position) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        assertTrue("no page " + position, page != null && page.getView() != null);
        return page;
    }

    /** The item view at this position of a BaseQuickAdapter list, laid out once it has the data. */
    protected static View item(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", holder != null);
        return holder.itemView;
    }

    /** The view with this id in the row at this position of the page's list. */
    protected static <V extends View> V row(Fragment page, int position, int id) {
        return item(page.getView().findViewById(R.id.recyclerView), position).findViewById(id);
    }

    /** The rows the page's list holds. */
    protected static int rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks after the double-click guard's gap (CommonUtils.isFastDoubleClick) has passed. */
    protected static void tap(View view) throws InterruptedException {
        Object last = view.getTag(R.id.double_click);
        if (last instanceof Long)
            Thread.sleep(Math.max(0, (Long) last + 850 - System.currentTimeMillis()));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    protected static String text(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty())
                    return text;
            }
        return null;
    }

    /** The JSON body of a request. */
    protected static JsonObject json(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }
}
