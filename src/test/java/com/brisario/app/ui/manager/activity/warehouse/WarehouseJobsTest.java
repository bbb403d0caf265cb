/*
 * Drives the warehouse keeper's screens end to end under Robolectric. Each test queues canned
 * replies on the mock server, then launches a screen or reaches it by tapping a home tile. It acts
 * on rows and dialogs, then checks the form or JSON body of the request the screen sent, and the
 * toast, list change or result that follows. The private helpers build reply JSON (products,
 * orders, area orders, entries, transfers) and wrap repeated UI steps such as confirming the tip
 * dialog, picking media, choosing a category or filling a sorted item, so tests chain them in the
 * order the screens expect. Sorted items kept in SPUtils storage are cleared before each test, so
 * row counts depend only on the current test.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.R;
import com.brisario.app.ui.manager.ManagerSupport;
import com.brisario.app.ui.manager.activity.GoodsHistoryActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaProductPutAwayActivity;
import com.brisario.app.ui.manager.activity.MaProductPutAwayResultActivity;
import com.brisario.app.ui.manager.fragment.MWHomeFragment;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Warehouse keeper (type 5) jobs: the MWHomeFragment dashboard with its batch sold-out, the
 * incoming, one-key, shipping, return and area orders, the warehouse-entry and transfer-return
 * audits, and the new product batch screen.
 */
public class WarehouseJobsTest extends ManagerSupport {
    /**
     * Gives each test its own directory for the media files that picked() writes; JUnit deletes it
     * after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The sorted items not yet sent stay in the device's store, a former test's too. */
    @Before
    public void noPendingSortedItems() {
        // The store is the one named after ImWarehouseEditInfoActivity. Without this clear, the
        // row counts of 1 and 2 asserted in the sorted-item tests would also include items an
        // earlier test added but never sent.
        SPUtils.getInstance(ImWarehouseEditInfoActivity.class.getName()).clear();
    }

    /**
     * Product row JSON reused by the dashboard tests. Replacing "11" with "12" yields a second
     * product with id 12 and code B-12, which is why the batch sold-out request is expected to
     * carry the ids 11,12.
     */
    private static final String PRODUCT = "{\"id\":\"11\",\"code\":\"B-11\",\"features\":\"Napa\",\"time\":\"2021-05-01\",\"priceMode\":\"0\",\"goodsPrice\":3.5}";

    /** The warehouse keeper's main screen. */
    private static MaMainActivity main() {
        // home() relies on this login as type 5 when it asserts that the shown fragment is
        // MWHomeFragment.
        loginAs(5);
        return launch(MaMainActivity.class);
    }

    /**
     * Takes the fragment shown in the main activity's content container and fails unless it is the
     * warehouse home, so callers search that fragment's own view for tiles and counts.
     */
    private static View home(MaMainActivity main) {
        Fragment home = shown(main, R.id.lay_activity_main);
        assertTrue(home instanceof MWHomeFragment);
        return home.requireView();
    }

    /** Taps this tile of the warehouse home and returns the screen it starts. */
    private static Intent tile(int id, Class<? extends Activity> expected) throws InterruptedException {
        // Each call builds a fresh main activity, so every test that uses tile() starts from a new
        // home. The returned intent is usually passed straight to launch() so the test drives the
        // screen the tile opened.
        MaMainActivity main = main();
        tap(home(main).findViewById(id));
        return started(main, expected);
    }

