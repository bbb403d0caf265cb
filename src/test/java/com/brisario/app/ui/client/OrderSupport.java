package com.brisario.app.ui.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.ui.client.fragment.OrderListFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the client order, payment and wallet job tests: replies chosen by request path (the
 * screens send several requests at once), the Mine tab of the client shell, and list/dialog access.
 */
public abstract class OrderSupport extends AppTestBase {

    /** Reply bodies by path suffix; a key "path?field=value" only answers requests with that field. */
    private final Map<String, String> routes = new LinkedHashMap<>();

    /** Answers every request to a path ending with this suffix with the data in the usual envelope. */
    protected void route(String path, String dataJson) {
        routeBody(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Answers with this whole body (lists come as {"code":0,"total":n,"data":[...]}). */
    protected void routeBody(String path, String body) {
        routes.put(path, body);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Map<String, String> fields = fields(request);
                String found = null;
                for (Map.Entry<String, String> route : routes.entrySet()) {
                    String key = route.getKey();
                    int q = key.indexOf('?');
                    String path = q < 0 ? key : key.substring(0, q);
                    if (!request.getPath().split("\\?")[0].endsWith(path))
                        continue;
                    if (q >= 0) {
                        String[] pair = key.substring(q + 1).split("=");
                        if (!pair[1].equals(fields.get(pair[0])))
                            continue;
                    }
                    found = route.getValue();
                }
                return new MockResponse().setBody(found != null ? found : "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
            }
        });
    }

    /** The fields of a form body or query string, without consuming the recorded body. */
    protected static Map<String, String> fields(RecordedRequest request) {
        Map<String, String> map = new LinkedHashMap<>();
        String path = request.getPath();
        String text = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
            text = request.getBody().clone().readUtf8();
        if (text.isEmpty())
            return map;
        try {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0)
                    map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return map;
    }

    /** The next request sent to a path ending with this suffix, skipping others. */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            RecordedRequest request = request();
            if (request.getPath().split("\\?")[0].endsWith(path))
                return request;
        }
        throw new AssertionError("no request to " + path);
    }

    /** The next request to this path whose form field has the value. */
    protected static RecordedRequest requestTo(String path, String field, String value) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            RecordedRequest request = requestTo(path);
            if (value.equals(fields(request).get(field)))
                return request;
        }
        throw new AssertionError("no request to " + path + " with " + field + "=" + value);
    }

    /** Checks that nothing was sent to this path (requests already in flight get a moment). */
    protected static void noRequestTo(String path) throws InterruptedException {
        idle();
        RecordedRequest request;
        while ((request = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null)
            assertFalse("sent " + request.getPath(), request.getPath().split("\\?")[0].endsWith(path));
    }

    /** The list of the order tab showing this order type in OrderAllActivity. */
    protected static RecyclerView orderList(OrderAllActivity activity, int type) {
        return pageView(activity, OrderListFragment.class, "type", type, R.id.rv_fragment_order_list);
    }

    /** A view of the pager fragment of this class whose int argument has the value. */
    protected static <T extends View> T pageView(FragmentActivity activity, Class<? extends Fragment> type, String key, int value, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getArguments().getInt(key) == value)
                return fragment.getView().findViewById(id);
        throw new AssertionError("no " + type.getSimpleName() + " with " + key + "=" + value);
    }

    /** Starts the client shell as a logged-in client and opens its Mine tab. */
    protected MineFragment openMine() {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MineFragment)
                return (MineFragment) fragment;
        throw new AssertionError("Mine tab not shown");
    }

    /** Clicks a tab of one of the Mine fragment's CommonTabLayouts. */
    protected static void clickTab(View tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    /** The activity started from the Mine tab (MineFragment starts screens through its host). */
    protected static Intent startedFrom(MineFragment mine, Class<? extends android.app.Activity> expected) {
        return started(mine.getActivity(), expected);
    }

    /** Waits out the 800 ms (wall clock) in which CommonUtils.isFastDoubleClick drops a second tap. */
    protected static void pauseBetweenTaps() throws InterruptedException {
        Thread.sleep(850);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a RecyclerView (Robolectric gives it no size by itself) and returns it. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A child view of the row at this position of a list. */
    protected static View row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        return holder.itemView.findViewById(id);
    }

    /** The data rows of a BaseQuickAdapter list (getItemCount also counts its footer views). */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the last toast; ToastUtils shows it in a view of its own inside the Toast. */
    protected static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView)
            return text(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null)
                    return text;
            }
        return null;
    }

    /** The showing dialog that holds a view with this id (request loading dialogs come and go). */
    protected static Dialog dialogWith(int id) {
        idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null)
                return dialogs.get(i);
        throw new AssertionError("no dialog shown with " + id);
    }
}
