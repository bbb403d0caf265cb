/*
 * Covers the forgotten-password flow. The login link opens the reset screen, a code is requested
 * from losePasswordGetCode, and then the code and the new password entered twice are sent to
 * losePasswordNext, after which the screen closes with a success toast. A second test checks that
 * local validation stops a missing code, mismatched passwords or a too-short password without any
 * request reaching the server.
 */
package com.brisario.app.ui.basic;

import static com.brisario.app.ui.basic.BasicSupport.assertNothingSent;
import static com.brisario.app.ui.basic.BasicSupport.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.ForgetPwdActivity;
import com.brisario.app.ui.basic.activity.LoginActivity;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class PasswordJobsTest extends AppTestBase {

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_activity_login_forget_pwd);
        // The reset screen is launched with the intent the login screen actually started.
        ForgetPwdActivity reset = launch(ForgetPwdActivity.class, started(login, ForgetPwdActivity.class));

        type(reset, R.id.et_phone, "13700137000");
        // Queued before each click so that click's request gets a success reply.
        replyData("null");
        click(reset, R.id.tv_get_phone_code);
        RecordedRequest code = request();
        assertTrue(code.getPath(), code.getPath().endsWith("/app/register/losePasswordGetCode"));
        assertEquals("13700137000", form(code).get("phonenumber"));
        // The disabled button shows the code reply arrived before the form is filled.
        waitUntil(() -> !reset.findViewById(R.id.tv_get_phone_code).isEnabled());

        type(reset, R.id.et_phone_code, "2468");
        type(reset, R.id.et_pwd, "newpass1");
        type(reset, R.id.et_pwd_confirm, "newpass1");
        replyData("null");
        click(reset, R.id.btn_confirm);

        RecordedRequest next = request();
        assertTrue(next.getPath(), next.getPath().endsWith("/app/register/losePasswordNext"));
        Map<String, String> form = form(next);
        assertEquals("13700137000", form.get("phonenumber"));
        assertEquals("2468", form.get("code"));
        assertEquals("newpass1", form.get("password"));
        // The confirmation is sent as its own field, pwdC, next to password.
        assertEquals("newpass1", form.get("pwdC"));
        waitUntil(reset::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void aMissingCodeOrABadNewPasswordSendsNothing() throws Exception {
        ForgetPwdActivity reset = launch(ForgetPwdActivity.class, ForgetPwdActivity.newIntent(0));
        type(reset, R.id.et_phone, "13700137000");
        type(reset, R.id.et_pwd, "newpass1");
        type(reset, R.id.et_pwd_confirm, "newpass1");
        click(reset, R.id.btn_confirm);
        // The missing code is reported first, even though both passwords are filled and valid.
        assertEquals("请输入验证码", toast());

        type(reset, R.id.et_phone_code, "2468");
        type(reset, R.id.et_pwd_confirm, "newpass2");
        pause();
        click(reset, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());

        // Five characters, one short of the six the toast asks for, and both entries match, so
        // only the length rule can refuse it.
        type(reset, R.id.et_pwd, "abc12");
        type(reset, R.id.et_pwd_confirm, "abc12");
        pause();
        click(reset, R.id.btn_confirm);
        assertEquals("请输入6-16位密码", toast());
        // None of the three refused attempts may have produced a request.
        assertNothingSent(server);
        assertFalse(reset.isFinishing());
    }
}
