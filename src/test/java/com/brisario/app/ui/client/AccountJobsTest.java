/*
 * Drives the client's Mine tab and the screens reached from it against replies set per request
 * path before each action. These cover the profile and order badges, the audit rows of a manager
 * account, help, messages, the address book, nickname and avatar changes, logout, password change
 * and the customer-service call. openMine logs in, launches MainActivity into the main field and
 * selects the Mine tab, so openFromMine and any test using main must call it first. Results
 * between screens are passed back by hand with receiveResult, so each step of a return chain is
 * checked on its own.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.brisario.app.R;
import com.brisario.app.model.AddressBean;
import com.brisario.app.model.RegionsBean;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.client.activity.AddressInfoActivity;
import com.brisario.app.ui.client.activity.AddressListActivity;
import com.brisario.app.ui.client.activity.AgreementActivity;
import com.brisario.app.ui.client.activity.ChangePwdActivity;
import com.brisario.app.ui.client.activity.CustomerServiceActivity;
import com.brisario.app.ui.client.activity.MineHelpActivity;
import com.brisario.app.ui.client.activity.ModifyNameActivity;
import com.brisario.app.ui.client.activity.MsgActivity;
import com.brisario.app.ui.client.activity.PersonalActivity;
import com.brisario.app.ui.client.activity.ReturnMoneyActivity;
import com.brisario.app.ui.client.activity.SettingActivity;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.ui.manager.activity.MaBusinessRegListActivity;
import com.brisario.app.ui.manager.activity.MaTotalPriceListActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditDelayActivity;
import com.brisario.app.ui.manager.activity.leader.DownLowPriceActivity;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.rxbus.RxBusCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class AccountJobsTest extends AccountSupport {

    /**
     * Set only by openMine; tests that launch a screen directly leave it null.
     */
    private MainActivity main;

    private static String address(int defaultAddr) {
        // Address id 5 whose province holds three comma-joined levels. The list appends the street
        // to it, and the editor shows the middle level as the city.
        return "{\"id\":\"5\",\"people\":\"王五\",\"tel\":\"13900000000\",\"province\":\"广东省,深圳市,南山区\","
                + "\"address\":\"科技园1号\",\"defaultAddr\":" + defaultAddr + "}";
    }

    /** Logs in as the type, opens the client main screen and taps its Mine tab. */
    private View openMine(int userType) {
        loginAs(userType);
        main = launch(MainActivity.class);
        // Index 3 of the bottom tab bar is the Mine tab; the fragment is then found by type, and
        // get() fails the test if it is absent.
        tab(main.findViewById(R.id.commonTabLayout), 3);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        return mine.getView();
    }

    /** Taps a row of the Mine tab and opens the screen it starts. */
    private <T extends Activity> T openFromMine(View mine, int row, Class<T> screen) {
        tap(mine.findViewById(row));
        // Relies on main from openMine, since the row starts its screen from the main activity.
        return launch(screen, started(main, screen));
    }

    @Test
    public void mineShowsUserOrderBadgesAndCashback() throws Exception {
        replyList("center/queryUserInfo", 1, "[{\"name\":\"李四\",\"account\":\"13800000001\",\"pictureurl\":\"\"}]");
        // Both replies are queued before the screen opens, because Mine sends both requests as it
        // loads.
        answerData("center/queryOrderSum", "{\"pending\":2,\"placed\":0,\"unreceived\":12,\"refund\":1,\"markNum\":0,"
                + "\"toyear\":12.5,\"amount\":99.456,\"date\":\"2025\",\"messagetotal\":3}");
        View mine = openMine(1);
        requestTo("center/queryUserInfo");
        requestTo("center/queryOrderSum");
        // Waiting on the last value to be written; 99.456 is rounded to two places as 99.46, as
        // 12.5 becomes 12.50 below.
        waitUntil(() -> text(mine, R.id.tv_total_sum).equals("99.46"));
        assertEquals("李四", text(mine, R.id.tv_fragment_mine_user_name));
        assertEquals("12.50", text(mine, R.id.tv_year_sum));
        assertEquals("2025年返现金额", text(mine, R.id.tv_year_sum_label));
        assertEquals("3", text(mine, R.id.v_fragment_mine_msg));
        assertEquals("1.0", text(mine, R.id.fragment_mine_version));
        CommonTabLayout orders = mine.findViewById(R.id.commonTabLayout);
        // Badges follow the counts: pending 2 shows 2, placed 0 hides its badge, and unreceived 12
        // shows 12.
        assertEquals(View.VISIBLE, orders.getMsgView(0).getVisibility());
        assertEquals("2", orders.getMsgView(0).getText().toString());
        assertEquals(View.GONE, orders.getMsgView(1).getVisibility());
        assertEquals("12", orders.getMsgView(2).getText().toString());
        // a customer (type 1) has no audit rows
        assertEquals(View.GONE, mine.findViewById(R.id.todo_layout).getVisibility());
    }

    @Test
    public void generalManagerAuditRowsOpenTheirScreens() {
        View mine = openMine(8);
        // An account of type 8 shows both audit rows, unlike the customer above.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.todo_layout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.toDoTabLayout2).getVisibility());
        CommonTabLayout row1 = mine.findViewById(R.id.toDoTabLayout);
        CommonTabLayout row2 = mine.findViewById(R.id.toDoTabLayout2);
        // Each entry is a row, a tab index and the screen that tab must start; indexes 3 and 4 of
        // the first row both open GeneralAuditActivity.
        Object[][] taps = {
                {row1, 0, MaBusinessRegListActivity.class}, {row1, 3, GeneralAuditActivity.class},
                {row1, 4, GeneralAuditActivity.class}, {row2, 0, GeneralAuditDelayActivity.class},
                {row2, 1, LowPriceAuditListActivity.class}, {row2, 2, DownLowPriceActivity.class},
                {row2, 3, MaTotalPriceListActivity.class}};
        for (Object[] t : taps) {
            tab((CommonTabLayout) t[0], (int) t[1]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) t[2];
            Activity opened = launch(screen, started(main, screen));
            // Each started screen must open without finishing itself at once.
            assertFalse(screen.getSimpleName(), opened.isFinishing());
        }
    }

    @Test
    public void helpShowsCashbackRulesAndAgreement() {
        View mine = openMine(1);
        MineHelpActivity help = openFromMine(mine, R.id.lay_fragment_home_help, MineHelpActivity.class);
        tap(help, R.id.lay_return_money);
        launch(ReturnMoneyActivity.class, started(help, ReturnMoneyActivity.class));
        tap(help, R.id.lay_user_agreement);
        // The agreement screen is only checked as started, not launched.
        started(help, AgreementActivity.class);

        // the home tab's 规则 link shows the rule dialog
        tab(main.findViewById(R.id.commonTabLayout), 0);
        tap(main, R.id.tv_rule);
        Dialog rule = lastDialog();
        assertTrue(rule.isShowing());
        assertEquals(View.VISIBLE, rule.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void bellOpensMessagesAndMarksThemRead() throws Exception {
        replyList("center/queryOSMessage", 2, "[{\"title\":\"订单已发货\",\"content\":\"您的订单已发货\",\"pushtime\":\"2025-01-02\",\"messagetype\":\"1\"},"
                + "{\"title\":\"系统通知\",\"content\":\"春节放假\",\"pushtime\":\"2025-01-01\",\"messagetype\":\"3\"}]");
        View mine = openMine(1);
        MsgActivity msg = openFromMine(mine, R.id.iv_fragment_mine_msg, MsgActivity.class);
        Map<String, String> form = form(requestTo("center/queryOSMessage"));
        // The message list is asked for page 1 for user type 1.
        assertEquals("1", form.get("utype"));
        assertEquals("1", form.get("pageNum"));
        // Opening the list also marks the messages read with its own request.
        assertEquals("1", form(requestTo("center/updateMessage")).get("utype"));
        RecyclerView list = msg.findViewById(R.id.rv_activity_msg);
        // Both rows of the reply reach the adapter.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void emptyMessageListShowsTheEmptyViewAndMarksNothing() throws Exception {
        replyList("center/queryOSMessage", 0, "[]");
        MsgActivity msg = launch(MsgActivity.class, MsgActivity.newIntent());
        requestTo("center/queryOSMessage");
        ViewGroup empty = msg.findViewById(R.id.empty);
        waitUntil(() -> empty.getChildAt(0).getVisibility() == View.VISIBLE);   // EmptyLayout's own empty view
        // With no messages, nothing is marked read.
        assertNoRequestTo("center/updateMessage");
    }

    @Test
    public void addressBookAddsAnAddressWithDistrictChoice() throws Exception {
        replyList("userAddress/userAddressInfo", 1, "[" + address(1) + "]");
        View mine = openMine(1);
        AddressListActivity list = openFromMine(mine, R.id.lay_fragment_home_1, AddressListActivity.class);
        requestTo("userAddress/userAddressInfo");
        waitUntil(() -> text(list, R.id.tv_item_address_client).equals("王五"));
        // The detail line is the province string followed directly by the street, with no
        // separator.
        assertEquals("广东省,深圳市,南山区科技园1号", text(list, R.id.tv_item_address_detail));

        // Queued before the add button is tapped, since the new-address screen asks for the user's
        // defaults as it opens, which prefill the receiver.
        answerData("userAddress/queryUserAddressInfo", "{\"trueName\":\"赵六\",\"phonenumber\":\"13700000000\",\"merchantCode\":\"M001\"}");
        tap(list, R.id.tv_activity_base_title_right);
        AddressInfoActivity info = launch(AddressInfoActivity.class, started(list, AddressInfoActivity.class));
        requestTo("userAddress/queryUserAddressInfo");
        waitUntil(() -> text(info, R.id.et_activity_address_info_receiver).equals("赵六"));
        type(info, R.id.et_activity_address_info_detail, "宝安大道100号");

        replyList("userAddress/districtInfo", 1, "[{\"id\":\"44\",\"regionName\":\"广东省\"}]");
        tap(info, R.id.lay_activity_address_info_area);
        // The first district level is asked for with id 1. Each later request carries the id of
        // the row just picked: 44, then 4403.
        assertEquals("1", form(requestTo("userAddress/districtInfo")).get("id"));
        pickDistrict("广东省", "[{\"id\":\"4403\",\"regionName\":\"深圳市\"}]");
        assertEquals("44", form(requestTo("userAddress/districtInfo")).get("id"));
        pickDistrict("深圳市", "[{\"id\":\"440306\",\"regionName\":\"宝安区\"}]");
        assertEquals("4403", form(requestTo("userAddress/districtInfo")).get("id"));
        // No reply is queued after the last level, and the area field shows the final pick alone.
        pickDistrict("宝安区", null);
        assertEquals("宝安区", text(info, R.id.tv_activity_address_info_area));

        tap(info, R.id.tv_activity_base_title_right);
        // Saving goes through a confirmation dialog; its right button sends the request.
        tapInDialog(R.id.tv_dialog_tips_two_right);
        Map<String, String> form = form(requestTo("userAddress/userAddressInfoUpdate"));
        assertEquals("赵六", form.get("people"));
        assertEquals("13700000000", form.get("tel"));
        assertEquals("宝安大道100号", form.get("address"));
        // The three picked levels are sent comma-joined as province; a new address sends no id.
        assertEquals("广东省,深圳市,宝安区", form.get("province"));
        assertEquals("2", form.get("defaultAddr"));
        assertFalse(form.containsKey("id"));
        waitUntil(info::isFinishing);
        requestTo("userAddress/userAddressInfo");   // the list reloads
    }

    /** Waits for the district dialog to list name, then taps it; next is the reply to that tap. */
    private void pickDistrict(String name, String next) {
        RecyclerView rv = dialogWith(R.id.rv_dialog_list).findViewById(R.id.rv_dialog_list);
        waitUntil(() -> {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            // The dialog's list refills from each reply, so the test waits until its first row is
            // the expected name before tapping. Only row 0 is checked and tapped.
            return adapter.getData().size() > 0 && name.equals(((RegionsBean) adapter.getData().get(0)).getRegionName());
        });
        if (next != null)
            replyList("userAddress/districtInfo", 1, next);
        tapRow(rv, 0);
    }

    @Test
    public void addressRowOpensTheEditorWhichDeletesIt() throws Exception {
        replyList("userAddress/userAddressInfo", 1, "[" + address(1) + "]");
        // False opens the list in its editing mode, where a row tap opens the editor.
        AddressListActivity list = launch(AddressListActivity.class, AddressListActivity.newIntent(false));
        RecyclerView rows = list.findViewById(R.id.rv_activity_address_list);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        tapRow(rows, 0);
        AddressInfoActivity info = launch(AddressInfoActivity.class, started(list, AddressInfoActivity.class));
        // The editor splits the stored province and shows its middle level as the city.
        assertEquals("深圳市", text(info, R.id.tv_activity_address_info_city));
        assertEquals("科技园1号", text(info, R.id.et_activity_address_info_detail));

        tap(info, R.id.tv_activity_address_info_del);
        tapInDialog(R.id.tv_dialog_tips_two_right);
        // The delete request carries the address id from the list reply.
        assertEquals("5", form(requestTo("userAddress/userAddressInfoDelete")).get("id"));
        waitUntil(info::isFinishing);
    }

    @Test
    public void addressChosenInSelectModeGoesBackToTheOrder() throws Exception {
        replyList("userAddress/userAddressInfo", 1, "[" + address(2) + "]");
        // A one-element array lets the callback lambda store the posted data.
        Object[] chosen = new Object[1];
        Object receiver = new Object();
        // Subscribed before the list opens so the posted address is not missed; unregistered in
        // finally because the default bus outlives the test.
        RxBus.getDefault().subscribe(receiver, new RxBusCallback(3, e -> chosen[0] = e.getData()));
        try {
            AddressListActivity list = launch(AddressListActivity.class, AddressListActivity.newIntent(true));
            RecyclerView rows = list.findViewById(R.id.rv_activity_address_list);
            waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
            tapRow(rows, 0);
            // In select mode the tap finishes the list at once and posts the chosen address
            // instead of opening the editor.
            assertTrue(list.isFinishing());
            waitUntil(() -> chosen[0] != null);
            assertEquals("5", ((AddressBean) chosen[0]).getId());
        } finally {
            RxBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void addressFormRefusesShortPhoneNameOrMissingDistrict() throws Exception {
        AddressInfoActivity info = launch(AddressInfoActivity.class, AddressInfoActivity.newIntent());
        type(info, R.id.et_activity_address_info_receiver, "赵六");
        type(info, R.id.et_activity_address_info_detail, "宝安大道100号");
        // Ten digits; the phone is checked first even though receiver and detail are filled.
        type(info, R.id.et_activity_address_info_phone, "1370000000");
        tap(info, R.id.tv_activity_base_title_right);
        assertEquals(info.getString(R.string.please_input_11_phone_number), toast());
        type(info, R.id.et_activity_address_info_phone, "13700000000");
        // A one-character receiver is refused once the phone is valid.
        type(info, R.id.et_activity_address_info_receiver, "赵");
        tap(info, R.id.tv_activity_base_title_right);
        assertEquals(info.getString(R.string.please_input_username_2_text), toast());
        type(info, R.id.et_activity_address_info_receiver, "赵六");
        tap(info, R.id.tv_activity_base_title_right);
        // With phone and receiver valid, only the missing district remains.
        assertEquals(info.getString(R.string.please_check_areas), toast());
        assertNoRequestTo("userAddress/userAddressInfoUpdate");
    }

    @Test
    public void profileChangesTheNicknameAndMineReloads() throws Exception {
        replyList("center/queryUserInfo", 1, "[{\"name\":\"李四\",\"account\":\"13800000001\",\"pictureurl\":\"\"}]");
        View mine = openMine(1);
        tap(mine.findViewById(R.id.lay_fragment_mine_user));
        Intent toPersonal = started(main, PersonalActivity.class);
        PersonalActivity personal = launch(PersonalActivity.class, toPersonal);
        waitUntil(() -> text(personal, R.id.tv_activity_personal_name).equals("李四"));
        assertEquals("13800000001", text(personal, R.id.tv_activity_personal_account));

        tap(personal, R.id.lay_activity_personal_name);
        Intent toName = started(personal, ModifyNameActivity.class);
        // The rename screen opens prefilled with the current name.
        ModifyNameActivity name = launch(ModifyNameActivity.class, toName);
        assertEquals("李四", text(name, R.id.et_name));
        type(name, R.id.et_name, "李小四");
        tap(name, R.id.tv_activity_base_title_right);
        assertEquals("李小四", form(requestTo("center/updateNickname")).get("nickname"));
        waitUntil(name::isFinishing);
        // The rename screen must finish with RESULT_OK so the profile screen reloads.
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());

        // The reload reply is queued before the result is fed back, since the profile reloads when
        // it receives it.
        replyList("center/queryUserInfo", 1, "[{\"name\":\"李小四\",\"account\":\"13800000001\",\"pictureurl\":\"\"}]");
        shadowOf(personal).receiveResult(toName, Activity.RESULT_OK, null);
        waitUntil(() -> text(personal, R.id.tv_activity_personal_name).equals("李小四"));
        // The profile screen also sets RESULT_OK, which in turn makes Mine reload.
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());

        shadowOf(main).receiveResult(toPersonal, Activity.RESULT_OK, null);
        waitUntil(() -> text(mine, R.id.tv_fragment_mine_user_name).equals("李小四"));
    }

    @Test
    public void profileUploadsThePickedAvatar() throws Exception {
        // An 8 by 8 PNG in the app's cache directory stands as the picked avatar file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalActivity personal = launch(PersonalActivity.class, PersonalActivity.newIntent());
        requestTo("center/queryUserInfo");
        tap(personal, R.id.lay_activity_personal_head_icon);
        Intent picker = shadowOf(personal).getNextStartedActivity();
        assertNotNull(picker);

        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecordedRequest upload = requestTo("center/updateUserImage");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The file is sent as the multipart part named file, under its own file name.
        assertTrue(upload.getBody().readUtf8().contains("name=\"file\"; filename=\"head.png\""));
        waitUntil(() -> "修改成功".equals(toast()));
        // After the upload succeeds the profile is requested again and the screen sets RESULT_OK.
        requestTo("center/queryUserInfo");
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() {
        View mine = openMine(1);
        tap(mine.findViewById(R.id.lay_fragment_home_4));
        Intent toSetting = started(main, SettingActivity.class);
        SettingActivity setting = launch(SettingActivity.class, toSetting);
        tap(setting, R.id.setting_exit_tv);
        tapInDialog(R.id.tv_dialog_tips_two_right);
        assertTrue(setting.isFinishing());
        // Confirming logout clears the stored token to an empty string before the result is passed
        // on.
        assertEquals("", new SharePreferencesHelper().getToken());

        // The settings screen's result and its intent are fed to main by hand, which then clears
        // the login state, starts the login screen and finishes.
        shadowOf(main).receiveResult(toSetting, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertFalse(new SharePreferencesHelper().getLoginState());
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void changedPasswordIsSentAndEndsTheSession() throws Exception {
        SettingActivity setting = launch(SettingActivity.class, SettingActivity.newIntent());
        tap(setting, R.id.setting_contain_ll);
        Intent toPwd = started(setting, ChangePwdActivity.class);
        ChangePwdActivity pwd = launch(ChangePwdActivity.class, toPwd);
        type(pwd, R.id.et_pwd, "old123");
        // The second field carries the new password and is sent as newpassword.
        type(pwd, R.id.et_pwd_confirm, "new4567");
        tap(pwd, R.id.btn_confirm);
        Map<String, String> form = form(requestTo("center/updatePassword"));
        assertEquals("old123", form.get("password"));
        assertEquals("new4567", form.get("newpassword"));
        waitUntil(pwd::isFinishing);
        assertEquals(pwd.getString(R.string.pwd_edit_suc), toast());

        // Fed the change screen's result, settings finishes with an exit flag in its result
        // intent, the same return path logout uses through main.
        shadowOf(setting).receiveResult(toPwd, shadowOf(pwd).getResultCode(), null);
        assertTrue(setting.isFinishing());
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra("exit", false));
    }

    @Test
    public void passwordChangeRefusesMissingEqualOrShortPasswords() throws Exception {
        ChangePwdActivity pwd = launch(ChangePwdActivity.class, ChangePwdActivity.newIntent(1));
        // An empty form first asks for the old password.
        tap(pwd, R.id.btn_confirm);
        assertEquals(pwd.getString(R.string.psw_old_tips), toast());
        type(pwd, R.id.et_pwd, "old123");
        // An old password equal to the new one is refused next.
        type(pwd, R.id.et_pwd_confirm, "old123");
        tap(pwd, R.id.btn_confirm);
        assertEquals(pwd.getString(R.string.two_pwd_equals), toast());
        // Five characters, below the 6 to 16 range the message names.
        type(pwd, R.id.et_pwd_confirm, "new45");
        tap(pwd, R.id.btn_confirm);
        assertEquals(pwd.getString(R.string.please_input_6_16_pwd), toast());
        assertNoRequestTo("center/updatePassword");
    }

    @Test
    public void refusedPasswordChangeShowsTheServerMessage() throws Exception {
        answer("center/updatePassword", "{\"code\":1,\"msg\":\"原密码错误\"}");
        ChangePwdActivity pwd = launch(ChangePwdActivity.class, ChangePwdActivity.newIntent(1));
        type(pwd, R.id.et_pwd, "wrong1");
        type(pwd, R.id.et_pwd_confirm, "new4567");
        tap(pwd, R.id.btn_confirm);
        requestTo("center/updatePassword");
        waitUntil(() -> "原密码错误".equals(toast()));
        // A refused change shows the server's msg and keeps the screen open.
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void customerServiceDialsTheSalesContact() throws Exception {
        // The reply fills the contact's phone, name and region on the service screen.
        answerData("center/queryRegionSale", "{\"regionname\":\"南山区\",\"username\":\"王经理\",\"phonenumber\":\"13900000000\"}");
        View mine = openMine(1);
        CustomerServiceActivity service = openFromMine(mine, R.id.lay_fragment_home_2, CustomerServiceActivity.class);
        requestTo("center/queryRegionSale");
        waitUntil(() -> text(service, R.id.phone_tv).equals("13900000000"));
        assertEquals("王经理", text(service, R.id.name_tv));
        assertEquals("南山区", text(service, R.id.customer_title_tv));

        tap(service, R.id.infor_rl);
        tapInDialog(R.id.tv_dialog_tips_two_right);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call goes through ACTION_DIAL with a tel: URI, so the dialer opens with the number
        // and nothing is placed.
        assertEquals("tel:13900000000", dial.getData().toString());
    }
}
