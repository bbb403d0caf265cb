/*
 * Drives the salesperson's screens under Robolectric against a stubbed backend. Each test logs in
 * as user type 4, sets the replies for the backend paths it needs, and taps from a home tile into
 * a job screen. It then reads back the requests the app sent and checks their fields, the toasts,
 * and which screens start or finish. Helpers chain the navigation (home tile, then job screen,
 * then tab or row) so one call reaches a deep screen. The JSON fixtures are reused, and varied
 * with replace. A reply must be set before the tap that triggers its request; where one path is
 * asked twice with different meaning, the reply is swapped between the two taps.
 */
package com.brisario.app.ui.manager.activity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.manager.activity.ApplyPutAwayListActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaSalePutAwayActivity;
import com.brisario.app.ui.manager.activity.SaleConfirmPriceActivity;
import com.brisario.app.ui.manager.activity.warehouse.ImWarehouseAuditActivity;
import com.brisario.app.ui.manager.fragment.MSHomeFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Salesperson (type 4) jobs: look-goods order taking, warehouse allocation with its arrival
 * and shelving, returns to the central warehouse, put-away requests and merchant registration.
 */
public class SaleGoodsJobsTest extends SaleOrderSupport {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards. newFile throws if the
     * name already exists, so one test must not create two files with the same name.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One order line: 4 pieces with unitWeight 2.5, a weight field of "20" and a goodsPrice of
     * 5.0. The screens are expected to show these values back.
     */
    private static final String GOODS = "{\"id\":\"501\",\"batchId\":\"B-9\",\"name\":\"Cabbage\",\"code\":\"C-1\",\"goodsNumber\":4,"
            + "\"weight\":\"20\",\"unitWeight\":2.5,\"priceMode\":\"0\",\"goodsPrice\":5.0,\"unit\":1}";
    /**
     * Wraps GOODS as the only entry of orderGoodsList. The id 71 comes back as orderId "71" in the
     * salePlaceOrder body.
     */
    private static final String ORDER = "{\"id\":71,\"orderCode\":\"SO-71\",\"orderPeople\":\"Lin\",\"orderTel\":\"13800000001\","
            + "\"marketName\":\"North\",\"orderAddress\":\"Stall 9\",\"createTime\":\"2021-05-01 08:00:00\",\"orderGoodsList\":[" + GOODS + "]}";

    /** The home tile with this id, tapped on the salesperson's home screen; returns what it started. */
    private static Intent homeTile(int id) throws Exception {
        // Each call launches a new main screen, so the tile tap starts from a home fragment with
        // no earlier state.
        MaMainActivity main = launch(MaMainActivity.class);
        // Stays null unless the main screen's fragment manager holds an MSHomeFragment with a
        // view, which the next assertion requires.
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MSHomeFragment)
                home = fragment.getView();
        // Fails with a clear message instead of a NullPointerException at the tap below.
        assertTrue("no MSHomeFragment", home != null);
        tap(home.findViewById(id));
        // Only the most recent start request is returned. Callers check its component to make sure
        // the right tile was hit.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The view with this id in the row at this position of the screen's list with listId. */
    private static <V extends View> V line(Activity screen, int listId, int position, int id) {
        // Narrows from the list view to the row at this position, then looks the id up inside that
        // row alone. The same id in other rows is ignored.
        return item(screen.findViewById(listId), position).findViewById(id);
    }

    // ---------------------------------------------------------------- look-goods order taking

    private static MaSaleReceiptOrdersActivity receiptOrders() throws Exception {
        // The reply is set before the tile tap, so the first page request gets the ORDER row.
        loginAs(4);
        answerList("deliver/querySaleDeliver", ORDER);
        // The place-order tile should open the look-goods order list. The class-name check catches
        // a tile that opens some other screen.
        Intent intent = homeTile(R.id.lay_place_order);
        assertEquals(MaSaleReceiptOrdersActivity.class.getName(), intent.getComponent().getClassName());
        MaSaleReceiptOrdersActivity screen = launch(MaSaleReceiptOrdersActivity.class, intent);
        // The list must ask for page 1 when it opens. Later tests ask for this path again to
        // detect a reload.
        assertEquals("1", form(requestTo("deliver/querySaleDeliver")).get("pageNum"));
        return screen;
    }

    @Test
    public void takingALookGoodsOrderSendsTheCheckedLinesAndReloads() throws Exception {
        // The order list opens with ORDER as its only row, at position 0.
        MaSaleReceiptOrdersActivity orders = receiptOrders();
        tap(line(orders, R.id.recyclerView, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        Intent intent = started(orders, SaleConfirmPriceActivity.class);
        // The confirm screen is shared, so flag 2 selects the look-goods mode and its "确定" button
        // label.
        assertEquals(2, intent.getIntExtra("flag", -1));
        SaleConfirmPriceActivity confirm = launch(SaleConfirmPriceActivity.class, intent);
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.tv_confirm)).getText().toString());
        // The editable price and quantity start from GOODS: goodsPrice 5.0 and goodsNumber 4.
        assertEquals("5.0", this.<EditText>line(confirm, R.id.mRecyclerView, 0, R.id.et_dialog_price).getText().toString());
        assertEquals("4", this.<EditText>line(confirm, R.id.mRecyclerView, 0, R.id.et_dialog_num).getText().toString());
        EditText weight = line(confirm, R.id.mRecyclerView, 0, R.id.et_dialog_weight);
        // The expected 10.0 equals goodsNumber 4 times unitWeight 2.5 from GOODS, not GOODS' own
        // weight of "20".
        assertEquals("10.0", weight.getText().toString());

