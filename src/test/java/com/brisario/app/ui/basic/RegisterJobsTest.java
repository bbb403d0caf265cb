/*
 * Covers client registration. The login screen starts RegisterActivity for a result, a phone code
 * is requested, and a picture returned from the gallery is uploaded at once as multipart. The URL
 * from that upload is sent with the rest of the form to userRegister. After that the screen
 * finishes with RESULT_OK, and the login screen, fed that result, starts RegisterTipsActivity. A
 * second test walks the local checks in the order the form reports them, none of which may reach
 * the server. The temporary folder holds the picture file for the length of each test.
 */
package com.brisario.app.ui.basic;

import static com.brisario.app.ui.basic.BasicSupport.assertNothingSent;
import static com.brisario.app.ui.basic.BasicSupport.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.basic.activity.RegisterActivity;
import com.brisario.app.ui.client.activity.RegisterTipsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class RegisterJobsTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aNewClientRegistersWithCodeMarketAndPictureAndSeesTheTips() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_activity_login_register);
        // The register screen must be opened for a result, so the login screen can react when it
        // finishes.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginActivity.REQUEST_CODE_REGISTER, forResult.requestCode);
        RegisterActivity register = launch(RegisterActivity.class, forResult.intent);

        type(register, R.id.et_phone, "13900139000");
        replyData("null");
        // The code request has to succeed before the rest of the form is submitted.
        click(register, R.id.tv_get_phone_code);
        RecordedRequest code = request();
        assertTrue(code.getPath(), code.getPath().endsWith("/app/register/getUserPhoneCode"));
        assertEquals("13900139000", form(code).get("phonenumber"));
        waitUntil(() -> !register.findViewById(R.id.tv_get_phone_code).isEnabled());

        // the picture comes back from PictureSelector and is uploaded at once
        click(register, R.id.lay_upload);
        ShadowActivity.IntentForResult gallery = shadowOf(register).getNextStartedActivityForResult();
        // The gallery is started for a result; receiveResult must hand the reply back with this
        // same intent.
        assertEquals(188, gallery.requestCode);
        // The upload reply's imgUrls value is what must later appear as imgUrl in the registration
        // form.
        replyData("{\"imgUrls\":\"http://img.example/shop.jpg\"}");
        shadowOf(register).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture()))));
        RecordedRequest upload = request();
        assertTrue(upload.getPath(), upload.getPath().endsWith("/app/producBatch/addImgInfo"));
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/"));
        waitUntil(() -> "上传图片成功".equals(toast()));
        // Hiding the add-picture hint is the screen's visible sign that the upload took.
        assertEquals(View.GONE, register.findViewById(R.id.tv_add_picture).getVisibility());

        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_phone_code, "4321");
        type(register, R.id.et_user_name, "李四");
        type(register, R.id.et_market_name, "东区/中心市场");
        type(register, R.id.et_shot_number, "A-12");
        ((CheckBox) register.findViewById(R.id.cb_activity_register_agree)).setChecked(true);
        replyData("null");
        click(register, R.id.btn_confirm);

        RecordedRequest submit = request();
        assertTrue(submit.getPath(), submit.getPath().endsWith("/app/orderUser/userRegister"));
        Map<String, String> form = form(submit);
        assertEquals("13900139000", form.get("phonenumber"));
        assertEquals("4321", form.get("code"));
        assertEquals("secret1", form.get("password"));
        assertEquals("李四", form.get("name"));
        assertEquals("东区/中心市场", form.get("marketName"));
        assertEquals("A-12", form.get("merchantCode"));
        // Submitting from this form always sends registerType 1 in this test.
        assertEquals("1", form.get("registerType"));
        assertEquals("http://img.example/shop.jpg", form.get("imgUrl"));
        waitUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("注册信息已提交", toast());

        // Null data is enough; only the RESULT_OK code is fed back to the login screen.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        // Launching the started tips screen checks that it opens from that intent.
        launch(RegisterTipsActivity.class, started(login, RegisterTipsActivity.class));
    }

    @Test
    public void anIncompleteFormSendsNothingAndNamesTheFirstGap() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, RegisterActivity.newIntent());
        // Ten digits, so the code request is refused before it is sent.
        type(register, R.id.et_phone, "1390013900");
        click(register, R.id.tv_get_phone_code);
        assertEquals("请输入11位手机号", toast());

        type(register, R.id.et_phone, "13900139000");
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_phone_code, "4321");
        type(register, R.id.et_user_name, "李四");
        type(register, R.id.et_market_name, "东区/中心市场");
        // Every field but the stall number is filled, so its gap is the first one named.
        click(register, R.id.btn_confirm);
        assertEquals("档口号不能为空", toast());

        type(register, R.id.et_shot_number, "A-12");
        pause();
        click(register, R.id.btn_confirm);
        // With all fields filled, the unchecked agreement is the last check left.
        assertEquals("请阅读并同意服务协议", toast());
        assertNothingSent(server);
        assertFalse(register.isFinishing());
    }

    private LocalMedia picture() throws Exception {
        // A real PNG on disk is needed because the upload sends the file's contents as a multipart
        // part.
        File file = folder.newFile("shop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return media;
    }
}
