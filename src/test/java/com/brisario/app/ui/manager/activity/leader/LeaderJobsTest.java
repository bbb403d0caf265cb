/*
 * Drives the sales director's screens under Robolectric against a scripted server. Each test
 * checks what a screen shows from canned responses and which form fields or JSON bodies it sends
 * back. Responses are queued on a LeaderSupport wrapper around the base class's server before a
 * screen opens, and the captured requests are then read in the order they were made. A screen is
 * reached either by tapping through the director's home tab, which yields an intent the test then
 * launches itself, or directly through the activity's newIntent factory. Shared helpers pick
 * goods, open dialogs and reach a tracked order. The main looper is idled after taps so that
 * posted work and dialogs exist before assertions run.
 */
package com.brisario.app.ui.manager.activity.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaRefundListActivity;
import com.brisario.app.ui.manager.activity.ModifyOrderPriceActivity;
import com.brisario.app.ui.manager.activity.SaleDelayApplyHistoryListActivity;
import com.brisario.app.ui.manager.activity.SelectCommodityActivity;
import com.brisario.app.ui.manager.fragment.MLHomeFragment;
import com.brisario.app.ui.manager.fragment.MaMineFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Jobs of the sales director (user type 3), from MaMainActivity and its home tab MLHomeFragment. */
public class LeaderJobsTest extends AppTestBase {
    /**
     * Rebuilt before every test around the base class's server, so queued responses and recorded
     * requests belong to one test only.
     */
    private LeaderSupport net;

    /**
     * Runs before each test, so every test starts with a new LeaderSupport and nothing queued.
     */
    @Before
    public void serve() {
        net = new LeaderSupport(server);
    }

    /**
     * The login comes before the launch, so MaMainActivity starts as user type 3.
     */
    private MaMainActivity openHome() {
        loginAs(3);
        return launch(MaMainActivity.class);
    }