    /** The product-status page at this position of the home screen's pager. */
    private static RecyclerView homeList(MaMainActivity main, int position) {
        // The status pages belong to the home fragment's child fragment manager, not the
        // activity's, so the FragmentPagerAdapter tag "android:switcher:<pager id>:<position>" is
        // looked up there.
        Fragment page = shown(main, R.id.lay_activity_main).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        assertTrue("no home page " + position, page != null && page.getView() != null);
        return page.requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Taps the right-hand button of the two-button tip dialog, then runs the main looper so the
     * click's follow-up work, usually a request, has started before the caller asserts on it.
     */
    private static void confirm() {
        shownDialog().findViewById(R.id.tv_dialog_tips_two_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the two-button tip dialog on show, or null while there is none. */
    private static String shownTip() {
        // The last dialog may be dismissed or of another layout. The message is read only while it
        // shows and has the tip content view, so waitUntil can poll this until the expected tip
        // appears.
        Dialog tip = lastDialog();
        return tip != null && tip.isShowing() && tip.findViewById(R.id.tv_dialog_tips_two_content) != null
                ? text(tip.findViewById(R.id.tv_dialog_tips_two_content)) : null;
    }

    // ---------------------------------------------------------------- dashboard

    @Test
    public void dashboardShowsTheQueueCountsAndFiltersByCategory() throws Exception {
        // All counts arrive in one object, and each is expected in its own tile: deliverIndex 2 in
        // the wait-send tile, returnIndex 1 in the return tile, ckWaitingTakeIndex 3,
        // quyuxiadanIndex 4 and soldOut 7.
        answerData("userHome/qryProductBatchStatus", "{\"deliverIndex\":2,\"returnIndex\":1,\"putaway\":2,\"soldOut\":7,"
                + "\"ckWaitingTakeIndex\":3,\"quyuxiadanIndex\":4,\"waitingSoldOut\":5,\"canLook\":8}");
        // Every status list request is answered with the same two products, ids 11 and 12.
        answerList("userHome/qryProductBatchList", PRODUCT, PRODUCT.replace("11", "12"));
        // Two categories; after loading, the category pager is expected to stand on item 1, the
        // second category.
        answerList("home/mainDirListNew", "{\"commodity_code\":\"VEG\",\"pic_name\":\"Leafy\",\"ext1\":\"2\"}",
                "{\"commodity_code\":\"DRY\",\"pic_name\":\"Dried\"}");
        MaMainActivity main = main();
        View home = home(main);
        // The counts load asynchronously, so the test waits for the first tile and then reads the
        // others directly.
        waitUntil(() -> "2".equals(text(home.findViewById(R.id.me_wait_send_goods_tv))));
        assertEquals("1", text(home.findViewById(R.id.me_return_goods_tv)));
        assertEquals("3", text(home.findViewById(R.id.me_wait_receive_tv)));
        assertEquals("4", text(home.findViewById(R.id.place_order_tv)));
        assertEquals("7", text(home.findViewById(R.id.ml_mid_has_down_tv)));
        // The row title joins features and code with a space, so Napa and B-11 give "Napa B-11".
        assertEquals("Napa B-11", text(row(homeList(main, 0), 0, R.id.tv_item_product_title)));
        SlidingTabLayout tabs = home.findViewById(R.id.slidingTabLayout);
        // Tab titles update after their data arrives, so the count in the first title is awaited
        // rather than read at once.
        waitUntil(() -> "已上架(2)".equals(text(tabs.getTitleView(0))));

        ViewPager categories = home.findViewById(R.id.category_viewPager);
        // The category pager gets its adapter only after the category reply is handled; two
        // categories make two pages.
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        assertEquals(1, categories.getCurrentItem());
        Fragment dried = ((FragmentPagerAdapter) categories.getAdapter()).getItem(1);
        RecyclerView sorts = dried.requireView().findViewById(R.id.recyclerView);
        assertEquals("Dried", text(row(sorts, 0, R.id.tv_item_home_sort_bg)));
        // Tapping the category row in the second page should make the status pages reload,
        // filtered by that category's code.
        tap(row(sorts, 0, R.id.item_container));
        // every status page reloads with the chosen category
        Set<String> types = new HashSet<>();
        // Reloads from the four status pages can come in any order and mixed with unfiltered
        // requests. The loop takes requests until it has seen four distinct type values with code
        // DRY; a page that never reloads leaves it waiting in requestTo.
        while (types.size() < 4) {
            Map<String, String> reload = form(requestTo("userHome/qryProductBatchList"));
            if ("DRY".equals(reload.get("code")))
                types.add(reload.get("type"));
        }
    }

    @Test
    public void batchSoldOutSendsTheSelectedProducts() throws Exception {
        // Two products, so there are two rows to select.
        answerList("userHome/qryProductBatchList", PRODUCT, PRODUCT.replace("11", "12"));
        MaMainActivity main = main();
        RecyclerView list = homeList(main, 0);
        TextView button = home(main).findViewById(R.id.home_orders_number_tv);
        // The batch button stays hidden until selection mode is entered.
        assertEquals(View.GONE, button.getVisibility());

        // A long press on a row's container enters selection mode and reveals the batch button.
        row(list, 0, R.id.container).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        tap(button);
        // With nothing selected yet, the button only toasts and no sold-out request goes out.
        assertEquals("请选择下架商品", toast());
        assertFalse(sentTo("producBatch/editSoldOutPBbatchs"));

        // In selection mode, tapping one row's container and another row's check box both select,
        // so the button text shows 2.
        tap(row(list, 0, R.id.container));
        tap(row(list, 1, R.id.check));
        assertEquals("批量下架(2)", button.getText().toString());
        tap(button);
        // The selected ids are sent comma-joined in row order: 11, then 12.
        assertEquals("11,12", form(requestTo("producBatch/editSoldOutPBbatchs")).get("ids"));
        waitUntil(() -> "操作成功！".equals(toast()));
        // After a successful reply, selection mode ends and the button hides again.
        waitUntil(() -> button.getVisibility() == View.GONE);
    }

    // ---------------------------------------------------------------- incoming orders

    private static final String GOODS = "{\"id\":\"501\",\"features\":\"Cabbage\",\"code\":\"C-1\",\"goodsNumber\":4,\"remainNumber\":6,\"unit\":1}";
    /**
     * A gift line (type "2"). The accept test expects it to be left out of orderGoods, while GOODS
     * is sent with its goodsNumber 4 as sum.
     */
    private static final String GIFT = "{\"id\":\"502\",\"features\":\"Gift\",\"code\":\"G-1\",\"goodsNumber\":1,\"type\":\"2\",\"unit\":1}";

    /**
     * Builds an incoming order from the given goods lines. orderCode is SO- plus the id, so
     * order(71, ...) shows as SO-71.
     */
    private static String order(int id, String... goods) {
        return "{\"id\":" + id + ",\"orderCode\":\"SO-" + id + "\",\"orderPeople\":\"Lin\",\"orderTel\":\"13800000001\","
                + "\"marketName\":\"North\",\"orderAddress\":\"Stall 9\",\"orderGoodsList\":[" + String.join(",", goods) + "]}";
    }

    @Test
    public void acceptingSendsTheRegularGoodsAndRefusingOnlyTheOrder() throws Exception {
        // Order 71 has a regular line and a gift; order 72 has only a regular line.
        answerList("waitingTakeOrder/qryCKWaitingTakeOrderInfo", order(71, GOODS, GIFT), order(72, GOODS));
        MaWareReceiveOrderActivity screen = launch(MaWareReceiveOrderActivity.class, tile(R.id.lay_wait_receive, MaWareReceiveOrderActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_activity_ma_orders_wait_send);
        assertEquals("SO-71", text(row(list, 0, R.id.tv_item_ma_orders_code)));

        // Accepting first asks in the tip dialog; the request goes out only after confirm().
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        assertEquals("确认要接单吗?", text(shownDialog().findViewById(R.id.tv_dialog_tips_two_content)));
        confirm();
        JsonObject accept = json(requestTo("waitingTakeOrder/editCKWaitingTakeOrderInfo"));
        assertEquals("71", accept.get("orderId").getAsString());
        // Accepting sends status 7 together with the order's goods as a JSON body.
        assertEquals("7", accept.get("status").getAsString());
        JsonArray goods = accept.getAsJsonArray("orderGoods");
        // The gift is dropped, leaving one entry: goodsId 501 with sum 4, taken from its
        // goodsNumber.
        assertEquals(1, goods.size());
        assertEquals("501", goods.get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals("4", goods.get(0).getAsJsonObject().get("sum").getAsString());
        // The accepted order is removed from the list locally, so two rows become one.
        waitUntil(() -> rows(list) == 1);
        assertEquals("操作成功", toast());

        // Refusing has no confirm dialog. It sends status 8 for order 72, now in row 0, and no
        // orderGoods.
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_stop));
        JsonObject refuse = json(requestTo("waitingTakeOrder/editCKWaitingTakeOrderInfo"));
        assertEquals("72", refuse.get("orderId").getAsString());
        assertEquals("8", refuse.get("status").getAsString());
        assertFalse(refuse.has("orderGoods"));
        waitUntil(() -> rows(list) == 0);
        assertTrue(emptyShown(screen.getWindow().getDecorView()));

        // The history reply is queued before the title button is tapped, so it is ready when the
        // history screen asks.
        answerList("center/queryManaHisRec", "{\"orderCode\":\"SO-71\",\"orderPeople\":\"Lin\"}");
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        MaWareReceiveOrderHistroyActivity history = launch(MaWareReceiveOrderHistroyActivity.class,
                started(screen, MaWareReceiveOrderHistroyActivity.class));
        Map<String, String> his = form(requestTo("center/queryManaHisRec"));
        // The receive history asks with type 1 and status 7.
        assertEquals("1", his.get("type"));
        assertEquals("7", his.get("status"));
        waitUntil(() -> rows(history.findViewById(R.id.rv_activity_ma_orders_wait_send)) == 1);
    }

    @Test
    public void anOrderWhoseQuantitiesAreAllZeroIsNotAccepted() throws Exception {
        loginAs(5);
        // goodsNumber is lowered to 1 so that a single minus tap reaches 0.
        answerList("waitingTakeOrder/qryCKWaitingTakeOrderInfo", order(71, GOODS.replace("\"goodsNumber\":4", "\"goodsNumber\":1")));
        MaWareReceiveOrderActivity screen = launch(MaWareReceiveOrderActivity.class, MaWareReceiveOrderActivity.newIntent());
        RecyclerView list = screen.findViewById(R.id.rv_activity_ma_orders_wait_send);
        RecyclerView goods = row(list, 0, R.id.rv_item_ma_orders_products);
        EditText count = row(goods, 0, R.id.item_product_count_et);
        assertEquals("1", count.getText().toString());

        // The count stops at 0. A second minus leaves it at 0 and toasts the count_no_minus
        // string.
        tap(row(goods, 0, R.id.tv_item_product_count_minus));
        assertEquals("0", count.getText().toString());
        tap(row(goods, 0, R.id.tv_item_product_count_minus));
        assertEquals("0", count.getText().toString());
        assertEquals(screen.getString(R.string.count_no_minus), toast());

        // With every quantity at 0, confirming only toasts and nothing is sent.
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        confirm();
        assertEquals("数量不能都为零", toast());
        assertFalse(sentTo("waitingTakeOrder/editCKWaitingTakeOrderInfo"));

        // One add brings the count back to 1, which the following accept sends as sum.
        tap(row(goods, 0, R.id.tv_item_product_count_add));
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        confirm();
        JsonObject accept = json(requestTo("waitingTakeOrder/editCKWaitingTakeOrderInfo"));
        assertEquals("1", accept.getAsJsonArray("orderGoods").get(0).getAsJsonObject().get("sum").getAsString());
    }

    @Test
    public void aQuantityChangedInOneOrderIsSentAfterAnotherOrderIsAccepted() throws Exception {
        loginAs(5);
        answerList("waitingTakeOrder/qryCKWaitingTakeOrderInfo", order(71, GOODS), order(72, GOODS));
        MaWareReceiveOrderActivity screen = launch(MaWareReceiveOrderActivity.class, MaWareReceiveOrderActivity.newIntent());
        RecyclerView list = screen.findViewById(R.id.rv_activity_ma_orders_wait_send);
        // Order 72's count is raised from 4 to 5 while it sits in row 1. After order 71 is
        // accepted, the same order is bound again in row 0 and must still show and send 5.
        RecyclerView goods = row(list, 1, R.id.rv_item_ma_orders_products);
        tap(row(goods, 0, R.id.tv_item_product_count_add));
        assertEquals("5", ((EditText) row(goods, 0, R.id.item_product_count_et)).getText().toString());

        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        confirm();
        assertEquals("71", json(requestTo("waitingTakeOrder/editCKWaitingTakeOrderInfo")).get("orderId").getAsString());
        waitUntil(() -> rows(list) == 1);
        // the order left is drawn again in the first place
        RecyclerView moved = row(list, 0, R.id.rv_item_ma_orders_products);
        assertEquals("5", ((EditText) row(moved, 0, R.id.item_product_count_et)).getText().toString());
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        confirm();
        JsonObject accept = json(requestTo("waitingTakeOrder/editCKWaitingTakeOrderInfo"));
        assertEquals("72", accept.get("orderId").getAsString());
        assertEquals("5", accept.getAsJsonArray("orderGoods").get(0).getAsJsonObject().get("sum").getAsString());
    }

    // ---------------------------------------------------------------- one-key accept

    @Test
    public void oneKeyAcceptAsksOnceThenAcceptsAllAndReloads() throws Exception {
        // Both orders answer the first query, which the one-key screen sends for page 1.
        answerList("waitingTakeOrder/qryCKWaitingTakeOrderInfo", order(71, GOODS), order(72, GOODS));
        // The one-key tile sets the FROM extra to true. With it, the screen raises the one-key tip
        // once its orders load.
        Intent intent = tile(R.id.home_item_two, MaWareOneKeyReceiveOrderActivity.class);
        assertTrue(intent.getBooleanExtra("FROM", false));
        MaWareOneKeyReceiveOrderActivity screen = launch(MaWareOneKeyReceiveOrderActivity.class, intent);
        assertEquals("1", form(requestTo("waitingTakeOrder/qryCKWaitingTakeOrderInfo")).get("pageNum"));
        waitUntil(() -> "确认要一键接单吗?".equals(shownTip()));
        confirm();
        // The one-key request is followed by a fresh query from page 1, then the success toast.
        requestTo("waitingTakeOrder/editOrderAKey");
        assertEquals("1", form(requestTo("waitingTakeOrder/qryCKWaitingTakeOrderInfo")).get("pageNum"));
        assertEquals("操作成功", toast());

        RecyclerView list = screen.findViewById(R.id.rv_activity_ma_orders_wait_send);
        // A single accept on this screen goes to the ...Old path as a form, unlike the JSON body
        // used by MaWareReceiveOrderActivity. It removes order 72, so SO-71 remains.
        tap(row(list, 1, R.id.tv_item_ma_orders_wait_sale_agree));
        confirm();
        Map<String, String> one = form(requestTo("waitingTakeOrder/editCKWaitingTakeOrderInfoOld"));
        assertEquals("72", one.get("orderId"));
        assertEquals("7", one.get("status"));
        waitUntil(() -> rows(list) == 1);
        assertEquals("SO-71", text(row(list, 0, R.id.tv_item_ma_orders_code)));
    }

    @Test
    public void withNoOrdersWaitingNothingIsAsked() throws Exception {
        loginAs(5);
        // No order list is queued here. Even with FROM true, the screen shows its empty view and
        // raises no tip, so no one-key request is sent.
        MaWareOneKeyReceiveOrderActivity screen = launch(MaWareOneKeyReceiveOrderActivity.class, MaWareOneKeyReceiveOrderActivity.newIntent(true));
        requestTo("waitingTakeOrder/qryCKWaitingTakeOrderInfo");
        waitUntil(() -> emptyShown(screen.getWindow().getDecorView()));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sentTo("waitingTakeOrder/editOrderAKey"));
    }

    // ---------------------------------------------------------------- shipping and returns

    /** The page at this position of the activity's pager, shown. */
    private static Fragment page(FragmentActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // Switching pages without smooth scrolling and then idling lets the adapter attach the
        // page before the tag lookup; the pager id is fixed to R.id.viewPager.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        assertTrue("no page " + position, page != null && page.getView() != null);
        return page;
    }

    /**
     * The manager pages used below keep their orders in a RecyclerView with the id recyclerView.
     */
    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void shippingSendsTheWeighedGoodsOfTheChosenArea() throws Exception {
        // One department in the reply, so the area spinner is expected to hold two entries, the
        // second being dept 12.
        answerList("waitingPayment/queryDeptInfo", "{\"dept_id\":12,\"dept_name\":\"South\",\"total\":1}");
        answerList("deliver/qryOrderDeliverInfo", order(71, GOODS, GIFT, GOODS.replace("501", "503").replace("\"goodsNumber\":4", "\"goodsNumber\":0")));
        Intent intent = tile(R.id.lay_wait_send, MaWareOrderManagerActivity.class);
        MaWareOrderManagerActivity screen = launch(MaWareOrderManagerActivity.class, intent);
        Fragment page = page(screen, 0);
        assertEquals("1", form(requestTo("deliver/qryOrderDeliverInfo")).get("pageNum"));
        assertEquals("SO-71", text(row(list(page), 0, R.id.tv_item_ma_orders_code)));
        SlidingTabLayout tabs = screen.findViewById(R.id.slidingTabLayout);
        // The first tab title takes its count once the list loads.
        waitUntil(() -> "待发货(1)".equals(text(tabs.getTitleView(0))));

        Spinner areas = page.requireView().findViewById(R.id.spinner);
        waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2);
        // Selecting entry 1 re-queries with deptId 12.
        areas.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", form(requestTo("deliver/qryOrderDeliverInfo")).get("deptId"));

        tap(row(list(page), 0, R.id.tv_item_ma_orders_wait_send));
        Dialog weigh = shownDialog();
        assertEquals("SO-71", text(weigh.findViewById(R.id.dialog_weight_order_number_tv)));
        RecyclerView lines = weigh.findViewById(R.id.recyclerView);
        assertEquals(1, rows(lines));
        EditText weight = row(lines, 0, R.id.item_weight_input_et);
        // Confirming with the weight left empty only toasts; no ship request goes out.
        tap(weigh.findViewById(R.id.dialog_confirm_tv));
        assertEquals("重量不能为空", toast());
        assertFalse(sentTo("deliver/editOrderDeliverGoods"));

        weight.setText("18.5");
        tap(weigh.findViewById(R.id.dialog_confirm_tv));
        // The ship form carries the order id, the weighed line's id in orderGoodsIds and the typed
        // weight 18.5 in number.
        Map<String, String> ship = form(requestTo("deliver/editOrderDeliverGoods"));
        assertEquals("71", ship.get("id"));
        assertEquals("501", ship.get("orderGoodsIds"));
        assertEquals("18.5", ship.get("number"));
        // The list reloads after shipping, and then both the tip and the toast appear.
        requestTo("deliver/qryOrderDeliverInfo");
        waitUntil(() -> "备货成功,请到PC端打印出货单".equals(shownTip()));
        assertEquals("发货成功", toast());
    }

    /**
     * A line the buyer asked to return. returnsNumbers 2 prefills the count, and together with
     * returnsWeight 10 it sets the limits the receive check enforces.
     */
    private static final String RETURNED = "{\"id\":\"501\",\"features\":\"Cabbage\",\"code\":\"C-1\",\"goodsNumber\":4,\"weight\":\"20\","
            + "\"returnsNumbers\":\"2\",\"returnsWeight\":\"10\",\"unit\":1}";

    @Test
    public void aReturnIsReceivedWithItsCountAndWeightOrRejectedWithAReason() throws Exception {
        answerList("refund/qryOrderReturnDisposeInfo", order(71, RETURNED, GOODS.replace("501", "504")));
        Intent intent = tile(R.id.lay_return_products, MaWareOrderManagerActivity.class);
        // The return tile opens the order manager with type 2, and its returns sit on page 2.
        assertEquals(2, intent.getIntExtra("type", -1));
        MaWareOrderManagerActivity screen = launch(MaWareOrderManagerActivity.class, intent);
        Fragment page = page(screen, 2);
        requestTo("refund/qryOrderReturnDisposeInfo");
        RecyclerView goods = row(list(page), 0, R.id.rv_item_ma_orders_products);
        assertEquals("only the returned goods are listed", 1, rows(goods));
        assertEquals("2", ((EditText) row(goods, 0, R.id.et_num_tv)).getText().toString());

        ((EditText) row(goods, 0, R.id.et_weight_tv)).setText("9.5");
        // The data object in row 0 is kept so the test can wait for the reload to replace it; the
        // row count would not change, because the reply is the same.
        Object shown = ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData().get(0);
        tap(row(list(page), 0, R.id.tv_item_ma_orders_receive_complete));
        assertEquals("温馨提示", text(shownDialog().findViewById(R.id.tv_dialog_tips_two_title)));
        confirm();
        JsonObject received = json(requestTo("refund/editOrderBackWareHouse"));
        assertEquals("71", received.get("orderId").getAsString());
        // Receiving sends status 12, and each line sends its id as orgId with the prefilled count
        // 2 and the typed weight 9.5.
        assertEquals("12", received.get("status").getAsString());
        JsonObject line = received.getAsJsonArray("orderGoods").get(0).getAsJsonObject();
        assertEquals("501", line.get("orgId").getAsString());
        assertEquals("2", line.get("number").getAsString());
        assertEquals("9.5", line.get("weight").getAsString());
        requestTo("refund/qryOrderReturnDisposeInfo");
        assertEquals("操作成功", toast());
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData().get(0) != shown);

        // Rejecting with an empty remark only toasts and sends nothing.
        tap(row(list(page), 0, R.id.tv_item_ma_orders_sale_return));
        assertEquals("请输入驳回原因！", toast());
        assertFalse(sentTo("refund/editOrderBackWareHouse"));
        ((EditText) row(list(page), 0, R.id.et_mark)).setText("Damaged");
        tap(row(list(page), 0, R.id.tv_item_ma_orders_sale_return));
        JsonObject rejected = json(requestTo("refund/editOrderBackWareHouse"));
        // With a remark, rejecting sends status 11 and the remark as reason.
        assertEquals("11", rejected.get("status").getAsString());
        assertEquals("Damaged", rejected.get("reason").getAsString());
    }

