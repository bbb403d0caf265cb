package com.brisario.app.ui.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.client.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers by path (a screen and its host send several requests at once) and walks the general
 * manager's path: client MainActivity › Mine tab › an audit row.
 */
public abstract class GeneralSupport extends AppTestBase {
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void answerByPath() {
        answers.clear();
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

    /** Answers every request to this path with a list page in the server's envelope. */
    protected void answerList(String path, String... rows) {
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + rows.length + ",\"data\":[" + String.join(",", rows) + "]}");
    }

    /** Answers every request to this path with the server's refusal: this code and message. */
    protected void refuse(String path, int code, String msg) {
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The next request sent to this path, skipping the others. */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && isTo(request, path))
                return request;
            if (request == null)
                shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
    }

    private static boolean isTo(RecordedRequest request, String path) {
        return request.getPath().split("\\?")[0].trim().equals("/app/" + path);
    }

    /** Logs in as this type, opens the client main screen and its Mine tab, and taps the row's tab. */
    protected static Intent mineRow(int userType, int rowId, int position) {
        loginAs(userType);
        MainActivity main = launch(MainActivity.class);
        tab(main.findViewById(R.id.commonTabLayout), 3);
        tab(main.findViewById(rowId), position);
        return shadowOf(main).getNextStartedActivity();
    }

    protected static void tab(View tabLayout, int position) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view with this id, once the screen's list shows at least position + 1 rows. */
    protected static <V extends View> V row(Activity activity, int position, int id) {
        return item(activity.findViewById(R.id.recyclerView), position).findViewById(id);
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

    /** The rows the screen's list holds. */
    protected static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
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

    /** Taps the title bar's right icon (history). */
    protected static Intent history(Activity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.iv_activity_base_title_right));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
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
