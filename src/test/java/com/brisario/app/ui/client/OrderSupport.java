package com.brisario.app.ui.client;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.ui.client.fragment.OrderListFragment;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the client order, payment, after-sale, rating and wallet job tests: the Mine tab of
 * the client shell, the pages of the tab screens, request fields and dialogs.
 */
public abstract class OrderSupport extends AppTestBase {

    /**
     * Lets replies still on their way land in this test: a reply that arrives in the next test
     * dismisses this test's loading dialog there, whose window the looper reset has detached, and
     * that throws on the next test's main looper.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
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

    /** The next request to this path whose field has the value (tab pages send the same path). */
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
            assertFalse("sent " + request.getPath(), request.getPath().split("\\?")[0].startsWith("/app/" + path));
    }

    /** Starts the client shell as a logged-in client and opens its Mine tab. */
    protected static MineFragment openMine() {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        tab(main.findViewById(R.id.commonTabLayout), 3);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MineFragment)
                return (MineFragment) fragment;
        throw new AssertionError("Mine tab not shown");
    }

    /** The activity started from the Mine tab (MineFragment starts screens through its host). */
    protected static Intent startedFrom(MineFragment mine, Class<? extends Activity> expected) {
        return started(mine.getActivity(), expected);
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
