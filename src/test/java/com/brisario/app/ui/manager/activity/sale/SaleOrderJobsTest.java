/*
 * Robolectric tests that log in as user type 4, stub server answers for each path a screen calls,
 * then drive the main dashboard, the order manager's tabs and the screens those tabs open by
 * tapping views and typing into fields. Each test checks its result against the form or JSON
 * fields of the recorded requests, the toasts, the visible state of dialogs and rows, and which
 * activity was started. Stubs are registered before the screen is launched because screens load on
 * creation. The GOODS, ORDER and PRODUCT fixtures supply the ids and limits the assertions compare
 * against.
 */
package com.brisario.app.ui.manager.activity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.ResaleActivity;
import com.brisario.app.ui.manager.activity.SaleConfirmPriceActivity;
import com.brisario.app.ui.manager.fragment.MSHomeFragment;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Salesperson (type 4) jobs: the dashboard with its overdue alarm and batch sold-out, and the
 * order pipeline of MaSaleOrderManagerActivity with its price, refund, resale and history screens.
 */
public class SaleOrderJobsTest extends SaleOrderSupport {
    /**
     * One order line. Its id 501 comes back as goodsId, orgId or orderGoodsIds, and its batchId
     * B-9 comes back as bId. The validation tests are measured against goodsNumber 4, weight 20
     * and goodsPrice 5.0: a quantity of 5, a weight of 25 and a price of 4 each fall outside
     * these.
     */
    private static final String GOODS = "{\"id\":\"501\",\"batchId\":\"B-9\",\"name\":\"Cabbage\",\"code\":\"C-1\",\"goodsNumber\":4,"
            + "\"weight\":\"20\",\"priceMode\":\"0\",\"goodsPrice\":5.0,\"unit\":1}";
    /**
     * The default order holds just the GOODS line. Its id 71 is the orderId most requests are
     * expected to carry, and its code SO-71 is what list rows show.
     */
    private static final String ORDER = order(GOODS);
    /**
     * A product batch whose row title is expected to read "Napa B-11", from its features and code.
     * Replacing "11" with "12" changes both the id and the code, because String.replace swaps
     * every occurrence, so the result is a second, distinct product.
     */
    private static final String PRODUCT = "{\"id\":\"11\",\"code\":\"B-11\",\"features\":\"Napa\",\"time\":\"2021-05-01\",\"priceMode\":\"0\",\"goodsPrice\":3.5}";

    /**
     * Gives each test a fresh directory for the evidence picture, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Wraps one or more comma-joined goods objects into an order's orderGoodsList. The multi-line
     * tests build their orders through this. Every other field stays the same, so id 71 and code
     * SO-71 hold for every order built here.
     */
    private static String order(String goods) {
        return "{\"id\":71,\"orderCode\":\"SO-71\",\"orderPeople\":\"Lin\",\"orderTel\":\"13800000001\","
                + "\"marketName\":\"North\",\"orderAddress\":\"Stall 9\",\"endPrice\":120.0,\"actualpay_amount\":100.0,"
                + "\"sendTime\":\"2021-05-01 08:00:00\",\"orderGoodsList\":[" + goods + "]}";
    }

    // ---------------------------------------------------------------- dashboard

    private static MSHomeFragment home(MaMainActivity main) {
        // Returns the first MSHomeFragment among the main activity's fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MSHomeFragment)
                return (MSHomeFragment) fragment;
        // Failing with a named AssertionError gives a clearer message than a NullPointerException
        // would later in the test.
        throw new AssertionError("no MSHomeFragment");
    }

