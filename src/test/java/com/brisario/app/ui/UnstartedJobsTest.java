/*
 * Opens screens and fragments through their own newIntent or newInstance, or through a plain
 * intent, and checks what they show and the requests they send to the mock server. Most tests log
 * in first as the user type the screen is meant for and set replies by path with answerList or
 * answerData before launch. requestTo then waits for a matching request while the main looper
 * runs, and form or json decode its body. Fragments are hosted in a launched GuideActivity through
 * host, and layouts are compared through assertShows. ORDER and PRODUCT are the shared fixtures,
 * and order() and product() turn them into fresh beans.
 */
package com.brisario.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;
import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.ui.basic.activity.CashbackRuleActivity;
import com.brisario.app.ui.basic.activity.GuideActivity;
import com.brisario.app.ui.client.activity.DiscountTicketActivity;
import com.brisario.app.ui.client.activity.MarkResultActivity;
import com.brisario.app.ui.client.activity.ProductDetailActivity;
import com.brisario.app.ui.client.activity.UserAgreementActivity;
import com.brisario.app.ui.client.fragment.InformationMarketFragment;
import com.brisario.app.ui.client.fragment.OrderListFragment;
import com.brisario.app.ui.client.fragment.POProductListFragment;
import com.brisario.app.ui.manager.activity.ConfirmOrderPriceActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaMsgActivity;
import com.brisario.app.ui.manager.activity.MaOrderPriceConfirmActivity;
import com.brisario.app.ui.manager.activity.MaOrderPriceReturnActivity;
import com.brisario.app.ui.manager.activity.MaOrderRepresentActivity;
import com.brisario.app.ui.manager.activity.MaOrdersWaitReceiptActivity;
import com.brisario.app.ui.manager.activity.MaProductDetailActivity;
import com.brisario.app.ui.manager.activity.MaProductEditActivity;
import com.brisario.app.ui.manager.activity.MaSaleBossTotalPriceReviewHistoryActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditDiscountActivity;
import com.brisario.app.ui.manager.activity.general.GeneralLowPriceAuditActivity;
import com.brisario.app.ui.manager.activity.leader.SaleLeaderAllocateAuditActivity;
import com.brisario.app.ui.manager.activity.leader.SpecialApplyActivity;
import com.brisario.app.ui.manager.activity.product.AgPutAwayActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleInputGoodsInforActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleOrderDetailActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleOrdersWaitPriceConfirmActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleOrdersWaitReceiveActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleOrdersWaitSaleActivity;
import com.brisario.app.ui.manager.activity.sale.MaSalePlaceOrderActivity;
import com.brisario.app.ui.manager.activity.sale.MaSalePlaceOrderResultActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleReceiptOrdersHistroyActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleRefundActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleSelectCommodityActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleSelectCommoditySearchActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleSubstituteActivity;
import com.brisario.app.ui.manager.activity.sale.SaleExWarehouseApplyActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareOrdersReturnActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareOrdersWaitSendActivity;
import com.brisario.app.ui.manager.fragment.ConfirmPriceFragment;
import com.brisario.app.ui.manager.fragment.MaOrdersFragment;
import com.brisario.app.ui.manager.fragment.MaProductsAbleFocusFragment;
import com.brisario.app.ui.manager.fragment.MaSalePriceEditOtherFragment;
import com.brisario.app.ui.manager.fragment.MaSaleRefundFragment;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnero.lib.rxbus.Event;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The screens that nothing in the app starts, opened the way the host can: by their
 * own newIntent/newInstance (or a plain intent), each row of §10 in one test.
 */
public class UnstartedJobsTest extends AppTestBase {
    /** An order as the manager lists send it: one line of 2 units at 3 a unit. */
    private static final String ORDER = "{\"id\":5,\"orderCode\":\"O-5\",\"endPrice\":30,\"sendTime\":\"2020-01-01 08:00:00\","
            + "\"orderGoodsList\":[{\"id\":\"51\",\"batchId\":\"9\",\"goodsNumber\":2,\"sum\":\"2\",\"waitPrice\":3,"
            + "\"priceMode\":\"0\",\"features\":\"土豆\"}]}";
    /** A batch as the manager product lists send it. */
    private static final String PRODUCT = "{\"id\":\"8\",\"code\":\"B-8\",\"name\":\"土豆\",\"commodityCode\":\"SG01\","
            + "\"regionId\":\"3\",\"deptName\":\"南山\",\"remainNumber\":40,\"priceType\":\"0\"}";