    @Test
    public void aReturnCannotExceedWhatTheBuyerAskedToReturn() throws Exception {
        loginAs(5);
        answerList("refund/qryOrderReturnDisposeInfo", order(71, RETURNED));
        MaWareOrderManagerActivity screen = launch(MaWareOrderManagerActivity.class, MaWareOrderManagerActivity.newIntent(2));
        Fragment page = page(screen, 2);
        RecyclerView goods = row(list(page), 0, R.id.rv_item_ma_orders_products);
        EditText count = row(goods, 0, R.id.et_num_tv);
        EditText weight = row(goods, 0, R.id.et_weight_tv);
        // Each case is count, weight and expected toast: 5 is above the asked 2, 25 is above the
        // asked 10, then weight 0, then count 0. Each refusal leaves the row open for the next
        // case.
        String[][] cases = {{"5", "10", "退货数量不能大于申请数量"}, {"2", "25", "退货重量不能大于申请重量"},
                {"2", "0", "退货重量不能等于0哦"}, {"0", "10", "退货数量不能全为零哦"}};
        for (String[] c : cases) {
            count.setText(c[0]);
            weight.setText(c[1]);
            tap(row(list(page), 0, R.id.tv_item_ma_orders_receive_complete));
            confirm();
            assertEquals(c[2], toast());
        }
        assertFalse(sentTo("refund/editOrderBackWareHouse"));
    }

