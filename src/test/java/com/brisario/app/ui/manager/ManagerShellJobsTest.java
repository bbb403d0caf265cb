/*
 * Drives the staff shell end to end under Robolectric against the mocked server. Each test logs in
 * as a user type, launches MaMainActivity or a screen it leads to, and checks both the requests
 * sent and what the screen shows. The tests cover the message badge and push registration, the
 * home fragment each type gets, the message centre's list, detail and read marking, the avatar
 * change, and the settings, password and logout chain. A type must be logged in with loginAs
 * before any screen is launched. Activity results are handed from child to parent by hand with
 * receiveResult.
 */
package com.brisario.app.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.model.MsgCenterBean;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.client.activity.MsgCenterDetailActivity;
import com.brisario.app.ui.client.fragment.MsgCenterFragment;
import com.brisario.app.ui.manager.activity.MaChangePwdActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaPersonalActivity;
import com.brisario.app.ui.manager.activity.MaSettingActivity;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.brisario.app.ui.manager.activity.sale.SaleReturnCenterHistoryActivity;
import com.brisario.app.ui.manager.activity.warehouse.ImWarehouseAuditActivity;
import com.brisario.app.ui.manager.activity.warehouse.WareReturnAuditActivity;
import com.brisario.app.ui.manager.fragment.MLHomeFragment;
import com.brisario.app.ui.manager.fragment.MPHomeFragment;
import com.brisario.app.ui.manager.fragment.MSHomeFragment;
import com.brisario.app.ui.manager.fragment.MWHomeFragment;
import com.brisario.app.ui.manager.fragment.MaMineFragment;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;

/** The manager shell, message centre, staff profile, settings/password/logout. */
public class ManagerShellJobsTest extends ManagerSupport {

    /**
     * Logs in before launching because the shell's home tab and its requests depend on the user
     * type, as the type table in homeTabFollowsTheUserTypeAndANoMessageCountHidesTheBadge shows.
     */
    private static MaMainActivity shell(int userType) {
        loginAs(userType);
        return launch(MaMainActivity.class);
    }

    /**
     * Switches to the third tab (index 2). Fails the test unless the fragment now visible in the
     * main container is MaMineFragment, so later taps reach the right screen.
     */
    private static Fragment mineTab(MaMainActivity main) {
        tab(main.findViewById(R.id.commonTabLayout), 2);
        Fragment mine = shown(main, R.id.lay_activity_main);
        assertTrue(String.valueOf(mine), mine instanceof MaMineFragment);
        return mine;
    }

    /**
     * Primes the count request with 3 and follows that number into three places: the badge on tab
     * 1, a badge-count broadcast, and the push registration logged under the JPushInterface tag.
     */
    @Test
    public void shellShowsTheMessageBadgeRegistersPushAndSwitchesTabs() throws Exception {
        answerData("pushMessage/queryMessageTotal", "3");
        MaMainActivity main = shell(4);

        RecordedRequest count = requestTo("pushMessage/queryMessageTotal");
        assertEquals("GET", count.getMethod());
        // The login used type 4, yet the count is asked for as userType=2; the list and read
        // requests below assert the same value for type 5.
        assertTrue(count.getPath(), count.getPath().contains("userType=2"));
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        // The count arrives asynchronously, so the badge on tab 1 is polled until it shows before
        // its text is read.
        waitUntil(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals("3", tabs.getMsgView(1).getText().toString());
        // If no broadcast with this action was sent, Optional.get throws NoSuchElementException
        // and the test fails.
        Intent badge = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).findFirst().get();
        assertEquals(3, badge.getIntExtra("badge_count", -1));
        List<String> push = ShadowLog.getLogsForTag("JPushInterface").stream().map(l -> l.msg).collect(Collectors.toList());
        // The alias is the logged-in user's id, 7, which is the same id the profile and password
        // requests carry; the tag list holds sys_user.
        assertTrue(push.toString(), push.contains("setAlias 1: 7") && push.contains("setTags 1: [sys_user]"));

        // The type-4 home shows first. Visiting Mine and messages and then returning to tab 0
        // checks that the shell swaps the fragment in the shared container each time.
        assertTrue(shown(main, R.id.lay_activity_main) instanceof MSHomeFragment);
        mineTab(main);
        tab(tabs, 1);
        assertTrue(shown(main, R.id.lay_activity_main) instanceof MsgCenterFragment);
        tab(tabs, 0);
        assertTrue(shown(main, R.id.lay_activity_main) instanceof MSHomeFragment);
    }

