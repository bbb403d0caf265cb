package com.brisario.app.ui.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.client.fragment.HomeFragment;
import com.brisario.app.ui.client.fragment.ProductListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.lib.utils.ImageLoad;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The client screens send many requests at once, in no fixed order, so replies are given per path
 * here instead of from a queue; every request is kept and found again by its path.
 */
public abstract class ClientSupport extends AppTestBase {
    /** Reply for any path without its own: success with an empty list. */
    protected static final String EMPTY = "{\"code\":0,\"msg\":\"ok\",\"total\":0,\"data\":[]}";

    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void routeByPath() {
        // pictures with a relative address are loaded from here too, not from the address in the code
        ImageLoad.headUrl = server.url("/").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = pathOf(request);
                if (!path.startsWith("/app/"))
                    return new MockResponse().setResponseCode(404); // pictures and videos: none here
                String page = form(request.getBody().clone()).get("pageNum");
                for (Map.Entry<String, String> entry : replies.entrySet())
                    if (page != null && path.endsWith("/" + entry.getKey().replace("@" + page, "")) && entry.getKey().endsWith("@" + page))
                        return new MockResponse().setBody(entry.getValue());
                for (Map.Entry<String, String> entry : replies.entrySet())
                    if (path.endsWith("/" + entry.getKey()))
                        return new MockResponse().setBody(entry.getValue());
                return new MockResponse().setBody(EMPTY);
            }
        });
    }

    /**
     * Starts a screen like launch() does, and ends it after the test: the event bus outlives a
     * test, so screens left running would still answer the next test's events.
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @After
    public void endScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                ActivityController<?> controller = controllers.get(i);
                if (!controller.get().isDestroyed())
                    controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails while closing must not hide the test's own result
            }
        }
        controllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers this path (e.g. "home/getHomeBanner") with code 0 and the given data. */
    protected void on(String path, String dataJson) {
        replies.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Answers this path with a paged list: code 0, total and the given rows. */
    protected void onList(String path, int total, String rowsJson) {
        replies.put(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":" + rowsJson + "}");
    }

    /** Answers only this page (the request's pageNum) of a paged list. */
    protected void onPage(String path, int page, int total, String rowsJson) {
        onList(path + "@" + page, total, rowsJson);
    }

    protected void onBody(String path, String body) {
        replies.put(path, body);
    }

    /** The last request sent to this path, waiting for it while the main looper runs. */
    protected RecordedRequest sent(String path) {
        waitUntil(() -> count(path) > 0);
        return last(path, 0);
    }

    /** The request to this path that came back'th from the end (0 = the last one). */
    protected RecordedRequest last(String path, int back) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests)
            if (pathOf(request).endsWith("/" + path))
                found.add(0, request);
        assertTrue("fewer than " + (back + 1) + " requests to " + path, found.size() > back);
        return found.get(back);
    }

    /** How many requests went to this path so far. */
    protected int count(String path) {
        int n = 0;
        for (RecordedRequest request : requests)
            if (pathOf(request).endsWith("/" + path))
                n++;
        return n;
    }

    private static Map<String, String> form(okio.Buffer body) {
        Map<String, String> map = new java.util.HashMap<>();
        for (String pair : body.readUtf8().split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                map.put(pair.substring(0, i), pair.substring(i + 1));
        }
        return map;
    }

    private static String pathOf(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        return query >= 0 ? path.substring(0, query) : path;
    }

    /** Lets the clock pass the app's double-tap guard before the next tap on the same view. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view and lets the main looper run. */
    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text is exactly this. */
    protected static TextView text(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull("no text '" + text + "' shown", found);
        return found;
    }

    protected static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The nearest view around (or at) this one with the given id. */
    protected static View around(View view, int id) {
        while (view != null && view.getId() != id)
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertNotNull(view);
        return view;
    }

    /** The child view with this id in the list's row at this position. */
    protected static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView.findViewById(id);
    }

    /** The text of the last toast; ToastUtils puts it in the toast's own view. */
    protected static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        if (ShadowToast.getTextOfLatestToast() != null)
            return ShadowToast.getTextOfLatestToast();
        TextView text = firstText(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView)
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The shown dialog holding a text view with this text. */
    protected static Dialog dialogWith(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null)
                return dialog;
        return null;
    }

    protected static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The client's home tab inside its main screen. */
    protected static HomeFragment home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof HomeFragment)
                return (HomeFragment) fragment;
        throw new AssertionError("no home tab");
    }

    /** One of the home tab's product pages: 0 可下单, 1 可关注, 2 看货下单. */
    protected static ProductListFragment products(HomeFragment home, int type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments())
            if (fragment instanceof ProductListFragment && fragment.getArguments().getInt("type") == type)
                return (ProductListFragment) fragment;
        throw new AssertionError("no product page " + type);
    }

    protected static RecyclerView listOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_fragment_product_list);
    }

    /** How many rows a product page holds. */
    protected static int rows(Fragment list) {
        return ((BaseQuickAdapter<?, ?>) listOf(list).getAdapter()).getData().size();
    }
}
