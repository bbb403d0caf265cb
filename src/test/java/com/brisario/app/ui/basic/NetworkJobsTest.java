/*
 * Exercises the app's HTTP layer against the shared mock web server, partly through real screens
 * and partly through an HttpManager driven directly. It covers how requests are signed with the
 * stored token, how server refusals and network failures reach the user, the cache fallback, and
 * the code-501 reply that ends the session. The nested Server dispatcher installs itself on the
 * mock server when constructed. From then on it answers every request with its body, or drops the
 * connection while down. Recorder collects what HttpManager hands back so a test can wait on its
 * lists.
 */
package com.brisario.app.ui.basic;

import static com.brisario.app.ui.basic.BasicSupport.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.http.PostApi.ForgetPwdPhoneCodeApi;
import com.brisario.app.http.PostApi.RegisterCodeApi;
import com.brisario.app.ui.basic.activity.ForgetPwdActivity;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.client.MainActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;
import com.selnero.rxretrofit.http.manager.HttpManager;
import com.selnero.rxretrofit.listener.http.HttpOnResultListener;
import com.selnero.rxretrofit.utils.sql.CookieDbUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The network core and the session-expiry return to login. */
public class NetworkJobsTest extends AppTestBase {

    @Before
    public void freshProcess() {
        // the token lives in a static field, set by whatever ran before in this JVM
        BaseApi.setToken(null);
    }

    @Test
    public void aRequestIsSignedWithTheStoredTokenAndItsReplyReachesTheScreen() throws Exception {
        // The token header expected below is token-4, so it must come from this login and not from
        // an earlier test.
        loginAs(4);
        ForgetPwdActivity screen = launch(ForgetPwdActivity.class, ForgetPwdActivity.newIntent(1));
        type(screen, R.id.et_phone, "13700137000");
        // Queued before the click so the code request has a success reply to receive.
        replyData("null");
        click(screen, R.id.tv_get_phone_code);

        RecordedRequest request = request();
        assertEquals("token-4", request.getHeader("token"));
        Map<String, String> form = form(request);
        String timestamp = form.get("timestamp");
        // Ten digits matches Unix time in whole seconds.
        assertTrue(timestamp, timestamp.matches("\\d{10}"));
        // The sign is the lowercase MD5 hex of the token, then each form key followed by its value
        // in the order written here, then the timestamp once more. With timestamp 1700000000 the
        // hashed text is token-4phonenumber13700137000timestamp17000000001700000000.
        assertEquals(md5("token-4" + "phonenumber13700137000" + "timestamp" + timestamp + timestamp), form.get("sign"));
        // The button only disables after a successful reply, so this proves the reply reached the
        // screen.
        waitUntil(() -> !screen.findViewById(R.id.tv_get_phone_code).isEnabled());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStaysOnTheForm() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "wang");
        type(login, R.id.et_pwd, "wrong1");
        // A non-zero code is a refusal; its msg is what the user should see.
        reply("{\"code\":1,\"msg\":\"账号或密码错误\",\"data\":null}");
        click(login, R.id.btn_confirm);
        request();

        // The form must show the server's own message, not a generic one, and no login state may
        // be saved.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse(new SharePreferencesHelper().getLoginState());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aNetworkFailureIsToldOncePerScreenAndKeptForRetry() throws Exception {
        // Only the constructor's side effect matters here; it makes every request end in a dropped
        // connection.
        new Server().down = true;
        ForgetPwdActivity screen = launch(ForgetPwdActivity.class, ForgetPwdActivity.newIntent(0));
        type(screen, R.id.et_phone, "13700137000");
        click(screen, R.id.tv_get_phone_code);

        waitUntil(() -> "网络异常，请稍后再试".equals(toast()));
        // The failed screen's manager stays registered so it can be retried.
        assertTrue(HttpManager.httpManagers.contains(screen.getHttpManager()));
        // The code button is enabled again after the failure, so the user can tap it again.
        assertTrue(screen.findViewById(R.id.tv_get_phone_code).isEnabled());