    @Test
    public void homeTabFollowsTheUserTypeAndANoMessageCountHidesTheBadge() {
        // Pairs each user type with its home fragment by index. Types 6 and 7 share
        // MPHomeFragment, 3 gets MLHomeFragment, 5 gets MWHomeFragment and 2 gets MSHomeFragment.
        int[] types = {3, 5, 6, 7, 2};
        Class<?>[] homes = {MLHomeFragment.class, MWHomeFragment.class, MPHomeFragment.class, MPHomeFragment.class, MSHomeFragment.class};
        for (int i = 0; i < types.length; i++) {
            MaMainActivity main = shell(types[i]);
            Fragment home = shown(main, R.id.lay_activity_main);
            assertEquals("type " + types[i], homes[i], home.getClass());
        }
        loginAs(5);
        answerData("pushMessage/queryMessageTotal", "4");
        // Uses a controller rather than launch so the same activity can be paused and resumed
        // below.
        ActivityController<MaMainActivity> back = screen(MaMainActivity.class, null).setup();
        CommonTabLayout tabs = back.get().findViewById(R.id.commonTabLayout);
        waitUntil(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        // Re-priming the count with 0 and cycling pause and resume makes the shell ask again. A
        // zero count must hide the badge rather than show 0.
        answerData("pushMessage/queryMessageTotal", "0");
        back.pause().resume();
        waitUntil(() -> tabs.getMsgView(1).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aMessageTypeOpensItsListAndARowOpensTheTask() throws Exception {
        // Primes one summary row of type 38 with a total of 2. The list shows a title taken from
        // the type, and the total as the row's counter.
        answerList("pushMessage/getPushMessageInfo",
                "{\"message_type\":\"38\",\"total\":2,\"content\":\"新入库\",\"push_time\":\"2026-12-01 10:00:00\"}");
        MaMainActivity main = shell(5);
        tab(main.findViewById(R.id.commonTabLayout), 1);
        Fragment msg = shown(main, R.id.lay_activity_main);
        assertTrue(msg instanceof MsgCenterFragment);
        // The list request sends userType 2 for a type-5 login.
        Map<String, String> list = form(requestTo("pushMessage/getPushMessageInfo"));
        assertEquals("2", list.get("userType"));
        RecyclerView rows = msg.requireView().findViewById(R.id.recyclerView);
        assertEquals("入库通知", ((TextView) row(rows, 0, R.id.title)).getText().toString());
        assertEquals("2", ((TextView) row(rows, 0, R.id.tv_num)).getText().toString());

        // A single tap both opens the detail screen and marks the whole message type read with
        // updateMessage.
        tap(row(rows, 0, R.id.container));
        Intent detail = started(main, MsgCenterDetailActivity.class);
        Map<String, String> read = form(requestTo("pushMessage/updateMessage"));
        assertEquals("38", read.get("messageType"));
        assertEquals("2", read.get("userType"));

        // The detail answer is primed before launch so the screen's first request gets it;
        // check_type is 0.
        answerList("pushMessage/getPushMessageDetail",
                "{\"id\":11,\"message_type\":\"38\",\"check_type\":\"0\",\"title\":\"入库单\",\"content\":\"A01 到货\"}");
        MsgCenterDetailActivity screen = launch(MsgCenterDetailActivity.class, detail);
        Map<String, String> page = form(requestTo("pushMessage/getPushMessageDetail"));
        assertEquals("38", page.get("messageType"));
        assertEquals("2", page.get("userType"));
        RecyclerView detailRows = screen.findViewById(R.id.recyclerView);
        assertEquals("A01 到货", ((TextView) row(detailRows, 0, R.id.tv_content)).getText().toString());
        tap(row(detailRows, 0, R.id.container));
        // For type 5, a type-38 detail row leads to the inbound warehouse audit screen.
        started(screen, ImWarehouseAuditActivity.class);
    }

    /** Opens the detail list of this message type as this user type and taps its only row. */
    private Intent openFromDetail(int userType, String messageType) throws InterruptedException {
        // Only the message type is set on the parent bean, and the detail screen is built from it
        // through newIntent. The primed row carries id 12.
        loginAs(userType);
        MsgCenterBean parent = new MsgCenterBean();
        parent.setMessageType(messageType);
        answerList("pushMessage/getPushMessageDetail", "{\"id\":12,\"message_type\":\"" + messageType + "\",\"check_type\":\"0\"}");
        MsgCenterDetailActivity screen = launch(MsgCenterDetailActivity.class, MsgCenterDetailActivity.newIntent(parent));
        tap(row(screen.findViewById(R.id.recyclerView), 0, R.id.container));
        // getNextStartedActivity returns null when the tap started nothing, and the last case of
        // the next test relies on that.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theSameMessageOpensTheTaskOfEachRole() throws Exception {
        // Message type 37 opens a different screen for type 4 than for type 5, so the target
        // depends on both the message type and the logged-in type.
        assertEquals(SaleReturnCenterHistoryActivity.class.getName(), openFromDetail(4, "37").getComponent().getClassName());
        assertEquals(WareReturnAuditActivity.class.getName(), openFromDetail(5, "37").getComponent().getClassName());
        Intent lowPrice = openFromDetail(3, "91");
        assertEquals(LowPriceAuditListActivity.class.getName(), lowPrice.getComponent().getClassName());
        // Types 91 and 92 open the same list screen with a string extra named data: "1" for user
        // type 3 and "5" for user type 7.
        assertEquals("1", lowPrice.getStringExtra("data"));
        assertEquals("5", openFromDetail(7, "92").getStringExtra("data"));
        assertNull("a client order message opens nothing for staff", openFromDetail(4, "1"));
    }

    @Test
    public void anAuditMessageIsMarkedReadOnItsOwn() throws Exception {
        // Opens a type-6 detail list directly. Row id 31 is what the per-message read request must
        // carry.
        loginAs(3);
        MsgCenterBean parent = new MsgCenterBean();
        parent.setMessageType("6");
        answerList("pushMessage/getPushMessageDetail", "{\"id\":31,\"message_type\":\"6\",\"check_type\":\"0\"}");
        MsgCenterDetailActivity screen = launch(MsgCenterDetailActivity.class, MsgCenterDetailActivity.newIntent(parent));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The tip icon marks the row unread before the tap, and it must turn GONE once
        // updateMessageById has been sent.
        assertEquals(View.VISIBLE, row(rows, 0, R.id.img_tip).getVisibility());
        tap(row(rows, 0, R.id.container));
        assertEquals("31", form(requestTo("pushMessage/updateMessageById")).get("id"));
        waitUntil(() -> row(rows, 0, R.id.img_tip).getVisibility() == View.GONE);
    }

    @Test
    public void staffChangesTheirAvatar() throws Exception {
        // One profile answer serves both the Mine tab's user name and the personal screen's
        // account number.
        answerData("userCeter/qrySysUserInfo", "{\"userName\":\"王经理\",\"phonenumber\":\"13800000000\"}");
        MaMainActivity main = shell(3);
        Fragment mine = mineTab(main);
        waitUntil(() -> "王经理".equals(((TextView) mine.requireView().findViewById(R.id.tv_fragment_mine_user_name)).getText().toString()));
        tap(mine.requireView().findViewById(R.id.fragment_head_lay));
        Intent open = started(main, MaPersonalActivity.class);

        MaPersonalActivity personal = launch(MaPersonalActivity.class, open);
        // The personal screen asks for the profile by the logged-in user id, 7.
        assertEquals("7", form(requestTo("userCeter/qrySysUserInfo")).get("id"));
        waitUntil(() -> "13800000000".equals(((TextView) personal.findViewById(R.id.tv_activity_personal_account)).getText().toString()));
        click(personal, R.id.lay_activity_personal_head_icon);
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        // The head icon starts the image picker for result with request code 188. Its intent is
        // reused below to hand back the picked image.
        assertEquals(188, pick.requestCode);

        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/a.png\"}");
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/a.png");
        // Robolectric does not deliver activity results by itself, so the picker result is fed
        // back by hand: one LocalMedia with a local path.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The image is uploaded first, as multipart. The URL from the upload answer then goes to
        // editSysUserInfo as avatar, together with userId 7.
        RecordedRequest upload = requestTo("producBatch/addImgInfo");
        assertTrue(upload.getHeader("Content-Type"), upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        Map<String, String> edit = form(requestTo("userCeter/editSysUserInfo"));
        assertEquals("7", edit.get("userId"));
        assertEquals("http://img.example/a.png", edit.get("avatar"));
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());
    }

    @Test
    public void staffChangesThePasswordAndIsLoggedOut() throws Exception {
        MaMainActivity main = shell(6);
        Fragment mine = mineTab(main);
        // The settings icon opens MaSettingActivity for result, and settings in turn opens the
        // password screen for result.
        tap(mine.requireView().findViewById(R.id.fragment_setting_iv));
        ShadowActivity.IntentForResult openSetting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MaSettingActivity.class.getName(), openSetting.intent.getComponent().getClassName());

        MaSettingActivity setting = launch(MaSettingActivity.class, openSetting.intent);
        click(setting, R.id.setting_contain_ll);
        ShadowActivity.IntentForResult openPwd = shadowOf(setting).getNextStartedActivityForResult();
        MaChangePwdActivity pwd = launch(MaChangePwdActivity.class, openPwd.intent);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("old123");
        ((EditText) pwd.findViewById(R.id.et_pwd_confirm)).setText("new4567");
        click(pwd, R.id.btn_confirm);
        // The old password is sent as password and the new one as newpassword, both with user id
        // 7.
        Map<String, String> change = form(requestTo("register/editUserLosePassword"));
        assertEquals("7", change.get("userId"));
        assertEquals("old123", change.get("password"));
        assertEquals("new4567", change.get("newpassword"));
        // On success the password screen finishes itself after the toast.
        waitUntil(pwd::isFinishing);
        assertEquals("密码修改成功", toast());

        // Results are passed up the chain by hand. The password screen's result makes settings
        // finish. Settings' result then makes the shell clear the login state, start LoginActivity
        // and finish.
        shadowOf(setting).receiveResult(openPwd.intent, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        assertTrue(setting.isFinishing());
        shadowOf(main).receiveResult(openSetting.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertFalse(new SharePreferencesHelper().getLoginState());
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggingOutAsksFirst() throws Exception {
        loginAs(5);
        MaSettingActivity setting = launch(MaSettingActivity.class, MaSettingActivity.newIntent());
        // The exit button only opens a confirmation dialog. Its left button dismisses the dialog,
        // and settings stays open.
        click(setting, R.id.setting_exit_tv);
        assertEquals("确定退出登录吗？", ((TextView) shownDialog().findViewById(R.id.tv_dialog_tips_two_content)).getText().toString());
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_left));
        assertFalse(setting.isFinishing());

        tap(setting.findViewById(R.id.setting_exit_tv));
        // Confirming with the right button finishes settings with RESULT_OK and a true exit extra.
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra("exit", false));
    }

    @Test
    public void aPasswordChangeIsRefusedUntilBothFieldsHold() throws Exception {
        loginAs(4);
        // Launched directly with settings' password request code, skipping the settings screen.
        MaChangePwdActivity pwd = launch(MaChangePwdActivity.class, MaChangePwdActivity.newIntent(MaSettingActivity.REQUEST_CODE_MODIFY_PSW));
        EditText old = pwd.findViewById(R.id.et_pwd);
        EditText neu = pwd.findViewById(R.id.et_pwd_confirm);
        View confirm = pwd.findViewById(R.id.btn_confirm);
        // Each case is old text, new text and expected toast: an empty old, an empty new, a new
        // equal to the old, and a four-character new outside the 6 to 16 range.
        String[][] cases = {{"", "new4567", "请输入原密码"}, {"old123", "", "请输入新密码"},
                {"same12", "same12", "新密码不能与原密码相同"}, {"old123", "ab12", "请输入6-16位密码"}};
        for (String[] c : cases) {
            old.setText(c[0]);
            neu.setText(c[1]);
            tap(confirm);
            assertEquals(c[2], toast());
        }
        // sentTo polls about 30 short times and drops other requests. None of the four refused
        // taps may have reached the server.
        assertFalse(sentTo("register/editUserLosePassword"));

        // The server refuses a well-formed change with code 1. Its message becomes the toast, and
        // the screen stays open.
        refuse("register/editUserLosePassword", 1, "原密码错误");
        old.setText("wrong1");
        neu.setText("new4567");
        tap(confirm);
        requestTo("register/editUserLosePassword");
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(pwd.isFinishing());
    }
}
