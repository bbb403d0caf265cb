/*
 * Drives the client main screen under Robolectric and checks two things: the requests each step
 * sends, which ClientSupport records, and what the screen then shows. Each test first registers
 * the answers it needs through answerData, answerList or refuse, and only then logs in and
 * launches, because the screen sends its requests as soon as it opens. Waits go through waitUntil
 * wherever several requests are in flight, since their answers arrive in no fixed order.
 * CATEGORIES and ROW are shared fixtures; later assertions reuse their codes and ids.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.R;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.client.activity.AddressListActivity;
import com.brisario.app.ui.client.activity.POReserveConfirmActivity;
import com.brisario.app.ui.client.fragment.BuyCartFragment;
import com.brisario.app.ui.client.fragment.HomeFragment;
import com.brisario.app.ui.client.fragment.InformationFragment;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.ui.client.fragment.ProductListFragment;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The client's main screen (type 1 and 8): its four tabs, the home catalogue, notices and look-goods booking. */
public class HomeJobsTest extends ClientSupport {
    /**
     * Two categories with codes A01 and B01; tapping the one labelled 香菇 must put B01 into the
     * reloaded list requests.
     */
    static final String CATEGORIES = "[{\"id\":1,\"commodity_code\":\"A01\",\"pic_name\":\"菠菜\",\"ext1\":\"2\"},"
            + "{\"id\":2,\"commodity_code\":\"B01\",\"pic_name\":\"香菇\",\"ext1\":\"1\"}]";
    /**
     * One product batch; its id "21" returns as batchId in the placeOrder body, and a second batch
     * is built by swapping that id for "22".
     */
    static final String ROW = "{\"id\":\"21\",\"name\":\"香菇\",\"code\":\"SP000123\",\"yield\":40,\"orderedNumber\":5,"
            + "\"trainNumber\":2,\"remainNumber\":35,\"priceType\":\"0\",\"priceOne\":3.5,\"priceUnit\":1,\"unit\":7}";

    /**
     * Logging in as type 1 has to come before the launch, so the activity starts as the client
     * main screen.
     */
    private MainActivity openMain() {
        loginAs(1);
        return launch(MainActivity.class, MainActivity.newIntent());
    }