    /** The product-status page at this position of the home screen's pager. */
    private static Fragment homePage(MaMainActivity main, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the pages
        // it adds, so only pages the pager has already created can be found this way.
        Fragment page = home(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        // A page can be attached without a view yet. Requiring both lets the row lookups that
        // follow work.
        assertTrue("no home page " + position, page != null && page.getView() != null);
        return page;
    }

    /** The overdue-order alarm (a progress dialog may show meanwhile). */
    private static Dialog alarm() {
        // A progress dialog may be the last dialog first, so this waits until the last showing
        // dialog actually contains the alarm's content view.
        waitUntil(() -> lastDialog() != null && lastDialog().isShowing()
                && lastDialog().findViewById(R.id.tv_dialog_tips_two_content) != null);
        return lastDialog();
    }

    @Test
    public void dashboardShowsTheCountsAndTheOverdueAlarmOpensTheOrders() throws Exception {
        // Each answer field maps to one tile below: watingPayIndex 3, WaitingTakeIndex 4 and
        // WatingPricingIndex 5 go to the first three top buttons. waitingPricingStatus 2 makes the
        // alarm appear.
        loginAs(4);
        answerData("userHome/qryProductBatchStatus", "{\"watingPayIndex\":3,\"WaitingTakeIndex\":4,\"WatingPricingIndex\":5,"
                + "\"refunIndex2\":1,\"deliverOrderTotal\":2,\"putaway\":6,\"soldOut\":7,\"waitingPricingStatus\":2}");
        answerList("userHome/qryProductBatchList", PRODUCT);
        MaMainActivity main = launch(MaMainActivity.class);

        // The alarm is awaited before any view is checked, because it comes only after the status
        // answer arrives.
        Dialog alarm = alarm();
        View view = home(main).getView();
        assertEquals("3", ((TextView) view.findViewById(R.id.ms_top_btn1_tv)).getText().toString());
        assertEquals("4", ((TextView) view.findViewById(R.id.ms_top_btn2_tv)).getText().toString());
        assertEquals("5", ((TextView) view.findViewById(R.id.ms_top_btn3_tv)).getText().toString());
        // The title joins the product's features and code with a space.
        assertEquals("Napa B-11", this.<TextView>row(homePage(main, 0), 0, R.id.tv_item_product_title).getText().toString());
        SlidingTabLayout tabs = view.findViewById(R.id.slidingTabLayout);
        // The tab titles update after the product list loads, so the check waits. The count (1)
        // matches the single stubbed PRODUCT.
        waitUntil(() -> "区域上架(1)".equals(tabs.getTitleView(0).getText().toString())
                && "待上架(1)".equals(tabs.getTitleView(2).getText().toString()));

        assertTrue(((TextView) alarm.findViewById(R.id.tv_dialog_tips_two_content)).getText().toString().contains("确认收货"));
        // The alarm's left button closes it and opens the order manager on tab type 0.
        alarm.findViewById(R.id.tv_dialog_tips_two_left).performClick();
        assertFalse(alarm.isShowing());
        Intent intent = started(main, MaSaleOrderManagerActivity.class);
        assertEquals(0, intent.getIntExtra("type", -1));
    }

    @Test
    public void theOverdueAlarmCanOnlyBeLeftByLoggingOut() throws Exception {
        loginAs(4);
        // With waitingPricingStatus 1 the alarm text differs from the status 2 case above; the
        // substring check tells the two apart.
        answerData("userHome/qryProductBatchStatus", "{\"waitingPricingStatus\":1}");
        MaMainActivity main = launch(MaMainActivity.class);

        Dialog alarm = alarm();
        assertTrue(((TextView) alarm.findViewById(R.id.tv_dialog_tips_two_content)).getText().toString().contains("出库"));
        // The alarm cannot be dismissed with back or an outside tap, so its right button is the
        // only way out checked here.
        assertFalse(shadowOf(alarm).isCancelable());
        alarm.findViewById(R.id.tv_dialog_tips_two_right).performClick();

        // Logging out clears the stored login state, starts the login screen and finishes the main
        // activity.
        assertFalse(new SharePreferencesHelper().getLoginState());
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void batchSoldOutSendsTheSelectedProducts() throws Exception {
        loginAs(4);
        // Two products, ids 11 and 12, so the batch request can be checked for both ids in row
        // order.
        answerList("userHome/qryProductBatchList", PRODUCT, PRODUCT.replace("11", "12"));
        MaMainActivity main = launch(MaMainActivity.class);
        Fragment page = homePage(main, 0);
        TextView button = home(main).getView().findViewById(R.id.home_orders_number_tv);
        // The batch sold-out button stays hidden until selection mode is entered.
        assertEquals(View.GONE, button.getVisibility());

        // A long press on a row enters selection mode. Idling the main looper runs the work that
        // was posted to show the button.
        row(page, 0, R.id.container).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        // Pressing the button with nothing selected gives a toast and sends no request.
        tap(button);
        assertEquals("请选择下架商品", toast());
        assertNoneTo("producBatch/editSoldOutPBbatchs");

        // In selection mode, a tap on the row container and a tap on the check box both select.
        // The button label then counts 2.
        tap(row(page, 0, R.id.container));
        tap(row(page, 1, R.id.check));
        assertEquals("批量下架(2)", button.getText().toString());
        tap(button);
        // Selected ids are joined with commas in row order: "11,12".
        assertEquals("11,12", form(requestTo("producBatch/editSoldOutPBbatchs")).get("ids"));
        waitUntil(() -> "操作成功！".equals(toast()));
        // After success the button hides again and its counter drops back to 0, so no stale
        // selection remains.
        waitUntil(() -> button.getVisibility() == View.GONE);
        assertEquals("批量下架(0)", button.getText().toString());
    }

    // ---------------------------------------------------------------- order pipeline

    private static MaSaleOrderManagerActivity orders(int type) {
        // Opens the order manager the way other screens do, through newIntent with the tab type.
        return launch(MaSaleOrderManagerActivity.class, MaSaleOrderManagerActivity.newIntent(type));
    }

    @Test
    public void homeTilesOpenTheirOrderTabs() throws Exception {
        loginAs(4);
        MaMainActivity main = launch(MaMainActivity.class);
        // Pairs each home tile with the tab it should open. No tile maps to tab 2.
        int[][] tiles = {{R.id.home_item_one, 0}, {R.id.lay_wait_receipt, 1}, {R.id.lay_wait_sale, 3},
                {R.id.lay_price_confirm, 4}, {R.id.lay_sale_after, 5}};
        for (int i = 0; i < tiles.length; i++) {
            tap(home(main).getView().findViewById(tiles[i][0]));
            Intent intent = started(main, MaSaleOrderManagerActivity.class);
            // The intent the tile started is launched for real, so the tab it selects can be read
            // from the live SlidingTabLayout.
            MaSaleOrderManagerActivity orders = launch(MaSaleOrderManagerActivity.class, intent);
            assertEquals(tiles[i][1], ((SlidingTabLayout) orders.findViewById(R.id.slidingTabLayout)).getCurrentTab());
        }
    }

    @Test
    public void confirmingReceiptSendsTheOrderAndReloads() throws Exception {
        loginAs(4);
        answerList("receiving/qryOrderReceivingInfo", ORDER);
        Fragment list = page(orders(0), R.id.viewPager, 0);
        // Matching the first list load here leaves the second match of the same path, after the
        // tap, to confirm the reload.
        requestTo("receiving/qryOrderReceivingInfo");
        assertEquals("SO-71", this.<TextView>row(list, 0, R.id.tv_item_ma_orders_code).getText().toString());

        tap(row(list, 0, R.id.tv_item_ma_orders_receive));
        // orderId 71 is ORDER's id.
        assertEquals("71", form(requestTo("receiving/editOrderReceivingInfo")).get("orderId"));
        requestTo("receiving/qryOrderReceivingInfo");
        assertEquals("已确认收货", toast());
    }

    @Test
    public void scrappingAnUnpaidOrderSendsTheReasonAndDropsTheRow() throws Exception {
        loginAs(4);
        answerList("waitingPayment/qryWaitingPaymentInfo", ORDER);
        Fragment list = page(orders(1), R.id.viewPager, 1);

        // The scrap button opens an input dialog. Its second input becomes the request's desc
        // field.
        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_strap_order));
        Dialog dialog = lastDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input2_et)).setText("spoiled");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();

        Map<String, String> form = form(requestTo("center/saleScrapOrder"));
        assertEquals("71", form.get("id"));
        assertEquals("spoiled", form.get("desc"));
        waitUntil(() -> "处理成功".equals(toast()));
        assertFalse(dialog.isShowing());
        // After a successful scrap the row is gone and the list has no rows left.
        assertEquals(0, rows(list));
    }

    @Test
    public void allOrdersCanBeSearchedByText() throws Exception {
        loginAs(4);
        answerList("userHome/qryOrderFinishInfo", ORDER);
        // Tab 8 is the all-orders page, the one that shows a search bar.
        Fragment all = page(orders(0), R.id.viewPager, 8);
        requestTo("userHome/qryOrderFinishInfo");
        EditText search = all.getView().findViewById(R.id.fragment_search_et);
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.fragment_search_lay).getVisibility());

        // Text that is only spaces counts as empty, so sending it makes no request.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNoneTo("userHome/qryOrderFinishInfo");
        // A real search sends the text as content and restarts paging at page 1.
        search.setText("SO-71");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Map<String, String> form = form(requestTo("userHome/qryOrderFinishInfo"));
        assertEquals("SO-71", form.get("content"));
        assertEquals("1", form.get("pageNum"));
    }

    // ---------------------------------------------------------------- take orders, unit prices

    private SaleConfirmPriceActivity confirmScreen(int tab, int buttonId, String order, String listPath) throws Exception {
        // Stubs the tab's list, taps the given button on the first row, then launches the
        // SaleConfirmPriceActivity that tap started and returns it for the test to fill in.
        answerList(listPath, order);
        MaSaleOrderManagerActivity orders = orders(tab);
        Fragment list = page(orders, R.id.viewPager, tab);
        tap(row(list, 0, buttonId));
        return launch(SaleConfirmPriceActivity.class, started(orders, SaleConfirmPriceActivity.class));
    }

    /**
     * Finds a view inside the list row at the given adapter position on a screen's mRecyclerView.
     */
    private static <V extends View> V line(Activity screen, int position, int id) {
        return item(screen.findViewById(R.id.mRecyclerView), position).findViewById(id);
    }

    @Test
    public void takingAnOrderSendsQuantitiesAndPricesAndReloadsTheList() throws Exception {
        loginAs(4);
        // Tab 3 holds orders waiting to be taken. Its agree button opens the quantity and price
        // screen.
        SaleConfirmPriceActivity screen = confirmScreen(3, R.id.tv_item_ma_orders_wait_sale_agree, ORDER,
                "waitingTakeOrder/qryWaitingTakeOrderInfo");
        requestTo("waitingTakeOrder/qryWaitingTakeOrderInfo");
        assertEquals("订单编号：SO-71", ((TextView) screen.findViewById(R.id.tv_code)).getText().toString());
        // The price field is prefilled from goodsPrice 5.0.
        assertEquals("5.0", this.<EditText>line(screen, 0, R.id.et_dialog_price).getText().toString());

        this.<EditText>line(screen, 0, R.id.et_dialog_num).setText("3");
        tap(screen.findViewById(R.id.tv_confirm));

        // Taking an order sends status 5; rejecting one, in a later test, sends 6. Each goods line
        // carries the typed sum 3 and the shown price "5.0".
        JsonObject body = json(requestTo("waitingTakeOrder/editWaitingTakeOrderInfo"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("5", body.get("status").getAsString());
        JsonObject goods = body.getAsJsonArray("orderGoods").get(0).getAsJsonObject();
        assertEquals("501", goods.get("goodsId").getAsString());
        assertEquals("3", goods.get("sum").getAsString());
        assertEquals("5.0", goods.get("price").getAsString());
        // The screen finishes with RESULT_OK, and the list then loads again.
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("操作成功", toast());
        requestTo("waitingTakeOrder/qryWaitingTakeOrderInfo");
    }

    @Test
    public void orderTakingNeedsQuantitiesAndPricesNotBelowTheTier() throws Exception {
        loginAs(4);
        SaleConfirmPriceActivity screen = confirmScreen(3, R.id.tv_item_ma_orders_wait_sale_agree, ORDER,
                "waitingTakeOrder/qryWaitingTakeOrderInfo");
        EditText num = line(screen, 0, R.id.et_dialog_num);
        EditText price = line(screen, 0, R.id.et_dialog_price);
        View confirm = screen.findViewById(R.id.tv_confirm);

        // Validation runs in this order: an empty quantity, then an all-zero quantity.
        num.setText("");
        tap(confirm);
        assertEquals("数量不能为空哦！", toast());
        num.setText("0");
        tap(confirm);
        assertEquals("数量不能都为零", toast());
        num.setText("2");
        price.setText("4");
        // The error is set while the price is being typed, before confirm is pressed. 4 is below
        // the line's goodsPrice of 5.0, which is why the message names 5.0.
        assertEquals("请输入≥5.0的价格", price.getError().toString());
        tap(confirm);
        // A price below the tier blocks the request and keeps the screen open.
        assertNoneTo("waitingTakeOrder/editWaitingTakeOrderInfo");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rejectingAnOrderSendsStatusSix() throws Exception {
        loginAs(4);
        answerList("waitingTakeOrder/qryWaitingTakeOrderInfo", ORDER);
        Fragment list = page(orders(3), R.id.viewPager, 3);
        requestTo("waitingTakeOrder/qryWaitingTakeOrderInfo");

        tap(row(list, 0, R.id.tv_item_ma_orders_wait_sale_stop));
        JsonObject body = json(requestTo("waitingTakeOrder/editWaitingTakeOrderInfo"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("6", body.get("status").getAsString());
        // A rejection carries no goods lines, only the order id and status 6.
        assertFalse(body.has("orderGoods"));
        requestTo("waitingTakeOrder/qryWaitingTakeOrderInfo");
        assertEquals("操作成功", toast());
    }

    @Test
    public void confirmingUnitPricesSendsTheTypedPrices() throws Exception {
        loginAs(4);
        // goodsPrice is set to 0 here, and the price field is editable. With ORDER's 5.0
        // unchanged, as in the over-18-hours test, the field is disabled.
        SaleConfirmPriceActivity screen = confirmScreen(4, R.id.tv_item_ma_orders_wait_price_confirm,
                order(GOODS.replace("\"goodsPrice\":5.0", "\"goodsPrice\":0")), "waitingPricing/qryWaitingPricingInfo");
        EditText price = line(screen, 0, R.id.et_dialog_price);
        assertTrue(price.isEnabled());

        // An empty price gives a toast and sends nothing.
        price.setText("");
        tap(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入大于0的价格", toast());
        assertNoneTo("waitingPricing/editOrderGoodsInfoPrice");

        price.setText("6.5");
        tap(screen.findViewById(R.id.tv_confirm));
        // With one line, the comma-joined orderGoodsIds and goodsPrices hold one value each.
        Map<String, String> form = form(requestTo("waitingPricing/editOrderGoodsInfoPrice"));
        assertEquals("501", form.get("orderGoodsIds"));
        assertEquals("6.5", form.get("goodsPrices"));
        assertEquals("71", form.get("orderId"));
        waitUntil(screen::isFinishing);
    }

    @Test
    public void unitPricesTypedAlongALongOrderAreAllSent() throws Exception {
        loginAs(4);
        // Eight lines with ids 501 to 508, all priced 0 so their price fields accept input.
        String[] goods = new String[8];
        for (int i = 0; i < goods.length; i++)
            goods[i] = GOODS.replace("\"501\"", "\"" + (501 + i) + "\"").replace("\"goodsPrice\":5.0", "\"goodsPrice\":0");
        SaleConfirmPriceActivity screen = confirmScreen(4, R.id.tv_item_ma_orders_wait_price_confirm, order(String.join(",", goods)),
                "waitingPricing/qryWaitingPricingInfo");
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // the user scrolls down the list, typing each line's price as it comes into view
        for (int i = 0; i < goods.length; i++) {
            list.scrollToPosition(i);
            int position = i;
            waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            ((EditText) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_dialog_price)).setText(5 + i + ".5");
        }
        // By now row 0 has scrolled out and its holder was recycled. Sending all eight prices
        // therefore shows the typed values outlive the recycled row views.
        assertNull(list.findViewHolderForAdapterPosition(0));

        tap(screen.findViewById(R.id.tv_confirm));
        Map<String, String> form = form(requestTo("waitingPricing/editOrderGoodsInfoPrice"));
        // Ids and prices pair up position by position in list order.
        assertEquals("501,502,503,504,505,506,507,508", form.get("orderGoodsIds"));
        assertEquals("5.5,6.5,7.5,8.5,9.5,10.5,11.5,12.5", form.get("goodsPrices"));
    }

    @Test
    public void anOrderPricedOver18HoursAgoKeepsItsPrice() throws Exception {
        loginAs(4);
        SaleConfirmPriceActivity screen = confirmScreen(4, R.id.tv_item_ma_orders_wait_price_confirm, ORDER,
                "waitingPricing/qryWaitingPricingInfo");
        // With ORDER's unchanged goodsPrice the price is locked and the over-time hint shows.
        assertFalse(this.<EditText>line(screen, 0, R.id.et_dialog_price).isEnabled());
        assertEquals(View.VISIBLE, this.<View>line(screen, 0, R.id.tv_over_time_hint).getVisibility());
    }

    // ---------------------------------------------------------------- total price change

    private DialogFragment priceDialog(Fragment list) throws Exception {
        // Taps the total-price edit on the first row and returns the DialogFragment the list shows
        // under the tag "dialog", after checking it is on screen.
        tap(row(list, 0, R.id.item_order_edit_price_tv));
        DialogFragment dialog = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        return dialog;
    }

    private LocalMedia picture() throws Exception {
        // Writes a real 40x30 PNG into the temp folder so the upload step has an actual file to
        // send.
        File file = folder.newFile("broken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return media;
    }

    @Test
    public void aTotalPriceChangeUploadsTheEvidenceThenSendsTheRequest() throws Exception {
        loginAs(4);
        answerList("waitingPayment/qryWaitingPaymentInfo", ORDER);
        // The upload's imgUrls answer is expected back as the request's breakagePicUrl.
        answerData("deliver/addImgInfo", "{\"imgUrls\":\"up/broken.png\"}");
        DialogFragment dialog = priceDialog(page(orders(1), R.id.viewPager, 1));
        // The edit form is the dialog's first child fragment.
        Fragment edit = dialog.getChildFragmentManager().getFragments().get(0);
        View view = edit.getView();

        tap(view.findViewById(R.id.tv_add_label));
        // Opens the image chooser. The picked file is then handed to the form through
        // onActivityResult, built with PictureSelector.putIntentResult.
        lastDialog().findViewById(R.id.tv_dialog_select_img).performClick();
        edit.onActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture()))));
        ((EditText) view.findViewById(R.id.ed_price)).setText("96");
        ((EditText) view.findViewById(R.id.ed_weight)).setText("18");
        ((EditText) view.findViewById(R.id.ed_mark)).setText("bruised");
        tap(view.findViewById(R.id.submit_tv));

        // The picture goes up first as a multipart request. The amount change follows, carrying
        // the URL the upload returned.
        RecordedRequest upload = requestTo("deliver/addImgInfo");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/"));
        JsonObject body = json(requestTo("deliver/editOrderAmount"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("0", body.get("type").getAsString());
        JsonObject goods = body.getAsJsonArray("goods").get(0).getAsJsonObject();
        // bId is GOODS's batchId. The price, weight and remark typed above appear on the goods
        // entry.
        assertEquals("B-9", goods.get("bId").getAsString());
        assertEquals("96", goods.get("price").getAsString());
        assertEquals("18", goods.get("weight").getAsString());
        assertEquals("bruised", goods.get("desc").getAsString());
        assertEquals("up/broken.png", goods.get("breakagePicUrl").getAsString());
        waitUntil(() -> "申请成功".equals(toast()));
        // Once dismissed, the DialogFragment may no longer hold a Dialog, so a null dialog also
        // counts as closed.
        waitUntil(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void aPriceChangeNeedsAPriceAWeightAndEvidence() throws Exception {
        loginAs(4);
        answerList("waitingPayment/qryWaitingPaymentInfo", ORDER);
        View view = priceDialog(page(orders(1), R.id.viewPager, 1)).getChildFragmentManager().getFragments().get(0).getView();
        View submit = view.findViewById(R.id.submit_tv);

        // Checks run in order: total price, then weight, then at least one picture. No upload
        // starts until all three pass.
        tap(submit);
        assertEquals("请输入合法的总价", toast());
        ((EditText) view.findViewById(R.id.ed_price)).setText("96");
        tap(submit);
        assertEquals("请输入正确的重量", toast());
        ((EditText) view.findViewById(R.id.ed_weight)).setText("18");
        tap(submit);
        assertEquals("至少选择一张图片或视频上传哦", toast());
        assertNoneTo("deliver/addImgInfo");
    }

    @Test
    public void thePriceChangeTabListsTheRequests() throws Exception {
        loginAs(4);
        answerList("deliver/queryHisAmountApr", "{\"order_code\":\"SO-71\",\"merchant_name\":\"Lin\",\"price_end\":96.0,\"status\":0}");
        Fragment history = page(orders(0), R.id.viewPager, 7);

        // The price-change tab asks for history with type 1. Its row shows order_code.
        assertEquals("1", form(requestTo("deliver/queryHisAmountApr")).get("type"));
        assertEquals("SO-71", this.<TextView>row(history, 0, R.id.item_total_price_id).getText().toString());
    }

    // ---------------------------------------------------------------- refunds and returns

    @Test
    public void agreeingToARefundSendsTheAmountAndReason() throws Exception {
        loginAs(4);
        answerList("refund/qryRefunInfo", ORDER);
        // Tab 5 lists refund requests.
        Fragment list = page(orders(5), R.id.viewPager, 5);
        requestTo("refund/qryRefunInfo");

        tap(row(list, 0, R.id.tv_item_ma_orders_sale_after_agree));
        Dialog dialog = lastDialog();
        EditText amount = dialog.findViewById(R.id.dialog_input_et);
        View confirm = dialog.findViewById(R.id.tv_dialog_confirm);
        // Confirming with no amount gives one toast and 100.5 gives another. In both cases the
        // dialog stays open. ORDER's actualpay_amount is 100.
        confirm.performClick();
        assertEquals("请输入应退金额", toast());
        amount.setText("100.5");
        confirm.performClick();
        assertEquals("请输入正确的金额", toast());
        assertTrue(dialog.isShowing());

        amount.setText("30");
        ((EditText) dialog.findViewById(R.id.dialog_input2_et)).setText("short weight");
        confirm.performClick();
        Map<String, String> form = form(requestTo("refund/editOrderRefunInfo"));
        assertEquals("71", form.get("orderId"));
        // Status 1 means agree. The amount is sent as typed, "30".
        assertEquals("1", form.get("status"));
        assertEquals("30", form.get("amount"));
        assertEquals("short weight", form.get("reason"));
        assertFalse(dialog.isShowing());
        requestTo("refund/qryRefunInfo");
        assertEquals("操作成功", toast());
    }

    @Test
    public void refusingARefundOrAReturnSendsStatusTwo() throws Exception {
        loginAs(4);
        answerList("refund/qryRefunInfo", ORDER);
        answerList("refund/qryOrderReturnInfo", ORDER);
        MaSaleOrderManagerActivity orders = orders(5);

        // Refusing on tab 5 opens a dialog titled for refunds. It sends status 2 with amount "0"
        // to the refund path.
        tap(row(page(orders, R.id.viewPager, 5), 0, R.id.tv_item_ma_orders_sale_after_refuse));
        Dialog dialog = lastDialog();
        assertEquals("拒绝退款", ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_input2_et)).setText("already delivered");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Map<String, String> form = form(requestTo("refund/editOrderRefunInfo"));
        assertEquals("2", form.get("status"));
        assertEquals("0", form.get("amount"));
        assertEquals("already delivered", form.get("reason"));

        // Refusing on tab 6, the returns tab, goes to a separate path as a JSON body without goods
        // lines.
        tap(row(page(orders, R.id.viewPager, 6), 0, R.id.tv_item_ma_orders_sale_after_refuse));
        dialog = lastDialog();
        assertEquals("拒绝退货", ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_input2_et)).setText("fresh goods");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        JsonObject body = json(requestTo("refund/editOrderReturnInfo"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("2", body.get("status").getAsString());
        assertEquals("fresh goods", body.get("reason").getAsString());
        assertFalse(body.has("orderGoods"));
    }

    @Test
    public void agreeingToAReturnSendsTheReturnedQuantities() throws Exception {
        loginAs(4);
        answerList("refund/qryOrderReturnInfo", ORDER);
        Fragment list = page(orders(6), R.id.viewPager, 6);
        // A return row holds its own goods list. Quantity and weight are typed per goods line
        // inside it.
        View row = item(list.getView().findViewById(R.id.recyclerView), 0);
        RecyclerView goods = row.findViewById(R.id.rv_item_ma_orders_products);
        ((EditText) item(goods, 0).findViewById(R.id.et_num_tv)).setText("2");
        ((EditText) item(goods, 0).findViewById(R.id.et_weight_tv)).setText("10");

        tap(row.findViewById(R.id.tv_item_ma_orders_sale_after_agree));
        JsonObject body = json(requestTo("refund/editOrderReturnInfo"));
        assertEquals("71", body.get("orderId").getAsString());
        assertEquals("1", body.get("status").getAsString());
        JsonObject line = body.getAsJsonArray("orderGoods").get(0).getAsJsonObject();
        assertEquals("501", line.get("orgId").getAsString());
        assertEquals("2", line.get("number").getAsString());
        // The weight typed as "10" comes back as "10.0", so it is parsed into a number before
        // sending.
        assertEquals("10.0", line.get("weight").getAsString());
        waitUntil(() -> "操作成功".equals(toast()));
    }

    @Test
    public void returnedQuantitiesMustBeWithinTheOrder() throws Exception {
        loginAs(4);
        answerList("refund/qryOrderReturnInfo", ORDER);
        Fragment list = page(orders(6), R.id.viewPager, 6);
        View row = item(list.getView().findViewById(R.id.recyclerView), 0);
        RecyclerView goods = row.findViewById(R.id.rv_item_ma_orders_products);
        EditText num = item(goods, 0).findViewById(R.id.et_num_tv);
        EditText weight = item(goods, 0).findViewById(R.id.et_weight_tv);
        View agree = row.findViewById(R.id.tv_item_ma_orders_sale_after_agree);

        // With nothing typed, all quantities count as zero. After that, 5 exceeds goodsNumber 4, 0
        // is refused as a weight, and 25 exceeds weight 20, each with its own toast.
        tap(agree);
        assertEquals("退货数量不能全为零哦", toast());
        num.setText("5");
        tap(agree);
        assertEquals("退货数量大于申请数量", toast());
        num.setText("2");
        weight.setText("0");
        tap(agree);
        assertEquals("退货重量不能为零", toast());
        weight.setText("25");
        tap(agree);
        assertEquals("退货重量大于申请重量", toast());
        assertNoneTo("refund/editOrderReturnInfo");
    }

    // ---------------------------------------------------------------- resale

    /** The merchant list of the dialog ResaleActivity opens (a progress dialog may show meanwhile). */
    private static RecyclerView merchants() {
        // Waits past any progress dialog for the one holding the merchant list.
        waitUntil(() -> lastDialog() != null && lastDialog().isShowing()
                && lastDialog().findViewById(R.id.rv_dialog_list) != null);
        return lastDialog().findViewById(R.id.rv_dialog_list);
    }

    private ResaleActivity resaleScreen(MaSaleOrderManagerActivity orders) throws Exception {
        // The state button on an unpaid row starts ResaleActivity. The activity it started is
        // launched and returned.
        tap(row(page(orders, R.id.viewPager, 1), 0, R.id.stateButton));
        return launch(ResaleActivity.class, started(orders, ResaleActivity.class));
    }

    @Test
    public void resellingAnOrderSendsTheMerchantAndQuantities() throws Exception {
        loginAs(4);
        answerList("waitingPayment/qryWaitingPaymentInfo", ORDER);
        // The login department's deptId 3 is sent when merchants are looked up. deptName fills the
        // market field once loaded.
        answerList("orderWarehouseRecord/getLoginDeptInfo", "{\"deptId\":3,\"deptName\":\"North Hall\"}");
        answerList("orderWarehouseRecord/getUserInfo", "{\"userId\":88,\"trueName\":\"Wu\",\"merchantCode\":\"A-12\"}");
        MaSaleOrderManagerActivity orders = orders(1);
        requestTo("waitingPayment/qryWaitingPaymentInfo");
        ResaleActivity resale = resaleScreen(orders);
        TextView market = resale.findViewById(R.id.tvMark);
        waitUntil(() -> "North Hall".equals(market.getText().toString()));

        tap(resale.findViewById(R.id.tvName));
        assertEquals(3, json(requestTo("orderWarehouseRecord/getUserInfo")).get("deptId").getAsInt());
        // Picking the first merchant shows trueName Wu. userId 88 is later sent as reSaleId.
        item(merchants(), 0).performClick();
        assertEquals("Wu", ((TextView) resale.findViewById(R.id.tvName)).getText().toString());

        ((EditText) line(resale, 0, R.id.etNum)).setText("2");
        ((EditText) line(resale, 0, R.id.etWeight)).setText("10");
        tap(resale.findViewById(R.id.tv_submit));
        JsonObject body = json(requestTo("reserve/orderReSale"));
        // The resale request carries orderChannel 3, the order code and one line with the goods
        // id, code and the typed number and weight.
        assertEquals("3", body.get("orderChannel").getAsString());
        assertEquals("SO-71", body.get("orderCode").getAsString());
        assertEquals(88, body.get("reSaleId").getAsLong());
        JsonArray lines = body.getAsJsonArray("reSaleList");
        assertEquals(501, lines.get(0).getAsJsonObject().get("goodsId").getAsLong());
        assertEquals("C-1", lines.get(0).getAsJsonObject().get("goodsCode").getAsString());
        assertEquals(2, lines.get(0).getAsJsonObject().get("goodsNumber").getAsInt());
        assertEquals(10.0, lines.get(0).getAsJsonObject().get("weight").getAsDouble(), 0);
        waitUntil(resale::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(resale).getResultCode());

        // Feeding RESULT_OK back to the order manager makes it load the unpaid list again.
        Intent sent = shadowOf(orders).peekNextStartedActivityForResult().intent;
        shadowOf(orders).receiveResult(sent, Activity.RESULT_OK, null);
        requestTo("waitingPayment/qryWaitingPaymentInfo");
    }

    @Test
    public void aResaleNeedsAMerchantAndValidLinesAndNoActivityGoods() throws Exception {
        loginAs(4);
        answerList("waitingPayment/qryWaitingPaymentInfo", ORDER);
        answerList("orderWarehouseRecord/getLoginDeptInfo", "{\"deptId\":3,\"deptName\":\"North Hall\"}");
        answerList("orderWarehouseRecord/getUserInfo", "{\"userId\":88,\"trueName\":\"Wu\",\"merchantCode\":\"A-12\"}");
        ResaleActivity resale = resaleScreen(orders(1));
        waitUntil(() -> "North Hall".equals(((TextView) resale.findViewById(R.id.tvMark)).getText().toString()));

        tap(resale.findViewById(R.id.tv_submit));
        // Submitting without a merchant is refused first.
        assertEquals("请输入商户姓名", toast());
        tap(resale.findViewById(R.id.tvName));
        item(merchants(), 0).performClick();
        ((EditText) line(resale, 0, R.id.etNum)).setText("5");
        ((EditText) line(resale, 0, R.id.etWeight)).setText("10");
        tap(resale.findViewById(R.id.tv_submit));
        assertEquals("请填入有效数据", toast());
        assertNoneTo("reserve/orderReSale");
    }

    @Test
    public void anOrderWithActivityGoodsCannotBeResold() throws Exception {
        loginAs(4);
        // Adds a second line, id 502, whose type is "1". The unit replacement inserts that field
        // into the copy of GOODS.
        answerList("waitingPayment/qryWaitingPaymentInfo", order(GOODS + "," + GOODS.replace("\"501\"", "\"502\"")
                .replace("\"unit\":1", "\"unit\":1,\"type\":\"1\"")));
        MaSaleOrderManagerActivity orders = orders(1);

        tap(row(page(orders, R.id.viewPager, 1), 0, R.id.stateButton));
        // With such a line present, the state button only shows a toast and starts no activity.
        assertEquals("活动订单暂不支持转售", toast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- history

    @Test
    public void historyTabsAskForTheirRecords() throws Exception {
        loginAs(4);
        answerList("center/queryManaHisRec", ORDER);
        MaSaleOrderManagerActivity orders = orders(0);
        // The title bar's right icon opens the history screen.
        tap(orders.findViewById(R.id.iv_activity_base_title_right));
        MaSaleOrderHistroyActivity history = launch(MaSaleOrderHistroyActivity.class, started(orders, MaSaleOrderHistroyActivity.class));

        // Visiting pages 0 to 2 makes each one load.
        for (int i = 0; i < 3; i++)
            page(history, R.id.viewPager, i);
        page(history, R.id.viewPager, 3);
        // Page 3 asks a different path, for statuses 2 to 5 grouped by 2.
        Map<String, String> lowPrice = form(requestTo("orderMinPriceApply/minPriceSaleApplyList"));
        assertEquals("2,3,4,5", lowPrice.get("status"));
        assertEquals("2", lowPrice.get("groupBy"));
        page(history, R.id.viewPager, 4);
        page(history, R.id.viewPager, 5);
        Set<String> asked = new HashSet<>();
        // Pages 0 to 2, 4 and 5 each make one history request. The pairs are collected in a set
        // because their order is not checked.
        for (int i = 0; i < 5; i++) {
            Map<String, String> form = form(requestTo("center/queryManaHisRec"));
            asked.add(form.get("type") + "/" + form.get("status"));
        }
        assertEquals(new HashSet<>(Arrays.asList("1/5", "1/12", "1/15", "5/24", "5/22")), asked);
        // The history row shows the stubbed order's code.
        assertEquals("SO-71", this.<TextView>row(page(history, R.id.viewPager, 0), 0, R.id.tv_item_ma_orders_code).getText().toString());
    }
}
