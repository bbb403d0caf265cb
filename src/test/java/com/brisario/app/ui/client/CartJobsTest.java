/*
 * Runs the client's cart and reservation flows against canned server replies: the cart list,
 * quantity edits, selection, deletion and gift rules, the confirm screen with its address pick and
 * order placement, and the result and order-detail screens. Each test logs in or opens the Cart
 * tab and registers the replies it needs before the screen asks for them. It then checks both the
 * request fields the app sent and what the views show. The JSON builders and the bean factory
 * below supply records whose numbers drive the expected texts.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.model.ReserveResultBean;
import com.brisario.app.ui.client.activity.AddressListActivity;
import com.brisario.app.ui.client.activity.MarkActivity;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.activity.OrderDetailActivity;
import com.brisario.app.ui.client.activity.ReserveConfirmActivity;
import com.brisario.app.ui.client.activity.ReserveResultActivity;
import com.brisario.app.ui.client.fragment.BuyCartFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.mockwebserver.RecordedRequest;

/** Client jobs: the shopping cart and placing a reservation order. */
public class CartJobsTest extends ShopSupport {

    /**
     * A cart row whose code equals its batch id, so its title reads 菜 followed by that id.
     * goodsNumber is the quantity in the cart and remainNumber is the stock that caps the add
     * button.
     */
    private static String cartItem(String id, String batchId, int goodsNumber, int remainNumber) {
        return "{\"id\":\"" + id + "\",\"batchId\":\"" + batchId + "\",\"code\":\"" + batchId + "\",\"features\":\"菜\","
                + "\"goodsNumber\":" + goodsNumber + ",\"remainNumber\":" + remainNumber + ",\"priceType\":\"1\",\"priceOne\":2.5}";
    }

    /**
     * A type 2 gift row tied to a batch by batchId. send_promotion_number is the quantity the
     * tests expect that batch to need; for example 5 against a batch quantity of 3 reads 还差2送1件.
     */
    private static String promotionItem(String id, String batchId, int sendNumber) {
        return "{\"id\":\"" + id + "\",\"batchId\":\"" + batchId + "\",\"code\":\"" + batchId + "\",\"type\":\"2\","
                + "\"send_promotion_number\":" + sendNumber + ",\"goodsNumber\":1,\"priceType\":\"1\",\"priceOne\":0}";
    }

    /**
     * The default address (defaultAddr 1). Confirm screens given only this address show 张三 and
     * send addressId a1.
     */
    private static final String ADDRESS_1 = "{\"id\":\"a1\",\"people\":\"张三\",\"tel\":\"13800000001\",\"address\":\"东门路1号\",\"defaultAddr\":1}";
    private static final String ADDRESS_2 = "{\"id\":\"a2\",\"people\":\"李四\",\"tel\":\"13800000002\",\"address\":\"西门路2号\",\"defaultAddr\":0}";

    /**
     * Wraps the beans in the ArrayList that the cart hands to the confirm screen in its list
     * extra, as if those rows had been ticked.
     */
    private static Intent reserveFromCart(BuyCartProductBean... products) {
        ArrayList<BuyCartProductBean> list = new ArrayList<>();
        for (BuyCartProductBean product : products)
            list.add(product);
        return ReserveConfirmActivity.newIntent(list);
    }

    /**
     * A bean like one cart row, with price type 1 and unit price 2.5. The single-product test
     * passes a null id.
     */
    private static BuyCartProductBean product(String id, String batchId, int goodsNumber) {
        BuyCartProductBean bean = new BuyCartProductBean();
        bean.setId(id);
        bean.setBatchId(batchId);
        bean.setCode(batchId);
        bean.setGoodsNumber(goodsNumber);
        bean.setPriceType("1");
        bean.setPriceOne(2.5);
        return bean;
    }

    /** The requests to these paths, which the app sends together in any order. */
    private static Map<String, RecordedRequest> requestsTo(String... paths) throws InterruptedException {
        Map<String, RecordedRequest> sent = new HashMap<>();
        // Reads at most 20 requests and stops once every path has one. A later request to a path
        // that was already found replaces the earlier one, and requests to other paths are
        // dropped, so the size check fails if any path was never hit.
        for (int i = 0; i < 20 && sent.size() < paths.length; i++) {
            RecordedRequest request = request();
            for (String path : paths)
                if (isTo(request, path))
                    sent.put(path, request);
        }
        assertEquals(paths.length, sent.size());
        return sent;
    }