        // Counts are taken after the first toast so only later toasts would change them.
        int shown = ShadowToast.shownToastCount();
        pause();
        int requests = server.getRequestCount();
        click(screen, R.id.tv_get_phone_code);
        // Waits for at least two requests beyond the earlier count, the new click's and at least
        // one more, before checking that no second toast was shown.
        waitUntil(() -> server.getRequestCount() > requests + 1);
        pause();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void aCachedReplyStandsInWhenTheRequestFailsOrTheDeviceIsOffline() throws Exception {
        Server reply = new Server();
        Recorder recorder = new Recorder();
        // The manager reports to the recorder rather than to a screen, so results can be compared
        // as raw strings.
        HttpManager manager = new HttpManager(recorder, launch(LoginActivity.class));
        reply.body = "{\"code\":0,\"msg\":\"ok\",\"data\":\"cached\"}";
        manager.doHttpDeal(cached(new ForgetPwdPhoneCodeApi("13700137000")));
        waitUntil(() -> recorder.results.size() == 1);

        // The second call fails at the socket and must get back the reply cached by the first.
        reply.down = true;
        manager.doHttpDeal(cached(new ForgetPwdPhoneCodeApi("13700137000")));
        waitUntil(() -> recorder.results.size() == 2);
        assertEquals(recorder.results.get(0), recorder.results.get(1));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device look offline. The server is up again with a different
        // body, so only a cache hit can return the old one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        reply.down = false;
        reply.body = "{\"code\":0,\"msg\":\"ok\",\"data\":\"fresh\"}";
        manager.doHttpDeal(cached(new ForgetPwdPhoneCodeApi("13700137000")));
        waitUntil(() -> recorder.results.size() >= 3);
        assertEquals(recorder.results.get(0), recorder.results.get(2));
        assertTrue(recorder.errors.isEmpty());
        // the cached reply ends the call: a request that the io thread may still start reaches no one
        pause();
        assertEquals(3, recorder.results.size());
    }

    @Test
    public void withoutAFreshCachedReplyTheFailureReachesOnError() throws Exception {
        Server reply = new Server();
        Recorder recorder = new Recorder();
        HttpManager manager = new HttpManager(recorder, launch(LoginActivity.class));
        reply.down = true;
        manager.doHttpDeal(cached(new RegisterCodeApi("13900139000")));
        waitUntil(() -> recorder.errors.size() == 1);
        // With no cached entry, the failure comes out as this code and message instead of a
        // result.
        assertEquals(12288, recorder.errors.get(0).getCode());
        assertEquals("网络错误，无缓存数据", recorder.errors.get(0).getDisplayMessage());

        reply.down = false;
        manager.doHttpDeal(cached(new RegisterCodeApi("13900139000")));
        waitUntil(() -> recorder.results.size() == 1);
        reply.down = true;
        BaseApi stale = cached(new RegisterCodeApi("13900139000"));
        // A no-network lifetime of zero makes the entry stored by the previous call count as
        // expired.
        stale.setCookieNoNetWorkTime(0);
        manager.doHttpDeal(stale);
        waitUntil(() -> recorder.errors.size() == 2);
        assertEquals("网络错误，缓存数据已过期", recorder.errors.get(1).getDisplayMessage());
        // The expired entry is deleted from the cookie table, not only ignored.
        assertNull(CookieDbUtil.getInstance().queryCookieBy(stale.getApiUrl()));
        assertEquals(1, recorder.results.size());
    }

    @Test
    public void anExpiredSessionReturnsTheUserToTheLoginForm() {
        // Every reply, including those to the main screen's own start-up requests, carries code
        // 501.
        new Server().body = "{\"code\":501,\"msg\":\"登录已过期，请重新登录\",\"data\":null}";
        loginAs(1);
        // Built through a controller so the test can destroy the screen at the end.
        ActivityController<MainActivity> controller = screen(MainActivity.class, MainActivity.newIntent()).setup();
        MainActivity main = controller.get();

        waitUntil(main::isFinishing);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started from the application context, which needs a new task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(new SharePreferencesHelper().getLoginState());
        assertEquals("登录已过期，请重新登录", toast());
        // the destroyed screen's pending requests are dropped instead of reaching the next test
        controller.pause().stop().destroy();
    }

    private static BaseApi cached(BaseApi api) {
        // Sets the flag on the same instance and returns it, so calls can be written inline.
        api.setCache(true);
        return api;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest non-negative, and %032x restores the leading zeros BigInteger
        // drops; a digest starting with byte 0x0a still gives 32 hex characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Answers every request with body, or drops the connection while down. */
    private static class Server extends Dispatcher {
        /**
         * Both fields are volatile because dispatch runs on the mock server's thread while the
         * test thread flips them.
         */
        volatile String body = "{\"code\":0,\"msg\":\"ok\",\"data\":null}";
        volatile boolean down;

        Server() {
            // The dispatcher is replaced at once, so a test that creates a Server overrides any
            // earlier one.
            server.setDispatcher(this);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // The request is read and the socket closed with no reply, so the client sees an I/O
            // failure rather than an HTTP error status.
            return down ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) : new MockResponse().setBody(body);
        }
    }

    /** A listener that keeps what HttpManager hands back. */
    private static class Recorder implements HttpOnResultListener {
        /**
         * Filled from HttpManager's callbacks; tests read them only through waitUntil and after
         * pauses.
         */
        final List<String> results = new ArrayList<>();
        final List<ApiException> errors = new ArrayList<>();

        @Override
        public void onStart(String tag) {
        }

        @Override
        public void onSuccess(String tag, String result) {
            results.add(result);
        }

        @Override
        public void onError(ApiException e, BaseApi api) {
            errors.add(e);
        }
    }
}
