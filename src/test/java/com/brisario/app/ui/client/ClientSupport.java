package com.brisario.app.ui.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.client.fragment.HomeFragment;
import com.brisario.app.ui.client.fragment.ProductListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.lib.utils.ImageLoad;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The client screens send many requests at once, in no fixed order: every request is kept here
 * and found again by its path (count, last), list pages can be answered by page number, and
 * pictures get no body. Answers by path come from AppTestBase.
 */
public abstract class ClientSupport extends AppTestBase {
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void keepRequests() {
        // pictures with a relative address are loaded from here too, not from the address in the code
        ImageLoad.headUrl = server.url("/").toString();
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                if (!request.getPath().startsWith("/app/"))
                    return new MockResponse().setResponseCode(404); // pictures and videos: none here
                String page = pages.get(request.getPath().split("\\?")[0] + "@" + field(request, "pageNum"));
                return page != null ? new MockResponse().setBody(page) : answers.dispatch(request);
            }
        });
    }

    /** Answers one page (the request's pageNum) of a paged list: the total and that page's rows. */
    protected void answerPage(String path, int page, int total, String... rows) {
        pages.put("/app/" + path + "@" + page,
                "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":[" + String.join(",", rows) + "]}");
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
            if (isTo(request, path))
                found.add(0, request);
        assertTrue("fewer than " + (back + 1) + " requests to " + path, found.size() > back);
        return found.get(back);
    }

    /** How many requests went to this path so far. */
    protected int count(String path) {
        int n = 0;
        for (RecordedRequest request : requests)
            if (isTo(request, path))
                n++;
        return n;
    }

    /** How many requests went to this path with this form field value so far. */
    protected int count(String path, String name, String value) {
        int n = 0;
        for (RecordedRequest request : requests)
            if (isTo(request, path) && value.equals(field(request, name)))
                n++;
        return n;
    }

    /** How many requests went to this path since the last one to that path. */
    protected int countAfter(String path, String after) {
        int n = 0;
        for (RecordedRequest request : requests)
            if (isTo(request, after))
                n = 0;
            else if (isTo(request, path))
                n++;
        return n;
    }

    private static String field(RecordedRequest request, String name) {
        for (String pair : request.getBody().clone().readUtf8().split("&"))
            if (pair.startsWith(name + "="))
                return pair.substring(name.length() + 1);
        return null;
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

    protected static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return lastDialog();
    }

    /** The shown dialog holding a text view with this text. */
    protected static Dialog dialogWith(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null)
                return dialog;
        return null;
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
