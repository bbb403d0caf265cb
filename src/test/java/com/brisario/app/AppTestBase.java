package com.brisario.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.rxretrofit.api.BaseApi;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    @Before
    public void resetState() {
        SharePreferencesHelper.getSpUtils().clear();
        BaseApi.setToken(null);
    }

    /** Requests still in flight when a test ends reach the old server, not the next test's. */
    @After
    public void nextServer() throws IOException {
        server.shutdown();
        startServer();
    }

    /** Queues a reply in the server's usual envelope: code 0 and the given data. */
    protected static void replyData(String dataJson) {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}"));
    }

    protected static void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /** The next request the app sent, waiting for it while the main looper runs. */
    protected static RecordedRequest request() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null)
                return request;
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request reached the server");
    }

    /** Runs the main looper until the condition holds (replies are handled there). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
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

    /** Clicks the view with this id in the activity and lets the main looper run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity that the given one started last, checked to be of the expected class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }
}