        // Only the weight is edited, so the body should carry the edited 9.5 next to the untouched
        // price and quantity.
        weight.setText("9.5");
        tap(confirm.findViewById(R.id.tv_confirm));
        // The order is sent as a JSON body. type "1" marks acceptance; the refusal test below
        // expects "0".
        JsonObject body = json(requestTo("deliver/salePlaceOrder"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("1", body.get("type").getAsString());
        JsonObject goods = body.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("501", goods.get("id").getAsString());
        assertEquals("4", goods.get("num").getAsString());
        assertEquals("5.0", goods.get("goodsPrice").getAsString());
        assertEquals("9.5", goods.get("weight").getAsString());
        // The confirm screen closes once the reply arrives. Only then is the success toast checked
        // and the list's second page-1 query expected.
        waitUntil(confirm::isFinishing);
        assertEquals("操作成功", toast());
        requestTo("deliver/querySaleDeliver");
    }

    @Test
    public void refusingALookGoodsOrderSendsNoGoodsAndReloads() throws Exception {
        // Refusing skips the confirm screen and posts straight from the row.
        MaSaleReceiptOrdersActivity orders = receiptOrders();
        tap(line(orders, R.id.recyclerView, 0, R.id.tv_item_ma_orders_wait_sale_stop));
        JsonObject body = json(requestTo("deliver/salePlaceOrder"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("0", body.get("type").getAsString());
        // A refusal body carries the order id and type only, never a goods list.
        assertFalse(body.has("goodsList"));
        requestTo("deliver/querySaleDeliver");
    }

    @Test
    public void aLookGoodsOrderNeedsAWeightANumberAndATierPrice() throws Exception {
        // Same path as the accept test, but here each field in turn is made invalid.
        MaSaleReceiptOrdersActivity orders = receiptOrders();
        tap(line(orders, R.id.recyclerView, 0, R.id.tv_item_ma_orders_wait_sale_agree));
        SaleConfirmPriceActivity confirm = launch(SaleConfirmPriceActivity.class, started(orders, SaleConfirmPriceActivity.class));
        EditText price = line(confirm, R.id.mRecyclerView, 0, R.id.et_dialog_price);
        EditText num = line(confirm, R.id.mRecyclerView, 0, R.id.et_dialog_num);
        EditText weight = line(confirm, R.id.mRecyclerView, 0, R.id.et_dialog_weight);
        View submit = confirm.findViewById(R.id.tv_confirm);

        // Zero weight is rejected first by a toast while the quantity is still a valid 4.
        weight.setText("0");
        tap(submit);
        assertEquals("重量不能为零", toast());
        // The weight is fixed before the quantity is zeroed, so only the quantity rule can trip.
        weight.setText("9.5");
        num.setText("0");
        tap(submit);
        assertEquals("数量不能为零", toast());
        num.setText("4");
        // 4.5 is below GOODS' goodsPrice of 5.0. This rule reports through the field's error, not
        // a toast.
        price.setText("4.5");
        tap(submit);
        assertEquals("请输入≥5.0的价格", price.getError().toString());
        // After three rejected taps nothing reached the order path and the screen is still open.
        assertNoneTo("deliver/salePlaceOrder");
        assertFalse(confirm.isFinishing());
    }

    // ---------------------------------------------------------------- warehouse allocation

    private static final String BATCH = "{\"id\":301,\"name\":\"Cabbage\",\"code\":\"B-301\",\"remainNumber\":40,\"priceMode\":\"3\","
            + "\"selectionOne\":\"1\",\"selectionTwo\":\"9\",\"selectionThree\":\"10\",\"selectionFour\":\"49\",\"selectionFive\":\"50\","
            + "\"priceOne\":6.0,\"priceTwo\":5.5,\"priceThree\":5.0}";

    /** The allocation screen opened from its home tile, and its apply tab opened from it. */
    private static MaSaleApplyAllocateActivity applyScreen(MaSaleAllocateOrderActivity allocate) {
        // Tab 0 of the allocation screen is expected to start the apply screen rather than switch
        // a page in place.
        tab(allocate.findViewById(R.id.goods_commonTabLayout), 0);
        return launch(MaSaleApplyAllocateActivity.class, started(allocate, MaSaleApplyAllocateActivity.class));
    }

    private static MaSaleAllocateOrderActivity allocateScreen() throws Exception {
        // Logs in before the tile tap, because homeTile launches a new main screen.
        loginAs(4);
        Intent intent = homeTile(R.id.home_item_two);
        assertEquals(MaSaleAllocateOrderActivity.class.getName(), intent.getComponent().getClassName());
        return launch(MaSaleAllocateOrderActivity.class, intent);
    }

    /** Picks the first batch of the first category on the goods screen the apply screen opens. */
    private static MaSaleInputGoodsInforActivity pickBatch(MaSaleApplyAllocateActivity apply, String batch) throws Exception {
        // Both replies are set before the goods picker opens. It loads the categories first, then
        // the batches of category code "L".
        answerList("regionOrder/vaaletOrderMainDirList", "{\"picName\":\"Leafy\",\"commodityCode\":\"L\"}");
        answerList("regionOrder/vaaletOrderProductBatchList", batch);
        tap(apply.findViewById(R.id.area_select_goods_lay));
        MaSaleSelectCommodityActivity select = launch(MaSaleSelectCommodityActivity.class, started(apply, MaSaleSelectCommodityActivity.class));
        // The batch query must carry the category code "L" taken from the category reply.
        assertEquals("L", form(requestTo("regionOrder/vaaletOrderProductBatchList")).get("code"));
        Fragment goods = page(select, R.id.viewpager, 0);
        // Row 0 of the first page's fragment holds the only batch from the reply.
        CheckBox check = row(goods, 0, R.id.item_goods_select_cb);
        // The box is marked pressed before the click, as a finger touch would leave it.
        check.setPressed(true);
        check.performClick();
        // Runs the work the click queued on the main looper so the selection is recorded before
        // submit.
        shadowOf(Looper.getMainLooper()).idle();
        tap(select.findViewById(R.id.submit_tv));
        // Submitting the picker should open the input screen for the chosen batches.
        return launch(MaSaleInputGoodsInforActivity.class, started(select, MaSaleInputGoodsInforActivity.class));
    }

    @Test
    public void anAllocationSendsTheAddressAndTheChosenBatchesAndShowsTheResult() throws Exception {
        // The address reply is set before the apply screen opens so the field can fill from it.
        answerData("regionOrder/regionAdressInfo", "{\"address\":\"Depot 3\"}");
        MaSaleAllocateOrderActivity allocate = allocateScreen();
        MaSaleApplyAllocateActivity apply = applyScreen(allocate);
        EditText address = apply.findViewById(R.id.area_address_et);
        // The address arrives asynchronously, so the test waits for the field to show "Depot 3"
        // instead of reading it at once.
        waitUntil(() -> "Depot 3".equals(address.getText().toString()));

        // 12 is entered as the batch quantity. The input screen must finish with RESULT_OK and
        // hand the batch back to the apply screen.
        MaSaleInputGoodsInforActivity input = pickBatch(apply, BATCH);
        ((EditText) line(input, R.id.recyclerView, 0, R.id.goods_input_number_et)).setText("12");
        tap(input.findViewById(R.id.submit_tv));
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The apply screen's list area becomes visible only after it gets the input screen's
        // result.
        waitUntil(() -> apply.findViewById(R.id.recyclerView_lay).getVisibility() == View.VISIBLE);

        // Overwrites the filled-in address, so the request must carry the typed "Stall 12", not
        // "Depot 3".
        address.setText("Stall 12");
        tap(apply.findViewById(R.id.area_submit_tv));
        // The address goes in the URL query, while the batches go as a JSON array body. Both are
        // read from the same request.
        RecordedRequest request = requestTo("regionOrder/insertValetOrderInfo");
        assertEquals("Stall 12", request.getRequestUrl().queryParameter("address"));
        // The chosen batch goes out with its quantity 12 and the tier fields from BATCH: priceMode
        // "3", priceTwo 5.5, selectionThree "10".
        JsonObject line = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("301", line.get("batchId").getAsString());
        assertEquals("12", line.get("goodsNumber").getAsString());
        assertEquals("3", line.get("priceMode").getAsString());
        assertEquals("5.5", line.get("priceTwo").getAsString());
        assertEquals("10", line.get("selectionThree").getAsString());
        // The toast follows the network reply, so the test polls for it.
        waitUntil(() -> "提交成功".equals(toast()));

        // Only peeks at the started result screen, leaving it queued. Its intent is reused to
        // route the result back.
        Intent sent = shadowOf(apply).peekNextStartedActivityForResult().intent;
        MaSalePlaceOrderResultActivity result = launch(MaSalePlaceOrderResultActivity.class, sent);
        tap(result.findViewById(R.id.tv_activity_reserve_result_return_main));
        // Robolectric does not pass results between separately launched screens, so each result is
        // handed up by hand. The return-home button closes apply, and apply's result then closes
        // the allocation screen.
        shadowOf(apply).receiveResult(sent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertTrue(apply.isFinishing());
        shadowOf(allocate).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        assertTrue(allocate.isFinishing());
    }

    @Test
    public void anAllocationNeedsAnAddressAndBatches() throws Exception {
        // No reply for the address is set here, so the field stays empty for the first rule.
        MaSaleApplyAllocateActivity apply = applyScreen(allocateScreen());
        View submit = apply.findViewById(R.id.area_submit_tv);
        tap(submit);
        // An empty address is checked before the batch list, so the batch message only appears
        // once an address is typed.
        assertEquals("请输入配送地址", toast());
        ((EditText) apply.findViewById(R.id.area_address_et)).setText("Stall 12");
        tap(submit);
        assertEquals("请先选择商品批次", toast());
        // Neither rejected tap may post an allocation.
        assertNoneTo("regionOrder/insertValetOrderInfo");
    }

    @Test
    public void eachBatchNeedsANumberAndTiersAboveTheLowestPrice() throws Exception {
        // The replace adds goodsPriceMin 5.2 inside the one "{" in BATCH. 5.2 is above priceThree
        // 5.0, so a tier falls below the lowest price.
        MaSaleInputGoodsInforActivity input = pickBatch(applyScreen(allocateScreen()), BATCH.replace("{", "{\"goodsPriceMin\":5.2,"));
        View submit = input.findViewById(R.id.submit_tv);
        tap(submit);
        // The quantity starts empty or zero, so the quantity rule trips before the price rule.
        assertEquals("商品数量不能为零哦", toast());
        ((EditText) line(input, R.id.recyclerView, 0, R.id.goods_input_number_et)).setText("12");
        tap(submit);
        // With 12 entered, the only remaining failure is the 5.0 tier against the 5.2 minimum. The
        // screen stays open.
        assertEquals("价格不能低于最低单价", toast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void theHistoryListsTheAllocations() throws Exception {
        // One history row with status 65; GOODS supplies its goods line.
        answerList("regionOrder/qrySeeGoodsValetOrderInfo", "{\"orderId\":81,\"orderCode\":\"RO-81\",\"time\":\"2021-05-02\",\"status\":65,\"orderGoodsList\":[" + GOODS + "]}");
        MaSaleApplyAllocateActivity apply = applyScreen(allocateScreen());
        // The history opens from the title bar's right icon.
        tap(apply.findViewById(R.id.iv_activity_base_title_right));
        MaSalePlaceOrderHistroyActivity history = launch(MaSalePlaceOrderHistroyActivity.class, started(apply, MaSalePlaceOrderHistroyActivity.class));
        assertEquals("1", form(requestTo("regionOrder/qrySeeGoodsValetOrderInfo")).get("pageNum"));
        // A row with status 65 is expected to be labelled "仓库已接单".
        assertEquals("仓库已接单", this.<TextView>line(history, R.id.recyclerView, 0, R.id.tv_item_order_list_status).getText().toString());
    }

    // ---------------------------------------------------------------- allocation arrival

    private static final String SHELF_GOODS = "{\"id\":\"601\",\"sId\":601,\"name\":\"Cabbage\",\"code\":\"B-301\",\"goodsNumber\":12,"
            + "\"residueNumber\":8,\"weight\":\"30\",\"priceMode\":\"3\",\"selectionOne\":\"1\",\"selectionTwo\":\"9\",\"selectionThree\":\"10\","
            + "\"selectionFour\":\"49\",\"selectionFive\":\"50\",\"priceOne\":6.0,\"priceTwo\":5.5,\"priceThree\":5.0}";
    /**
     * An allocation order 81 with status 80 that carries SHELF_GOODS. Several tests vary it with
     * replace.
     */
    private static final String ALLOCATION = "{\"orderId\":81,\"orderCode\":\"RO-81\",\"userName\":\"Lin\",\"tel\":\"13800000001\","
            + "\"deptName\":\"North\",\"sendTime\":\"2021-05-02 09:00:00\",\"time\":\"2021-05-03 10:00:00\",\"status\":80,"
            + "\"orderGoodsList\":[" + SHELF_GOODS + "]}";

    /** The screen that a tab of the allocation screen opens. */
    private static <T extends Activity> T allocationTab(int position, Class<T> type) throws Exception {
        // Each call walks the whole chain again: login, home tile, allocation screen, then the tab
        // at this position.
        MaSaleAllocateOrderActivity allocate = allocateScreen();
        tab(allocate.findViewById(R.id.goods_commonTabLayout), position);
        // The tab must start a screen of the given type. That screen is then launched from the
        // started intent.
        return launch(type, started(allocate, type));
    }

    @Test
    public void confirmingAnArrivalSendsTheOrderAndReloads() throws Exception {
        // The reply is set before allocationTab opens tab 1, which loads the waiting-for-arrival
        // list.
        answerList("regionOrder/qryWaitingReceivingInfo", ALLOCATION);
        MaSaleConfirmedArrivalActivity arrival = allocationTab(1, MaSaleConfirmedArrivalActivity.class);
        assertEquals("1", form(requestTo("regionOrder/qryWaitingReceivingInfo")).get("pageNum"));
        // The row's code comes from ALLOCATION's orderCode "RO-81".
        assertEquals("RO-81", this.<TextView>line(arrival, R.id.recyclerView, 0, R.id.tv_item_ma_orders_code).getText().toString());

        // Confirming arrival posts orderId 81 as a form. The list's page query is then expected
        // again, before the success toast.
        tap(line(arrival, R.id.recyclerView, 0, R.id.tv_item_ma_orders_receive));
        assertEquals("81", form(requestTo("regionOrder/editWaitingReceivingStatus")).get("orderId"));
        requestTo("regionOrder/qryWaitingReceivingInfo");
        assertEquals("操作成功", toast());
    }

    @Test
    public void theArrivalHistoryListsConfirmedOrders() throws Exception {
        // Renames every "time" key to "receivTime". Only the top-level time matches, so the row
        // shows "2021-05-03 10:00:00" under that key.
        answerList("regionOrder/qryOrderHistoryInfo", ALLOCATION.replace("\"time\"", "\"receivTime\""));
        MaSaleConfirmedArrivalActivity arrival = allocationTab(1, MaSaleConfirmedArrivalActivity.class);
        tap(arrival.findViewById(R.id.iv_activity_base_title_right));
        MaSaleConfirmedArrivalHistroyActivity history = launch(MaSaleConfirmedArrivalHistroyActivity.class,
                started(arrival, MaSaleConfirmedArrivalHistroyActivity.class));
        requestTo("regionOrder/qryOrderHistoryInfo");
        // The history row is expected to show the confirmed label and the received time taken from
        // receivTime.
        assertEquals("已确认到货", this.<TextView>line(history, R.id.recyclerView, 0, R.id.tv_item_ma_orders_state).getText().toString());
        assertEquals("2021-05-03 10:00:00", this.<TextView>line(history, R.id.recyclerView, 0, R.id.item_order_put_time).getText().toString());
    }

    // ---------------------------------------------------------------- shelving

    private static MaSaleOnShelfManageActivity shelves() throws Exception {
        // Both shelf lists get the same order, so both pages have a row 0 with order 81.
        answerList("regionOrder/qryOrderWaitingStayOnInfo", ALLOCATION);
        answerList("regionOrder/qryOnOrderStayOnInfo", ALLOCATION);
        // Tab 2 of the allocation screen is expected to open shelf management.
        return allocationTab(2, MaSaleOnShelfManageActivity.class);
    }

    @Test
    public void shelvingAnOrderSendsItAndReloadsBothLists() throws Exception {
        MaSaleOnShelfManageActivity shelves = shelves();
        // Page 0 holds orders waiting to be shelved and page 1 holds shelved ones. The return and
        // price tests use page 1.
        Fragment waiting = page(shelves, R.id.viewPager, 0);
        // Opening the screen requests both lists once. These reads take those first queries, so
        // the pair after the tap proves a reload.
        requestTo("regionOrder/qryOrderWaitingStayOnInfo");
        requestTo("regionOrder/qryOnOrderStayOnInfo");

        // The pass button on the waiting row sends order 81 to the shelving path.
        tap(row(waiting, 0, R.id.item_shelf_check_pass_et));
        assertEquals("81", form(requestTo("regionOrder/editStayOrderStatus")).get("orderId"));
        requestTo("regionOrder/qryOrderWaitingStayOnInfo");
        // Shelving refreshes both pages, not only the waiting one.
        requestTo("regionOrder/qryOnOrderStayOnInfo");
    }

    @Test
    public void takingAShelvedOrderDownReloadsItsList() throws Exception {
        // Only the shelved page's query is read; the waiting page's query stays unread.
        Fragment shelved = page(shelves(), R.id.viewPager, 1);
        requestTo("regionOrder/qryOnOrderStayOnInfo");
        // The goods count comes from residueNumber 8, shown as "8.0件", not from goodsNumber 12.
        assertEquals("8.0件", ((TextView) item(row(shelved, 0, R.id.rv_item_ma_orders_products), 0)
                .findViewById(R.id.item_goods_number_tv)).getText().toString());

        // The no-pass button on a shelved row takes the order down, and only the shelved list is
        // reloaded.
        tap(row(shelved, 0, R.id.item_shelf_check_no_pass_et));
        assertEquals("81", form(requestTo("regionOrder/editSoldOutOrderStatus")).get("orderId"));
        requestTo("regionOrder/qryOnOrderStayOnInfo");
    }

    @Test
    public void aShelvedBatchGetsNewTierPrices() throws Exception {
        Fragment shelved = page(shelves(), R.id.viewPager, 1);
        // Tapping the price of the first goods line inside row 0 opens the price dialog.
        tap(item(row(shelved, 0, R.id.rv_item_ma_orders_products), 0).findViewById(R.id.item_goods_price_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("调整单价格", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((EditText) item(dialog.findViewById(R.id.mRecyclerView), 2).findViewById(R.id.tv_item_price)).setText("4.8");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();

        // The form sends the batch sId 601 as id, the unchanged tiers (priceOne 6.0), the new
        // priceThree 4.8 and the selection bounds, such as selectionFive "50".
        Map<String, String> form = form(requestTo("producBatch/editProdPrice2"));
        assertEquals("601", form.get("id"));
        assertEquals("1", form.get("userType"));
        assertEquals("6.0", form.get("priceOne"));
        assertEquals("4.8", form.get("priceThree"));
        assertEquals("50", form.get("selectionFive"));
        waitUntil(() -> "修改成功".equals(toast()));
        // The shelved list is reloaded after the success toast.
        requestTo("regionOrder/qryOnOrderStayOnInfo");
    }

    @Test
    public void theShelfHistoryListsShelvedAndRemovedBatches() throws Exception {
        // Two rows: ALLOCATION as is with status 80, and a copy with status 85.
        answerList("regionOrder/qryProductGoodHistoryInfo", ALLOCATION, ALLOCATION.replace("\"status\":80", "\"status\":85"));
        MaSaleOnShelfManageActivity shelves = shelves();
        tap(shelves.findViewById(R.id.iv_activity_base_title_right));
        MaSaleOnShelfHistroyActivity history = launch(MaSaleOnShelfHistroyActivity.class, started(shelves, MaSaleOnShelfHistroyActivity.class));
        // The status-80 row is labelled with a shelving time and the status-85 row with a removal
        // time.
        assertEquals("上架时间", this.<TextView>line(history, R.id.recyclerView, 0, R.id.item_shelf_time1_tips_tv).getText().toString());
        assertEquals("下架时间", this.<TextView>line(history, R.id.recyclerView, 1, R.id.item_shelf_time1_tips_tv).getText().toString());
    }

    // ---------------------------------------------------------------- return to the central warehouse

    private static final String PITCH = "{\"regionId\":3,\"sId\":601,\"name\":\"Cabbage\",\"code\":\"B-301\",\"remainNumber\":8,\"weight\":20.0}";

    /**
     * Reached from the return button of the shelved row of order 81.
     */
    private static SaleWareReturnCenterActivity returnScreen() throws Exception {
        MaSaleOnShelfManageActivity shelves = shelves();
        tap(row(page(shelves, R.id.viewPager, 1), 0, R.id.tv_item_brown_bnt));
        Intent intent = started(shelves, SaleWareReturnCenterActivity.class);
        // The order id travels as a long extra named "data".
        assertEquals(81, intent.getLongExtra("data", 0));
        SaleWareReturnCenterActivity screen = launch(SaleWareReturnCenterActivity.class, intent);
        // The return screen loads the returnable batch of that order by orderId.
        assertEquals("81", form(requestTo("orderSalesAudit/getCodeAndName")).get("orderId"));
        return screen;
    }

    @Test
    public void aReturnSendsTheBatchQuantityWeightAndReason() throws Exception {
        // PITCH is the one returnable batch: region 3, batch 601, 8 pieces, weight 20.0.
        answerList("orderSalesAudit/getCodeAndName", PITCH);
        SaleWareReturnCenterActivity screen = returnScreen();
        EditText num = screen.findViewById(R.id.et_num);
        // Quantity and weight fill from PITCH once the reply arrives, so the test waits for "8".
        waitUntil(() -> "8".equals(num.getText().toString()));
        assertEquals("20.0", ((EditText) screen.findViewById(R.id.et_weight)).getText().toString());

        // 3 pieces and 7.5 weight stay within PITCH's 8 pieces and 20.0 weight, so the form is
        // accepted.
        num.setText("3");
        ((EditText) screen.findViewById(R.id.et_weight)).setText("7.5");
        ((EditText) screen.findViewById(R.id.et_reason)).setText("wilted");
        tap(screen.findViewById(R.id.tv_submit));
        // region_id, batch_id and name come from PITCH, while num, weight and message come from
        // the typed fields.
        Map<String, String> form = form(requestTo("orderSalesAudit/submitSalesAudit"));
        assertEquals("3", form.get("region_id"));
        assertEquals("81", form.get("orderId"));
        assertEquals("601", form.get("batch_id"));
        assertEquals("3", form.get("num"));
        assertEquals("7.5", form.get("weight"));
        assertEquals("Cabbage", form.get("name"));
        assertEquals("wilted", form.get("message"));
        // The batch list is fetched again after submitting.
        requestTo("orderSalesAudit/getCodeAndName");
        assertEquals("提交成功", toast());
    }

    @Test
    public void aReturnStaysWithinTheStockAndNeedsAReason() throws Exception {
        answerList("orderSalesAudit/getCodeAndName", PITCH);
        SaleWareReturnCenterActivity screen = returnScreen();
        EditText num = screen.findViewById(R.id.et_num);
        EditText weight = screen.findViewById(R.id.et_weight);
        View submit = screen.findViewById(R.id.tv_submit);
        waitUntil(() -> "8".equals(num.getText().toString()));

        // Each case leaves every earlier field valid so only the named rule trips. Quantity 9
        // exceeds the stock of 8, weight 20.5 exceeds 20.0, and the last case fails only for the
        // missing reason.
        String[][] cases = {{"0", "20", "退回数量不能等于零"}, {"9", "20", "退回数量大于当前库存数量"},
                {"8", "0", "退回重量不能等于零"}, {"8", "20.5", "退回重量不能大于当前库存重量"}, {"8", "20", "请录入退回原因"}};
        // The cases run in order on the same screen, so the field values set by one case remain
        // for the next.
        for (String[] c : cases) {
            num.setText(c[0]);
            weight.setText(c[1]);
            tap(submit);
            assertEquals(c[2], toast());
        }
        // None of the five rejected taps may post a return.
        assertNoneTo("orderSalesAudit/submitSalesAudit");
    }

    @Test
    public void withNoReturnableBatchNothingIsSent() throws Exception {
        // No reply is set for getCodeAndName here, so the screen has no batch to return.
        SaleWareReturnCenterActivity screen = returnScreen();
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("暂无可以退回商品批次", toast());
        assertNoneTo("orderSalesAudit/submitSalesAudit");
    }

    @Test
    public void theReturnHistoryListsTheRequests() throws Exception {
        // One past request with reason "wilted"; the history row should show that reason.
        answerList("orderSalesAudit/salesAllList", "{\"id\":5,\"code\":\"B-301\",\"name\":\"Cabbage\",\"productNumber\":\"3\","
                + "\"productWeight\":\"7.5\",\"demo\":\"wilted\",\"allStatus\":0}");
        SaleWareReturnCenterActivity screen = returnScreen();
        // The history opens from the return screen's title-bar icon.
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        SaleReturnCenterHistoryActivity history = launch(SaleReturnCenterHistoryActivity.class, started(screen, SaleReturnCenterHistoryActivity.class));
        assertEquals("1", form(requestTo("orderSalesAudit/salesAllList")).get("pageNum"));
        assertEquals("wilted", this.<TextView>line(history, R.id.recyclerView, 0, R.id.item_tv_sale_return_history_reason).getText().toString());
    }

    // ---------------------------------------------------------------- entry registration and put-away requests

    private static final String APPLY = "{\"id\":701,\"code\":\"B-701\",\"commodityCode\":\"LC\",\"commodityName\":\"Lettuce\",\"wareHouseStatus\":12}";

    private static MaSaleGoodsManagerActivity goodsScreen() throws Exception {
        // The goods tile is home_item_three; the allocation tile is home_item_two.
        loginAs(4);
        Intent intent = homeTile(R.id.home_item_three);
        assertEquals(MaSaleGoodsManagerActivity.class.getName(), intent.getComponent().getClassName());
        return launch(MaSaleGoodsManagerActivity.class, intent);
    }

    /** The put-away form opened from the first row of the put-away list that the goods screen opens. */
    private static MaSalePutAwayActivity putAwayForm(ApplyPutAwayListActivity list) throws Exception {
        // The row's confirm button opens the form for a result, so the list can react when the
        // form closes.
        tap(line(list, R.id.recyclerView, 0, R.id.tv_confirm));
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MaSalePutAwayActivity.class.getName(), open.intent.getComponent().getClassName());
        MaSalePutAwayActivity form = launch(MaSalePutAwayActivity.class, open.intent);
        // The form shows the batch code from APPLY.
        assertEquals("B-701", ((TextView) form.findViewById(R.id.tv_product_code)).getText().toString());
        return form;
    }

    private static ApplyPutAwayListActivity putAwayList() throws Exception {
        // The reply is set before the goods screen opens, so the list loads APPLY as row 0.
        answerList("orderWarehouseRecord/getUpperAuditList", APPLY);
        MaSaleGoodsManagerActivity goods = goodsScreen();
        // Tab 1 of the goods screen is expected to start the put-away list.
        tab(goods.findViewById(R.id.goods_commonTabLayout), 1);
        return launch(ApplyPutAwayListActivity.class, started(goods, ApplyPutAwayListActivity.class));
    }

    /** Feeds the media picker's answer: the video or the pictures chosen from the form's media dialog. */
    private void pick(MaSalePutAwayActivity form, int optionId, String... names) throws Exception {
        // The media button opens a dialog, and optionId picks video or pictures in it. The picker
        // is then answered with the named files.
        tap(form.findViewById(R.id.tv_product_video_img));
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            LocalMedia one = new LocalMedia();
            // The files are created empty in the test's folder; only their paths go into the
            // picker result.
            one.setPath(folder.newFile(name).getPath());
            media.add(one);
        }
        // The chosen media are packed with PictureSelector.putIntentResult, the way the picker
        // returns them, and delivered to the form as an OK result.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /** Confirms the bottom dialog that the view with this id opens, after the given input. */
    private static Dialog dialogOf(Activity screen, int id) throws Exception {
        // Only opens the dialog and returns it. Callers fill it and press its confirm themselves.
        tap(screen.findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the form's description, fixed price, quantity, unit weight and cost. */
    private static void fill(MaSalePutAwayActivity form) throws Exception {
        // The description dialog takes a name and an area. The submit test expects them joined as
        // "RomaineShandong" in features.
        Dialog info = dialogOf(form, R.id.sale_describe_tv);
        ((EditText) info.findViewById(R.id.product_name_et)).setText("Romaine");
        ((EditText) info.findViewById(R.id.product_area_et)).setText("Shandong");
        info.findViewById(R.id.product_confirm_tv).performClick();
        Dialog price = dialogOf(form, R.id.lay_product_price);
        // radio_btn2 picks a fixed price; the submit form then carries priceMode "0" with priceOne
        // 5.5.
        price.findViewById(R.id.radio_btn2).performClick();
        ((EditText) price.findViewById(R.id.et_dialog_product_num)).setText("5.5");
        price.findViewById(R.id.tv_dialog_confirm).performClick();
        // The quantity dialog reuses the et_dialog_product_num id; its 100 is sent as yield.
        Dialog num = dialogOf(form, R.id.lay_product_num);
        ((EditText) num.findViewById(R.id.et_dialog_product_num)).setText("100");
        num.findViewById(R.id.tv_dialog_confirm).performClick();
        ((EditText) form.findViewById(R.id.et_product_unit)).setText("2.5");
        ((EditText) form.findViewById(R.id.et_product_cost_price)).setText("3");
    }

    @Test
    public void theGoodsScreenCountsWaitingEntriesAndRequestsAndOpensThem() throws Exception {
        // Two waiting entries and one put-away request give the tab badges 2 and 1.
        answerList("orderWarehouseRecord/getWarehouseRecord", "{\"id\":1}", "{\"id\":2}");
        answerList("orderWarehouseRecord/getUpperAuditList", APPLY);
        MaSaleGoodsManagerActivity goods = goodsScreen();
        // The entry-record query is sent with type "2".
        assertEquals("2", form(requestTo("orderWarehouseRecord/getWarehouseRecord")).get("type"));
        CommonTabLayout tabs = goods.findViewById(R.id.goods_commonTabLayout);
        // The badges fill in after both replies, so the test waits until both are visible.
        waitUntil(() -> tabs.getMsgView(0).getVisibility() == View.VISIBLE && tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals("2", tabs.getMsgView(0).getText().toString());
        assertEquals("1", tabs.getMsgView(1).getText().toString());

        tab(tabs, 0);
        // Tab 0 opens the entry audit with type 0; tab 1 opens the put-away list.
        assertEquals(0, started(goods, ImWarehouseAuditActivity.class).getIntExtra("type", -1));
        tab(tabs, 1);
        started(goods, ApplyPutAwayListActivity.class);
    }

    @Test
    public void aPutAwayRequestUploadsTheMediaThenSendsTheGoods() throws Exception {
        ApplyPutAwayListActivity list = putAwayList();
        assertEquals("Lettuce", this.<TextView>line(list, R.id.recyclerView, 0, R.id.tv_good_name).getText().toString());
        MaSalePutAwayActivity form = putAwayForm(list);
        fill(form);
        // The video and the picture are picked separately, and both files go in one upload.
        pick(form, R.id.tv_dialog_select_video, "clip.mp4");
        pick(form, R.id.tv_dialog_select_img, "front.png");
        // The upload reply lists the video first and the picture second. The submit form maps them
        // to videoUrl and goodsPicUrl in that order.
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"up/clip.mp4,up/front.png\"}");
        tap(form.findViewById(R.id.tv_submit));
        // Both chosen files must appear as named parts of the multipart upload.
        String upload = requestTo("producBatch/addImgInfo").getBody().readUtf8();
        assertTrue(upload.contains("filename=\"clip.mp4\"") && upload.contains("filename=\"front.png\""));
        RecordedRequest request = requestTo("orderWarehouseRecord/saleSubmitApply");
        // The urls query parameter holds only the picture URL, not the video's.
        assertEquals(Collections.singletonList("up/front.png"), request.getRequestUrl().queryParameterValues("urls"));
        Map<String, String> sent = form(request);
        assertEquals("701", sent.get("id"));
        assertEquals("B-701", sent.get("code"));
        assertEquals("LC", sent.get("commodityCode"));
        assertEquals("Romaine", sent.get("name"));
        // features joins the dialog's name and area with nothing between them.
        assertEquals("RomaineShandong", sent.get("features"));
        assertEquals("0", sent.get("priceMode"));
        assertEquals("5.5", sent.get("priceOne"));
        assertEquals("100", sent.get("yield"));
        // The unit value sent is "7", although nothing in this test sets it.
        assertEquals("7", sent.get("unit"));
        assertEquals("2.5", sent.get("unitWeight"));
        assertEquals("3", sent.get("costPrice"));
        assertEquals("up/clip.mp4", sent.get("videoUrl"));
        assertEquals("up/front.png", sent.get("goodsPicUrl"));
        // The form closes with RESULT_OK once submitted. Handing that result to the list makes it
        // request its page again.
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        requestTo("orderWarehouseRecord/getUpperAuditList");
    }

    @Test
    public void aPutAwayRequestNeedsEveryDetailAVideoAndAPicture() throws Exception {
        // Replies are left unset here, so no upload reply exists and none must be requested.
        MaSalePutAwayActivity form = putAwayForm(putAwayList());
        View submit = form.findViewById(R.id.tv_submit);
        // A price is set before the first submit, yet the description rule still fires first.
        Dialog price = dialogOf(form, R.id.lay_product_price);
        price.findViewById(R.id.radio_btn2).performClick();
        ((EditText) price.findViewById(R.id.et_dialog_product_num)).setText("5.5");
        price.findViewById(R.id.tv_dialog_confirm).performClick();

        tap(submit);
        assertEquals("请输入商品描述", toast());
        // fill sets every detail with a cost of 3, which is then zeroed to trip the cost rule
        // alone.
        fill(form);
        ((EditText) form.findViewById(R.id.et_product_cost_price)).setText("0");
        tap(submit);
        assertEquals("成本价不能为0", toast());
        ((EditText) form.findViewById(R.id.et_product_cost_price)).setText("3");
        tap(submit);
        // With all details valid, the video is the next requirement, then at least one picture.
        assertEquals("必须选择一个视频哦", toast());
        pick(form, R.id.tv_dialog_select_video, "clip.mp4");
        tap(submit);
        assertEquals("请至少选择一张图片", toast());
        // Every rejection happens before any upload.
        assertNoneTo("producBatch/addImgInfo");
    }

    @Test
    public void aSortPickedOnThePutAwayFormIsShownAndNamesTheNewBatchCode() throws Exception {
        MaSalePutAwayActivity form = putAwayForm(putAwayList());
        // One top-level sort with code "VEG-01" and id "3", plus the batch code that choosing it
        // should produce.
        answerList("producBatch/qryMainDirInfo", "{\"id\":\"3\",\"code\":\"VEG-01\",\"name\":\"Cabbage\"}");
        answerData("producBatch/qryProductBatchCode", "{\"code\":\"VEG20261218\"}");
        tap(form.findViewById(R.id.tv_sort));
        // The sort dialog lists the first query's reply; row 0 is the VEG-01 sort.
        View sort = item(shownDialog().findViewById(R.id.rv_dialog_list), 0);
        requestTo("producBatch/qryMainDirInfo");
        // Before the tap, the reply is swapped for an empty list, so the follow-up query for id 3
        // gets no entries.
        answerList("producBatch/qryMainDirInfo");
        sort.performClick();
        assertEquals("3", form(requestTo("producBatch/qryMainDirInfo")).get("id"));
        // The batch-code query sends "VEG", the part of "VEG-01" before the dash.
        assertEquals("VEG", form(requestTo("producBatch/qryProductBatchCode")).get("code"));
        // The new batch code replaces "B-701" on the form after the reply, so the test waits for
        // it.
        waitUntil(() -> "VEG20261218".equals(((TextView) form.findViewById(R.id.tv_product_code)).getText().toString()));
        // The sort label shows code and name joined by a slash.
        assertEquals("VEG-01/Cabbage", ((TextView) form.findViewById(R.id.tv_sort)).getText().toString());
    }

    // ---------------------------------------------------------------- merchant registration

    private static MaSaleMerRegisterActivity registerScreen() throws Exception {
        // The merchant tile is home_item_four.
        loginAs(4);
        Intent intent = homeTile(R.id.home_item_four);
        assertEquals(MaSaleMerRegisterActivity.class.getName(), intent.getComponent().getClassName());
        return launch(MaSaleMerRegisterActivity.class, intent);
    }

    /** Picks area East and its market Fruit Hall in the market dialog. */
    private static void pickMarket(MaSaleMerRegisterActivity screen) throws Exception {
        // The first reply lists areas. The query that loads it must carry no regionId.
        answerList("register/marketList", "{\"id\":\"5\",\"name\":\"East\"}");
        tap(screen.findViewById(R.id.tv_market));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView markets = dialog.findViewById(R.id.rv_dialog_list);
        assertFalse(form(requestTo("register/marketList")).containsKey("regionId"));
        View area = item(markets, 0);
        // Before the area tap, the reply is swapped to the area's markets, so the same list then
        // shows Fruit Hall.
        answerList("register/marketList", "{\"id\":\"51\",\"name\":\"Fruit Hall\"}");
        area.performClick();
        // Choosing area 5 sends its id as regionId for the market query.
        assertEquals("5", form(requestTo("register/marketList")).get("regionId"));
        // The dialog's list refreshes asynchronously, so the test waits for the new row 0 before
        // picking it.
        waitUntil(() -> "Fruit Hall".equals(((TextView) item(markets, 0).findViewById(R.id.tv_item_market_list)).getText().toString()));
        item(markets, 0).performClick();
        // Picking a market closes the dialog; the caller checks the "East/Fruit Hall" label.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registeringAMerchantUploadsThePhotoAndSendsTheForm() throws Exception {
        // The name is typed with spaces around it, and the form should send it trimmed as "Wu
        // Fruits".
        MaSaleMerRegisterActivity screen = registerScreen();
        ((EditText) screen.findViewById(R.id.ed_name)).setText(" Wu Fruits ");
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("13800000002");
        ((EditText) screen.findViewById(R.id.ed_num)).setText("A-12");
        pickMarket(screen);
        assertEquals("East/Fruit Hall", ((TextView) screen.findViewById(R.id.tv_market)).getText().toString());

        tap(screen.findViewById(R.id.lay_upload));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Unlike the empty files pick creates, this one holds a 40×30 PNG image.
        File photo = folder.newFile("shop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The upload reply is set before the picker result is delivered, because the upload starts
        // with that result.
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"up/shop.png\"}");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The photo upload is multipart and starts without any submit tap.
        assertTrue(requestTo("producBatch/addImgInfo").getHeader("Content-Type").startsWith("multipart/"));
        // Runs the queued main-thread work so the loading dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Saving is tapped only after the loading dialog closes, so the uploaded URL is in place
        // for the form.
        waitUntil(() -> !loading.isShowing());

        tap(screen.findViewById(R.id.bnt));
        // The form sends the ids picked in the dialog: regionId 5 and marketId 51, with the market
        // name. The photo URL comes from the upload reply.
        Map<String, String> sent = form(requestTo("orderUser/addOrderUser"));
        assertEquals("Wu Fruits", sent.get("name"));
        assertEquals("13800000002", sent.get("phonenumber"));
        assertEquals("A-12", sent.get("merchantCode"));
        assertEquals("5", sent.get("regionId"));
        assertEquals("51", sent.get("marketId"));
        assertEquals("Fruit Hall", sent.get("marketName"));
        assertEquals("up/shop.png", sent.get("imgUrl"));
        // The screen closes on success, after which the save toast is checked.
        waitUntil(screen::isFinishing);
        assertEquals("保存成功", toast());
    }

    @Test
    public void aMerchantNeedsANamePhoneCodeMarketAndPhoto() throws Exception {
        MaSaleMerRegisterActivity screen = registerScreen();
        View save = screen.findViewById(R.id.bnt);
        tap(save);
        // An empty name fails the at-least-two-characters rule.
        assertEquals("请输入至少2个字的商户名称", toast());
        ((EditText) screen.findViewById(R.id.ed_name)).setText("Wu Fruits");
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("1380000000");
        tap(save);
        assertEquals("请输入11位手机号码", toast());
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("13800000002");
        tap(save);
        assertEquals("请输入商户编号", toast());
        ((EditText) screen.findViewById(R.id.ed_num)).setText("A-12");
        tap(save);
        // All text fields are valid here, so the market is the next thing checked, then the photo.
        assertEquals("请选择商户所属市场", toast());
        pickMarket(screen);
        tap(save);
        assertEquals("请上传商户照片", toast());
        // Five rejected taps, and no registration was posted.
        assertNoneTo("orderUser/addOrderUser");
    }

    @Test
    public void theHistoryListsTheRegisteredMerchants() throws Exception {
        // One past registration with status 0.
        answerList("orderUser/saleSelectAuditList", "{\"status\":0,\"name\":\"Wu Fruits\",\"phone\":\"13800000002\",\"marketName\":\"Fruit Hall\",\"code\":\"A-12\"}");
        MaSaleMerRegisterActivity screen = registerScreen();
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        SaleAddMerchantHistoryListActivity history = launch(SaleAddMerchantHistoryListActivity.class, started(screen, SaleAddMerchantHistoryListActivity.class));
        assertEquals("1", form(requestTo("orderUser/saleSelectAuditList")).get("pageNum"));
        assertEquals("Wu Fruits", this.<TextView>line(history, R.id.recyclerView, 0, R.id.item_business_name_tv).getText().toString());
        // The row's source label shows this merchant came from a salesperson registration.
        assertEquals("销售注册", this.<TextView>line(history, R.id.recyclerView, 0, R.id.item_from_tv).getText().toString());
    }
}
