package com.brisario.app.ui.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class LoginJobsTest extends AppTestBase {

    @Test
    public void staffLoginStoresTheUserAndOpensTheManagerShell() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("wang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        replyData("{\"status\":0,\"type\":5,\"tid\":\"T-55\",\"uid\":42,\"deptId\":3}");
        click(login, R.id.btn_confirm);

        RecordedRequest request = request();
        assertTrue(request.getPath(), request.getPath().endsWith("/app/login/userLogin"));
        Map<String, String> form = form(request);
        assertEquals("wang", form.get("account"));
        assertEquals("2", form.get("type"));
        assertTrue(form.containsKey("sign") && form.containsKey("timestamp"));

        SharePreferencesHelper sp = new SharePreferencesHelper();
        waitUntil(sp::getLoginState);
        assertEquals(5, sp.getUserType());
        assertEquals("T-55", sp.getToken());
        started(login, MaMainActivity.class);
    }
}
