/*
 * Drives the login screen under Robolectric against a mock HTTP server and checks both its
 * requests and the login state saved through SharePreferencesHelper. Each test launches
 * LoginActivity, fills or taps its views, queues a server reply, then asserts on the recorded
 * form, the stored user fields and the activity started next. A stored login, an unticked consent
 * box and a blank field must each leave the server without any request.
 */
package com.brisario.app.ui.basic;

import static com.brisario.app.ui.basic.BasicSupport.assertNothingSent;
import static com.brisario.app.ui.basic.BasicSupport.clickSpan;
import static com.brisario.app.ui.basic.BasicSupport.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.basic.activity.SplashActivity;
import com.brisario.app.ui.client.MainActivity;
import com.brisario.app.ui.client.activity.AgreementActivity;
import com.brisario.app.ui.client.activity.UserPrivacyActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class LoginJobsTest extends AppTestBase {

    @Test
    public void staffLoginStoresTheUserAndOpensTheManagerShell() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("wang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        // The reply's type 5 is what the test later expects back from getUserType, together with
        // the token T-55.
        replyData("{\"status\":0,\"type\":5,\"tid\":\"T-55\",\"uid\":42,\"deptId\":3}");
        click(login, R.id.btn_confirm);

        RecordedRequest request = request();
        assertTrue(request.getPath(), request.getPath().endsWith("/app/login/userLogin"));
        Map<String, String> form = form(request);
        assertEquals("wang", form.get("account"));
        // For the non-phone account "wang" the form's type is 2, while the phone-number test below
        // expects 1.
        assertEquals("2", form.get("type"));
        assertTrue(form.containsKey("sign") && form.containsKey("timestamp"));

        SharePreferencesHelper sp = new SharePreferencesHelper();
        // Waits for the login state to turn true before reading the other stored fields.
        waitUntil(sp::getLoginState);
        assertEquals(5, sp.getUserType());
        assertEquals("T-55", sp.getToken());
        started(login, MaMainActivity.class);
    }

    @Test
    public void storedLoginSkipsTheFormToTheMainScreenOfItsType() throws Exception {
        // A stored type of 8 must lead to MainActivity, and a stored type of 3 (below) to
        // MaMainActivity.
        loginAs(8);
        SplashActivity splash = launch(SplashActivity.class);
        // Advances the main looper 600 ms so the splash screen has started LoginActivity before
        // started() reads that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LoginActivity login = launch(LoginActivity.class, started(splash, LoginActivity.class));
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());

        loginAs(3);
        LoginActivity staff = launch(LoginActivity.class);
        started(staff, MaMainActivity.class);
        assertTrue(staff.isFinishing());
        // Neither stored login may reach the server.
        assertNothingSent(server);
    }

    @Test
    public void phoneLoginWaitsForConsentAndAGeneralManagerLandsOnTheClientShell() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_confirm);
        // With the consent box unticked the tap only shows this toast.
        assertEquals("请勾选已阅读！", toast());
        assertNothingSent(server);

        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        // The reply carries type 3, yet the stored type is expected to be 8, and that user lands
        // on MainActivity.
        replyData("{\"status\":1,\"type\":3,\"tid\":\"T-9\",\"uid\":9,\"deptId\":12}");
        // Lets the fast-double-click window pass, or this second tap on the same button would not
        // count.
        pause();
        click(login, R.id.btn_confirm);

        Map<String, String> form = form(request());
        assertEquals("13800138000", form.get("account"));
        assertEquals("secret1", form.get("password"));
        assertEquals("1", form.get("type"));
        SharePreferencesHelper sp = new SharePreferencesHelper();
        waitUntil(sp::getLoginState);
        assertEquals(8, sp.getUserType());
        // The numeric uid 9 is read back as the string "9".
        assertEquals("9", sp.getUid());
        assertEquals(12, sp.getDepId());
        // The launch intent for MainActivity must carry isLogin set to true.
        assertTrue(started(login, MainActivity.class).getBooleanExtra("isLogin", false));
    }

    @Test
    public void anEmptyAccountOrPasswordSendsNothing() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_confirm);
        assertEquals("账号不能为空", toast());

        type(login, R.id.et_phone, "wang");
        // A password of only spaces counts as empty and gives its own toast.
        type(login, R.id.et_pwd, "  ");
        pause();
        click(login, R.id.btn_confirm);
        assertEquals("密码不能为空", toast());
        assertNothingSent(server);
        // No blank field may leave a saved login behind.
        assertFalse(new SharePreferencesHelper().getLoginState());
    }

    @Test
    public void theServicePhoneOpensTheDialer() {
        LoginActivity login = launch(LoginActivity.class);
        // Taps the span that covers the number; the dial intent's data must be that number with a
        // tel: prefix.
        clickSpan(login.findViewById(R.id.tv_service_tel), "0000-00000000");

        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    @Test
    public void theConsentLinksOpenThePrivacyPolicyAndTheUserAgreement() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        TextView hint = login.findViewById(R.id.tv_login_hint);

        clickSpan(hint, "《隐私政策》");
        // Launches the activity from the intent LoginActivity started, so any extras it carries
        // reach the launched activity.
        UserPrivacyActivity privacy = launch(UserPrivacyActivity.class, started(login, UserPrivacyActivity.class));
        String policy = ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(policy, policy.contains("“用户信息”的保护"));

        clickSpan(hint, "《用户协议》");
        AgreementActivity agreement = launch(AgreementActivity.class, started(login, AgreementActivity.class));
        WebView page = agreement.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/xieyi.html", url);
        // Besides the loaded URL, the asset itself is opened, and a first byte above zero shows it
        // exists and is not empty.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("xieyi.html")) {
            assertTrue(in.read() > 0);
        }
    }
}