    @Test
    public void historyListsShippedAndReturnedOrders() throws Exception {
        loginAs(5);
        MaWareOrderManagerActivity screen = launch(MaWareOrderManagerActivity.class, MaWareOrderManagerActivity.newIntent(0));
        // The tap only records the start; the history reply is queued before the screen is
        // launched, when it asks.
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        answerList("center/queryManaHisRec", order(71, GOODS));
        MaWareOrderHistroyActivity history = launch(MaWareOrderHistroyActivity.class, started(screen, MaWareOrderHistroyActivity.class));
        // The history screen asks twice, once per page, in no fixed order, so the two type/status
        // pairs are compared as a set: 1/10 and 4/20.
        Map<String, String> shipped = form(requestTo("center/queryManaHisRec"));
        Map<String, String> returned = form(requestTo("center/queryManaHisRec"));
        Set<String> asked = new HashSet<>(Arrays.asList(shipped.get("type") + "/" + shipped.get("status"),
                returned.get("type") + "/" + returned.get("status")));
        assertEquals(new HashSet<>(Arrays.asList("1/10", "4/20")), asked);
        assertEquals("SO-71", text(row(list(page(history, 0)), 0, R.id.tv_item_ma_orders_code)));
    }

    // ---------------------------------------------------------------- area orders

    private static String areaOrder(int orderId, String... goods) {
        // An area order whose record id is orderId + 1000. Accepting area order 81 is expected to
        // send orderId 81, not the record id 1081.
        return "{\"id\":" + (orderId + 1000) + ",\"orderId\":" + orderId + ",\"orderCode\":\"RO-" + orderId + "\",\"userName\":\"Wu\","
                + "\"tel\":\"13900000002\",\"deptName\":\"South\",\"address\":\"Gate 3\",\"orderGoodsList\":[" + String.join(",", goods) + "]}";
    }

    @Test
    public void areaOrdersAreAcceptedWithTheirQuantitiesOrRefusedWithAReason() throws Exception {
        answerList("regionOrder/qryWaitingOrderInfo", areaOrder(81, GOODS), areaOrder(82, GOODS));
        MaWarePlaceOrderActivity screen = launch(MaWarePlaceOrderActivity.class, tile(R.id.lay_place_order, MaWarePlaceOrderActivity.class));
        Fragment waiting = page(screen, 0);
        // The first query has no deptId, which means all departments.
        assertFalse("all departments", form(requestTo("regionOrder/qryWaitingOrderInfo")).containsKey("deptId"));
        assertEquals("RO-81", text(row(list(waiting), 0, R.id.tv_item_ma_orders_code)));

        RecyclerView goods = row(list(waiting), 0, R.id.rv_item_ma_orders_products);
        // The add tap raises the count from goodsNumber 4 to 5.
        tap(row(goods, 0, R.id.tv_item_product_count_add));
        assertEquals("5", ((EditText) row(goods, 0, R.id.item_product_count_et)).getText().toString());
        tap(row(list(waiting), 0, R.id.tv_item_ma_orders_wait_sale_agree));
        // Accepting an area order has no confirm dialog. It posts type 1 and, for each line, its
        // id and the edited num.
        JsonObject accept = json(requestTo("deliver/whrOperateOrder"));
        assertEquals("81", accept.get("orderId").getAsString());
        assertEquals("1", accept.get("type").getAsString());
        JsonObject line = accept.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("501", line.get("id").getAsString());
        assertEquals("5", line.get("num").getAsString());
        requestTo("regionOrder/qryWaitingOrderInfo");
        assertEquals("接单成功", toast());

        // Refusing opens a dialog that shows the buyer and takes a typed reason.
        tap(row(list(waiting), 1, R.id.tv_item_ma_orders_wait_sale_stop));
        Dialog refuse = shownDialog();
        assertEquals("Wu", text(refuse.findViewById(R.id.tv_dialog_ma_order_username)));
        ((EditText) refuse.findViewById(R.id.dialog_input2_et)).setText("No stock");
        tap(refuse.findViewById(R.id.tv_dialog_confirm));
        JsonObject refused = json(requestTo("deliver/whrOperateOrder"));
        assertEquals("82", refused.get("orderId").getAsString());
        // Refusing sends type 0 with the typed reason.
        assertEquals("0", refused.get("type").getAsString());
        assertEquals("No stock", refused.get("reason").getAsString());
        waitUntil(() -> "驳回成功".equals(toast()));

        answerList("center/queryManaHisRec", areaOrder(81, GOODS));
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        MaWarePOHistroyActivity history = launch(MaWarePOHistroyActivity.class, started(screen, MaWarePOHistroyActivity.class));
        Map<String, String> his = form(requestTo("center/queryManaHisRec"));
        // The area order history asks with type 7 and status 7.
        assertEquals("7", his.get("type"));
        assertEquals("7", his.get("status"));
        waitUntil(() -> rows(history.findViewById(R.id.rv_activity_ma_orders_wait_send)) == 1);
    }

    @Test
    public void aQuantityChangedInAnAreaOrderIsSentAfterTheListIsScrolledAwayAndBack() throws Exception {
        loginAs(5);
        // Twelve orders give the list room to scroll the first row out of view and back.
        String[] orders = new String[12];
        for (int i = 0; i < orders.length; i++)
            orders[i] = areaOrder(81 + i, GOODS);
        answerList("regionOrder/qryWaitingOrderInfo", orders);
        MaWarePlaceOrderActivity screen = launch(MaWarePlaceOrderActivity.class, MaWarePlaceOrderActivity.newIntent());
        RecyclerView list = list(page(screen, 0));
        // The count in the first order goes from 4 to 5 before the scroll.
        tap(row(row(list, 0, R.id.rv_item_ma_orders_products), 0, R.id.tv_item_product_count_add));

        // scrolled down to the last order and back up, the first order is drawn anew
        list.scrollBy(0, 20000);
        idle();
        list.scrollBy(0, -20000);
        idle();
        EditText count = row(row(list, 0, R.id.rv_item_ma_orders_products), 0, R.id.item_product_count_et);
        assertEquals("5", count.getText().toString());
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        JsonObject accept = json(requestTo("deliver/whrOperateOrder"));
        assertEquals("81", accept.get("orderId").getAsString());
        assertEquals("5", accept.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("num").getAsString());
    }