    // ---- basic ----

    @Test
    public void rolePickerStoresTheTypeAndOpensItsShell() throws Exception {
        // textview3 stores user type 4 and starts MaMainActivity; textview1 stores 1 and starts
        // the client MainActivity. tap waits out the double-click guard, so the second tap is not
        // ignored.
        TestActivity picker = launch(TestActivity.class, TestActivity.newIntent());
        tap(picker.findViewById(R.id.textview3));
        assertEquals(4, new SharePreferencesHelper().getUserType());
        started(picker, MaMainActivity.class);
        tap(picker.findViewById(R.id.textview1));
        assertEquals(1, new SharePreferencesHelper().getUserType());
        started(picker, com.brisario.app.ui.client.MainActivity.class);
    }

    @Test
    public void cashbackRulesAreFetchedWithoutATitleBar() throws Exception {
        // The rules are asked for with GET on launch, and the base title bar is hidden on this
        // screen.
        CashbackRuleActivity rules = launch(CashbackRuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), CashbackRuleActivity.class));
        RecordedRequest request = requestTo("center/getRulesOfReturn");
        assertEquals("GET", request.getMethod());
        assertShows(rules, R.layout.activity_cashback_rule);
        assertEquals(View.GONE, rules.findViewById(R.id.lay_activity_base_title).getVisibility());
    }

    @Test
    public void guideShowsItsEmptyLayout() {
        GuideActivity guide = launch(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        assertShows(guide, R.layout.activity_guide);
        // Staying open after setup is what lets GuideActivity serve as the bare host for the
        // fragments below.
        assertFalse(guide.isFinishing());
    }

    // ---- client ----

    @Test
    public void discountTicketsShowTwoOrderTabs() throws Exception {
        loginAs(1);
        // The title and both tab titles are set up by the screen itself, without any reply from
        // the server.
        DiscountTicketActivity tickets = launch(DiscountTicketActivity.class, DiscountTicketActivity.newIntent());
        assertEquals("优惠券", text(tickets, R.id.tv_activity_base_title));
        ViewPager pager = tickets.findViewById(R.id.viewPager);
        assertEquals("待使用", pager.getAdapter().getPageTitle(0));
        assertEquals("已过期", pager.getAdapter().getPageTitle(1));
        // Only tab 0 is checked for its fragment class; its list asks center/qryUserOrder with
        // type 0.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof OrderListFragment);
        assertEquals("0", form(requestTo("center/qryUserOrder")).get("type"));
    }

    @Test
    public void ratingResultAndOldAgreementShowTheirPages() throws Exception {
        MarkResultActivity result = launch(MarkResultActivity.class, MarkResultActivity.newIntent());
        assertEquals("评分成功", text(result, R.id.tv_activity_base_title));
        // Tapping tv_see leaves the result screen open.
        tap(result.findViewById(R.id.tv_see));
        assertFalse(result.isFinishing());

        UserAgreementActivity agreement = launch(UserAgreementActivity.class, UserAgreementActivity.newIntent());
        assertEquals("用户协议", text(agreement, R.id.tv_bold));
    }

    @Test
    public void purchaseListShowsTheBatchesAndOpensOne() throws Exception {
        loginAs(1);
        // One batch row is answered; the page request carries pageNum 1 and the type that was
        // given to newFragment.
        answerList("home/productBatchList", "{\"id\":\"21\",\"name\":\"香菇\",\"code\":\"SP21\",\"remainNumber\":35,"
                + "\"priceType\":\"0\",\"priceOne\":3.5,\"priceUnit\":1,\"unit\":7}");
        Fragment list = host(POProductListFragment.newFragment(1));
        Map<String, String> page = form(requestTo("home/productBatchList"));
        assertEquals("1", page.get("pageNum"));
        assertEquals("1", page.get("type"));
        RecyclerView rows = list.getView().findViewById(R.id.rv_fragment_product_list);
        // item waits for the row and lays the list out; clicking the row opens
        // ProductDetailActivity with that same type in its extras.
        item(rows, 0).performClick();
        Intent detail = started(list.getActivity(), ProductDetailActivity.class);
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void marketQuotesListTheMarkets() {
        // No reply is set, so any request gets the empty list page from unanswered(), yet the two
        // market rows are expected anyway.
        Fragment market = host(InformationMarketFragment.newFragment(1));
        RecyclerView rows = market.getView().findViewById(R.id.rv_fragment_information_list);
        assertEquals("南山菜市场", ((TextView) item(rows, 0).findViewById(R.id.market_title_tv)).getText().toString());
        assertEquals("西乡菜市场", ((TextView) item(rows, 1).findViewById(R.id.market_title_tv)).getText().toString());
    }

    // ---- manager ----

    @Test
    public void olderPriceScreensTakeTheOrderAndConfirmThePrices() throws Exception {
        loginAs(4);
        // In CONFIRM_ORDER mode the screen shows the order code and one editable line per goods
        // item.
        ConfirmOrderPriceActivity take = launch(ConfirmOrderPriceActivity.class,
                ConfirmOrderPriceActivity.newIntent(order(), ConfirmOrderPriceActivity.CONFIRM_ORDER));
        assertEquals("O-5", text(take, R.id.tv_dialog_ma_order_code));
        RecyclerView goods = take.findViewById(R.id.rv_dialog_list);
        ((EditText) item(goods, 0).findViewById(R.id.et_dialog_num)).setText("4");
        tap(take.findViewById(R.id.tv_dialog_confirm));
        // This screen sends a JSON body, read with json(); the price screens further down send
        // form fields instead.
        JsonObject taken = json(requestTo("waitingTakeOrder/editWaitingTakeOrderInfo"));
        assertEquals("5", taken.get("orderId").getAsString());
        assertEquals("5", taken.get("status").getAsString());
        JsonObject line = taken.getAsJsonArray("orderGoods").get(0).getAsJsonObject();
        assertEquals("51", line.get("goodsId").getAsString());
        assertEquals("4", line.get("sum").getAsString());
        assertEquals("3.0", line.get("price").getAsString());
        // Once the reply is handled the screen finishes with RESULT_OK.
        waitUntil(take::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(take).getResultCode());

        // With the last argument true, the hosted fragment hides lay_title.
        ConfirmPriceFragment price = host(ConfirmPriceFragment.newInstance(order(), ConfirmPriceFragment.WAIT_PRICE, true));
        assertEquals(View.GONE, price.getView().findViewById(R.id.lay_title).getVisibility());
        tap(price.getView().findViewById(R.id.tv_dialog_confirm));
        Map<String, String> priced = form(requestTo("waitingPricing/editOrderGoodsInfoPrice"));
        assertEquals("51", priced.get("orderGoodsIds"));
        assertEquals("3.0", priced.get("goodsPrices"));
        assertEquals("5", priced.get("orderId"));
        waitUntil(() -> price.getActivity().isFinishing());
    }

    @Test
    public void emptyManagerStubsShowTheirLayouts() {
        loginAs(4);
        // Each stub is checked only for its layout and for staying open; no request is awaited.
        assertShows(launch(MaMsgActivity.class, MaMsgActivity.newIntent()), R.layout.activity_ma_msg);
        assertShows(launch(MaOrderPriceConfirmActivity.class, MaOrderPriceConfirmActivity.newIntent()), R.layout.activity_ma_order_price_confirm);
        assertShows(launch(MaOrderPriceReturnActivity.class, MaOrderPriceReturnActivity.newIntent()), R.layout.activity_ma_order_price_return);
        assertShows(launch(MaOrderRepresentActivity.class, MaOrderRepresentActivity.newIntent()), R.layout.activity_ma_order_represent);
        assertShows(launch(MaProductDetailActivity.class, MaProductDetailActivity.newIntent()), R.layout.activity_ma_product_detail);
        assertShows(launch(MaProductEditActivity.class, MaProductEditActivity.newIntent()), R.layout.activity_ma_product_edit);
        // MaOrdersFragment is checked only for having built a view.
        assertNotNull(host(MaOrdersFragment.newFragment()).getView());
    }

    @Test
    public void waitingPaymentListConfirmsAPaymentAndReloads() throws Exception {
        loginAs(4);
        // The same ORDER row answers both the first load and the reload.
        answerList("waitingPayment/qryWaitingPaymentInfo", ORDER);
        MaOrdersWaitReceiptActivity payments = launch(MaOrdersWaitReceiptActivity.class, MaOrdersWaitReceiptActivity.newIntent());
        assertEquals("1", form(requestTo("waitingPayment/qryWaitingPaymentInfo")).get("pageNum"));
        RecyclerView rows = payments.findViewById(R.id.rv_activity_ma_orders_wait_pay);
        // The row's confirm button sends editOrderConfirmReceipt with the order id; after the
        // success toast the list loads page 1 again.
        tap(item(rows, 0).findViewById(R.id.item_order_confirm_price_tv));
        assertEquals("5", form(requestTo("waitingPayment/editOrderConfirmReceipt")).get("orderId"));
        waitUntil(() -> "收款成功".equals(toast()));
        // requestTo skips requests to other paths and had already taken the first load, so the
        // page-1 request found here is the reload.
        assertEquals("1", form(requestTo("waitingPayment/qryWaitingPaymentInfo")).get("pageNum"));
    }

    @Test
    public void totalPriceReviewHistoryAsksForTheDirectorsRecords() throws Exception {
        loginAs(3);
        MaSaleBossTotalPriceReviewHistoryActivity history = launch(MaSaleBossTotalPriceReviewHistoryActivity.class,
                MaSaleBossTotalPriceReviewHistoryActivity.newIntent());
        // The list loads with type 2 and status 2 on launch; no reply is set, so the empty page
        // shows the empty view.
        Map<String, String> asked = form(requestTo("center/queryManaHisRec"));
        assertEquals("1", asked.get("pageNum"));
        assertEquals("2", asked.get("type"));
        assertEquals("2", asked.get("status"));
        // The empty view's text being shown means the empty reply has been handled.
        waitUntil(() -> history.findViewById(R.id.empty).findViewById(R.id.tv_empty_base).isShown());
        assertEquals("历史记录", text(history, R.id.tv_activity_base_title));

        // a record has come since: a pull shows it
        answerList("center/queryManaHisRec", "{\"orderCode\":\"D-9\",\"marketName\":\"东区\",\"adminName\":\"王五\","
                + "\"startPrice\":12,\"endPrice\":10,\"approveTime\":\"2021-05-01\"}");
        ((SmartRefreshLayout) history.findViewById(R.id.smartRefresh)).autoRefresh();
        // autoRefresh triggers a reload that asks for page 1 again, and the answer set just before
        // it fills the first row.
        assertEquals("1", form(requestTo("center/queryManaHisRec")).get("pageNum"));
        RecyclerView records = history.findViewById(R.id.recyclerView);
        // row lays the list out and reads the order code from the first record.
        assertEquals("D-9", text(row(records, 0, R.id.item_total_price_id)));
    }

    @Test
    public void promotionAuditTwinApprovesWithTheOpinion() throws Exception {
        loginAs(8);
        answerList("saleApplyRecord/auditList", "{\"id\":61,\"code\":\"B-61\",\"salesName\":\"李销售\",\"status\":1}");
        // newIntent with "1" makes the list request carry type 1 and sets the title that is
        // checked next.
        GeneralLowPriceAuditActivity audit = launch(GeneralLowPriceAuditActivity.class, GeneralLowPriceAuditActivity.newIntent("1"));
        assertEquals("1", form(requestTo("saleApplyRecord/auditList")).get("type"));
        assertEquals("每日派送审核", text(audit, R.id.tv_activity_base_title));
        RecyclerView rows = audit.findViewById(R.id.recyclerView);
        ((EditText) item(rows, 0).findViewById(R.id.et_mark)).setText("同意");
        // Confirming the row sends its id, status 3 and the typed opinion as message, and the row
        // then drops out of the list.
        tap(item(rows, 0).findViewById(R.id.tv_confirm));
        Map<String, String> sent = form(requestTo("saleApplyRecord/sendPromotionAudit"));
        assertEquals("61", sent.get("id"));
        assertEquals("3", sent.get("status"));
        assertEquals("同意", sent.get("message"));
        waitUntil(() -> rows(rows) == 0);

        GeneralAuditDiscountActivity discount = launch(GeneralAuditDiscountActivity.class, GeneralAuditDiscountActivity.newIntent());
        // The title's right icon opens this same screen again with the boolean extra FROM set to
        // true.
        tap(discount.findViewById(R.id.iv_activity_base_title_right));
        assertTrue(started(discount, GeneralAuditDiscountActivity.class).getBooleanExtra("FROM", false));
    }

    @Test
    public void allocationAuditAsksForItsListAndOpensItsHistory() throws Exception {
        loginAs(3);
        SaleLeaderAllocateAuditActivity audit = launch(SaleLeaderAllocateAuditActivity.class, SaleLeaderAllocateAuditActivity.newIntent(0));
        // With newIntent(0), the list request goes to the bare path 3 under /app/; the history
        // screen it opens asks path 4.
        assertEquals("1", form(requestTo("3")).get("pageNum"));
        assertEquals("调拨审核", text(audit, R.id.tv_activity_base_title));
        tap(audit.findViewById(R.id.iv_activity_base_title_right));
        // The started intent is launched for real to check the title of the history variant.
        Intent history = started(audit, SaleLeaderAllocateAuditActivity.class);
        SaleLeaderAllocateAuditActivity past = launch(SaleLeaderAllocateAuditActivity.class, history);
        assertEquals("调拨审核记录", text(past, R.id.tv_activity_base_title));
        // requestTo fails the test if path 4 is never asked for; the request itself is not used.
        requestTo("4");

        // SpecialApplyActivity is only checked to stay open after setup.
        assertFalse(launch(SpecialApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialApplyActivity.class)).isFinishing());
    }

    @Test
    public void relistingShowsTheBatchAndThePickedPictures() throws Exception {
        loginAs(6);
        // The batch fixture's code and commodityCode fill the two labels.
        AgPutAwayActivity relist = launch(AgPutAwayActivity.class, AgPutAwayActivity.newIntent(product()));
        assertEquals("B-8", text(relist, R.id.tvPitchNum));
        assertEquals("SG01", text(relist, R.id.tvMaterialCode));
        tap(relist.findViewById(R.id.tv_add_label));
        // Adding a label opens a dialog whose select-image item starts the picture selector.
        shownDialog().findViewById(R.id.tv_dialog_select_img).performClick();
        Intent picker = shadowOf(relist).getNextStartedActivity();
        assertNotNull(picker);
        // putIntentResult packs the LocalMedia list the way PictureSelector returns a pick, so the
        // screen's result handler reads two pictures.
        shadowOf(relist).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picture("a.png"), picture("b.png")))));
        TextView index = relist.findViewById(R.id.tv_activity_product_index);
        assertEquals(View.VISIBLE, index.getVisibility());
        // With two pictures, the index turns visible and reads 1/2.
        assertEquals("1/2", index.getText().toString());
    }

    @Test
    public void oldSalesListsConfirmPricesAndLoadTheirOrders() throws Exception {
        loginAs(4);
        answerList("waitingPricing/qryWaitingPricingInfo", ORDER);
        MaSaleOrdersWaitPriceConfirmActivity pricing = launch(MaSaleOrdersWaitPriceConfirmActivity.class,
                MaSaleOrdersWaitPriceConfirmActivity.newIntent());
        RecyclerView rows = pricing.findViewById(R.id.rv_activity_ma_orders_wait_price_confirm);
        // The row button opens a pricing dialog that holds one editable price per goods line.
        tap(item(rows, 0).findViewById(R.id.tv_item_ma_orders_wait_price_confirm));
        Dialog dialog = shownDialog();
        RecyclerView goods = dialog.findViewById(R.id.rv_dialog_list);
        ((EditText) item(goods, 0).findViewById(R.id.et_dialog_price)).setText("4.5");
        // The typed 4.5 replaces waitPrice 3 in goodsPrices, and once priced the order leaves the
        // list.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Map<String, String> priced = form(requestTo("waitingPricing/editOrderGoodsInfoPrice"));
        assertEquals("51", priced.get("orderGoodsIds"));
        assertEquals("4.5", priced.get("goodsPrices"));
        assertEquals("5", priced.get("orderId"));
        waitUntil(() -> rows(rows) == 0);

        // These older lists are checked only for the path they ask on launch, or for the layout
        // they show.
        launch(MaSaleOrdersWaitReceiveActivity.class, MaSaleOrdersWaitReceiveActivity.newIntent());
        requestTo("receiving/qryOrderReceivingInfo");
        launch(MaSaleOrdersWaitSaleActivity.class, MaSaleOrdersWaitSaleActivity.newIntent());
        requestTo("waitingTakeOrder/qryWaitingTakeOrderInfo");
        assertShows(launch(MaSaleReceiptOrdersHistroyActivity.class, MaSaleReceiptOrdersHistroyActivity.newIntent()), R.layout.activity_common_list);
        assertShows(launch(MaSaleOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaSaleOrderDetailActivity.class)),
                R.layout.activity_ma_sale_order_detail);
    }

    @Test
    public void valetOrderIsPlacedWithTheChosenGoods() throws Exception {
        loginAs(4);
        // The directory row's commodityCode SG is sent as code with the batch-list request.
        answerList("regionOrder/vaaletOrderMainDirList", "{\"picName\":\"蔬菜\",\"commodityCode\":\"SG\"}");
        answerList("regionOrder/vaaletOrderProductBatchList", "{\"id\":31,\"name\":\"土豆\",\"code\":\"B-31\",\"remainNumber\":9}");
        MaSaleSelectCommoditySearchActivity search = launch(MaSaleSelectCommoditySearchActivity.class, MaSaleSelectCommoditySearchActivity.newIntent());
        requestTo("regionOrder/vaaletOrderMainDirList");
        assertEquals("SG", form(requestTo("regionOrder/vaaletOrderProductBatchList")).get("code"));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        View tick = item(found, 0).findViewById(R.id.item_goods_select_cb);
        // The pressed state is set before the click, as a touch would set it, and the click then
        // ticks the goods.
        tick.setPressed(true);
        tick.performClick();
        idle(); // the ticked goods reach the screen over the app's event bus
        // Submitting the ticked goods starts MaSaleInputGoodsInforActivity.
        tap(search.findViewById(R.id.submit_tv));
        started(search, MaSaleInputGoodsInforActivity.class);

        // Once the region address reply is handled it fills the address field.
        answerData("regionOrder/regionAdressInfo", "{\"address\":\"南山区1号\"}");
        MaSalePlaceOrderActivity order = launch(MaSalePlaceOrderActivity.class, MaSalePlaceOrderActivity.newIntent());
        waitUntil(() -> text(order, R.id.area_address_et).equals("南山区1号"));
        tap(order.findViewById(R.id.area_select_goods_lay));
        started(order, MaSaleSelectCommodityActivity.class);
        MaPlaceGoodsBean goods = new Gson().fromJson("{\"id\":31,\"curNumber\":\"3\",\"priceMode\":\"0\",\"curPrice\":\"2.5\"}", MaPlaceGoodsBean.class);
        // Instead of driving the selection screen, the chosen goods are posted on RxBus as an
        // Event with code 10 and a one-item list.
        RxBus.getDefault().post(new Event(10, 0, new ArrayList<>(Collections.singletonList(goods))));
        // The goods list container turns visible once the posted event has been handled.
        waitUntil(() -> order.findViewById(R.id.recyclerView_lay).getVisibility() == View.VISIBLE);
        tap(order.findViewById(R.id.area_submit_tv));
        // The address travels in the query string, while the goods go in the body as JSON strings:
        // batchId 31, goodsNumber 3 and goodsPrice 2.5.
        RecordedRequest placed = requestTo("regionOrder/insertValetOrderInfo");
        assertEquals("南山区1号", placed.getRequestUrl().queryParameter("address"));
        String body = placed.getBody().readUtf8();
        assertTrue(body, body.contains("\"batchId\":\"31\"") && body.contains("\"goodsNumber\":\"3\"") && body.contains("\"goodsPrice\":\"2.5\""));
        // The result screen starts only after the reply is handled, so the wait polls for a
        // started intent before checking its class.
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        started(order, MaSalePlaceOrderResultActivity.class);

        MaSaleSubstituteActivity substitute = launch(MaSaleSubstituteActivity.class, MaSaleSubstituteActivity.newIntent());
        tap(substitute.findViewById(R.id.subs_type_tv));
        // Choosing the first option sets the customer type text shown on the screen.
        shownDialog().findViewById(R.id.rb_dialog_1).performClick();
        assertEquals("散客", text(substitute, R.id.subs_type_tv));
    }

    @Test
    public void afterSaleTabsAgreeToARefundWithTheAmount() throws Exception {
        loginAs(4);
        // Both tabs use this path; only the refund tab's rows are used below.
        answerList("refund/qryRefunInfo", ORDER);
        MaSaleRefundActivity refunds = launch(MaSaleRefundActivity.class, MaSaleRefundActivity.newIntent());
        ViewPager pager = refunds.findViewById(R.id.viewPager);
        assertEquals("退款", pager.getAdapter().getPageTitle(0));
        assertEquals("退货", pager.getAdapter().getPageTitle(1));
        requestTo("refund/qryRefunInfo");
        Fragment refundTab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(refundTab instanceof MaSaleRefundFragment);
        RecyclerView rows = refundTab.getView().findViewById(R.id.recyclerView);
        // The agree button opens an input dialog for amount and reason; confirming sends them with
        // status 1 for order 5.
        tap(item(rows, 0).findViewById(R.id.tv_item_ma_orders_sale_after_agree));
        Dialog agree = shownDialog();
        ((EditText) agree.findViewById(R.id.dialog_input_et)).setText("12");
        ((EditText) agree.findViewById(R.id.dialog_input2_et)).setText("坏了");
        agree.findViewById(R.id.tv_dialog_confirm).performClick();
        Map<String, String> sent = form(requestTo("refund/editOrderRefunInfo"));
        assertEquals("5", sent.get("orderId"));
        assertEquals("1", sent.get("status"));
        assertEquals("12", sent.get("amount"));
        assertEquals("坏了", sent.get("reason"));
        waitUntil(() -> "操作成功".equals(toast()));
    }

    @Test
    public void exWarehouseApplicationIsSentWithItsPicture() throws Exception {
        loginAs(4);
        // The batch fixture fills the batch code and, from deptName, the zone.
        SaleExWarehouseApplyActivity apply = launch(SaleExWarehouseApplyActivity.class, SaleExWarehouseApplyActivity.newIntent(product()));
        assertEquals("B-8", text(apply, R.id.ed_pitch_code));
        assertEquals("南山", text(apply, R.id.tv_zone));
        tap(apply.findViewById(R.id.tv_discount_type));
        RecyclerView types = shownDialog().findViewById(R.id.mRecyclerView);
        // Picking the second type in the dialog sets the type text, and it is sent below as
        // breakageType 3.
        item(types, 1).performClick();
        assertEquals("补货出库", text(apply, R.id.tv_discount_type));
        ((EditText) apply.findViewById(R.id.ed_discount_num)).setText("3");
        ((EditText) apply.findViewById(R.id.ed_discount_weight)).setText("15");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("补货");
        // Submitting without a picture is refused with a toast.
        tap(apply.findViewById(R.id.tv_submit));
        assertEquals("请选商品图片！", toast());

        RecyclerView pictures = apply.findViewById(R.id.mRecyclerView);
        // The picture grid is laid out by hand so that its first child, holding the add-picture
        // footer, exists to be tapped.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 720, 400);
        tap(((ViewGroup) pictures.getChildAt(0)).getChildAt(0)); // the add-picture footer
        Intent picker = shadowOf(apply).getNextStartedActivity();
        // One PNG comes back from the picker as if the user had picked it.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture("c.png")))));
        tap(apply.findViewById(R.id.tv_submit));
        RecordedRequest sent = requestTo("userHome/editDeliveryApplicat");
        // The application travels as JSON in the jsonMessage query parameter, while the picture
        // goes in the multipart body under files.
        JsonObject application = com.google.gson.JsonParser.parseString(sent.getRequestUrl().queryParameter("jsonMessage")).getAsJsonObject();
        assertEquals("B-8", application.get("goodCode").getAsString());
        // pitchId is the batch id 8 as a number; discountNum 3 and weight 15.0 come from the typed
        // fields.
        assertEquals(8, application.get("pitchId").getAsLong());
        assertEquals("3", application.get("breakageType").getAsString());
        assertEquals(3, application.get("discountNum").getAsInt());
        assertEquals(15.0, application.get("weight").getAsDouble(), 0);
        assertTrue(sent.getBody().readUtf8().contains("name=\"files\""));
        // On success the screen finishes and shows its toast.
        waitUntil(apply::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void oldWarehouseListsShipWithTheWeightsAndLoadReturns() throws Exception {
        loginAs(5);
        answerList("deliver/qryOrderDeliverInfo", ORDER);
        MaWareOrdersWaitSendActivity send = launch(MaWareOrdersWaitSendActivity.class, MaWareOrdersWaitSendActivity.newIntent());
        RecyclerView rows = send.findViewById(R.id.rv_activity_ma_orders_wait_send);
        // The send button opens a weighing dialog with one weight input per goods line.
        tap(item(rows, 0).findViewById(R.id.tv_item_ma_orders_wait_send));
        Dialog weigh = shownDialog();
        ((EditText) item(weigh.findViewById(R.id.recyclerView), 0).findViewById(R.id.item_weight_input_et)).setText("12.5");
        weigh.findViewById(R.id.dialog_confirm_tv).performClick();
        // The order id goes as id and the goods line ids as orderGoodsIds.
        Map<String, String> shipped = form(requestTo("deliver/editOrderDeliverGoods"));
        assertEquals("5", shipped.get("id"));
        assertEquals("51", shipped.get("orderGoodsIds"));
        assertEquals("12.5", shipped.get("number")); // the weights travel in the api's "number" field
        // The shipped order leaves the list once the reply is handled.
        waitUntil(() -> rows(rows) == 0);

        launch(MaWareOrdersReturnActivity.class, MaWareOrdersReturnActivity.newIntent(0));
        // The returns screen asks for page 1 on launch.
        assertEquals("1", form(requestTo("refund/qryOrderReturnDisposeInfo")).get("pageNum"));
    }

    @Test
    public void focusListPutsABatchUpForReviewAndOtherPriceEditAsksForATotal() throws Exception {
        loginAs(6);
        answerList("producBatch/qryPBatchAduitInfo", PRODUCT);
        Fragment focus = host(MaProductsAbleFocusFragment.newFragment());
        RecyclerView rows = focus.getView().findViewById(R.id.rv_fragment_ma_products_able_focus);
        // The put-check button sends the batch id 8 for review.
        tap(item(rows, 0).findViewById(R.id.tv_item_ma_product_able_focus_put_check));
        assertEquals("8", form(requestTo("producBatch/insertPBatchAduitInfo")).get("id"));

        MaSalePriceEditOtherFragment edit = host(MaSalePriceEditOtherFragment.newInstance(order()));
        EditText total = edit.getView().findViewById(R.id.dialog_input_et);
        // The total field starts from the order's endPrice, 30, shown as 30.0.
        assertEquals("30.0", total.getText().toString());
        total.setText("28");
        ((EditText) edit.getView().findViewById(R.id.ed_mark)).setText("少称");
        // Submitting sends JSON with type 1, the order id, the typed total 28 and the note as
        // desc, and a success toast follows.
        tap(edit.getView().findViewById(R.id.dialog_submit_tv));
        JsonObject asked = json(requestTo("deliver/editOrderAmount"));
        assertEquals("1", asked.get("type").getAsString());
        assertEquals("5", asked.get("orderId").getAsString());
        assertEquals("28", asked.get("price").getAsString());
        assertEquals("少称", asked.get("desc").getAsString());
        waitUntil(() -> "申请成功".equals(toast()));
    }

    // ---- helpers ----

    private static MaOrdersManagerBean order() {
        // Each call parses a fresh bean, so a screen that changes the bean it was given does not
        // affect later uses.
        return new Gson().fromJson(ORDER, MaOrdersManagerBean.class);
    }

    private static MaProductsBean product() {
        return new Gson().fromJson(PRODUCT, MaProductsBean.class);
    }

    /** Adds the fragment to a bare screen (GuideActivity only shows an empty frame) and lets it load. */
    private static <F extends Fragment> F host(F fragment) {
        // commitNow attaches the fragment at once, so getView works straight after; idle then runs
        // the loading work it queued.
        GuideActivity host = launch(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The screen shows this layout below BaseActivity's title bar (root of the same kind, same children). */
    private static void assertShows(Activity activity, int layout) {
        // The layout is the last child of lay_activity_base, after the title bar; because a fresh
        // inflation has no shared ids, it is compared only by its root's class and child count.
        ViewGroup base = activity.findViewById(R.id.lay_activity_base);
        View shown = base.getChildAt(base.getChildCount() - 1);
        View expected = LayoutInflater.from(activity).inflate(layout, null);
        assertEquals(expected.getClass(), shown.getClass());
        if (expected instanceof ViewGroup)
            assertEquals(((ViewGroup) expected).getChildCount(), ((ViewGroup) shown).getChildCount());
        assertFalse(activity.isFinishing());
    }

    /** A small PNG as PictureSelector returns it. */
    private static LocalMedia picture(String name) throws Exception {
        // An 8 by 8 PNG is written into the cache dir, so the path points to a real image that can
        // be decoded.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Only the path is set, and that is all the screens read the picture from.
        media.setPath(file.getAbsolutePath());
        return media;
    }
}
