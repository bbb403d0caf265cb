package com.brisario.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.lib.utils.ImageLoad;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.google.gson.JsonParser;
import com.selnero.rxretrofit.api.BaseApi;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app under Robolectric with MockWebServer as its server: the app.server setting points
 * the app at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static MockWebServer server;

    /** The server of the next test; the Application reads app.server when a test starts. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = new MockWebServer();
        server.start();
        System.setProperty("app.server", "http://127.0.0.1:" + server.getPort());
        // set by the Android runtime on a device; RetrofitUtils sends it as User-Agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android 15)");
    }

    @AfterClass
    public static void stopServers() throws IOException {
        server.shutdown();
        for (MockWebServer old : oldServers)
            old.shutdown();
        oldServers.clear();
    }

    private static final List<MockWebServer> oldServers = new ArrayList<>();
    private static final List<ActivityController<?>> launched = new ArrayList<>();
    private static Map<String, String> answers;
    private static Queue<MockResponse> replies;

    /**
     * Replies come from the answers by path first, then from the queued replies in order; a
     * request with neither gets unanswered().
     */
    @Before
    public void resetState() throws ReflectiveOperationException {
        // Bugly, started by App, ends the process on an uncaught exception; under the test host a
        // late failure on a background thread is only printed
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        SharePreferencesHelper.getSpUtils().clear();
        // PictureSelector ignores a pick within 800 ms of the last one, which may be a former test's
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
        BaseApi.setToken(null);
        // pictures are fetched from the image host setting: this test's server
        ImageLoad.headUrl = server.url("/").toString();
        Map<String, String> answers = AppTestBase.answers = new ConcurrentHashMap<>();
        Queue<MockResponse> replies = AppTestBase.replies = new ConcurrentLinkedQueue<>();
        String unanswered = unanswered();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> e : answers.entrySet())
                    if (isTo(request, e.getKey()))
                        return new MockResponse().setBody(e.getValue());
                MockResponse reply = replies.poll();
                return reply != null ? reply : new MockResponse().setBody(unanswered);
            }
        });
    }

    /** The reply to a request that nothing answers: an empty list page. */
    protected String unanswered() {
        return "{\"code\":0,\"msg\":\"ok\",\"total\":0,\"data\":[]}";
    }

    /**
     * Requests still in flight when a test ends reach that test's server, which keeps answering
     * them with that test's replies, not the next test's.
     */
    @After
    public void nextServer() throws IOException {
        oldServers.add(server);
        startServer();
    }

    /**
     * The screens a test opened are taken down from the state the test left them in, so they stop
     * listening to the app's event bus; any subscriber still on the bus is dropped as well.
     */
    @After
    public void destroyScreens() throws ReflectiveOperationException {
        for (int i = launched.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = launched.get(i);
            Lifecycle.State state = screen.get() instanceof LifecycleOwner
                    ? ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState() : Lifecycle.State.RESUMED;
            if (state.isAtLeast(Lifecycle.State.RESUMED))
                screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED))
                screen.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED))
                screen.destroy();
        }
        launched.clear();
        Field subscribers = RxBus.class.getDeclaredField("subscriptions");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(RxBus.getDefault())).keySet()))
            RxBus.getDefault().unregister(subscriber);
    }

    /** Queues a reply in the server's usual envelope: code 0 and the given data. */
    protected static void replyData(String dataJson) {
        reply("{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    protected static void reply(String body) {
        replies.add(new MockResponse().setBody(body));
    }

    /**
     * Answers every request to this path (relative to /app/) with the body, whenever it comes: a
     * screen and its host often send several requests at once.
     */
    protected static void answer(String path, String body) {
        answers.put(path, body);
    }

    protected static void answerData(String path, String dataJson) {
        answer(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Answers this path with a list page of these rows. */
    protected static void answerList(String path, String... rows) {
        answer(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + rows.length + ",\"data\":[" + String.join(",", rows) + "]}");
    }

    /** Answers this path with the server's refusal: this code and message. */
    protected static void refuse(String path, int code, String msg) {
        answer(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The next request sent to this path, passing over the others. */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && isTo(request, path))
                return request;
            if (request == null)
                shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
    }

    protected static boolean isTo(RecordedRequest request, String path) {
        return request.getPath().split("\\?")[0].trim().equals("/app/" + path);
    }

    /** The JSON body of a request. */
    protected static JsonObject json(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** The next request the app sent, waiting for it while the main looper runs. */
    protected static RecordedRequest request() throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null)
                return request;
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request reached the server");
    }

    /** Runs the main looper until the condition holds (replies are handled there). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Stores a login as LoginActivity does, so the app starts as this user type. */
    protected static void loginAs(int userType) {
        SharePreferencesHelper sp = new SharePreferencesHelper();
        sp.setUserType(userType);
        sp.setToken("token-" + userType);
        sp.setUid("7");
        sp.setLoginState(true);
    }

    /** The fields of a form-encoded request body, decoded. */
    protected static Map<String, String> form(RecordedRequest request) {
        Map<String, String> map = new LinkedHashMap<>();
        String body = request.getBody().readUtf8();
        if (body.isEmpty())
            return map;
        try {
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return map;
    }

    /** Clicks after the double-click guard's gap (CommonUtils.isFastDoubleClick) has passed. */
    protected static void tap(View view) throws InterruptedException {
        Object last = view.getTag(R.id.double_click);
        if (last instanceof Long)
            Thread.sleep(Math.max(0, (Long) last + 850 - System.currentTimeMillis()));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of a CommonTabLayout / SlidingTabLayout by clicking it. */
    protected static void tab(View tabLayout, int position) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Waits until no request's loading dialog is showing: every reply sent so far has been handled. */
    protected static void repliesHandled() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.net_loading_view) != null));
    }

    /** The dialog the app showed last, passing over the loading dialogs that requests show and hide. */
    protected static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).findViewById(R.id.net_loading_view) == null)
                return shown.get(i);
        return null;
    }

    /** The dialog the app shows now; fails when none is showing. */
    protected static Dialog shownDialog() {
        idle();
        Dialog dialog = lastDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty())
                    return text;
            }
        return null;
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row's view with this id in the list, once it shows at least position + 1 rows. */
    protected static <V extends View> V row(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }

    /** The data rows of a BaseQuickAdapter list (its item count also counts header and footer views). */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks the view with this id in the activity and lets the main looper run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return screen(type, intent).setup().get();
    }

    /** A screen not yet created, for tests that drive its lifecycle; it is destroyed after the test. */
    protected static <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        return controller;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** The activity that the given one started last, checked to be of the expected class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }
}
