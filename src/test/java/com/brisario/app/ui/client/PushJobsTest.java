/*
 * Tests that the client main screen and the manager main screen register an alias and tags with
 * the push SDK, and that a pushed JSON message refreshes the home tab. A message is delivered by
 * broadcasting the SDK's receive intent to the app's own package and then idling the main looper,
 * so receivers have run before the test asserts. When home is closed, a refresh is kept in shared
 * preferences under REFRESH and applied once home opens, which leaves the stored value empty.
 * Registration calls are read back from Robolectric's log under the JPushInterface tag.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brisario.app.R;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push registration by both main screens, and the home refresh a push message carries. */
public class PushJobsTest extends ClientSupport {
    /**
     * Shared-preferences key where a refresh message waits until the home tab can apply it; every
     * test expects it empty once home has shown the refresh.
     */
    private static final String REFRESH = "home.activity.refresh";

    /** A custom message as the push SDK hands it to the app. */
    private static void push(String message) {
        // setPackage limits the broadcast to receivers inside this app's package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // Idling the main looper runs the receivers before push returns, so callers can assert on
        // the outcome straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The waiting refresh message, or the empty string when none is stored.
     */
    private static String stored() {
        return SharePreferencesHelper.getSpUtils().getString(REFRESH, "");
    }

    /** The alias and tags the screens asked the push SDK to register. */
    private static List<String> registered() {
        // Keeps only log messages that start with "set", in logged order; the tests expect the
        // alias call at index 0 and the tags call at index 1.
        List<String> asked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface"))
            if (item.msg.startsWith("set"))
                asked.add(item.msg);
        return asked;
    }

    /**
     * Measures and lays the view out at a fixed 720 by 1280 so its children get real bounds in the
     * test environment.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    @Test
    public void aPushedRefreshShowsOnTheOpenHomeTab() throws Exception {
        // All three promotion flags start at 0, so the promotion gif starts hidden.
        answerData("home/mainDirListNew", HomeJobsTest.CATEGORIES);
        answerData("promotion/getPromotionDisplay", "{\"mrps\":0,\"xpcx\":0,\"tj\":0}");
        loginAs(1);
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent());
        View view = home(main).getView();
        // Waits for the first load to finish: one promotion request, the gif hidden, and a
        // category from HomeJobsTest.CATEGORIES on screen.
        waitUntil(() -> count("promotion/getPromotionDisplay") == 1
                && view.findViewById(R.id.gif_promotion).getVisibility() == View.GONE
                && findText(view.findViewById(R.id.category_viewPager), "香菇") != null);
        // The tags call must carry the order_user tag and both Android tags, in any order within
        // the logged text.
        assertEquals("setAlias 1: 7", registered().get(0));
        String tags = registered().get(1);
        assertTrue(tags, tags.startsWith("setTags 1: ") && tags.contains("order_user")
                && tags.contains("Android_YXYTZX") && tags.contains("Android_YXYT_PTITLE"));

        // The push turns xpcx on and replaces the categories with a single one named 新到; home is
        // open, so it is applied at once.
        push("{\"promotionDisplay\":{\"mrps\":0,\"xpcx\":1,\"tj\":0},\"categories\":[{\"id\":2,\"name\":\"新到\"}]}");

        // xpcx drives the promotion gif only; gif_send stays hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.gif_promotion).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.gif_send).getVisibility());
        View categories = view.findViewById(R.id.category_viewPager);
        // Lays the pager out again on each poll so pages added by the refresh are built and their
        // text can be found.
        waitUntil(() -> {
            layOut(categories);
            return findText(categories, "新到") != null;
        });
        // A refresh applied to the open tab is not left waiting in preferences.
        assertEquals("", stored());
    }

    @Test
    public void aPushWhileHomeIsClosedWaitsForItAndOtherMessagesAreLeftAlone() throws Exception {
        // Plain text that is not a refresh message is ignored, and nothing is stored.
        push("您的订单已发货");
        assertEquals("", stored());

        String refresh = "{\"promotionDisplay\":{\"mrps\":0,\"xpcx\":1,\"tj\":0}}";
        push(refresh);
        // With home closed, the refresh is stored exactly as pushed.
        assertEquals(refresh, stored());

        // Opening home afterwards applies the stored refresh, so xpcx 1 shows the promotion gif,
        // and the stored value is cleared.
        loginAs(1);
        View view = home(launch(MainActivity.class, MainActivity.newIntent())).getView();
        assertEquals(View.GONE, view.findViewById(R.id.gif_send).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.gif_promotion).getVisibility());
        assertEquals("", stored());
    }

    @Test
    public void theManagerScreenRegistersTheUserForPush() {
        loginAs(5);
        launch(MaMainActivity.class);
        // The manager screen logs exactly these two calls: the same alias as the client, and only
        // the sys_user tag.
        assertEquals(List.of("setAlias 1: 7", "setTags 1: [sys_user]"), registered());
    }
}