    /** Logs in as a client and opens the Cart tab of the main screen. */
    private MainActivity openCart() {
        // The login comes before the launch, so the main screen starts with that session. Index 1
        // selects the cart tab, which is checked through the fragment being visible.
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        tab(main.findViewById(R.id.commonTabLayout), 1);
        assertTrue(fragment(main, BuyCartFragment.class).isVisible());
        return main;
    }

    /** A view of the Cart tab (the Home tab has views with the same ids). */
    private static View cart(MainActivity main, int id) {
        return fragment(main, BuyCartFragment.class).getView().findViewById(id);
    }

    private static RecyclerView cartRows(MainActivity main, int rows) {
        RecyclerView list = fragment(main, BuyCartFragment.class).getView().findViewById(R.id.rv_fragment_buy_cart);
        // Waits until the adapter holds the given number of rows before returning the list, so
        // tests read rows only after the list reply has been bound.
        waitForRows(list, rows);
        return list;
    }

    @Test
    public void cartQuantityAndSelectionGoToTheReservation() throws Exception {
        // Two rows, c1 with quantity 2 and c2 with quantity 1, both with stock 10. The cart tab's
        // badge is expected to show the row count, 2.
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 2, 10) + "," + cartItem("c2", "b2", 1, 10) + "]");
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 2);
        assertEquals("2", ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getMsgView(1).getText().toString());

        tapRow(rows, 0, R.id.tv_item_product_count_add);
        // The edit request is awaited only after the main-looper clock has moved 600 ms on. The
        // add tap on a quantity of 2 is expected to be sent as goodsNumber 3 for row id c1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Map<String, String> edit = form(requestTo("shoppingCar/editGoodsNumber"));
        assertEquals("c1", edit.get("id"));
        assertEquals("3", edit.get("goodsNumber"));
        // the cart keeps the new number once the server has taken it
        waitUntil(() -> ((BuyCartProductBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getGoodsNumber() == 3);

        // Only row 0 is ticked, so the intent's list holds one bean, b1, and it carries the edited
        // quantity 3 rather than the listed 2.
        press(row(rows, 0, R.id.cb_item_product_buy_cart));
        tap(cart(main, R.id.tv_fragment_buy_cart_reserve_order));
        Intent reserve = started(main, ReserveConfirmActivity.class);
        ArrayList<BuyCartProductBean> chosen = (ArrayList<BuyCartProductBean>) reserve.getSerializableExtra("list");
        assertEquals(1, chosen.size());
        assertEquals("b1", chosen.get(0).getBatchId());
        assertEquals(3, chosen.get(0).getGoodsNumber());
    }

    @Test
    public void scrollingACartOfMoreThanOnePageKeepsTheFirstPageAndAddsTheSecond() throws Exception {
        // Ten rows, c1 to c10, make page 1 while total says 11, so one more page is due. The
        // second reply holds only c11.
        String firstPage = IntStream.rangeClosed(1, 10).mapToObj(i -> cartItem("c" + i, "b" + i, 1, 10)).collect(Collectors.joining(","));
        answerInTurn("shoppingCar/shoppingCarList", "{\"code\":0,\"msg\":\"ok\",\"total\":11,\"data\":[" + firstPage + "]}",
                "{\"code\":0,\"msg\":\"ok\",\"total\":11,\"data\":[" + cartItem("c11", "b11", 1, 10) + "]}");
        MainActivity main = openCart();
        // laying out the whole first page brings its end into view, which asks for page 2
        RecyclerView rows = cartRows(main, 10);
        formTo("shoppingCar/shoppingCarList", "pageNum", "2");

        // Row 0 is still b1 and row 10 is b11, which shows that page 2 was appended rather than
        // replacing page 1.
        waitForRows(rows, 11);
        assertEquals("菜 b1", text(row(rows, 0, R.id.tv_item_product_title)));
        assertEquals("菜 b11", text(row(rows, 10, R.id.tv_item_product_title)));
        // all 11 are there, so no further page is asked for
        assertNoRequestTo("shoppingCar/shoppingCarList");
    }

    @Test
    public void reservationWithAChosenAddressShowsTheResultAndOpensTheOrder() throws Exception {
        // Reaches the confirm screen directly from two beans, b1 x3 and b2 x1, skipping the cart.
        // The user-info reply supplies the default address, and the region reply supplies the
        // sales contact and the 06:00 to 09:00 delivery window.
        loginAs(1);
        answerArray("reserve/reserveUserInfo", "[" + ADDRESS_1 + "]");
        answerData("reserve/regionListInfo", "{\"saleAdminName\":\"王经理\",\"tel\":\"02088886666\",\"expressPrice\":\"5元\","
                + "\"deliveryStarttime\":\"06:00\",\"deliveryEndtime\":\"09:00\"}");
        ReserveConfirmActivity confirm = launch(ReserveConfirmActivity.class, reserveFromCart(product("c1", "b1", 3), product("c2", "b2", 1)));
        waitUntil(() -> "张三".equals(text(confirm, R.id.tv_item_address_client)));
        waitUntil(() -> "06:00到09:00".equals(text(confirm, R.id.tv_activity_reserve_confirm_order_time)));
        assertEquals("王经理", text(confirm, R.id.tv_activity_reserve_confirm_sale_name));

        click(confirm, R.id.lay_item_address);
        Intent pick = started(confirm, AddressListActivity.class);
        // The address list reply is registered after the address row is tapped but before the list
        // screen is launched, so it is in place when that screen asks for it.
        answerArray("userAddress/userAddressInfo", "[" + ADDRESS_1 + "," + ADDRESS_2 + "]");
        AddressListActivity addresses = launch(AddressListActivity.class, pick);
        RecyclerView rows = addresses.findViewById(R.id.rv_activity_address_list);
        waitForRows(rows, 2);
        // Picking row 1 (李四, a2) is expected to close the list and bring the choice back into the
        // confirm screen.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(confirm, R.id.tv_item_address_client));

        answerData("reserve/placeOrder", "{\"orderId\":\"o9\"}");
        click(confirm, R.id.btn_confirm);
        // The body lists the batch ids in intent order and the picked address a2, not the default
        // a1. This cart-list order sends orderChannel 0, where the single-product order below
        // sends type 2 and num instead.
        assertEquals("{\"batchId\":[\"b1\",\"b2\"],\"addressId\":\"a2\",\"orderChannel\":\"0\"}",
                requestTo("reserve/placeOrder").getBody().readUtf8());
        waitUntil(confirm::isFinishing);
        // The orderId o9 from the place-order reply travels in this intent. The result screen
        // sends it to reserveSuccssInfo and passes it on as the data extra of the order detail.
        Intent result = started(confirm, ReserveResultActivity.class);

        answerData("reserve/reserveSuccssInfo", "{\"orderNumber\":\"NO20240001\",\"regionName\":\"王经理\",\"regionPhone\":\"02088886666\"}");
        ReserveResultActivity done = launch(ReserveResultActivity.class, result);
        assertEquals("o9", form(requestTo("reserve/reserveSuccssInfo")).get("orderId"));
        waitUntil(() -> "NO20240001".equals(text(done, R.id.tv_activity_reserve_result_order_number)));
        assertEquals("02088886666", text(done, R.id.tv_activity_reserve_result_sale_phone));
        click(done, R.id.tv_activity_reserve_result_order_detail);
        assertEquals("o9", started(done, OrderDetailActivity.class).getStringExtra("data"));
    }

    @Test
    public void quantityNeverGoesBelowOneOrAboveTheStock() throws Exception {
        // c1 is already at the floor of 1, and c2 already equals its stock of 4. So minus on row 0
        // and add on row 1 are both expected to be refused on the device, each with its own toast.
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 1, 10) + "," + cartItem("c2", "b2", 4, 4) + "]");
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 2);

        tapRow(rows, 0, R.id.tv_item_product_count_minus);
        assertEquals(main.getString(R.string.count_no_minus), toast());
        tapRow(rows, 1, R.id.tv_item_product_count_add);
        assertEquals("库存不足", toast());
        // After the delay any edit would have been sent. Seeing none during assertNoRequestTo's
        // polling, with the counts still at 1 and 4, shows both taps stopped before reaching the
        // network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNoRequestTo("shoppingCar/editGoodsNumber");
        assertEquals("1", text(row(rows, 0, R.id.et_item_product_count)));
        assertEquals("4", text(row(rows, 1, R.id.et_item_product_count)));
    }

    @Test
    public void quantityRefusedWithTheAvailableNumberIsResentWithIt() throws Exception {
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 2, 10) + "]");
        // The first edit is refused with code 303 and data 4, the stock left. The app is expected
        // to resend with 4 and show it, and the second reply, code 0, accepts it.
        answerInTurn("shoppingCar/editGoodsNumber", envelope(303, "库存不足", "4"), envelope(0, "ok", "null"));
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 1);

        tapRow(rows, 0, R.id.tv_item_product_count_add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("3", form(requestTo("shoppingCar/editGoodsNumber")).get("goodsNumber"));
        assertEquals("4", form(requestTo("shoppingCar/editGoodsNumber")).get("goodsNumber"));
        assertEquals("4", text(row(rows, 0, R.id.et_item_product_count)));
    }

    @Test
    public void deleteRemovesTheChosenGoodsAndGiftsAfterConfirming() throws Exception {
        // Rows in order: c1 (b1), then gift p1 for b1, then c2 (b2).
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 2, 10) + "," + promotionItem("p1", "b1", 5) + ","
                + cartItem("c2", "b2", 1, 10) + "]");
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 3);
        // Registered before the delete, so the list reload that follows it returns only c2.
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c2", "b2", 1, 10) + "]");

        // Edit mode shows the delete button. Ticking rows 0 and 1 picks c1 and its gift, so the
        // confirm text counts 2.
        tap(cart(main, R.id.tv_fragment_buy_cart_edit));
        assertEquals(View.VISIBLE, cart(main, R.id.tv_fragment_buy_cart_del).getVisibility());
        press(row(rows, 0, R.id.cb_item_product_buy_cart));
        press(row(rows, 1, R.id.cb_item_product_buy_cart));
        tap(cart(main, R.id.tv_fragment_buy_cart_del));
        Dialog dialog = shownDialog();
        assertEquals(String.format(main.getString(R.string.del_num_product_confirm), 2),
                text(dialog.findViewById(R.id.tv_dialog_tips_two_content)));
        dialog.findViewById(R.id.tv_dialog_tips_two_right).performClick();

        // The gift is not sent to the cart delete. c1 goes to shoppingCarDelete as ids, while p1
        // is released through promotion/updateSaleRecord, and the two requests may arrive in
        // either order.
        Map<String, RecordedRequest> sent = requestsTo("shoppingCar/shoppingCarDelete", "promotion/updateSaleRecord");
        assertEquals("c1", form(sent.get("shoppingCar/shoppingCarDelete")).get("ids"));
        assertEquals("p1", form(sent.get("promotion/updateSaleRecord")).get("id"));
        waitUntil(() -> rows(rows) == 1);
        waitUntil(() -> "菜 b2".equals(text(row(rows, 0, R.id.tv_item_product_title))));
    }

    @Test
    public void giftWhoseHoldRunsOutIsReleased() throws Exception {
        // The gift's time field is set one minute ahead, in epoch milliseconds. Advancing the
        // looper 61 s passes that time, which is expected to release p1 and then reload the cart.
        String gift = promotionItem("p1", "b1", 5).replace("}", ",\"time\":" + (System.currentTimeMillis() + 60_000) + "}");
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 2, 10) + "," + gift + "]");
        MainActivity main = openCart();
        cartRows(main, 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("p1", form(requestTo("promotion/updateSaleRecord")).get("id"));
        requestTo("shoppingCar/shoppingCarList");
    }

    @Test
    public void selectAllTicksTheGoodsButNotTheGifts() throws Exception {
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 2, 10) + "," + promotionItem("p1", "b1", 5) + ","
                + cartItem("c2", "b2", 1, 10) + "]");
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 3);

        // Select-all ticks both goods rows (0 and 2) and leaves the gift at row 1 unticked. With
        // two batches ticked the tip shows the cashback line. Unticking one batch clears the
        // select-all box and switches the tip.
        press(cart(main, R.id.cb_fragment_buy_cart_all_check));
        assertTrue(((CheckBox) row(rows, 0, R.id.cb_item_product_buy_cart)).isChecked());
        assertFalse(((CheckBox) row(rows, 1, R.id.cb_item_product_buy_cart)).isChecked());
        assertTrue(((CheckBox) row(rows, 2, R.id.cb_item_product_buy_cart)).isChecked());
        assertEquals("亲，批次下单越多返现越多哦！", text(cart(main, R.id.tv_tip_show)));

        press(row(rows, 2, R.id.cb_item_product_buy_cart));
        assertFalse(((CheckBox) cart(main, R.id.cb_fragment_buy_cart_all_check)).isChecked());
        assertEquals("亲，下单多于两个批次有返现哦！", text(cart(main, R.id.tv_tip_show)));
    }

    @Test
    public void promotionGiftIsOrderedOnlyTogetherWithItsBatch() throws Exception {
        answerArray("shoppingCar/shoppingCarList", "[" + cartItem("c1", "b1", 3, 10) + "," + promotionItem("p1", "b1", 5) + "]");
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 2);

        // Only the gift is ticked, not its batch b1. Its subtitle says so, and the reserve tap
        // starts no activity.
        press(row(rows, 1, R.id.cb_item_product_buy_cart));
        assertEquals("未选中促销商品", text(row(rows, 1, R.id.tv_subtitle_2_1)));
        tap(cart(main, R.id.tv_fragment_buy_cart_reserve_order));
        assertNull(shadowOf(main).getNextStartedActivity());

        press(row(rows, 0, R.id.cb_item_product_buy_cart));
        // With b1 ticked at quantity 3 against send_promotion_number 5, the subtitle shows the
        // shortfall 5 - 3 = 2.
        assertEquals("还差2送1件", text(row(rows, 1, R.id.tv_subtitle_2_1)));
        tap(cart(main, R.id.tv_fragment_buy_cart_reserve_order));
        Intent reserve = started(main, ReserveConfirmActivity.class);

        answerArray("reserve/reserveUserInfo", "[" + ADDRESS_1 + "]");
        ReserveConfirmActivity confirm = launch(ReserveConfirmActivity.class, reserve);
        waitUntil(() -> "张三".equals(text(confirm, R.id.tv_item_address_client)));
        click(confirm, R.id.btn_confirm);
        // The gift travels as saleId p1 beside its batch, and batchId holds only b1.
        assertEquals("{\"batchId\":[\"b1\"],\"addressId\":\"a1\",\"orderChannel\":\"0\",\"saleId\":\"p1\"}",
                requestTo("reserve/placeOrder").getBody().readUtf8());
    }

    @Test
    public void dailyGiftNeedsEnoughCategoriesEachWithEnoughUnits() throws Exception {
        // A type 1 daily gift that needs actual_elect_amount 2 categories from mname (BC and QC),
        // each with send_promotion_number 5 units. The cart rows BC01 and QC01 begin with those
        // category codes.
        String daily = "{\"id\":\"d1\",\"batchId\":\"g1\",\"code\":\"g1\",\"type\":\"1\",\"send_promotion_number\":5,"
                + "\"actual_elect_amount\":2,\"goodsNumber\":1,\"priceType\":\"1\",\"priceOne\":0,"
                + "\"mname\":[{\"code\":\"BC\",\"pic_name\":\"白菜\"},{\"code\":\"QC\",\"pic_name\":\"青菜\"}]}";
        answerArray("shoppingCar/shoppingCarList", "[" + daily + "," + cartItem("c1", "BC01", 6, 10) + "," + cartItem("c2", "QC01", 2, 10) + "]");
        MainActivity main = openCart();
        RecyclerView rows = cartRows(main, 3);

        press(row(rows, 0, R.id.cb_item_product_buy_cart));
        press(row(rows, 1, R.id.cb_item_product_buy_cart));
        // Only BC01 (6 units) is ticked, so one of the two categories is still missing.
        assertEquals("还差1类送1件", text(row(rows, 0, R.id.tv_subtitle_2_1)));
        press(row(rows, 2, R.id.cb_item_product_buy_cart));
        // QC01 makes two categories, but its 2 units are under 5, so the subtitle names the
        // category by its pic_name 青菜.
        assertEquals("青菜类不满足下单数量", text(row(rows, 0, R.id.tv_subtitle_2_1)));

        // Three adds take QC01 from 2 to 5. The edit read after the delay carries 5, not 3 or 4,
        // and once it is accepted the gift is expected to read 满足条件.
        tapRow(rows, 2, R.id.tv_item_product_count_add);
        tapRow(rows, 2, R.id.tv_item_product_count_add);
        tapRow(rows, 2, R.id.tv_item_product_count_add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("5", form(requestTo("shoppingCar/editGoodsNumber")).get("goodsNumber"));
        waitUntil(() -> "满足条件".equals(text(row(rows, 0, R.id.tv_subtitle_2_1))));
    }

    @Test
    public void orderDetailFromTheResultShowsTheReservedGoodsAndAddress() throws Exception {
        loginAs(1);
        answerData("reserve/orderAddressDetailsInfo", ADDRESS_2);
        answerArray("reserve/orderGoodsDetailsInfo", "[{\"features\":\"菜\",\"code\":\"b1\",\"goods_number\":\"3\","
                + "\"priceMode\":\"1\",\"priceOne\":2.5}]");
        answerData("reserve/regionListInfo", "{\"saleAdminName\":\"王经理\",\"tel\":\"02088886666\","
                + "\"deliveryStarttime\":\"06:00\",\"deliveryEndtime\":\"09:00\"}");
        // The order id o9 and the true flag go through newIntent. The screen then asks for the
        // address and the goods with orderId o9, in either order.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, OrderDetailActivity.newIntent("o9", true));
        Map<String, RecordedRequest> sent = requestsTo("reserve/orderAddressDetailsInfo", "reserve/orderGoodsDetailsInfo");
        assertEquals("o9", form(sent.get("reserve/orderAddressDetailsInfo")).get("orderId"));
        assertEquals("o9", form(sent.get("reserve/orderGoodsDetailsInfo")).get("orderId"));

        waitUntil(() -> "李四".equals(text(detail, R.id.tv_item_address_client)));
        assertEquals("西门路2号", text(detail, R.id.tv_item_address_detail));
        RecyclerView goods = detail.findViewById(R.id.rv_activity_reserve_confirm);
        waitForRows(goods, 1);
        assertEquals("菜 b1", text(row(goods, 0, R.id.tv_item_product_title)));
        // The goods reply gives goods_number as a string, and the row's quantity line begins with
        // 数量：3 followed by more text.
        assertTrue(text(row(goods, 0, R.id.tv_subtitle_1_1)).startsWith("数量：3 "));
        waitUntil(() -> "06:00到09:00".equals(text(detail, R.id.tv_activity_reserve_confirm_order_time)));
    }

    @Test
    public void withoutAnAddressNoOrderIsSent() throws Exception {
        loginAs(1);
        // An empty address list leaves the add-address prompt showing. The confirm tap is then
        // expected to toast 地址不能为空, send no place-order request and keep the screen open.
        answerArray("reserve/reserveUserInfo", "[]");
        ReserveConfirmActivity confirm = launch(ReserveConfirmActivity.class, reserveFromCart(product("c1", "b1", 3)));
        requestTo("reserve/reserveUserInfo");
        waitUntil(() -> confirm.findViewById(R.id.tv_item_address_click_add).getVisibility() == View.VISIBLE);

        click(confirm, R.id.btn_confirm);
        assertEquals("地址不能为空", toast());
        assertNoRequestTo("reserve/placeOrder");
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void refusedOrderLeadsToPayingOverdueMoneyOrRatingOrders() throws Exception {
        loginAs(1);
        answerArray("reserve/reserveUserInfo", "[" + ADDRESS_1 + "]");
        // The two confirm taps are answered in turn with code 506 (有逾期款) and then code 300
        // (有未评分订单).
        answerInTurn("reserve/placeOrder", envelope(506, "有逾期款", "null"), envelope(300, "有未评分订单", "null"));
        ReserveConfirmActivity confirm = launch(ReserveConfirmActivity.class, reserveFromCart(product("c1", "b1", 3)));
        waitUntil(() -> "张三".equals(text(confirm, R.id.tv_item_address_client)));

        // tap clears the view's double-click tag, so the second tap on this same button below is
        // not dropped as a repeat within 800 ms.
        tap(confirm.findViewById(R.id.btn_confirm));
        requestTo("reserve/placeOrder");
        waitUntil(() -> dialogShowing(R.id.tv_dialog_tips_two_right));
        Dialog overdue = shownDialog();
        assertEquals("去结款", text(overdue.findViewById(R.id.tv_dialog_tips_two_right)));
        tap(overdue.findViewById(R.id.tv_dialog_tips_two_right));
        // The overdue dialog's 去结款 button opens the all-orders screen with type extra 0.
        assertEquals(0, started(confirm, OrderAllActivity.class).getIntExtra("type", -1));

        tap(confirm.findViewById(R.id.btn_confirm));
        requestTo("reserve/placeOrder");
        // Waiting for a dialog other than the overdue one stops the first dialog from meeting the
        // check. Its 去评分 button then leads to the rating screen.
        waitUntil(() -> lastDialog() != overdue && dialogShowing(R.id.tv_dialog_tips_two_right));
        Dialog rating = shownDialog();
        assertEquals("去评分", text(rating.findViewById(R.id.tv_dialog_tips_two_right)));
        tap(rating.findViewById(R.id.tv_dialog_tips_two_right));
        started(confirm, MarkActivity.class);
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void singleProductReservationSendsTheChosenQuantity() throws Exception {
        loginAs(1);
        // A bean with no id and quantity 1 goes through the single-product newIntent.
        BuyCartProductBean bean = product(null, "b7", 1);
        answerArray("reserve/reserveUserInfo", "[" + ADDRESS_1 + "]");
        ReserveConfirmActivity confirm = launch(ReserveConfirmActivity.class, ReserveConfirmActivity.newIntent(bean));
        waitUntil(() -> "张三".equals(text(confirm, R.id.tv_item_address_client)));
        assertEquals("1", text(confirm, R.id.et_item_product_count));

        click(confirm, R.id.tv_item_product_count_minus);
        assertEquals(confirm.getString(R.string.count_no_minus), toast());
        // Minus from 1 is refused with a toast. Two adds through tap, which clears the repeat-tap
        // guard each time, bring the count to 3.
        tap(confirm.findViewById(R.id.tv_item_product_count_add));
        tap(confirm.findViewById(R.id.tv_item_product_count_add));
        assertEquals("3", text(confirm, R.id.et_item_product_count));

        answerData("reserve/placeOrder", "{\"orderId\":\"o7\"}");
        click(confirm, R.id.btn_confirm);
        // The single-product body sends batchId as a plain string, with type 2 and num as the
        // quantity string, unlike the cart body's batchId array.
        assertEquals("{\"batchId\":\"b7\",\"addressId\":\"a1\",\"type\":2,\"num\":\"3\"}",
                requestTo("reserve/placeOrder").getBody().readUtf8());
        waitUntil(confirm::isFinishing);
        started(confirm, ReserveResultActivity.class);
    }

    @Test
    public void resultPageOpensTheRedEnvelopeAndLeadsBackHome() throws Exception {
        loginAs(1);
        // A result bean with returnAmount 12 and a red envelope of id 77 and amount 8.5. With the
        // true flag the test expects a red-envelope dialog to be showing at launch.
        ReserveResultBean bean = new Gson().fromJson("{\"orderId\":\"o9\",\"returnAmount\":\"12\","
                + "\"redEnvelopes\":{\"id\":77,\"amount\":8.5}}", ReserveResultBean.class);
        ReserveResultActivity done = launch(ReserveResultActivity.class, ReserveResultActivity.newIntent(bean, true));
        assertEquals("获得返现:12元", text(done, R.id.tv_cashback));

        answerData("center/operaRedEn", "null");
        tap(shownDialog().findViewById(R.id.red_envelope_open_iv));
        // Opening the envelope posts its id as rEnId together with its amount. A dialog showing
        // the amount 8.5 follows.
        JsonObject open = new JsonParser().parse(requestTo("center/operaRedEn").getBody().readUtf8()).getAsJsonObject();
        assertEquals("77", open.get("rEnId").getAsString());
        assertEquals("8.5", open.get("amount").getAsString());
        waitUntil(() -> dialogShowing(R.id.red_envelope_money1_tv));
        assertEquals("8.5", text(shownDialog().findViewById(R.id.red_envelope_money1_tv)));

        click(done, R.id.tv_activity_reserve_result_return_main);
        Intent home = started(done, MainActivity.class);
        // Going home starts the main screen with FLAG_ACTIVITY_CLEAR_TOP set, which clears the
        // activities above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