    /**
     * Searches the attached fragments because MaMainActivity creates its tabs itself; the first
     * MLHomeFragment found is returned.
     */
    private static MLHomeFragment home(MaMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MLHomeFragment)
                return (MLHomeFragment) fragment;
        // Fails at once with a clear message instead of returning null and failing later on
        // getView().
        throw new AssertionError("no MLHomeFragment");
    }

    /** Taps a tile on the director's home tab and returns the intent it started. */
    private Intent tapHome(int id, Class<? extends Activity> expected) {
        // Every call opens a new login and main screen, so two tapHome calls in one test do not
        // share an activity.
        MaMainActivity main = openHome();
        home(main).getView().findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the start is recorded before
        // started() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only records the intent; callers launch the target activity from it so they hold
        // the new instance.
        return started(main, expected);
    }

    /** The item view at this position of the screen's list, once the list shows it. */
    private static View row(View root, int position) {
        // Most list screens here name their list R.id.recyclerView, so this overload uses that id
        // by default.
        return row(root, R.id.recyclerView, position);
    }

    private static View row(View root, int listId, int position) {
        // Pages inside a ViewPager or a fragment may attach their list after launch, so item() is
        // only called once findViewById finds the list.
        waitUntil(() -> root.findViewById(listId) != null);
        return item(root.findViewById(listId), position);
    }

    /**
     * Idles first so that a dialog shown by posted work has appeared before lastDialog() is read.
     */
    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return lastDialog();
    }

    /** The item view at this position of a list inside a dialog. */
    private static View dialogRow(Dialog dialog, int listId, int position) {
        // Unlike row(), this does not wait and has no default id; the caller names the dialog's
        // list and must make sure it is already filled.
        return item(dialog.findViewById(listId), position);
    }

    /** The director's 活动价格区 tile: the entry to the promotion and settlement applications. */
    private SaleLeaderActivityListActivity openApplyEntry() {
        // The test expects home_item_three to start SaleLeaderActivityListActivity; that intent is
        // launched so the test holds the list screen.
        Intent intent = tapHome(R.id.home_item_three, SaleLeaderActivityListActivity.class);
        return launch(SaleLeaderActivityListActivity.class, intent);
    }

    /** Picks the first goods of the first batch tab in SelectCommodityActivity and returns its result. */
    private Intent pickGoods(Activity form) throws Exception {
        // Queues one category and one batch item before the picker opens, so the first batch tab
        // lists only 菠菜 with id 301. The tests later expect 301 as batch_id and 菠菜 as the shown
        // goods name.
        net.list("regionOrder/vaaletOrderMainDirList", 1, "[{\"picName\":\"叶菜\",\"commodityCode\":\"YC\"}]")
                .list("regionOrder/vaaletOrderProductBatchList", 1, "[{\"id\":301,\"commodityName\":\"菠菜\",\"priceMode\":\"0\"}]");
        // Tapping the goods field starts SelectCommodityActivity, which the test launches from the
        // recorded intent.
        tap(form.findViewById(R.id.tv_daily_goods_name));
        SelectCommodityActivity select = launch(SelectCommodityActivity.class, started(form, SelectCommodityActivity.class));
        // row() finds the first R.id.recyclerView inside the viewpager, which is the list of the
        // first batch page.
        View goods = row(select.findViewById(R.id.viewpager), 0);
        CheckBox check = goods.findViewById(R.id.item_goods_select_cb);
        // The box is set pressed before it is checked, so the change looks like a touch and not a
        // programmatic update.
        check.setPressed(true);
        check.setChecked(true);
        // Lets anything the check change posted run before submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(select.findViewById(R.id.submit_tv));
        // Submitting must finish the picker. The caller then hands its result intent back to the
        // form with receiveResult.
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    /** The market dialog of the settlement application, once the markets have come. */
    private static Dialog markets(SaleLeaderApplyDelayActivity delay) {
        // A one-element array lets the lambda keep the dialog it opened, because a lambda cannot
        // assign a local variable.
        Dialog[] shown = new Dialog[1];
        // Markets arrive asynchronously, so the dialog is reopened until its adapter holds data.
        // Each empty attempt is dismissed so it is not left showing under the next one.
        waitUntil(() -> {
            delay.findViewById(R.id.tv_market).performClick();
            shown[0] = dialog();
            RecyclerView list = shown[0].findViewById(R.id.rv_dialog_list);
            // Reads the adapter's data list, not the RecyclerView's children, so loaded items
            // count even before they are laid out.
            boolean loaded = !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
            if (!loaded)
                shown[0].dismiss();
            return loaded;
        });
        return shown[0];
    }

    /** A tracked order awaiting payment (status tab 1), opened from order tracking. */
    private MaOrderDetailActivity openTrackedOrder(String goodsJson) throws Exception {
        // Logs in without opening the home screen, because order tracking is launched directly.
        loginAs(3);
        // The tracking list returns one row with id 90. The detail response repeats id 90 with
        // status 12 and embeds the caller's goodsJson as orderGoodsList, so each test chooses the
        // goods lines the detail screen shows.
        net.list("userHome/qryOrderTrackingInfo", 1, "[{\"id\":90,\"orderCode\":\"DD90\"}]")
                .list("userHome/qryOrderDetailInfo", 1, "[{\"id\":90,\"orderCode\":\"DD90\",\"status\":12,"
                        + "\"orderGoodsList\":[" + goodsJson + "]}]");
        // Opened with newIntent(0). The test then taps row 0 of the first list inside the
        // viewPager, which is the queued order DD90.
        MaOrderTrackingActivity tracking = launch(MaOrderTrackingActivity.class, MaOrderTrackingActivity.newIntent(0));
        tap(row(tracking.findViewById(R.id.viewPager), 0));
        MaOrderDetailActivity detail = launch(MaOrderDetailActivity.class, started(tracking, MaOrderDetailActivity.class));
        // From tracking, the detail request must carry id 90 and type 1. The refund list's detail
        // asks with type 2 instead, as refundRefusalSkipsTheRefund checks.
        Map<String, String> form = form(net.sent("userHome/qryOrderDetailInfo"));
        assertEquals("90", form.get("id"));
        assertEquals("1", form.get("type"));
        // The order number appears only after the detail response is applied, so callers get a
        // filled screen before they tap anything.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.order_number_tv).equals("DD90"));
        return detail;
    }

    /**
     * One goods line shared by the low-price tests. Id 5 and batchId 77 are what minPriceSaleApply
     * must echo as shoppingGoodsId and batchId, and goodsPrice 10 is the price the tests lower to
     * 8 or 0.
     */
    private static final String CABBAGE = "{\"id\":\"5\",\"batchId\":\"77\",\"goodsNumber\":2,\"priceMode\":\"0\","
            + "\"goodsPrice\":10,\"features\":\"白菜\",\"code\":\"BC1\"}";

    // ---- one test a job (the refund review and the low-price request are two) ----

    @Test
    public void dashboardShowsCountsCategoriesAndProductPages() throws Exception {
        // Each count field feeds one counter on the home tab: putaway 12, refunIndex1 4,
        // waitingIndex 6, soldOut 3, quyuxiadanAduitIndex 5 and salesAuditListNum 9 are asserted
        // below. waitingSoldOut and canLook are returned but not checked.
        net.data("userHome/qryProductBatchStatus", "{\"refunIndex1\":4,\"waitingIndex\":6,\"putaway\":12,"
                        + "\"soldOut\":3,\"waitingSoldOut\":7,\"canLook\":2,\"quyuxiadanAduitIndex\":5,\"salesAuditListNum\":9}")
                .data("orderUser/salesDirectorNum", "{\"num\":1}")
                .list("home/mainDirListNew", 2, "[{\"commodity_code\":\"A01\",\"pic_name\":\"白菜\",\"ext1\":\"2\"},"
                        + "{\"commodity_code\":\"B01\",\"pic_name\":\"香菇\",\"ext1\":\"1\"}]")
                .list("userHome/qryProductBatchList", 1, "[{\"id\":\"88\",\"features\":\"小白菜\",\"code\":\"PB88\",\"time\":\"2024-05-01\",\"priceMode\":\"0\"}]");
        MaMainActivity main = openHome();
        View root = home(main).getView();
        // All counters come from the one qryProductBatchStatus response, so the test waits on one
        // of them before reading the others.
        waitUntil(() -> text(root, R.id.ml_mid_has_put_tv).equals("12"));

        assertEquals("4", text(root, R.id.ml_refund_tv));
        assertEquals("6", text(root, R.id.ml_audited_tv));
        assertEquals("3", text(root, R.id.ml_mid_has_down_tv));
        assertEquals("5", text(root, R.id.ml_checking_area_orders_tv));
        assertEquals("9", text(root, R.id.ml_return_audited_tv));
        // each product page reports its list total to its tab title
        SlidingTabLayout tabs = root.findViewById(R.id.slidingTabLayout);
        // The first tab title joins the label with the total of its product list, here one item,
        // giving 已上架(1).
        waitUntil(() -> tabs.getTitleView(0).getText().toString().equals("已上架(1)"));
        // The first R.id.recyclerView inside the product viewPager is the list of the first page.
        RecyclerView list = root.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // The item title joins features and code with a space: 小白菜 and PB88.
        assertEquals("小白菜 PB88", text(item(list, 0), R.id.tv_item_product_title));
        // picking a category reloads the product pages for it
        View category = row(root.findViewById(R.id.category_viewPager), 0);
        String code = text(category, R.id.tv_item_home_sort_bg).equals("白菜") ? "A01" : "B01";
        // Reads the four product-page requests from the first load and drains the rest, so the
        // next qryProductBatchList request read is the one caused by the category click.
        for (int i = 0; i < 4; i++)
            net.sent("userHome/qryProductBatchList");
        net.drain();
        category.findViewById(R.id.item_container).performClick();
        // The reload must carry the chosen category's commodity_code as code.
        assertEquals(code, form(net.sent("userHome/qryProductBatchList")).get("code"));
    }

    @Test
    public void returnedGoodsAuditSendsTheDecisionAndDropsTheRow() throws Exception {
        // The row carries the values the decision must echo: id 31, orderId 501, batchId 77 and
        // productNumber 4 come back as id, orderId, batchId and num.
        net.list("orderSalesAudit/salesAuditList", 1, "[{\"id\":31,\"orderId\":501,\"batchId\":77,"
                + "\"code\":\"PB77\",\"productNumber\":4,\"weight\":\"20\",\"userName\":\"李四\"}]");
        Intent intent = tapHome(R.id.lay_goods_return_audit, SaleLeaderCommodityReturnAuditActivity.class);
        SaleLeaderCommodityReturnAuditActivity audit = launch(SaleLeaderCommodityReturnAuditActivity.class, intent);
        // Opened from the home tile, the list asks salesAuditList with type 0. The history screen
        // asks with type 2.
        assertEquals("0", form(net.sent("orderSalesAudit/salesAuditList")).get("type"));

        View row = row(audit.getWindow().getDecorView(), 0);
        // The row shows the batch code behind the prefix 商品批次：.
        assertEquals("商品批次：PB77", text(row, R.id.tv_code));
        ((EditText) row.findViewById(R.id.et_mark)).setText("可以退回");
        // Confirm sends status 5 with the typed opinion as message. Refuse sends status 3, as the
        // next audit test shows.
        tap(row.findViewById(R.id.tv_confirm));

        Map<String, String> form = form(net.sent("orderSalesAudit/salesAudit"));
        assertEquals("31", form.get("id"));
        assertEquals("5", form.get("status"));
        assertEquals("可以退回", form.get("message"));
        assertEquals("501", form.get("orderId"));
        assertEquals("77", form.get("batchId"));
        assertEquals("4", form.get("num"));
        waitUntil(() -> "提交成功".equals(toast()));
        // After a successful decision the audited row leaves the adapter, so the one-row list is
        // empty.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) audit.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void refundReviewApprovesThenIssuesTheRefund() throws Exception {
        // One refund row with status 33. Its id 61 goes to the review call and its orderId 9061 to
        // the refund call.
        net.list("userHome/qryOrderTrackingInfo", 1, "[{\"id\":61,\"orderId\":9061,\"orderCode\":\"DD9061\","
                + "\"status\":33,\"regundAmount\":\"12.5\",\"cause\":\"坏了\"}]");
        Intent intent = tapHome(R.id.lay_sale_after, MaRefundListActivity.class);
        MaRefundListActivity refunds = launch(MaRefundListActivity.class, intent);
        // Opened from the lay_sale_after tile, the refund list queries qryOrderTrackingInfo with
        // type 2.
        assertEquals("2", form(net.sent("userHome/qryOrderTrackingInfo")).get("type"));

        View row = row(refunds.getWindow().getDecorView(), 0);
        assertEquals("DD9061", text(row, R.id.tv_item_order_list_number));
        // Approving makes two calls: the review with status 1 for row id 61, then pay/refund keyed
        // by orderId 9061. Refusing makes only the review call.
        tap(row.findViewById(R.id.item_ma_order_agree_pay_tv));

        Map<String, String> examine = form(net.sent("refund/editFunctionaryRefunInfo"));
        assertEquals("61", examine.get("id"));
        assertEquals("1", examine.get("status"));
        assertEquals("9061", form(net.sent("pay/refund")).get("orderId"));
        waitUntil(() -> "操作成功".equals(toast()));
    }

    @Test
    public void areaOrderAuditPassesTheEditedQuantities() throws Exception {
        // One order holding one goods line, id 5, with goodsNumber 3 shown in an editable count
        // field.
        net.list("regionOrder/qrySeeGoodsValetAditInfo", 1, "[{\"id\":71,\"orderCode\":\"QY71\",\"userName\":\"王五\","
                + "\"orderGoodsList\":[{\"id\":\"5\",\"goodsNumber\":3,\"priceMode\":\"0\",\"features\":\"土豆\",\"code\":\"TD1\"}]}]");
        Intent intent = tapHome(R.id.lay_checking_area_orders, MaLeaPlaceOrderCheckActivity.class);
        MaLeaPlaceOrderCheckActivity audit = launch(MaLeaPlaceOrderCheckActivity.class, intent);

        View row = row(audit.getWindow().getDecorView(), 0);
        assertEquals("QY71", text(row, R.id.tv_item_ma_orders_num));
        RecyclerView goods = row.findViewById(R.id.rv_item_order_list_product);
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_product_count)).setText("2");
        tap(row.findViewById(R.id.item_order_check_pass_et));

        // This audit posts a JSON body, not a form: id 71, status 1 for pass, and a list of id and
        // num pairs, here id 5 with num 2.
        JsonObject body = json(net.sent("regionOrder/editSeeGoodsValetAditInfo"));
        assertEquals(71, body.get("id").getAsLong());
        assertEquals("1", body.get("status").getAsString());
        assertEquals("5", body.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("2", body.getAsJsonArray("list").get(0).getAsJsonObject().get("num").getAsString());
        waitUntil(() -> "操作成功".equals(toast()));

        // the history of audited orders
        tap(audit.findViewById(R.id.iv_activity_base_title_right));
        // The title bar's right icon opens the audit history, which loads page 1 of
        // qrySeeGoodsValetOrderInfo2.
        launch(MaLeaPlaceOrderCheckHistroyActivity.class, started(audit, MaLeaPlaceOrderCheckHistroyActivity.class));
        assertEquals("1", form(net.sent("regionOrder/qrySeeGoodsValetOrderInfo2")).get("pageNum"));
    }

    @Test
    public void specialPriceAuditApprovesWithTheOpinion() throws Exception {
        // stockType 1 is shown on the row as 损耗出库. productNumber is returned but not checked.
        net.list("userHome/directorAuditList", 1, "[{\"id\":44,\"code\":\"PB44\",\"stockType\":\"1\",\"productNumber\":\"6\"}]");
        Intent intent = tapHome(R.id.home_item_four, MaLeaderExWarehouseAuditActivity.class);
        MaLeaderExWarehouseAuditActivity audit = launch(MaLeaderExWarehouseAuditActivity.class, intent);

        View row = row(audit.getWindow().getDecorView(), 0);
        assertEquals("商品批次：PB44", text(row, R.id.tv_code));
        assertEquals("损耗出库", text(row, R.id.tv_discount_type));
        ((EditText) row.findViewById(R.id.et_reason)).setText("同意特价");
        // Confirm sends status 5 with the opinion. The wait below ends only once the adapter holds
        // no rows.
        tap(row.findViewById(R.id.tv_confirm));

        Map<String, String> form = form(net.sent("userHome/directorAudit"));
        assertEquals("44", form.get("id"));
        assertEquals("5", form.get("status"));
        assertEquals("同意特价", form.get("message"));
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) audit.findViewById(R.id.recyclerView)).getAdapter()).getData().isEmpty());
    }

    /** Picks the goods, types 5 / 2 / 1, takes the second task row and the first trigger time. */
    private void fillDailyApplication(DailyApplyActivity daily) throws Exception {
        // The picker's result is replayed with the request the form itself started, so it arrives
        // under the request code the form expects.
        Intent picked = pickGoods(daily);
        shadowOf(daily).receiveResult(shadowOf(daily).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) daily.findViewById(R.id.et_daily_order_num)).setText("5");
        ((EditText) daily.findViewById(R.id.et_daily_send_num)).setText("2");
        ((EditText) daily.findViewById(R.id.et_min_num)).setText("1");
        // Opens the task dialog and picks row 1. Row 0 is 全选, and the test expects row 1 to be
        // sent as activityIds 9.
        tap(daily.findViewById(R.id.tv_daily_send_task));
        Dialog tasks = dialog();
        tap(dialogRow(tasks, R.id.mRecyclerView, 1));
        tap(tasks.findViewById(R.id.tv_dialog_confirm));
        // Trigger times are queued as 15:00 with sort 2 and 10:00 with sort 1, yet row 0 is sent
        // as 10:00, so the dialog lists them by sort.
        tap(daily.findViewById(R.id.tv_daily_trigger_range_time));
        Dialog times = dialog();
        tap(dialogRow(times, R.id.mRecyclerView, 0).findViewById(R.id.tv_time));
        tap(times.findViewById(R.id.tv_dialog_confirm));
    }

    @Test
    public void dailyDeliveryApplicationSendsGoodsTasksAndTriggerTime() throws Exception {
        // A directory entry with id 0 and an empty code comes before the real task, id 9 named 白菜.
        net.list("home/mainDirList", 2, "[{\"id\":0,\"commodity_code\":\"\",\"pic_name\":\"x\"},"
                        + "{\"id\":9,\"commodity_code\":\"A01\",\"pic_name\":\"白菜\"}]")
                .list("saleApplyRecord/getTiggerTime", 2, "[{\"time\":\"15:00\",\"sort\":2},{\"time\":\"10:00\",\"sort\":1}]");
        SaleLeaderActivityListActivity entry = openApplyEntry();
        // Tab 0 of goods_commonTabLayout starts DailyApplyActivity. Tab 1 starts
        // PromotionApplyActivity.
        tab(entry.findViewById(R.id.goods_commonTabLayout), 0);
        DailyApplyActivity daily = launch(DailyApplyActivity.class, started(entry, DailyApplyActivity.class));
        // Reading the trigger-time request here makes sure the screen has asked for its times
        // before the dialog is opened.
        net.sent("saleApplyRecord/getTiggerTime");

        fillDailyApplication(daily);
        assertEquals("菠菜", text(daily.getWindow().getDecorView(), R.id.tv_daily_goods_name));
        tap(daily.findViewById(R.id.tv_submit));

        // batch_id 301 comes from the picked goods. The numbers 5, 2 and 1 become
        // deliveryOrderNum, deliveryNum and deliveryKindNum, task 9 becomes activityIds, and row 0
        // of the times becomes triggerTimeOne.
        Map<String, String> form = form(net.sent("saleApplyRecord/salesDailyDelivery"));
        assertEquals("301", form.get("batch_id"));
        assertEquals("5", form.get("deliveryOrderNum"));
        assertEquals("2", form.get("deliveryNum"));
        assertEquals("1", form.get("deliveryKindNum"));
        assertEquals("9", form.get("activityIds"));
        assertEquals("10:00", form.get("triggerTimeOne"));
        waitUntil(() -> "操作成功".equals(toast()));
    }

    @Test
    public void newProductPromotionApplicationSendsGoodsAndPeriod() throws Exception {
        SaleLeaderActivityListActivity entry = openApplyEntry();
        tab(entry.findViewById(R.id.goods_commonTabLayout), 1);
        // Promotion applications use the same goods picker and order and send fields as the daily
        // form, but no task or trigger time.
        PromotionApplyActivity promotion = launch(PromotionApplyActivity.class, started(entry, PromotionApplyActivity.class));

        Intent picked = pickGoods(promotion);
        shadowOf(promotion).receiveResult(shadowOf(promotion).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) promotion.findViewById(R.id.et_daily_order_num)).setText("3");
        ((EditText) promotion.findViewById(R.id.et_daily_send_num)).setText("20");
        tap(promotion.findViewById(R.id.tv_submit));

        Map<String, String> form = form(net.sent("saleApplyRecord/salesGoodsPromotion"));
        assertEquals("301", form.get("batch_id"));
        assertEquals("3", form.get("deliveryOrderNum"));
        assertEquals("20", form.get("deliveryNum"));
        // The test never sets the start date, so whatever the form shows by default is what it
        // must send as activeBeginTime.
        assertEquals(text(promotion.getWindow().getDecorView(), R.id.form_start_date_tv), form.get("activeBeginTime"));
        waitUntil(() -> "申请成功".equals(toast()));

        // the form is cleared: a second application without goods picked asks for them and sends nothing
        ((EditText) promotion.findViewById(R.id.et_daily_order_num)).setText("3");
        // The goods picked for the first application are no longer there, so this submit stops at
        // the goods check.
        tap(promotion.findViewById(R.id.tv_submit));
        assertEquals("请选择活动派送商品", toast());
        // The request from the first submit has already been read above, so false here means the
        // second submit sent nothing.
        assertFalse(net.wasSent("saleApplyRecord/salesGoodsPromotion"));
    }

    @Test
    public void settlementExtensionApplicationSendsMerchantDaysAndReason() throws Exception {
        // One market, deptId 12, and one merchant, userId 808. The merchant's userId becomes the
        // id of the submitted body.
        net.list("orderWarehouseRecord/getDeptInfo", 1, "[{\"deptId\":12,\"deptName\":\"南门市场\"}]")
                .list("orderWarehouseRecord/getUserInfo", 1, "[{\"userId\":808,\"trueName\":\"赵六\",\"merchantCode\":\"B-12\"}]");
        SaleLeaderActivityListActivity entry = openApplyEntry();
        // Tab 0 of commonTabLayout2 starts the settlement extension form.
        tab(entry.findViewById(R.id.commonTabLayout2), 0);
        SaleLeaderApplyDelayActivity delay = launch(SaleLeaderApplyDelayActivity.class, started(entry, SaleLeaderApplyDelayActivity.class));
        net.sent("orderWarehouseRecord/getDeptInfo");

        // markets() retries until the dialog has data, then the first market is chosen.
        tap(dialogRow(markets(delay), R.id.rv_dialog_list, 0));
        tap(delay.findViewById(R.id.tv_name));
        // The merchant list is asked for only after a market is chosen, with that market's deptId
        // 12 in a JSON body.
        assertEquals(12, json(net.sent("orderWarehouseRecord/getUserInfo")).get("deptId").getAsInt());
        // The merchant dialog is recognised by its visible search header, which tells it apart
        // from the market dialog just closed.
        waitUntil(() -> lastDialog().isShowing() && lastDialog().findViewById(R.id.lay_search_header).getVisibility() == View.VISIBLE);
        tap(dialogRow(dialog(), R.id.rv_dialog_list, 0));
        // This merchant has no settlementPeriod and the field shows 3. The other settlement test
        // sends settlementPeriod 7 and sees 7.
        assertEquals("3", ((EditText) delay.findViewById(R.id.ed_delay_time)).getText().toString());
        ((EditText) delay.findViewById(R.id.ed_delay_time)).setText("15");
        ((EditText) delay.findViewById(R.id.et_mark)).setText("资金周转");
        tap(delay.findViewById(R.id.tv_submit));

        // The body carries the merchant id 808, the typed days 15 as settlementPeriodExtend and
        // the reason as settlementPeriodDesc.
        JsonObject body = json(net.sent("orderUser/applySettlementPeriod"));
        assertEquals(808, body.get("id").getAsLong());
        assertEquals(15, body.get("settlementPeriodExtend").getAsInt());
        assertEquals("资金周转", body.get("settlementPeriodDesc").getAsString());
        waitUntil(() -> "提交成功".equals(toast()));
    }

    @Test
    public void orderTrackingListsOrdersByStatusWithTheirCounts() throws Exception {
        // Every tracking query gets the same one order, so each page shows one row and a count of
        // 1.
        net.list("userHome/qryOrderTrackingInfo", 1, "[{\"id\":90,\"orderCode\":\"DD90\",\"status\":10}]");
        MaMainActivity main = openHome();
        // Tab 2 of the main tabs is the page holding MaMineFragment.
        tab(main.findViewById(R.id.commonTabLayout), 2);
        // The last MaMineFragment found is kept. If none is attached, the next line fails with a
        // NullPointerException.
        MaMineFragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MaMineFragment)
                mine = (MaMineFragment) fragment;
        // Tab 0 of the mine page's order tabs starts order tracking.
        tab(mine.getView().findViewById(R.id.order_commonTabLayout), 0);
        MaOrderTrackingActivity tracking = launch(MaOrderTrackingActivity.class, started(main, MaOrderTrackingActivity.class));

        // the first page (待收款, status 1) and its neighbour (已付款, status 8) load at once
        Set<String> types = new TreeSet<>();
        // The first two pages may ask in either order, so their types go into a sorted set that is
        // compared with 1 and 8.
        for (int i = 0; i < 2; i++)
            types.add(form(net.sent("userHome/qryOrderTrackingInfo")).get("type"));
        assertEquals(new TreeSet<>(Arrays.asList("1", "8")), types);
        SlidingTabLayout tabs = tracking.findViewById(R.id.slidingTabLayout);
        // The title count appears only after the page's list response, so the test waits for it.
        waitUntil(() -> tabs.getTitleView(0).getText().toString().equals("待收款(1)"));
        assertEquals("已付款(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("DD90", text(row(tracking.findViewById(R.id.viewPager), 0), R.id.tv_item_order_list_number));

        // the refund page offers the history
        ((ViewPager) tracking.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets the page switch run, so the newly reached pages start loading.
        shadowOf(Looper.getMainLooper()).idle();
        // the refund page (status 2) loads now, beside its new neighbour (status 3)
        while (!"2".equals(form(net.sent("userHome/qryOrderTrackingInfo")).get("type")))
            ;
        // Queued only after the page switch, so this response serves the history screen.
        net.list("center/queryManaHisRec", 1, "[{\"id\":3,\"orderCode\":\"DD80\"}]");
        tap(tracking.findViewById(R.id.iv_activity_base_title_right));
        MaOrderTrackingHistroyiActivity history = launch(MaOrderTrackingHistroyiActivity.class,
                started(tracking, MaOrderTrackingHistroyiActivity.class));
        // The tracking history asks queryManaHisRec with type 6.
        assertEquals("6", form(net.sent("center/queryManaHisRec")).get("type"));
        assertEquals("DD80", text(row(history.getWindow().getDecorView(), 0), R.id.tv_item_order_list_number));
    }

    @Test
    public void lowPriceRequestFromATrackedOrderSendsTheLoweredLine() throws Exception {
        // CABBAGE gives the order one goods line whose price can be lowered.
        MaOrderDetailActivity detail = openTrackedOrder(CABBAGE);
        // For this order with status 12 the detail shows tv_submit, which opens the low-price
        // screen.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_submit).getVisibility());
        tap(detail.findViewById(R.id.tv_submit));
        ModifyOrderPriceActivity modify = launch(ModifyOrderPriceActivity.class, started(detail, ModifyOrderPriceActivity.class));

        View confirm = modify.findViewById(R.id.tv_dialog_confirm);
        // Confirm stays hidden until a price is typed. Setting 8 on the one line makes it visible.
        assertEquals(View.GONE, confirm.getVisibility());
        View line = row(modify.getWindow().getDecorView(), R.id.rv_dialog_list, 0);
        ((EditText) line.findViewById(R.id.et_dialog_price)).setText("8");
        assertEquals(View.VISIBLE, confirm.getVisibility());
        tap(confirm);

        // The body holds orderId 90 and one applyList entry: batchId 77 and shoppingGoodsId 5 from
        // CABBAGE, goodsPriceMin 8.0 and applyType 1.
        JsonObject body = json(net.sent("orderMinPriceApply/minPriceSaleApply"));
        assertEquals(90, body.get("orderId").getAsLong());
        JsonObject apply = body.getAsJsonArray("applyList").get(0).getAsJsonObject();
        assertEquals(77, apply.get("batchId").getAsLong());
        assertEquals(5, apply.get("shoppingGoodsId").getAsLong());
        assertEquals(8.0, apply.get("goodsPriceMin").getAsDouble(), 0.001);
        assertEquals("1", apply.get("applyType").getAsString());
        // On success the screen finishes with RESULT_OK.
        waitUntil(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }

    // ---- rules, branches and error paths the jobs rest on ----

    @Test
    public void dashboardPullRefreshReloadsCountsDirectoryAndProductPages() throws Exception {
        MaMainActivity main = openHome();
        View root = home(main).getView();
        // Reads the directory request and the four product-page requests from the first load, then
        // drains the rest, so only requests from the refresh remain.
        net.sent("home/mainDirListNew");
        for (int i = 0; i < 4; i++)
            net.sent("userHome/qryProductBatchList");
        net.drain();
        ((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // No category has been picked in this test, so the count request is sent with an empty
        // code.
        assertEquals("", form(net.sent("userHome/qryProductBatchStatus")).get("code"));
        net.sent("home/mainDirListNew");
        // every product page reloads (a page may ask twice: its first load can overlap)
        Set<String> types = new TreeSet<>();
        // Keeps reading until four different types have been seen, which allows one page to have
        // asked twice.
        while (types.size() < 4)
            types.add(form(net.sent("userHome/qryProductBatchList")).get("type"));
        assertEquals(new TreeSet<>(Arrays.asList("0", "1", "2", "3")), types);
    }

    @Test
    public void returnedGoodsAuditNeedsAnOpinionRefusesWithStatus3AndKeepsTheRowOnAServerError() throws Exception {
        net.list("orderSalesAudit/salesAuditList", 1, "[{\"id\":31,\"code\":\"PB77\"}]");
        // Opened directly with newIntent(0) instead of through the home tile.
        SaleLeaderCommodityReturnAuditActivity audit = launch(SaleLeaderCommodityReturnAuditActivity.class,
                SaleLeaderCommodityReturnAuditActivity.newIntent(0));
        View row = row(audit.getWindow().getDecorView(), 0);
        // Refusing with an empty opinion only shows a toast. No request is made.
        tap(row.findViewById(R.id.tv_refuse));
        assertEquals("请输入审批意见", toast());
        assertTrue(!net.wasSent("orderSalesAudit/salesAudit"));

        // A reply with code 1 is a failure: its msg is shown as a toast and the row stays in the
        // list.
        net.body("orderSalesAudit/salesAudit", "{\"code\":1,\"msg\":\"该申请已审核\"}");
        ((EditText) row.findViewById(R.id.et_mark)).setText("不符合");
        tap(row.findViewById(R.id.tv_refuse));
        Map<String, String> form = form(net.sent("orderSalesAudit/salesAudit"));
        // Refusal sends status 3 with the typed opinion.
        assertEquals("3", form.get("status"));
        assertEquals("不符合", form.get("message"));
        waitUntil(() -> "该申请已审核".equals(toast()));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) audit.findViewById(R.id.recyclerView)).getAdapter()).getData().size());

        // the history lists audited returns with their result
        net.list("orderSalesAudit/salesAuditList", 1, "[{\"id\":30,\"code\":\"PB70\",\"status\":3}]");
        // Drops the requests recorded so far, so the next salesAuditList request read belongs to
        // the history screen.
        net.drain();
        tap(audit.findViewById(R.id.iv_activity_base_title_right));
        SaleLeaderCommodityReturnAuditActivity history = launch(SaleLeaderCommodityReturnAuditActivity.class,
                started(audit, SaleLeaderCommodityReturnAuditActivity.class));
        // The history asks salesAuditList with type 2, where the pending list asks with type 0.
        assertEquals("2", form(net.sent("orderSalesAudit/salesAuditList")).get("type"));
        View old = row(history.getWindow().getDecorView(), 0);
        assertEquals("不同意退回", text(old, R.id.tv_status));
        assertEquals(View.GONE, old.findViewById(R.id.lay_button).getVisibility());
    }

    @Test
    public void refundRefusalSkipsTheRefundAndTheDetailApprovalReturnsToTheList() throws Exception {
        // The list and the detail both serve id 61 with status 33.
        net.list("userHome/qryOrderTrackingInfo", 1, "[{\"id\":61,\"orderId\":9061,\"status\":33}]")
                .list("userHome/qryOrderDetailInfo", 1, "[{\"id\":61,\"orderCode\":\"DD9061\",\"status\":33}]");
        MaRefundListActivity refunds = launch(MaRefundListActivity.class, MaRefundListActivity.newIntent());
        View row = row(refunds.getWindow().getDecorView(), 0);
        // Drains the list's first load, so the reload after the refusal is the next
        // qryOrderTrackingInfo request read.
        net.drain();
        // Refusal sends the review call with status 2, reloads the list from page 1 and never
        // calls pay/refund.
        tap(row.findViewById(R.id.item_ma_order_no_agree_pay_tv));
        assertEquals("2", form(net.sent("refund/editFunctionaryRefunInfo")).get("status"));
        waitUntil(() -> "操作成功".equals(toast()));
        assertEquals("1", form(net.sent("userHome/qryOrderTrackingInfo")).get("pageNum"));
        assertTrue(!net.wasSent("pay/refund"));

        tap(row(refunds.getWindow().getDecorView(), 0));
        MaOrderDetailActivity detail = launch(MaOrderDetailActivity.class, started(refunds, MaOrderDetailActivity.class));
        // From the refund list, the detail asks with type 2. Order tracking asks with type 1.
        assertEquals("2", form(net.sent("userHome/qryOrderDetailInfo")).get("type"));
        // Status 33 is shown on the detail as 销售已审批. Waiting for it makes sure the detail response
        // has been applied.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.order_status_tv).equals("销售已审批"));
        // Approving from the detail sends the same review call as the list, with status 1 for id
        // 61, then the detail finishes with RESULT_OK.
        tap(detail.findViewById(R.id.order_agree_tv));
        Map<String, String> examine = form(net.sent("refund/editFunctionaryRefunInfo"));
        assertEquals("61", examine.get("id"));
        assertEquals("1", examine.get("status"));
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void lowPriceRequestRefusesAZeroPrice() throws Exception {
        MaOrderDetailActivity detail = openTrackedOrder(CABBAGE);
        tap(detail.findViewById(R.id.tv_submit));
        ModifyOrderPriceActivity modify = launch(ModifyOrderPriceActivity.class, started(detail, ModifyOrderPriceActivity.class));
        View line = row(modify.getWindow().getDecorView(), R.id.rv_dialog_list, 0);
        ((EditText) line.findViewById(R.id.et_dialog_price)).setText("0");
        tap(modify.findViewById(R.id.tv_dialog_confirm));
        assertEquals("价格不能为零哦！！", toast());
        assertTrue(!net.wasSent("orderMinPriceApply/minPriceSaleApply"));
    }

    @Test
    public void areaOrderAuditRefusalNeedsAReasonAndPassRefusesAZeroQuantity() throws Exception {
        // One goods line with goodsNumber 3, which the test sets to 0.
        net.list("regionOrder/qrySeeGoodsValetAditInfo", 1, "[{\"id\":71,"
                + "\"orderGoodsList\":[{\"id\":\"5\",\"goodsNumber\":3,\"priceMode\":\"0\"}]}]");
        MaLeaPlaceOrderCheckActivity audit = launch(MaLeaPlaceOrderCheckActivity.class, MaLeaPlaceOrderCheckActivity.newIntent());
        View row = row(audit.getWindow().getDecorView(), 0);
        RecyclerView goods = row.findViewById(R.id.rv_item_order_list_product);
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_product_count)).setText("0");
        // Pass checks every edited count first, so a zero count stops it before any request is
        // made.
        tap(row.findViewById(R.id.item_order_check_pass_et));
        assertEquals("数量不能为零哦", toast());

        // Refusal opens a dialog. Confirming it without a reason only toasts and leaves the dialog
        // open.
        tap(row.findViewById(R.id.item_order_check_no_pass_et));
        Dialog refuse = dialog();
        tap(refuse.findViewById(R.id.tv_dialog_confirm));
        assertEquals("请输入审核不通过的原因", toast());
        assertTrue(refuse.isShowing());
        assertTrue(!net.wasSent("regionOrder/editSeeGoodsValetAditInfo"));

        ((EditText) refuse.findViewById(R.id.dialog_input2_et)).setText("品种不对");
        // With a reason typed, the body carries id 71, status 2 and the reason as approvalDesc,
        // and the dialog closes.
        tap(refuse.findViewById(R.id.tv_dialog_confirm));
        JsonObject body = json(net.sent("regionOrder/editSeeGoodsValetAditInfo"));
        assertEquals(71, body.get("id").getAsLong());
        assertEquals("2", body.get("status").getAsString());
        assertEquals("品种不对", body.get("approvalDesc").getAsString());
        assertTrue(!refuse.isShowing());
    }

    @Test
    public void specialPriceAuditNeedsAnOpinionRefusesWithStatus3AndShowsItsHistory() throws Exception {
        net.list("userHome/directorAuditList", 1, "[{\"id\":44,\"code\":\"PB44\"}]");
        MaLeaderExWarehouseAuditActivity audit = launch(MaLeaderExWarehouseAuditActivity.class, MaLeaderExWarehouseAuditActivity.newIntent(0));
        View row = row(audit.getWindow().getDecorView(), 0);
        // Like the returned-goods audit, an empty opinion stops at a toast.
        tap(row.findViewById(R.id.tv_refuse));
        assertEquals("请输入审核意见", toast());
        assertTrue(!net.wasSent("userHome/directorAudit"));
        ((EditText) row.findViewById(R.id.et_reason)).setText("价格太低");
        // Refusal sends status 3 with the opinion as message.
        tap(row.findViewById(R.id.tv_refuse));
        Map<String, String> form = form(net.sent("userHome/directorAudit"));
        assertEquals("3", form.get("status"));
        assertEquals("价格太低", form.get("message"));

        // One past audit with status 5, shown as 审核通过, with its auditMark under tv_audit_desc.
        net.list("userHome/directorAuditHistoryList", 1, "[{\"id\":40,\"status\":5,\"auditMark\":\"可以\"}]");
        tap(audit.findViewById(R.id.iv_activity_base_title_right));
        MaLeaderExWarehouseAuditActivity history = launch(MaLeaderExWarehouseAuditActivity.class,
                started(audit, MaLeaderExWarehouseAuditActivity.class));
        View old = row(history.getWindow().getDecorView(), 0);
        assertEquals("审核通过", text(old, R.id.tv_status));
        assertEquals("可以", text(old, R.id.tv_audit_desc));
    }

    @Test
    public void dailyDeliveryRefusesMissingGoodsAndMoreKindsThanTasks() throws Exception {
        net.list("home/mainDirList", 2, "[{\"id\":0,\"commodity_code\":\"\",\"pic_name\":\"x\"},"
                + "{\"id\":9,\"commodity_code\":\"A01\",\"pic_name\":\"白菜\"}]");
        // Opened directly instead of through the apply entry.
        DailyApplyActivity daily = launch(DailyApplyActivity.class, DailyApplyActivity.newIntent());
        // Reading the directory request makes sure the tasks have been asked for before the dialog
        // is used.
        net.sent("home/mainDirList");
        // Submitting before any goods are picked stops at the goods check.
        tap(daily.findViewById(R.id.tv_submit));
        assertEquals("请选择活动派送商品", toast());

        Intent picked = pickGoods(daily);
        shadowOf(daily).receiveResult(shadowOf(daily).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) daily.findViewById(R.id.et_daily_order_num)).setText("5");
        ((EditText) daily.findViewById(R.id.et_daily_send_num)).setText("2");
        ((EditText) daily.findViewById(R.id.et_min_num)).setText("2");
        // "全选" ticks every task but counts for none
        tap(daily.findViewById(R.id.tv_daily_send_task));
        Dialog tasks = dialog();
        // Row 0 of the task dialog is 全选. Choosing it leaves the field showing only 白菜, one task,
        // so a minimum of 2 kinds is more than the tasks chosen and submit is refused.
        assertEquals("全选", text(dialogRow(tasks, R.id.mRecyclerView, 0), R.id.item_tv_name));
        tap(dialogRow(tasks, R.id.mRecyclerView, 0));
        tap(tasks.findViewById(R.id.tv_dialog_confirm));
        assertEquals("白菜", text(daily.getWindow().getDecorView(), R.id.tv_daily_send_task));
        tap(daily.findViewById(R.id.tv_submit));
        assertEquals("最少组合种类大于商品设置种类", toast());
        assertTrue(!net.wasSent("saleApplyRecord/salesDailyDelivery"));
    }

    @Test
    public void dailyDeliveryFromTenToHalfPastTwelveIsSent() throws Exception {
        // Only one trigger time is queued, so row 0 of the time dialog is 10:00.
        net.list("home/mainDirList", 2, "[{\"id\":0,\"commodity_code\":\"\",\"pic_name\":\"x\"},"
                        + "{\"id\":9,\"commodity_code\":\"A01\",\"pic_name\":\"白菜\"}]")
                .list("saleApplyRecord/getTiggerTime", 1, "[{\"time\":\"10:00\",\"sort\":1}]");
        DailyApplyActivity daily = launch(DailyApplyActivity.class, DailyApplyActivity.newIntent());
        net.sent("saleApplyRecord/getTiggerTime");
        fillDailyApplication(daily);

        // tomorrow from 10:00 to 12:30: two and a half hours
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so tomorrow is a valid date on any day the
        // test runs.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Each entry is a layout id, an hour and a minute: the start is set to 10:00 and the end
        // to 12:30, both tomorrow.
        for (int[] at : new int[][]{{R.id.form_start_date_lay, 10, 0}, {R.id.form_end_date_lay, 12, 30}}) {
            tap(daily.findViewById(at[0]));
            // The casts require each layout to open a date picker first and a time picker only
            // after its positive button is tapped.
            DatePickerDialog date = (DatePickerDialog) shownDialog();
            date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
            TimePickerDialog time = (TimePickerDialog) shownDialog();
            time.updateTime(at[1], at[2]);
            tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        tap(daily.findViewById(R.id.tv_submit));

        Map<String, String> form = form(net.sent("saleApplyRecord/salesDailyDelivery"));
        // %tF formats the Calendar as year-month-day with dashes, so each sent time is tomorrow's
        // date followed by the picked hour and minute.
        assertEquals(String.format("%tF 10:00", tomorrow), form.get("activeBeginTime"));
        assertEquals(String.format("%tF 12:30", tomorrow), form.get("activeEndTime"));
    }

    @Test
    public void settlementExtensionChecksMarketMerchantDaysAndReason() throws Exception {
        // This merchant carries settlementPeriod 7, which the days field takes as its starting
        // value.
        net.list("orderWarehouseRecord/getDeptInfo", 1, "[{\"deptId\":12,\"deptName\":\"南门市场\"}]")
                .list("orderWarehouseRecord/getUserInfo", 1, "[{\"userId\":808,\"trueName\":\"赵六\",\"settlementPeriod\":\"7\"}]");
        SaleLeaderApplyDelayActivity delay = launch(SaleLeaderApplyDelayActivity.class, SaleLeaderApplyDelayActivity.newIntent());
        net.sent("orderWarehouseRecord/getDeptInfo");
        // Asking for merchants before a market is chosen only shows a toast.
        tap(delay.findViewById(R.id.tv_name));
        assertEquals("请选择所属市场", toast());
        // Submitting with nothing chosen stops first at the merchant check.
        tap(delay.findViewById(R.id.tv_submit));
        assertEquals("请选择商户", toast());

        tap(dialogRow(markets(delay), R.id.rv_dialog_list, 0));
        tap(delay.findViewById(R.id.tv_name));
        net.sent("orderWarehouseRecord/getUserInfo");
        waitUntil(() -> lastDialog().isShowing() && lastDialog().findViewById(R.id.lay_search_header).getVisibility() == View.VISIBLE);
        tap(dialogRow(dialog(), R.id.rv_dialog_list, 0));
        EditText days = delay.findViewById(R.id.ed_delay_time);
        assertEquals("7", days.getText().toString());
        // 101 days is refused and 100 passes the limit, so 100 is the largest accepted value. The
        // empty reason is then refused.
        days.setText("101");
        tap(delay.findViewById(R.id.tv_submit));
        assertEquals("期限不能大于100天", toast());
        days.setText("100");
        tap(delay.findViewById(R.id.tv_submit));
        assertEquals("申请原因必填哦", toast());
        // Every check here stops the form before the settlement request is sent.
        assertTrue(!net.wasSent("orderUser/applySettlementPeriod"));
    }

    @Test
    public void orderTrackingFiltersByAreaAndSearchesByCode() throws Exception {
        loginAs(3);
        // One area, dept_id 5. Position 1 of the spinner maps to this first queued area.
        net.list("waitingPayment/queryDeptInfo", 1, "[{\"dept_id\":5,\"dept_name\":\"东区\"}]")
                .list("userHome/qryOrderTrackingInfo", 1, "[{\"id\":90,\"orderCode\":\"DD90\"}]");
        MaOrderTrackingActivity tracking = launch(MaOrderTrackingActivity.class, MaOrderTrackingActivity.newIntent(0));
        // the first page added is status 1 (待收款)
        View first = tracking.getSupportFragmentManager().getFragments().get(0).getView();
        // The area row becomes visible once the areas have loaded.
        View area = first.findViewById(R.id.spinnerLayout);
        waitUntil(() -> area.getVisibility() == View.VISIBLE);
        // Reads the first loads of the two initial pages and drains the rest, so the next request
        // read is the one caused by the spinner.
        net.sent("userHome/qryOrderTrackingInfo");
        net.sent("userHome/qryOrderTrackingInfo");
        net.drain();
        ((Spinner) first.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing an area reloads this status-1 page with that area's id as deptId.
        Map<String, String> byArea = form(net.sent("userHome/qryOrderTrackingInfo"));
        assertEquals("1", byArea.get("type"));
        assertEquals("5", byArea.get("deptId"));

        net.drain();
        EditText search = first.findViewById(R.id.fragment_search_et);
        search.setText("JJ007");
        // The search key on the keyboard starts the query. The request carries the typed code and
        // starts again at page 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> byCode = form(net.sent("userHome/qryOrderTrackingInfo"));
        assertEquals("JJ007", byCode.get("code"));
        assertEquals("1", byCode.get("pageNum"));
    }

    @Test
    public void applicationHistoriesListThePastApplications() throws Exception {
        // A promotion record with status 3 is shown as 总经理通过, and a settlement log with
        // extendStatus 3 is shown as 审批驳回.
        net.list("saleApplyRecord/sendPromotionList", 1, "[{\"id\":1,\"code\":\"PB1\",\"status\":3,\"priceMode\":\"0\"}]")
                .list("order/orderSettlementLog/list", 1, "[{\"userId\":808,\"trueName\":\"赵六\",\"extendStatus\":3}]");
        DailyApplyActivity daily = launch(DailyApplyActivity.class, DailyApplyActivity.newIntent());
        tap(daily.findViewById(R.id.iv_activity_base_title_right));
        ActivityApplyHistoryListActivity dailyHistory = launch(ActivityApplyHistoryListActivity.class,
                started(daily, ActivityApplyHistoryListActivity.class));
        // Both apply forms open the same history screen: the daily form asks with type 1 and the
        // promotion form with type 2.
        assertEquals("1", form(net.sent("saleApplyRecord/sendPromotionList")).get("type"));
        assertEquals("总经理通过", text(row(dailyHistory.getWindow().getDecorView(), 0), R.id.tv_status));

        PromotionApplyActivity promotion = launch(PromotionApplyActivity.class, PromotionApplyActivity.newIntent());
        tap(promotion.findViewById(R.id.iv_activity_base_title_right));
        launch(ActivityApplyHistoryListActivity.class, started(promotion, ActivityApplyHistoryListActivity.class));
        assertEquals("2", form(net.sent("saleApplyRecord/sendPromotionList")).get("type"));

        SaleLeaderApplyDelayActivity delay = launch(SaleLeaderApplyDelayActivity.class, SaleLeaderApplyDelayActivity.newIntent());
        tap(delay.findViewById(R.id.iv_activity_base_title_right));
        SaleDelayApplyHistoryListActivity delayHistory = launch(SaleDelayApplyHistoryListActivity.class,
                started(delay, SaleDelayApplyHistoryListActivity.class));
        // The settlement history reads order/orderSettlementLog/list with type 1 and shows the
        // merchant's trueName and status.
        assertEquals("1", form(net.sent("order/orderSettlementLog/list")).get("type"));
        View row = row(delayHistory.getWindow().getDecorView(), 0);
        assertEquals("赵六", text(row, R.id.item_business_name_tv));
        assertEquals("审批驳回", text(row, R.id.item_business_status_tv));
    }
}