    /**
     * Looks only at the activity's top-level fragments, so nested pages never count. It fails as
     * soon as a second visible one turns up, and it returns null when no tab is shown.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment.isVisible()) {
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        return shown;
    }

    @Test
    public void mainScreenSwitchesBetweenItsFourTabs() throws Exception {
        MainActivity main = openMain();
        assertTrue(shown(main) instanceof HomeFragment);

        // Tab indexes run 0 home, 1 cart, 2 information, 3 mine; the last step goes back to 0 to
        // check that home can be returned to.
        tab(main.commonTabLayout, 1);
        assertTrue(shown(main) instanceof BuyCartFragment);
        tab(main.commonTabLayout, 2);
        assertTrue(shown(main) instanceof InformationFragment);
        tab(main.commonTabLayout, 3);
        assertTrue(shown(main) instanceof MineFragment);
        tab(main.commonTabLayout, 0);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void homeShowsTheCatalogueAndACategoryTapFiltersTheLists() throws Exception {
        // Every home request gets its answer before the launch, because HomeFragment asks for all
        // of them on creation.
        answerData("home/getHomeBanner", "[{\"url\":\"/b/one.png\"},{\"url\":\"/b/two.png\"}]");
        answerData("home/mainDirListNew", CATEGORIES);
        answerData("promotion/getPromotionDisplay", "{\"mrps\":1,\"xpcx\":0,\"tj\":2}");
        answerData("pushMessage/queryMessageTotal", "3");
        answerData("reserve/regionListInfo", "{\"tel\":\"02000000000\"}");
        answerList("home/productBatchList", ROW);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        View view = home.getView();
        // Both conditions are needed, since the list rows and the promotion images arrive from
        // separate answers in any order.
        waitUntil(() -> rows(products(home, 0)) == 1
                && view.findViewById(R.id.gif_special).getVisibility() == View.VISIBLE);

        // The banner's first child is its ViewPager, and that pager's adapter holds one page per
        // banner url, two here.
        assertEquals(2, ((ViewPager) ((ViewGroup) view.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.gif_send).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.gif_promotion).getVisibility());
        assertNotNull(view.findViewById(R.id.gif_send).getBackground());
        assertTrue(((TextView) row(listOf(products(home, 0)), 0, R.id.tv_item_product_title)).getText().toString().startsWith("香菇"));
        // The unread total "3" from queryMessageTotal shows as the badge on tab 2.
        assertEquals("3", main.commonTabLayout.getMsgView(2).getText().toString());
        assertEquals("02000000000", new SharePreferencesHelper().getServiceTel());

        // 干菜区 is the category page shown first
        tap(around(text(view.findViewById(R.id.category_viewPager), "香菇"), R.id.item_container));
        // Product pages 0 and 1 load from productBatchList and page 2 from
        // deliver/queryProductList, so the first load makes 2 and 1 requests. The category tap
        // reloads all three pages, which gives 4 and 2.
        waitUntil(() -> count("home/productBatchList") == 4 && count("deliver/queryProductList") == 2);
        assertEquals("B01", form(last("home/productBatchList", 0)).get("code"));
        assertEquals("B01", form(last("home/productBatchList", 1)).get("code"));
        assertEquals("B01", form(last("deliver/queryProductList", 0)).get("code"));
    }

    @Test
    public void noticesAfterLoginShowTheDeclarationAndAdvertsAndFillTheMarquee() throws Exception {
        // Type 3 holds the marquee texts, type 5 the declaration image and type 6 one url string
        // with two pictures separated by ",,".
        answerData("home/qryAppNotice", "[{\"noticeType\":3,\"notices\":[{\"noticeContent\":\"早市六点开门\"},{\"noticeContent\":\"雨天照常配送\"}]},"
                + "{\"noticeType\":5,\"notices\":[{\"url\":\"/n/declare.png\"}]},"
                + "{\"noticeType\":6,\"notices\":[{\"url\":\"/n/ad1.png,,/n/ad2.png\"}]}]");
        loginAs(1);
        // newIntent(true) opens the screen as it is after a login, and only that launch shows the
        // notice dialogs.
        launch(MainActivity.class, MainActivity.newIntent(true));
        waitUntil(() -> dialogWith("声明") != null);

        // Keeps the last shown dialog that has a banner view; if none has one, the assertion below
        // fails with a null pointer.
        Dialog adverts = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.findViewById(R.id.banner) != null)
                adverts = dialog;
        assertEquals(2, ((ViewPager) ((ViewGroup) adverts.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // Each type 3 text is stored followed by two tabs, so the two texts give
        // "早市六点开门\t\t雨天照常配送\t\t".
        assertEquals("早市六点开门\t\t雨天照常配送\t\t", new SharePreferencesHelper().getNotice());

        // the stored notice runs in the marquee of the home tab opened next
        MainActivity next = launch(MainActivity.class, MainActivity.newIntent());
        // The second launch has no notice answer of its own and reads the text stored by the first
        // launch.
        String marquee = ((TextView) home(next).getView().findViewById(R.id.tv_notification)).getText().toString();
        assertTrue(marquee, marquee.startsWith("早市六点开门") && marquee.contains("雨天照常配送"));
    }

    @Test
    public void lookGoodsSelectionIsBookedThroughTheConfirmation() throws Exception {
        answerList("deliver/queryProductList", ROW);
        answerData("reserve/reserveUserInfo", "[{\"id\":\"5\",\"people\":\"王五\",\"tel\":\"13800000000\",\"address\":\"江南市场3号\"}]");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        // Page type 2 is the look-goods list, and it loads whether or not its tab is shown.
        ProductListFragment lookGoods = products(home, 2);
        waitUntil(() -> rows(lookGoods) == 1);
        // Switching the home tabs to page 2 is what makes the order counter visible.
        tab(home.getView().findViewById(R.id.mTabLayout), 2);
        TextView counter = home.getView().findViewById(R.id.home_orders_number_tv);
        assertEquals(View.VISIBLE, counter.getVisibility());

        tap(row(listOf(lookGoods), 0, R.id.iv_item_2));
        assertEquals("订货单(1)", counter.getText().toString());
        tap(counter);
        // The tap only records the intent on main; the confirmation is launched from that recorded
        // intent.
        POReserveConfirmActivity confirm = launch(POReserveConfirmActivity.class, started(main, POReserveConfirmActivity.class));
        waitUntil(() -> "王五".equals(((TextView) confirm.findViewById(R.id.tv_item_address_client)).getText().toString()));
        // One tap on plus raises the count from 1 to 2, which comes back as goodsNumber "2".
        tap(row(confirm.findViewById(R.id.rv_activity_po_reserve_confirm), 0, R.id.tv_item_product_count_add));
        tap(confirm.findViewById(R.id.btn_confirm));

        JSONObject body = new JSONObject(sent("deliver/placeOrder").getBody().readUtf8());
        // addrId "5" is the id of the only address answered by reserveUserInfo.
        assertEquals("5", body.getString("addrId"));
        JSONObject goods = body.getJSONArray("goodsList").getJSONObject(0);
        assertEquals("21", goods.getString("batchId"));
        assertEquals("2", goods.getString("goodsNumber"));
        waitUntil(confirm::isFinishing);
        assertEquals("预定成功", toast());
        // the look-goods list reloads and the home counter starts again
        waitUntil(() -> count("deliver/queryProductList") == 2);
        waitUntil(() -> "订货单(0)".equals(counter.getText().toString()));
    }

    @Test
    public void backOnceOnlyWarnsAndTwiceQuicklyLeavesTheApp() throws Exception {
        MainActivity main = openMain();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());

        // Even after 1500 ms the second press still leaves, so the window for the double press is
        // longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFailedNoticeRequestShowsTheBuiltInDeclarationOnlyAfterLogin() throws Exception {
        // The notice request fails with code 1, so the screen has to fall back on its own text.
        refuse("home/qryAppNotice", 1, "公告查询失败");
        loginAs(1);
        launch(MainActivity.class, MainActivity.newIntent());
        // Waiting for the request proves the failure has been handled before checking that a plain
        // launch shows no declaration.
        sent("home/qryAppNotice");
        assertNull(dialogWith("声明"));

        // Only the after-login launch shows the built-in declaration when notices fail.
        launch(MainActivity.class, MainActivity.newIntent(true));
        waitUntil(() -> dialogWith("声明") != null);
        String text = ((TextView) dialogWith("声明").findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.startsWith("公司没有授权销售人员收款"));
    }

    @Test
    public void pullToRefreshReloadsTheHomeAndKeepsTheChosenCategory() throws Exception {
        answerData("home/mainDirListNew", CATEGORIES);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitUntil(() -> findText(home.getView().findViewById(R.id.category_viewPager), "香菇") != null);
        tap(around(text(home.getView().findViewById(R.id.category_viewPager), "香菇"), R.id.item_container));
        // Four productBatchList requests means the reload after the category tap is done, so the
        // refresh below starts from a known count.
        waitUntil(() -> count("home/productBatchList") == 4);

        ((SmartRefreshLayout) home.getView().findViewById(R.id.smartRefresh)).autoRefresh();
        // Each of the four home requests goes from one to two after the refresh; path is a new
        // variable in each round, so the lambda can capture it.
        for (String path : new String[]{"home/getHomeBanner", "promotion/getPromotionDisplay", "home/mainDirListNew", "pushMessage/queryMessageTotal"})
            waitUntil(() -> count(path) == 2);
        // The refresh reloads all three product pages once more: 4 + 2 = 6 and 2 + 1 = 3. Both
        // last requests must still carry B01.
        waitUntil(() -> count("home/productBatchList") == 6 && count("deliver/queryProductList") == 3);
        assertEquals("B01", form(last("home/productBatchList", 0)).get("code"));
        assertEquals("B01", form(last("deliver/queryProductList", 0)).get("code"));
    }

    @Test
    public void lookGoodsCounterCountsTheChosenBatchesAndOpensNothingWhenEmpty() throws Exception {
        // Two look-goods batches with ids 21 and 22, so the counter can reach 2.
        answerList("deliver/queryProductList", ROW, ROW.replace("\"21\"", "\"22\""));
        answerData("home/mainDirListNew", CATEGORIES);
        MainActivity main = openMain();
        HomeFragment home = home(main);
        ProductListFragment lookGoods = products(home, 2);
        waitUntil(() -> rows(lookGoods) == 2);
        tab(home.getView().findViewById(R.id.mTabLayout), 2);
        TextView counter = home.getView().findViewById(R.id.home_orders_number_tv);
        TextView tip = home.getView().findViewById(R.id.tv_tip_show);

        // With nothing chosen, tapping the counter must start no activity.
        tap(counter);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(row(listOf(lookGoods), 0, R.id.iv_item_2));
        // The tip changes with the number chosen: one text after a single batch, another once two
        // are chosen.
        assertEquals("亲，下单多于两个批次有返现哦！", tip.getText().toString());
        tap(row(listOf(lookGoods), 1, R.id.iv_item_2));
        assertEquals("订货单(2)", counter.getText().toString());
        assertEquals("亲，批次下单越多返现越多哦！", tip.getText().toString());

        // another category empties the choice
        tap(around(text(home.getView().findViewById(R.id.category_viewPager), "香菇"), R.id.item_container));
        assertEquals("订货单(0)", counter.getText().toString());
        assertFalse(tip.isShown());
        tap(counter);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bookingNeedsAnAddressAndTakesTheOnePickedFromTheList() throws Exception {
        // Only the address list is answered; reserveUserInfo gets no address, so the confirmation
        // opens with the add-address prompt.
        answerData("userAddress/userAddressInfo", "[{\"id\":\"8\",\"people\":\"赵六\",\"tel\":\"13900000000\",\"address\":\"城北仓2号\"}]");
        loginAs(1);
        // The batch is built from the ROW json with Gson and passed straight into the
        // confirmation, so this test never goes through the home screen.
        ProductBatchListBean bean = new Gson().fromJson(ROW, ProductBatchListBean.class);
        ArrayList<ProductBatchListBean> chosen = new ArrayList<>();
        chosen.add(bean);
        POReserveConfirmActivity confirm = launch(POReserveConfirmActivity.class, POReserveConfirmActivity.newIntent(chosen));
        sent("reserve/reserveUserInfo");
        waitUntil(() -> confirm.findViewById(R.id.tv_item_address_click_add).isShown());

        // Minus at count 1 only shows a toast and keeps 1, which is why goodsNumber ends as "1".
        tap(row(confirm.findViewById(R.id.rv_activity_po_reserve_confirm), 0, R.id.tv_item_product_count_minus));
        assertEquals("数量不能小于1", toast());
        tap(confirm.findViewById(R.id.btn_confirm));
        assertEquals("地址不能为空", toast());
        // Without an address the confirm button must not send an order.
        assertEquals(0, count("deliver/placeOrder"));

        tap(confirm.findViewById(R.id.lay_item_address));
        AddressListActivity addresses = launch(AddressListActivity.class, started(confirm, AddressListActivity.class));
        RecyclerView list = addresses.findViewById(R.id.rv_activity_address_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        tap(list.getChildAt(0));
        // Tapping an address row returns it and closes the list at once.
        assertTrue(addresses.isFinishing());
        waitUntil(() -> "赵六".equals(((TextView) confirm.findViewById(R.id.tv_item_address_client)).getText().toString()));
        tap(confirm.findViewById(R.id.btn_confirm));
        JSONObject body = new JSONObject(sent("deliver/placeOrder").getBody().readUtf8());
        assertEquals("8", body.getString("addrId"));
        assertEquals("1", body.getJSONArray("goodsList").getJSONObject(0).getString("goodsNumber"));
    }
}