    @Test
    public void shippingAnAreaOrderOfADepartmentSendsTheWeights() throws Exception {
        loginAs(5);
        // One department in the reply, so the spinner is expected to hold two entries.
        answerList("orderWarehouseRecord/getDeptInfo", "{\"deptId\":12,\"deptName\":\"South\"}");
        answerList("regionOrder/qryWaitingShipmentsInfo", areaOrder(83, GOODS, GOODS.replace("501", "505").replace("\"goodsNumber\":4", "\"goodsNumber\":0")));
        MaWarePlaceOrderActivity screen = launch(MaWarePlaceOrderActivity.class, MaWarePlaceOrderActivity.newIntent());
        Fragment shipping = page(screen, 1);
        Spinner departments = shipping.requireView().findViewById(R.id.spinner);
        waitUntil(() -> departments.getAdapter() != null && departments.getAdapter().getCount() == 2);
        departments.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> filtered;
        // The screen may also send queries without a department, so requests are taken until one
        // carries deptId.
        do {
            filtered = form(requestTo("regionOrder/qryWaitingShipmentsInfo"));
        } while (!filtered.containsKey("deptId"));
        assertEquals("12", filtered.get("deptId"));

        tap(row(list(shipping), 0, R.id.tv_item_ma_orders_wait_send));
        Dialog weigh = shownDialog();
        RecyclerView lines = weigh.findViewById(R.id.recyclerView);
        assertEquals(1, rows(lines));
        tap(weigh.findViewById(R.id.dialog_confirm_tv));
        assertEquals("重量不能为空", toast());
        assertFalse(sentTo("regionOrder/editOrderShipmentsInfo"));

        ((EditText) row(lines, 0, R.id.item_weight_input_et)).setText("18");
        tap(weigh.findViewById(R.id.dialog_confirm_tv));
        // Shipping puts orderId in the URL query and sends the weighed lines as a JSON array body,
        // each line with its id and weight.
        RecordedRequest ship = requestTo("regionOrder/editOrderShipmentsInfo");
        assertEquals("83", ship.getRequestUrl().queryParameter("orderId"));
        JsonObject weighed = JsonParser.parseString(ship.getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("501", weighed.get("id").getAsString());
        assertEquals("18", weighed.get("weight").getAsString());
        requestTo("regionOrder/qryWaitingShipmentsInfo");
        assertEquals("发货成功", toast());
    }

    // ---------------------------------------------------------------- warehouse-entry registration

    private static String entry(int id, int status, String ifSorting) {
        // A warehouse entry row. ifSorting "1" and "0" show different status labels. The trial
        // tests use status 4, while the registration tests use status 5 and tap tv_confirm.
        return "{\"id\":" + id + ",\"batchId\":9,\"code\":\"A01\",\"commodityCode\":\"VEG01\",\"commodityName\":\"Napa\","
                + "\"adminname\":\"Zhao\",\"createTime\":\"2021-05-01\",\"costPrice\":2.5,\"startProductNumber\":10,"
                + "\"startProductWeight\":50.5,\"ifSorting\":\"" + ifSorting + "\",\"status\":" + status + "}";
    }

    /**
     * Record detail for id 44 in batch 9; the unsorted test swaps 44 for 43. Tests wait for code
     * A01 in tv_pitch_id before acting on it.
     */
    private static final String DETAIL = "{\"id\":44,\"bId\":9,\"code\":\"A01\",\"commodityCode\":\"VEG01\",\"commodityName\":\"Napa\","
            + "\"userName\":\"Zhao\",\"costPrice\":2.5,\"startProductNumber\":10,\"startProductWeight\":50.5,"
            + "\"stockList\":[{\"code\":\"A01-1\",\"commodityName\":\"Napa small\"}]}";

    @Test
    public void firstTrialIsApprovedOrRefusedWithAReason() throws Exception {
        answerList("orderWarehouseRecord/getWarehouseRecord", entry(41, 4, "1"), entry(42, 4, "0"));
        // The first home tile opens the entry audit for the first trial.
        ImWarehouseAuditActivity screen = launch(ImWarehouseAuditActivity.class, tile(R.id.home_item_one, ImWarehouseAuditActivity.class));
        // The first query asks for type 1 from page 1.
        Map<String, String> query = form(requestTo("orderWarehouseRecord/getWarehouseRecord"));
        assertEquals("1", query.get("type"));
        assertEquals("1", query.get("pageNum"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("分拣入库", text(row(list, 0, R.id.tv_status)));
        assertEquals("不分拣入库", text(row(list, 1, R.id.tv_status)));

        // The row-0 data object is kept so the test can wait until the reload replaces it.
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        tap(row(list, 0, R.id.tv_yellow));
        assertEquals("您确定通过Napa的初审吗？", text(shownDialog().findViewById(R.id.tv_dialog_tips_two_content)));
        confirm();
        // A trial is a GET with id and status in the query. Passing sends 10 with no description.
        RecordedRequest pass = requestTo("orderWarehouseRecord/firstTrial");
        assertEquals("GET", pass.getMethod());
        assertEquals("41", pass.getRequestUrl().queryParameter("id"));
        assertEquals("10", pass.getRequestUrl().queryParameter("status"));
        assertEquals(null, pass.getRequestUrl().queryParameter("description"));
        requestTo("orderWarehouseRecord/getWarehouseRecord");
        assertEquals("操作成功！", toast());
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != shown);

        // Refusing with an empty remark toasts before any dialog. Once a reason is typed, the
        // refusal is confirmed and sends status 8 with the reason as description.
        tap(row(list, 1, R.id.tv_refuse));
        assertEquals("请输入驳回原因", toast());
        assertFalse(sentTo("orderWarehouseRecord/firstTrial"));
        ((EditText) row(list, 1, R.id.ed_mark)).setText("Short weight");
        tap(row(list, 1, R.id.tv_refuse));
        confirm();
        RecordedRequest refuse = requestTo("orderWarehouseRecord/firstTrial");
        assertEquals("42", refuse.getRequestUrl().queryParameter("id"));
        assertEquals("8", refuse.getRequestUrl().queryParameter("status"));
        assertEquals("Short weight", refuse.getRequestUrl().queryParameter("description"));

        answerList("orderWarehouseRecord/getWareSubRecords", "{\"code\":\"A01\",\"commodityName\":\"Napa\"}");
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        Intent open = started(screen, GoodsHistoryActivity.class);
        GoodsHistoryActivity history = launch(GoodsHistoryActivity.class, open);
        // The entry history asks for sub-records with type 33.
        assertEquals("33", form(requestTo("orderWarehouseRecord/getWareSubRecords")).get("type"));
        waitUntil(() -> rows(history.findViewById(R.id.recyclerView)) == 1);
    }

    @Test
    public void theEntriesAreSearchedByCodeAndByCategory() throws Exception {
        loginAs(5);
        answerList("home/mainDirList", "{\"commodity_code\":\"VEG\",\"pic_name\":\"Leafy\"}", "{\"commodity_code\":\"DRY\",\"pic_name\":\"Dried\"}");
        ImWarehouseAuditActivity screen = launch(ImWarehouseAuditActivity.class, ImWarehouseAuditActivity.newIntent(0));
        // The two requests sent on launch are taken here, so that the next requestTo sees the
        // search query.
        requestsTo("home/mainDirList", "orderWarehouseRecord/getWarehouseRecord");

        ((EditText) screen.findViewById(R.id.et_search)).setText("A0");
        assertEquals("A0", form(requestTo("orderWarehouseRecord/getWarehouseRecord")).get("code"));

        tap(screen.findViewById(R.id.iv_search_category));
        Dialog categories = shownDialog();
        RecyclerView rows = categories.findViewById(R.id.mRecyclerView);
        // Choosing the first category and confirming re-queries from page 1 with its code, keeping
        // the typed code A0.
        item(rows, 0).performClick();
        tap(categories.findViewById(R.id.tv_dialog_confirm));
        Map<String, String> byCategory = form(requestTo("orderWarehouseRecord/getWarehouseRecord"));
        assertEquals("VEG", byCategory.get("commodityCode"));
        assertEquals("A0", byCategory.get("code"));
        assertEquals("1", byCategory.get("pageNum"));
    }

    @Test
    public void anUnsortedEntryIsRegisteredWithItsCountAndWeightOrTurnedBack() throws Exception {
        loginAs(5);
        answerList("orderWarehouseRecord/getWarehouseRecord", entry(43, 5, "0"));
        ImWarehouseAuditActivity screen = launch(ImWarehouseAuditActivity.class, ImWarehouseAuditActivity.newIntent(0));
        // On an unsorted entry (ifSorting "0"), tv_confirm starts ImWarehouseInfoActivity for a
        // result.
        tap(row(screen.findViewById(R.id.recyclerView), 0, R.id.tv_confirm));
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImWarehouseInfoActivity.class.getName(), open.intent.getComponent().getClassName());

        answerData("orderWarehouseRecord/queryRecordDetail", DETAIL.replace("44", "43"));
        ImWarehouseInfoActivity info = launch(ImWarehouseInfoActivity.class, open.intent);
        assertEquals("43", form(requestTo("orderWarehouseRecord/queryRecordDetail")).get("id"));
        // Count and weight are prefilled from startProductNumber 10 and startProductWeight 50.5.
        EditText count = info.findViewById(R.id.et_product_num);
        EditText weight = info.findViewById(R.id.et_product_weight);
        waitUntil(() -> "10".equals(count.getText().toString()));
        assertEquals("50.5", weight.getText().toString());

        // A count of 0 is refused. An empty weight is refused as zero too.
        count.setText("0");
        tap(info.findViewById(R.id.tv_submit));
        assertEquals("入库件数不能等于零哦", toast());
        count.setText("9");
        weight.setText("");
        tap(info.findViewById(R.id.tv_submit));
        assertEquals("入库重量不能等于零哦", toast());
        assertFalse(sentTo("orderWarehouseRecord/updateWProduct"));

        weight.setText("48");
        tap(info.findViewById(R.id.tv_submit));
        JsonObject registered = json(requestTo("orderWarehouseRecord/updateWProduct"));
        assertEquals("43", registered.get("id").getAsString());
        assertEquals("9", registered.get("number").getAsString());
        assertEquals("48", registered.get("weight").getAsString());
        // The test types no place, yet the request carries place 111.
        assertEquals("111", registered.get("place").getAsString());
        waitUntil(info::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // Handing RESULT_OK back to the list screen makes it query its entries again.
        shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, null);
        requestTo("orderWarehouseRecord/getWarehouseRecord");

        // The same intent opens the screen again. Turning back sends id 9, the batch number in the
        // entry and the detail, not the record id 43.
        ImWarehouseInfoActivity again = launch(ImWarehouseInfoActivity.class, open.intent);
        requestTo("orderWarehouseRecord/queryRecordDetail");
        waitUntil(() -> "A01".equals(text(again.findViewById(R.id.tv_pitch_id))));
        tap(again.findViewById(R.id.tv_refuse));
        assertEquals("9", form(requestTo("orderWarehouseRecord/warehouseTurn")).get("id"));
        waitUntil(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** A picked file as PictureSelector hands it back. */
    private Intent picked(String name) throws Exception {
        // Writes a three-byte file so the path exists, then wraps it as PictureSelector's result
        // intent. The upload body is later checked for the file's name.
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Picks a video or pictures through the screen's media dialog. */
    private void pick(Activity screen, int mediaButton, int choice, String name) throws Exception {
        // Opens the media dialog, takes the given choice (video or picture) and hands the picked
        // file back as the picker's result, since no real picker runs.
        tap(screen.findViewById(mediaButton));
        tap(shownDialog().findViewById(choice));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked(name));
    }

    /** Chooses the category Leafy (VEG01) through the two-level category dialog. */
    private static void chooseCategory(Activity screen) throws InterruptedException {
        // The reply is queued before the tap that sends the request. The first level answers one
        // category with id 2 and code VEG01, and is asked with id 1.
        replyData("[{\"id\":\"2\",\"code\":\"VEG01\",\"name\":\"Leafy\"}]");
        tap(screen.findViewById(R.id.tv_sort));
        assertEquals("1", form(requestTo("producBatch/qryMainDirInfo")).get("id"));
        RecyclerView sorts = shownDialog().findViewById(R.id.rv_dialog_list);
        // An empty reply for the second level, asked with id 2, ends the choice, and the label
        // becomes code/name.
        replyData("[]");
        item(sorts, 0).performClick();
        assertEquals("2", form(requestTo("producBatch/qryMainDirInfo")).get("id"));
        waitUntil(() -> "VEG01/Leafy".equals(text(screen.findViewById(R.id.tv_sort))));
    }

    /** Types a name and an origin into the product information dialog. */
    private static void describe(Activity screen) throws InterruptedException {
        // The name and origin are later sent joined without a space, as features "NapaYunnan".
        tap(screen.findViewById(R.id.sale_describe_tv));
        Dialog info = shownDialog();
        ((EditText) info.findViewById(R.id.product_name_et)).setText("Napa");
        ((EditText) info.findViewById(R.id.product_area_et)).setText("Yunnan");
        tap(info.findViewById(R.id.product_confirm_tv));
    }

    /** Enters a yield of 10 in the first unit of the wheel. */
    private static void enterYield(Activity screen) throws InterruptedException {
        // The yield of 10 is later sent as yield "10".
        tap(screen.findViewById(R.id.tv_product_num));
        Dialog num = shownDialog();
        ((EditText) num.findViewById(R.id.et_dialog_product_num)).setText("10");
        tap(num.findViewById(R.id.tv_dialog_confirm));
    }

    /** Sets a fixed price of 4. */
    private static void fixedPrice(Activity screen) throws InterruptedException {
        // radio_btn2 picks the fixed price. Saving sends it as priceMode 0 with priceOne 4, and
        // the sorted list shows it as "¥ 4.00 元/斤".
        tap(screen.findViewById(R.id.tv_product_price));
        Dialog price = shownDialog();
        tap(price.findViewById(R.id.radio_btn2));
        ((EditText) price.findViewById(R.id.et_dialog_product_num)).setText("4");
        tap(price.findViewById(R.id.tv_dialog_confirm));
    }

    /** Fills a sorted item on AddImWarehouseActivity and submits it; returns its result. */
    private Intent sortedItem(AddImWarehouseActivity add, boolean last) throws Exception {
        // Fills every field the submit checks, adds a video and a picture, then submits. The
        // checkbox marks the last sorted item, which the entry screen later sends as type 1
        // instead of 0.
        describe(add);
        ((EditText) add.findViewById(R.id.et_product_weight)).setText("50");
        ((EditText) add.findViewById(R.id.et_product_per_weight)).setText("5");
        chooseCategory(add);
        enterYield(add);
        ((EditText) add.findViewById(R.id.et_product_cost_price)).setText("2.5");
        fixedPrice(add);
        pick(add, R.id.tv_product_video_img, R.id.tv_dialog_select_video, "clip.mp4");
        pick(add, R.id.tv_product_video_img, R.id.tv_dialog_select_img, "front.png");
        ((CheckBox) add.findViewById(R.id.checkbox)).setChecked(last);

        // The upload reply lists the video URL, then the picture URL. The sort request is expected
        // to map the first to videoUrl and the second to goodsPicUrl and urls.
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/v.mp4,http://img.example/a.png\"}");
        tap(add.findViewById(R.id.tv_submit));
        String upload = requestTo("producBatch/addImgInfo").getBody().readUtf8();
        assertTrue(upload.contains("clip.mp4") && upload.contains("front.png"));
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // the result crosses processes as a Parcel
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the result out and reading it back gives the caller new objects, so later
        // changes on the form's side cannot reach the list's data.
        shadowOf(add).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /** The view with this id in the row at this data position, below the list's stock header. */
    private static <V extends View> V bodyRow(RecyclerView list, int position, int id) {
        // Adapter position 0 holds the stock header, so data position 0 is adapter position 1.
        // item() is called first, because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        item(list, position);
        return list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(id);
    }

    @Test
    public void aSortedItemIsAddedWithItsMediaAndSubmittedWhileSortingGoesOn() throws Exception {
        loginAs(5);
        answerList("orderWarehouseRecord/getWarehouseRecord", entry(44, 5, "1"));
        ImWarehouseAuditActivity screen = launch(ImWarehouseAuditActivity.class, ImWarehouseAuditActivity.newIntent(0));
        tap(row(screen.findViewById(R.id.recyclerView), 0, R.id.tv_confirm));
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // On a sorted entry (ifSorting "1"), tv_confirm opens ImWarehouseEditInfoActivity instead.
        assertEquals(ImWarehouseEditInfoActivity.class.getName(), open.intent.getComponent().getClassName());

        answerData("orderWarehouseRecord/queryRecordDetail", DETAIL);
        ImWarehouseEditInfoActivity edit = launch(ImWarehouseEditInfoActivity.class, open.intent);
        RecyclerView items = edit.findViewById(R.id.mRecyclerView);
        assertEquals("44", form(requestTo("orderWarehouseRecord/queryRecordDetail")).get("id"));
        waitUntil(() -> "A01".equals(text(edit.findViewById(R.id.tv_pitch_id))));

        tap(edit.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult add = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(AddImWarehouseActivity.class.getName(), add.intent.getComponent().getClassName());
        AddImWarehouseActivity form = launch(AddImWarehouseActivity.class, add.intent);
        // The add form receives the entry's code A01.
        assertEquals("A01", text(form.findViewById(R.id.tv_product_code)));
        // The filled form's result is delivered to the entry screen as if it came back from
        // AddImWarehouseActivity.
        shadowOf(edit).receiveResult(add.intent, Activity.RESULT_OK, sortedItem(form, false));

        // The new row is named after the chosen category, Leafy.
        assertEquals("Leafy", text(bodyRow(items, 0, R.id.tv_good_name)));
        tap(bodyRow(items, 0, R.id.tv_submit));
        JsonObject sort = json(requestTo("orderWarehouseRecord/updateWProduct"));
        assertEquals("44", sort.get("id").getAsString());
        // The item was not marked last, so type is 0.
        assertEquals("0", sort.get("type").getAsString());
        // list is sent as a JSON string, so it is parsed again to read its first item.
        JsonObject goods = JsonParser.parseString(sort.get("list").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("A01", goods.get("code").getAsString());
        assertEquals("NapaYunnan", goods.get("features").getAsString());
        assertEquals("VEG01", goods.get("commodityCode").getAsString());
        assertEquals("10", goods.get("yield").getAsString());
        assertEquals("2.5", goods.get("costPrice").getAsString());
        assertEquals("5", goods.get("unitWeight").getAsString());
        // wareHouseWeight is compared as the number 50.0, with no tolerance, rather than as a
        // string.
        assertEquals(50.0, goods.get("wareHouseWeight").getAsDouble(), 0);
        assertEquals("http://img.example/v.mp4", goods.get("videoUrl").getAsString());
        assertEquals("http://img.example/a.png", goods.get("goodsPicUrl").getAsString());
        assertEquals("[\"http://img.example/a.png\"]", goods.get("urls").toString());

        requestTo("orderWarehouseRecord/queryRecordDetail");
        // After the reply, the detail is asked for again and the sent item leaves the list. The
        // screen stays open because the item was not the last.
        waitUntil(() -> rows(items) == 0);
        assertFalse(edit.isFinishing());
    }

    /** Opens record 44's sorted entries once its detail shows, and taps add. */
    private ImWarehouseEditInfoActivity openSortedEntryAndAdd() throws Exception {
        // Opens the entry screen straight from newIntent(44, 9), with no list screen in between.
        loginAs(5);
        answerData("orderWarehouseRecord/queryRecordDetail", DETAIL);
        ImWarehouseEditInfoActivity edit = launch(ImWarehouseEditInfoActivity.class, ImWarehouseEditInfoActivity.newIntent(44, 9));
        requestTo("orderWarehouseRecord/queryRecordDetail");
        waitUntil(() -> "A01".equals(text(edit.findViewById(R.id.tv_pitch_id))));
        tap(edit.findViewById(R.id.tv_add));
        return edit;
    }

    @Test
    public void theLastSortedItemEndsTheRegistration() throws Exception {
        ImWarehouseEditInfoActivity edit = openSortedEntryAndAdd();
        RecyclerView items = edit.findViewById(R.id.mRecyclerView);
        ShadowActivity.IntentForResult add = shadowOf(edit).getNextStartedActivityForResult();
        // This item is marked last.
        shadowOf(edit).receiveResult(add.intent, Activity.RESULT_OK, sortedItem(launch(AddImWarehouseActivity.class, add.intent), true));

        tap(bodyRow(items, 0, R.id.tv_submit));
        // Sending the last item sends type 1, and the entry screen closes with RESULT_OK.
        assertEquals("1", json(requestTo("orderWarehouseRecord/updateWProduct")).get("type").getAsString());
        waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void aSortedItemNeedsItsWeightsAndAVideo() throws Exception {
        loginAs(5);
        AddImWarehouseActivity add = launch(AddImWarehouseActivity.class, AddImWarehouseActivity.newIntent("A01"));
        // A price is set first. Then the fields are filled one at a time, and each submit checks
        // the next toast in order: features, entry weight, unit weight, then video.
        fixedPrice(add);
        tap(add.findViewById(R.id.tv_submit));
        assertEquals(add.getString(R.string.please_input_featrues), toast());
        describe(add);
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("请录入入库重量", toast());
        ((EditText) add.findViewById(R.id.et_product_weight)).setText("50");
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("请准确填写均重", toast());
        ((EditText) add.findViewById(R.id.et_product_per_weight)).setText("5");
        chooseCategory(add);
        enterYield(add);
        ((EditText) add.findViewById(R.id.et_product_cost_price)).setText("2.5");
        // Only a picture is picked, so the submit is refused for the missing video and nothing is
        // uploaded.
        pick(add, R.id.tv_product_video_img, R.id.tv_dialog_select_img, "front.png");
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("必须选择一个视频哦", toast());
        assertFalse(sentTo("producBatch/addImgInfo"));
        assertFalse(add.isFinishing());
    }

    /** Opens record 44's sorted entries with the same sorted item added twice. */
    private ImWarehouseEditInfoActivity openWithTwoSortedItems() throws Exception {
        // The same result is delivered twice, which makes two identical rows.
        ImWarehouseEditInfoActivity edit = openSortedEntryAndAdd();
        ShadowActivity.IntentForResult add = shadowOf(edit).getNextStartedActivityForResult();
        Intent sorted = sortedItem(launch(AddImWarehouseActivity.class, add.intent), false);
        shadowOf(edit).receiveResult(add.intent, Activity.RESULT_OK, sorted);
        shadowOf(edit).receiveResult(add.intent, Activity.RESULT_OK, sorted);
        return edit;
    }

    @Test
    public void editingTheFirstOfTwoSortedItemsKeepsBothRowsAndShowsTheEdit() throws Exception {
        ImWarehouseEditInfoActivity edit = openWithTwoSortedItems();
        RecyclerView items = edit.findViewById(R.id.mRecyclerView);
        // Both rows show the fixed price of 4 set by sortedItem.
        assertEquals("¥ 4.00 元/斤", text(bodyRow(items, 0, R.id.tv_price)));

        tap(bodyRow(items, 0, R.id.mContainer));
        ShadowActivity.IntentForResult open = shadowOf(edit).getNextStartedActivityForResult();
        // the item crosses processes as a Parcel, so the editor has its own copy
        android.os.Parcel parcel = android.os.Parcel.obtain();
        open.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AddImWarehouseActivity form = launch(AddImWarehouseActivity.class, Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        // The editor's copy is changed to a fixed price of 6 and submitted.
        tap(form.findViewById(R.id.tv_product_price));
        Dialog price = shownDialog();
        tap(price.findViewById(R.id.radio_btn2));
        ((EditText) price.findViewById(R.id.et_dialog_product_num)).setText("6");
        tap(price.findViewById(R.id.tv_dialog_confirm));
        tap(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        // The form's result comes back on the edit intent, so row 0 is replaced in place: two rows
        // remain, the first showing 6.00 and the second still 4.00.
        shadowOf(edit).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        assertEquals(2, rows(items));
        assertEquals("¥ 6.00 元/斤", text(bodyRow(items, 0, R.id.tv_price)));
        assertEquals("¥ 4.00 元/斤", text(bodyRow(items, 1, R.id.tv_price)));
        // reopened later, the screen restores both items from its cache
        ImWarehouseEditInfoActivity again = launch(ImWarehouseEditInfoActivity.class, ImWarehouseEditInfoActivity.newIntent(44, 9));
        // Counted straight after launch, with no detail request waited for.
        assertEquals(2, rows(again.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void sendingOneOfTwoSortedItemsLeavesTheOtherWaiting() throws Exception {
        ImWarehouseEditInfoActivity edit = openWithTwoSortedItems();
        RecyclerView items = edit.findViewById(R.id.mRecyclerView);

        tap(bodyRow(items, 0, R.id.tv_submit));
        requestTo("orderWarehouseRecord/updateWProduct");
        // the detail is asked for again once the reply is handled
        requestTo("orderWarehouseRecord/queryRecordDetail");
        // The sent row is gone and the other remains.
        assertEquals(1, rows(items));
        // The remaining row still offers its own submit button.
        assertEquals("提交入库登记", text(bodyRow(items, 0, R.id.tv_submit)));
        // reopened later, the screen still holds the item not yet sent
        ImWarehouseEditInfoActivity again = launch(ImWarehouseEditInfoActivity.class, ImWarehouseEditInfoActivity.newIntent(44, 9));
        assertEquals(1, rows(again.findViewById(R.id.mRecyclerView)));
    }

    // ---------------------------------------------------------------- transfer returns

    private static String transfer(int id) {
        // A transfer return whose orderId is id + 100 (61 gives 161). productNumber 8 and weight
        // 40.5 are the limits for the typed count and weight.
        return "{\"id\":" + id + ",\"orderId\":" + (id + 100) + ",\"code\":\"A01\",\"commodityCode\":\"VEG01\",\"commodityName\":\"Napa\","
                + "\"productNumber\":8,\"weight\":\"40.5\",\"userName\":\"Lin\",\"warehouseStatus\":1}";
    }

    @Test
    public void aTransferReturnIsTakenBackWithItsCountAndWeightOrRefused() throws Exception {
        answerList("orderSalesAudit/warehouseHistoryList", transfer(61), transfer(62));
        WareReturnAuditActivity screen = launch(WareReturnAuditActivity.class, tile(R.id.home_item_three, WareReturnAuditActivity.class));
        // The pending list asks with type 0.
        assertEquals("0", form(requestTo("orderSalesAudit/warehouseHistoryList")).get("type"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The return count is prefilled from productNumber 8.
        assertEquals("8", ((EditText) row(list, 0, R.id.etReturnNum)).getText().toString());

        tap(row(list, 0, R.id.tv_confirm));
        // Confirming with an empty remark only toasts.
        assertEquals("请输入审批意见", toast());
        ((EditText) row(list, 0, R.id.et_mark)).setText("Checked");
        ((EditText) row(list, 0, R.id.etReturnNum)).setText("9");
        tap(row(list, 0, R.id.tv_confirm));
        // 9 is above the 8 returned, so it is refused.
        assertEquals("返回数量不能大于实践返回数量", toast());
        ((EditText) row(list, 0, R.id.etReturnNum)).setText("7");
        ((EditText) row(list, 0, R.id.etReturnWeight)).setText("41");
        tap(row(list, 0, R.id.tv_confirm));
        // 41 is above the 40.5 returned, so it is refused, and nothing has been sent so far.
        assertEquals("返回重量不能大于实践返回重量", toast());
        assertFalse(sentTo("orderSalesAudit/warehouseConfirm"));

        ((EditText) row(list, 0, R.id.etReturnWeight)).setText("39");
        tap(row(list, 0, R.id.tv_confirm));
        // Taking back sends id, orderId, type 1 and the typed num and weight, with the remark
        // under the key "messsage".
        Map<String, String> taken = form(requestTo("orderSalesAudit/warehouseConfirm"));
        assertEquals("61", taken.get("id"));
        assertEquals("161", taken.get("orderId"));
        assertEquals("1", taken.get("type"));
        assertEquals("7", taken.get("num"));
        assertEquals("39", taken.get("weight"));
        assertEquals("Checked", taken.get("messsage"));
        waitUntil(() -> rows(list) == 1);
        assertEquals("提交成功", toast());

        ((EditText) row(list, 0, R.id.et_mark)).setText("Not ours");
        // Refusing sends type 0 for transfer 62 without num, and the empty view shows once both
        // rows are gone.
        tap(row(list, 0, R.id.tv_refuse));
        Map<String, String> refused = form(requestTo("orderSalesAudit/warehouseConfirm"));
        assertEquals("62", refused.get("id"));
        assertEquals("0", refused.get("type"));
        assertFalse(refused.containsKey("num"));
        waitUntil(() -> rows(list) == 0);
        assertTrue(emptyShown(screen.getWindow().getDecorView()));

        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        // The history is the same activity. It asks with type 2, and its rows show the status and
        // hide the buttons.
        WareReturnAuditActivity history = launch(WareReturnAuditActivity.class, started(screen, WareReturnAuditActivity.class));
        assertEquals("2", form(requestTo("orderSalesAudit/warehouseHistoryList")).get("type"));
        RecyclerView done = history.findViewById(R.id.recyclerView);
        assertEquals("同意", text(row(done, 0, R.id.tv_status)));
        assertEquals(View.GONE, row(done, 0, R.id.lay_button).getVisibility());
    }

    // ---------------------------------------------------------------- new product batch

    /** The result a finished put-away screen hands back when its result screen's "continue" is tapped. */
    private static Intent continueFrom(MaProductPutAwayResultActivity result) throws InterruptedException {
        // Checks the result screen's title, taps continue, and returns the RESULT_OK intent the
        // result screen finished with.
        assertEquals("提交审核成功", text(result.findViewById(R.id.tv_activity_base_title)));
        tap(result.findViewById(R.id.result_continue_tv));
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        return shadowOf(result).getResultIntent();
    }

    @Test
    public void aNewBatchIsSavedAndContinuingOpensAnotherOne() throws Exception {
        MaMainActivity main = main();
        // onActivityResult is called directly with REQUEST_CODE_PRODUCT_PUT_AWAY and the continue
        // result, which makes the home start MaProductPutAwayActivity for a result.
        Fragment home = shown(main, R.id.lay_activity_main);
        // the home re-opens the put-away screen when one returns "continue"; nothing opens it first
        home.onActivityResult(MWHomeFragment.REQUEST_CODE_PRODUCT_PUT_AWAY, Activity.RESULT_OK,
                continueFrom(launch(MaProductPutAwayResultActivity.class, MaProductPutAwayResultActivity.newIntent())));
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MaProductPutAwayActivity.class.getName(), open.intent.getComponent().getClassName());

        MaProductPutAwayActivity putAway = launch(MaProductPutAwayActivity.class, open.intent);
        describe(putAway);
        ((EditText) putAway.findViewById(R.id.et_product_unit)).setText("5");
        // The batch code reply is queued before the category is chosen. Choosing it asks for a
        // code with VEG, and the reply fills tv_product_code.
        answerData("producBatch/qryProductBatchCode", "{\"code\":\"VEG-0601\"}");
        chooseCategory(putAway);
        assertEquals("VEG", form(requestTo("producBatch/qryProductBatchCode")).get("code"));
        waitUntil(() -> "VEG-0601".equals(text(putAway.findViewById(R.id.tv_product_code))));
        enterYield(putAway);
        ((EditText) putAway.findViewById(R.id.et_product_cost_price)).setText("2.5");
        fixedPrice(putAway);
        pick(putAway, R.id.tv_product_video_img, R.id.tv_dialog_select_img, "front.png");

        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/a.png\"}");
        tap(putAway.findViewById(R.id.tv_submit));
        assertTrue(requestTo("producBatch/addImgInfo").getBody().readUtf8().contains("front.png"));
        // The save follows the upload and carries the chosen category, the generated code, the
        // joined features, yield, cost, the fixed price and the uploaded URL. unit 7 and ifOrder 0
        // come from values this test never sets.
        Map<String, String> saved = form(requestTo("producBatch/saveProducBatch"));
        assertEquals("VEG01", saved.get("commodityCode"));
        assertEquals("Leafy", saved.get("commodityName"));
        assertEquals("VEG-0601", saved.get("code"));
        assertEquals("NapaYunnan", saved.get("features"));
        assertEquals("10", saved.get("yield"));
        assertEquals("7", saved.get("unit"));
        assertEquals("5", saved.get("unitWeight"));
        assertEquals("2.5", saved.get("costPrice"));
        assertEquals("0", saved.get("priceMode"));
        assertEquals("4", saved.get("priceOne"));
        assertEquals("0", saved.get("ifOrder"));
        assertEquals("http://img.example/a.png", saved.get("goodsPicUrl"));

        // The result screen starts only after the save replies, so the test waits until a start is
        // queued.
        waitUntil(() -> shadowOf(putAway).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult resultScreen = shadowOf(putAway).getNextStartedActivityForResult();
        assertEquals(MaProductPutAwayResultActivity.class.getName(), resultScreen.intent.getComponent().getClassName());
        Intent again = continueFrom(launch(MaProductPutAwayResultActivity.class, resultScreen.intent));
        // When its result screen returns continue, the put-away screen finishes and passes a
        // result on.
        shadowOf(putAway).receiveResult(resultScreen.intent, Activity.RESULT_OK, again);
        assertTrue(putAway.isFinishing());

        // Handing that result to the main activity makes the home start yet another put-away
        // screen.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(putAway).getResultIntent());
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MaProductPutAwayActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void aFollowOnlyBatchNeedsAnArrivalDayAndClosesOnceSaved() throws Exception {
        loginAs(5);
        MaProductPutAwayActivity putAway = launch(MaProductPutAwayActivity.class,
                MaProductPutAwayActivity.newIntent());
        describe(putAway);
        ((EditText) putAway.findViewById(R.id.et_product_unit)).setText("5");
        chooseCategory(putAway);
        enterYield(putAway);
        ((EditText) putAway.findViewById(R.id.et_product_cost_price)).setText("2.5");
        fixedPrice(putAway);
        // With no picture chosen, the submit toasts the img_min_one string.
        tap(putAway.findViewById(R.id.tv_submit));
        assertEquals(putAway.getString(R.string.img_min_one), toast());

        // rb_dialog_2 marks the batch as follow-only. The row then reads as that type and shows
        // the arrival-day field.
        tap(putAway.findViewById(R.id.tv_product_type));
        Dialog type = shownDialog();
        ((RadioButton) type.findViewById(R.id.rb_dialog_2)).setChecked(true);
        tap(type.findViewById(R.id.tv_dialog_confirm));
        assertEquals("可关注", text(putAway.findViewById(R.id.tv_product_type)));
        assertEquals(View.VISIBLE, putAway.findViewById(R.id.product_arrivaltime_day_lay).getVisibility());
        pick(putAway, R.id.tv_product_video_img, R.id.tv_dialog_select_img, "front.png");
        tap(putAway.findViewById(R.id.tv_submit));
        // With a picture but no arrival day, the submit is refused before any upload.
        assertEquals(putAway.getString(R.string.please_input_product_arrival_time), toast());
        assertFalse(sentTo("producBatch/addImgInfo"));

        ((EditText) putAway.findViewById(R.id.et_product_arrivaltime)).setText("3");
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/a.png\"}");
        tap(putAway.findViewById(R.id.tv_submit));
        Map<String, String> saved = form(requestTo("producBatch/saveProducBatch"));
        // A follow-only batch is saved with ifOrder 1 and the typed arrivalTime 3.
        assertEquals("1", saved.get("ifOrder"));
        assertEquals("3", saved.get("arrivalTime"));
        // Here the screen closes after the save, with its success toast.
        waitUntil(putAway::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void aUnitWeightOfALoneDotIsAskedForAgainAndNothingIsSent() throws Exception {
        loginAs(5);
        MaProductPutAwayActivity putAway = launch(MaProductPutAwayActivity.class, MaProductPutAwayActivity.newIntent());
        describe(putAway);
        fixedPrice(putAway);
        ((EditText) putAway.findViewById(R.id.et_product_unit)).setText(".");
        tap(putAway.findViewById(R.id.tv_submit));
        assertEquals(putAway.getString(R.string.please_input_product_unit), toast());
        assertFalse(sentTo("producBatch/addImgInfo"));
        assertFalse(putAway.isFinishing());
    }
}
