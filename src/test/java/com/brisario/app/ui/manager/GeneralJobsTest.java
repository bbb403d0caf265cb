/*
 * Robolectric tests for the general manager's and the sales director's audit screens, grouped by
 * audit kind: merchant registration, promotion, settlement extension, minimum price, low-price
 * sales and total-price changes. Each test first stubs a list endpoint with one of the JSON
 * fixture constants, since the screen requests its list as soon as it opens. It then opens the
 * screen, either through a Mine-tab or home row checked by open or by a direct launch after
 * loginAs. It types into and taps the first row, and asserts on the recorded request's form or
 * JSON body, the toast and whether the row stays listed.
 */
package com.brisario.app.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.manager.activity.MaBusinessRegListActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaRegHistroyActivity;
import com.brisario.app.ui.manager.activity.MaTotalPriceListActivity;
import com.brisario.app.ui.manager.activity.SaleDelayApplyHistoryListActivity;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditDelayActivity;
import com.brisario.app.ui.manager.activity.leader.DownLowPriceActivity;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.brisario.app.ui.manager.fragment.leader.DownLowPriceFragment;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * General manager (type 8) audits, reached from the client Mine tab's audit rows; the merchant
 * and quality-loss audits also from the sales director's (type 3) home.
 */
public class GeneralJobsTest extends GeneralSupport {

    /**
     * One pending registration row. The sales-director test builds a second row by replacing "31"
     * with "32" and "Green" with "Blue"; in this string that changes only the id, the code and the
     * name, so the phone and date stay valid.
     */
    private static final String MERCHANT = "{\"id\":\"31\",\"type\":1,\"name\":\"Green Stall\",\"phone\":\"13800000000\","
            + "\"marketName\":\"North\",\"code\":\"M-31\",\"createTime\":\"2021-05-01\"}";

    /**
     * Checks that navigation really produced an intent aimed at the expected activity before
     * launching it. Each entry-point test therefore verifies both the routing from the parent
     * screen and the target screen itself. A null intent fails with the "nothing started" message
     * instead of a NullPointerException.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /**
     * Casts without checking, so an id that resolves to anything other than an EditText fails with
     * ClassCastException rather than a clear assertion message.
     */
    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    // ---------------------------------------------------------------- merchant registration

    @Test
    public void generalManagerApprovesAMerchantRegistration() throws Exception {
        // The reply is stubbed before the screen opens because the list request is sent during
        // launch.
        answerList("orderUser/generalManagerOrderUserList", MERCHANT);
        // Role 8 with tab index 0 of the first to-do tab is the general manager's route to
        // merchant registrations.
        MaBusinessRegListActivity list = open(MaBusinessRegListActivity.class, mineRow(8, R.id.toDoTabLayout, 0));

        // The first list request is awaited before anything is tapped, so the next request checked
        // is the one the approval sends.
        requestTo("orderUser/generalManagerOrderUserList");
        assertEquals("Green Stall", this.<TextView>row(list, 0, R.id.item_business_name_tv).getText().toString());
        type(row(list, 0, R.id.item_business_input_et), "ok to trade");
        row(list, 0, R.id.item_business_check_pass_et).performClick();

        // An approval posts id, status "13" and the typed opinion as form fields; the refusal test
        // below expects status "11" on the same endpoint.
        Map<String, String> form = form(requestTo("orderUser/generalManagerAudit"));
        assertEquals("31", form.get("id"));
        assertEquals("13", form.get("status"));
        assertEquals("ok to trade", form.get("message"));
        // A successful audit makes the screen request its list again; this is awaited before
        // checking the toast.
        requestTo("orderUser/generalManagerOrderUserList");
        assertEquals("审核完成!", toast());
    }

    @Test
    public void anOpinionIsRequiredBeforeRefusing() throws Exception {
        // Launched directly, so the role has to be set explicitly instead of through the Mine-tab
        // helper.
        loginAs(8);
        answerList("orderUser/generalManagerOrderUserList", MERCHANT);
        MaBusinessRegListActivity list = launch(MaBusinessRegListActivity.class, MaBusinessRegListActivity.newIntent(8));

        // The first refusal has an empty opinion and only produces the prompt toast. That is why
        // the single request read below comes from the second tap.
        tap(row(list, 0, R.id.item_business_check_no_pass_et));
        assertEquals("请录入您的意见！", toast());
        type(row(list, 0, R.id.item_business_input_et), "no licence");
        tap(row(list, 0, R.id.item_business_check_no_pass_et));

        Map<String, String> form = form(requestTo("orderUser/generalManagerAudit"));
        assertEquals("11", form.get("status"));
        assertEquals("no licence", form.get("message"));
    }

    @Test
    public void salesDirectorPicksTheMarketBeforeApprovingAMerchant() throws Exception {
        // Role 3 reaches the same registration list from the home screen's second item, but that
        // list is served by a different endpoint.
        loginAs(3);
        answerList("orderUser/auditOrderUserList", MERCHANT);
        MaMainActivity main = launch(MaMainActivity.class);
        click(main, R.id.home_item_two);
        MaBusinessRegListActivity list = open(MaBusinessRegListActivity.class, shadowOf(main).getNextStartedActivity());

        type(row(list, 0, R.id.item_business_input_et), "fine");
        // With an opinion typed but no market chosen, approval is blocked by a toast and nothing
        // is posted.
        tap(row(list, 0, R.id.item_business_check_pass_et));
        assertEquals("请选择商户所属市场", toast());

        // The first market-list reply is stubbed before opening the picker; it supplies the
        // top-level area with id "5".
        answerList("register/marketList", "{\"id\":\"5\",\"name\":\"East\"}");
        tap(row(list, 0, R.id.tv_market_name));
        Dialog dialog = lastDialog();
        RecyclerView markets = dialog.findViewById(R.id.rv_dialog_list);
        // The first picker request omits regionId, which is how the top level is asked for.
        assertFalse(form(requestTo("register/marketList")).containsKey("regionId"));
        View area = item(markets, 0);
        // The sub-level reply is stubbed before the area is clicked. The click's request therefore
        // receives the sub-market, and it must carry the tapped area's id "5" as regionId.
        answerList("register/marketList", "{\"id\":\"51\",\"name\":\"Fruit Hall\"}");
        area.performClick();
        assertEquals("5", form(requestTo("register/marketList")).get("regionId"));
        // The dialog list refreshes asynchronously after the second reply, so the test polls until
        // the sub-market replaces the area in row 0.
        waitUntil(() -> "Fruit Hall".equals(((TextView) item(markets, 0).findViewById(R.id.tv_item_market_list)).getText().toString()));
        item(markets, 0).performClick();

        // Picking the sub-market closes the dialog and writes "area/sub-market" into the row's
        // market label.
        assertFalse(dialog.isShowing());
        assertEquals("East/Fruit Hall", this.<TextView>row(list, 0, R.id.tv_market_name).getText().toString());
        // once approved, the reloaded list leads with the next merchant, whose market is not picked yet
        answerList("orderUser/auditOrderUserList", MERCHANT.replace("31", "32").replace("Green", "Blue"));
        tap(row(list, 0, R.id.item_business_check_pass_et));
        // The director's approval carries status "3" plus the chosen area id, the sub-market id
        // and its name, rather than the general manager's "13".
        Map<String, String> form = form(requestTo("orderUser/salesDirectorAudit"));
        assertEquals("3", form.get("status"));
        assertEquals("5", form.get("regionId"));
        assertEquals("51", form.get("merchantId"));
        assertEquals("Fruit Hall", form.get("merchantName"));
        requestTo("orderUser/auditOrderUserList");
        // The reload is waited for, then the new first row is checked. Its market label is empty,
        // which shows the previous pick stayed with the approved row.
        waitUntil(() -> "Blue Stall".equals(this.<TextView>row(list, 0, R.id.item_business_name_tv).getText().toString()));
        assertEquals("", this.<TextView>row(list, 0, R.id.tv_market_name).getText().toString());
    }

    @Test
    public void historyListsTheAuditsOfTheLoggedInRole() throws Exception {
        loginAs(8);
        answerList("orderUser/historyOrderUserList",
                "{\"id\":\"31\",\"status\":11,\"name\":\"Green Stall\",\"registerType\":1,\"time\":\"2021-05-02\"}");
        MaBusinessRegListActivity list = launch(MaBusinessRegListActivity.class, MaBusinessRegListActivity.newIntent(8));
        // history(list) yields the intent that the list screen starts for its history; open
        // verifies it targets the history activity.
        MaRegHistroyActivity history = open(MaRegHistroyActivity.class, history(list));

        // The history list is paged, so its request carries pageNum.
        assertTrue(form(requestTo("orderUser/historyOrderUserList")).containsKey("pageNum"));
        // Status 11 and registerType 1 are rendered as the fixed status and source labels asserted
        // here.
        assertEquals("总经理驳回", this.<TextView>row(history, 0, R.id.item_business_status_tv).getText().toString());
        assertEquals("商户注册", this.<TextView>row(history, 0, R.id.item_from_tv).getText().toString());

        // After switching to role 3 the same history screen calls the director's history endpoint.
        // No reply is stubbed, so only the request path is checked.
        loginAs(3);
        launch(MaRegHistroyActivity.class, MaRegHistroyActivity.newIntent());
        requestTo("orderUser/salesDirectorHistoryList");
    }

    // ---------------------------------------------------------------- promotion audits

    private static final String PROMOTION = "{\"id\":41,\"code\":\"B-41\",\"commodityName\":\"Pear\",\"salesName\":\"Li\","
            + "\"status\":3,\"generalName\":\"Zhao\"}";

    @Test
    public void generalManagerApprovesADailyDelivery() throws Exception {
        answerList("saleApplyRecord/auditList", PROMOTION);
        // Tab index 3 opens the promotion audit in the daily-delivery mode, whose list request
        // carries type "1". The tests below open type "2" directly.
        GeneralAuditActivity audit = open(GeneralAuditActivity.class, mineRow(8, R.id.toDoTabLayout, 3));

        assertEquals("1", form(requestTo("saleApplyRecord/auditList")).get("type"));
        type(row(audit, 0, R.id.et_mark), "go ahead");
        row(audit, 0, R.id.tv_confirm).performClick();

        // Approval posts the row id, the screen's type, status "3" and the remark as form fields.
        Map<String, String> form = form(requestTo("saleApplyRecord/sendPromotionAudit"));
        assertEquals("41", form.get("id"));
        assertEquals("1", form.get("type"));
        assertEquals("3", form.get("status"));
        assertEquals("go ahead", form.get("message"));
        // After success the row is removed from the list, so the test waits for an empty list
        // before reading the toast.
        waitUntil(() -> rows(audit) == 0);
        assertEquals("操作成功", toast());
    }

    @Test
    public void newProductRefusalNeedsARemark() throws Exception {
        loginAs(8);
        answerList("saleApplyRecord/auditList", PROMOTION);
        GeneralAuditActivity audit = launch(GeneralAuditActivity.class, GeneralAuditActivity.newIntent("2"));

        // Refusal with an empty remark gives the prompt toast and sends nothing.
        tap(row(audit, 0, R.id.tv_refuse));
        assertEquals("请输入您的审批意见", toast());
        type(row(audit, 0, R.id.et_mark), "too cheap");
        tap(row(audit, 0, R.id.tv_refuse));

        Map<String, String> form = form(requestTo("saleApplyRecord/sendPromotionAudit"));
        assertEquals("2", form.get("type"));
        // Refusal sends status "5" for the same row on the same endpoint as approval.
        assertEquals("5", form.get("status"));
        assertEquals("too cheap", form.get("message"));
    }

    @Test
    public void historyShowsTheResultsWithoutButtons() throws Exception {
        loginAs(8);
        // Only the history endpoint is stubbed, because the assertions concern the history screen
        // opened from the audit screen.
        answerList("saleApplyRecord/sendPromotionAuditList", PROMOTION);
        GeneralAuditActivity audit = launch(GeneralAuditActivity.class, GeneralAuditActivity.newIntent("2"));
        GeneralAuditActivity history = open(GeneralAuditActivity.class, history(audit));

        // The history screen keeps the audit type, "2" here, in its list request.
        assertEquals("2", form(requestTo("saleApplyRecord/sendPromotionAuditList")).get("type"));
        // History rows hide the button area entirely and show who audited the row.
        assertEquals(View.GONE, row(history, 0, R.id.lay_button).getVisibility());
        assertEquals("Zhao", this.<TextView>row(history, 0, R.id.tv_audit_person).getText().toString());
    }

    // ---------------------------------------------------------------- settlement extension

    private static final String DELAY = "{\"userId\":77,\"trueName\":\"Wang Shop\",\"phoneNumber\":\"139\",\"settlementPeriod\":\"30\","
            + "\"extendStatus\":3,\"examineDesc\":\"too long\",\"managerRecordName\":\"Zhao\"}";

    @Test
    public void generalManagerApprovesASettlementExtension() throws Exception {
        answerList("orderUser/settlementPeriodList", DELAY);
        // Index 0 of the second to-do tab opens settlement-extension audits.
        GeneralAuditDelayActivity audit = open(GeneralAuditDelayActivity.class, mineRow(8, R.id.toDoTabLayout2, 0));

        // The page size travels in the URL query while the filter travels in a JSON body, where
        // extendStatus 1 selects pending requests.
        RecordedRequest list = requestTo("orderUser/settlementPeriodList");
        assertTrue(list.getPath(), list.getPath().contains("pageSize=10"));
        assertEquals(1, json(list).get("extendStatus").getAsInt());
        requestTo("orderUser/settlementPeriodList");   // the refresh sends page 1 as well
        repliesHandled();
        // The settlementPeriod value "30" is shown with a day suffix.
        assertEquals("30天", this.<TextView>row(audit, 0, R.id.item_period_tv).getText().toString());
        type(row(audit, 0, R.id.item_business_input_et), "agreed");
        tap(row(audit, 0, R.id.item_business_check_pass_et));

        // Approval posts JSON with the fixture's userId sent as id, extendStatus 2 and the remark
        // as examineDesc.
        JsonObject body = json(requestTo("orderUser/financeSettlementPeriod"));
        assertEquals(77, body.get("id").getAsLong());
        assertEquals(2, body.get("extendStatus").getAsInt());
        assertEquals("agreed", body.get("examineDesc").getAsString());
        waitUntil(() -> rows(audit) == 0);
        assertEquals("操作成功", toast());
    }

    @Test
    public void refusingNeedsARemarkAndHistoryListsTheReviews() throws Exception {
        loginAs(8);
        answerList("orderUser/settlementPeriodList", DELAY);
        answerList("order/orderSettlementLog/list", DELAY);
        GeneralAuditDelayActivity audit = launch(GeneralAuditDelayActivity.class, GeneralAuditDelayActivity.newIntent());

        // Refusing with no remark is blocked by the prompt toast.
        tap(row(audit, 0, R.id.item_business_check_no_pass_et));
        assertEquals("请录入审核意见", toast());
        type(row(audit, 0, R.id.item_business_input_et), "no");
        tap(row(audit, 0, R.id.item_business_check_no_pass_et));
        // Refusal sends extendStatus 3, against 2 for approval.
        assertEquals(3, json(requestTo("orderUser/financeSettlementPeriod")).get("extendStatus").getAsInt());

        // The history of this screen is a separate activity, and its log request carries type "2".
        SaleDelayApplyHistoryListActivity history = open(SaleDelayApplyHistoryListActivity.class, history(audit));
        assertEquals("2", form(requestTo("order/orderSettlementLog/list")).get("type"));
        // The fixture's extendStatus 3 is shown as the rejected label, and examineDesc fills the
        // manager remark.
        assertEquals("审批驳回", this.<TextView>row(history, 0, R.id.item_business_status_tv).getText().toString());
        assertEquals("too long", this.<TextView>row(history, 0, R.id.item_mgr_mark_tv).getText().toString());
    }

    @Test
    public void aServerRefusalKeepsTheRequestListed() throws Exception {
        loginAs(8);
        answerList("orderUser/settlementPeriodList", DELAY);
        // The audit endpoint is stubbed to answer with code 1 and a message. The test expects that
        // message as a toast and the row to stay listed, unlike the success path.
        refuse("orderUser/financeSettlementPeriod", 1, "已被审核");
        GeneralAuditDelayActivity audit = launch(GeneralAuditDelayActivity.class, GeneralAuditDelayActivity.newIntent());

        type(row(audit, 0, R.id.item_business_input_et), "agreed");
        tap(row(audit, 0, R.id.item_business_check_pass_et));
        requestTo("orderUser/financeSettlementPeriod");
        // The toast appears only after the asynchronous reply, so it is polled for.
        waitUntil(() -> "已被审核".equals(toast()));
        assertEquals(1, rows(audit));
    }

    // ---------------------------------------------------------------- minimum-price setting

    private static final String LOW_PRICE = "{\"id\":61,\"code\":\"B-61\",\"commodityName\":\"Apple\",\"goodsPriceMin\":4.0,"
            + "\"applyName\":\"Li\",\"status\":\"5\",\"approvedName\":\"Qian\"}";

    @Test
    public void generalManagerSetsTheFinalMinimumPrice() throws Exception {
        answerList("orderMinPriceApply/minPriceApplyList", LOW_PRICE);
        // Index 1 of the second to-do tab opens minimum-price audits in type "1".
        LowPriceAuditListActivity audit = open(LowPriceAuditListActivity.class, mineRow(8, R.id.toDoTabLayout2, 1));

        // The pending list is asked for with status "2", groupBy "1" and the screen type.
        Map<String, String> query = form(requestTo("orderMinPriceApply/minPriceApplyList"));
        assertEquals("2", query.get("status"));
        assertEquals("1", query.get("groupBy"));
        assertEquals("1", query.get("type"));
        // The price is typed as text "3.5" but sent as a JSON number. A zero delta is enough
        // because 3.5 is exact in binary floating point.
        type(row(audit, 0, R.id.et_low_price), "3.5");
        type(row(audit, 0, R.id.et_mark), "set it");
        row(audit, 0, R.id.tv_confirm).performClick();

        // Approval posts JSON with the row id, the type, status "4", the final price and the
        // remark as approvedDesc.
        JsonObject body = json(requestTo("orderMinPriceApply/minPriceApproved"));
        assertEquals(61, body.get("id").getAsLong());
        assertEquals("1", body.get("type").getAsString());
        assertEquals("4", body.get("status").getAsString());
        assertEquals(3.5, body.get("goodsPriceMin").getAsDouble(), 0);
        assertEquals("set it", body.get("approvedDesc").getAsString());
        waitUntil(() -> rows(audit) == 0);
        assertEquals("操作成功！", toast());
    }

    @Test
    public void confirmNeedsAPriceAndARemarkAndRefusalSendsTheManagerCode() throws Exception {
        loginAs(8);
        answerList("orderMinPriceApply/minPriceApplyList", LOW_PRICE);
        LowPriceAuditListActivity audit = launch(LowPriceAuditListActivity.class, LowPriceAuditListActivity.newIntent("2"));

        // Confirm checks the price before the remark: an empty price gives the first toast, and a
        // price with an empty remark gives the second.
        tap(row(audit, 0, R.id.tv_confirm));
        assertEquals("请输入最终价格！", toast());
        type(row(audit, 0, R.id.et_low_price), "3.5");
        tap(row(audit, 0, R.id.tv_confirm));
        assertEquals("请输入您的审批意见", toast());
        type(row(audit, 0, R.id.et_mark), "too low");
        // Refuse is tapped with both fields filled, and the body sends status "5" with the remark.
        tap(row(audit, 0, R.id.tv_refuse));

        JsonObject body = json(requestTo("orderMinPriceApply/minPriceApproved"));
        assertEquals("5", body.get("status").getAsString());
        assertEquals("too low", body.get("approvedDesc").getAsString());
    }

    @Test
    public void historyListsTheManagerDecisions() throws Exception {
        loginAs(8);
        // The audit screen is launched before any stub, and its own list request is left in the
        // recorded queue.
        LowPriceAuditListActivity audit = launch(LowPriceAuditListActivity.class, LowPriceAuditListActivity.newIntent("2"));
        answerList("orderMinPriceApply/minPriceApplyList", LOW_PRICE);
        LowPriceAuditListActivity history = open(LowPriceAuditListActivity.class, history(audit));

        Map<String, String> query;
        // Earlier list requests from the audit screen are skipped until the one carrying the
        // history filter "4,5".
        do {
            query = form(requestTo("orderMinPriceApply/minPriceApplyList"));
        } while (!"4,5".equals(query.get("status")));
        // History asks with groupBy "2" instead of the pending screen's "1".
        assertEquals("2", query.get("groupBy"));
        // Fixture status "5" is shown as the rejected label, and history rows hide the buttons.
        assertEquals("总经理驳回", this.<TextView>row(history, 0, R.id.tv_status).getText().toString());
        assertEquals(View.GONE, row(history, 0, R.id.lay_button).getVisibility());
    }

    // ---------------------------------------------------------------- low-price sales

    private static final String SALE_ORDER = "{\"id\":81,\"orderId\":\"901\",\"orderCode\":\"O-901\",\"ids\":\"7,8\","
            + "\"orderPeople\":\"Sun\",\"orderGoodsList\":[{\"id\":\"7\",\"applyType\":\"1\",\"needStatus\":2,"
            + "\"applyStatus\":\"3\",\"videoUrl\":\"http://video.test/q.mp4\",\"goodsPriceMin\":2.0,\"priceType\":\"0\"}]}";

    @Test
    public void generalManagerApprovesASaleBelowTheMinimumPrice() throws Exception {
        answerList("orderMinPriceApply/minPriceSaleApplyList", SALE_ORDER);
        // Index 2 of the second to-do tab opens low-price sale audits with type "2".
        DownLowPriceActivity activity = open(DownLowPriceActivity.class, mineRow(8, R.id.toDoTabLayout2, 2));

        // The pending query sends status "1", needType "2" and type "2".
        Map<String, String> query = form(requestTo("orderMinPriceApply/minPriceSaleApplyList"));
        assertEquals("1", query.get("status"));
        assertEquals("2", query.get("needType"));
        assertEquals("2", query.get("type"));
        // Each order row holds its own RecyclerView of goods, and each goods item has its own
        // radio choice and remark.
        RecyclerView goods = row(activity, 0, R.id.rv_item_ma_orders_products);
        View good = item(goods, 0);
        ((RadioGroup) good.findViewById(R.id.mRadioGroup)).check(R.id.self);
        type(good.findViewById(R.id.et_mark), "sales pays");
        row(activity, 0, R.id.tv_item_ma_orders_receive_complete).performClick();

        // The order-level fields come from the fixture. The orderId string "901" is sent as a
        // number, and ids is copied unchanged.
        JsonObject body = json(requestTo("orderMinPriceApply/minPriceApproved"));
        assertEquals(81, body.get("id").getAsLong());
        assertEquals("2", body.get("type").getAsString());
        assertEquals("4", body.get("status").getAsString());
        assertEquals(901, body.get("orderId").getAsLong());
        assertEquals("7,8", body.get("ids").getAsString());
        // Each goods line in approvedList carries its id, the radio-derived needStatus and its own
        // remark.
        JsonObject line = body.getAsJsonArray("approvedList").get(0).getAsJsonObject();
        assertEquals(7, line.get("id").getAsLong());
        assertEquals(1, line.get("needStatus").getAsInt());
        assertEquals("sales pays", line.get("approvedDesc").getAsString());
        // After success the whole order row leaves the list.
        waitUntil(() -> rows(activity) == 0);
        assertEquals("操作成功！", toast());
    }

    @Test
    public void refusalSendsTheManagerCodeAndTheQualityVideoPlays() throws Exception {
        loginAs(8);
        answerList("orderMinPriceApply/minPriceSaleApplyList", SALE_ORDER);
        DownLowPriceActivity activity = launch(DownLowPriceActivity.class, DownLowPriceActivity.newIntent(2));

        View good = item(row(activity, 0, R.id.rv_item_ma_orders_products), 0);
        // The fixture's goods line has a videoUrl, so the video area is visible.
        assertEquals(View.VISIBLE, good.findViewById(R.id.lay_video).getVisibility());
        tap(good.findViewById(R.id.lay_video));
        // Tapping it starts the video player with the URL as the VIDEO_URL extra.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://video.test/q.mp4", video.getStringExtra(VideoPlayActivity.VIDEO_URL));

        // Refusal is sent from the order row's return button with no radio choice made. The line's
        // needStatus 2 matches the fixture value.
        tap(row(activity, 0, R.id.tv_item_ma_orders_sale_return));
        JsonObject body = json(requestTo("orderMinPriceApply/minPriceApproved"));
        assertEquals("5", body.get("status").getAsString());
        assertEquals(2, body.getAsJsonArray("approvedList").get(0).getAsJsonObject().get("needStatus").getAsInt());
    }

    @Test
    public void historyIsFilteredByTheChosenDates() throws Exception {
        loginAs(8);
        DownLowPriceActivity activity = launch(DownLowPriceActivity.class, DownLowPriceActivity.newIntent(2));
        DownLowPriceActivity history = open(DownLowPriceActivity.class, history(activity));
        // The history screen hosts its list in a fragment; the date picker is reached through that
        // fragment.
        DownLowPriceFragment fragment = (DownLowPriceFragment) history.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, history.findViewById(R.id.iv_search_category).getVisibility());

        // The search icon opens a filter dialog, and tapping the start-date area shows a
        // DatePickerDialog tagged "start" in the fragment's child manager.
        tap(history.findViewById(R.id.iv_search_category));
        Dialog dialog = lastDialog();
        tap(dialog.findViewById(R.id.form_start_date_lay));
        DatePickerDialog picker = (DatePickerDialog) fragment.getChildFragmentManager().findFragmentByTag("start");
        // The test calls onDateSet directly instead of driving the picker. Calendar.MARCH is month
        // 2 counted from zero, and it is formatted as "2021-03-04".
        fragment.onDateSet(picker, 2021, Calendar.MARCH, 4);
        assertEquals("2021-03-04", ((TextView) dialog.findViewById(R.id.form_start_date_tv)).getText().toString());
        tap(dialog.findViewById(R.id.top_submit_tv));

        // The expected end date is today in the default locale, in the same format.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        Map<String, String> query;
        // List requests sent before the filter was submitted are skipped until one carries
        // "starTime", the key the screen uses.
        do {
            query = form(requestTo("orderMinPriceApply/minPriceSaleApplyList"));
        } while (!query.containsKey("starTime"));
        assertEquals("2021-03-04", query.get("starTime"));
        assertEquals(today, query.get("endTime"));
        // The date filter is combined with the history status "4,5" and groupBy "2".
        assertEquals("4,5", query.get("status"));
        assertEquals("2", query.get("groupBy"));
    }

    // ---------------------------------------------------------------- total-price changes

    private static final String LOSS = "{\"id\":91,\"order_code\":\"O-91\",\"account_type\":\"0\",\"allowance_amount\":\"12\","
            + "\"allowance_weight\":\"3\",\"price_end\":88.0,\"status\":2}";
    /**
     * A reprice row with account_type "1" and a zero end price, used to show that a price has to
     * be typed.
     */
    private static final String REPRICE = "{\"id\":92,\"order_code\":\"O-92\",\"account_type\":\"1\",\"price_end\":0.0}";

    /**
     * Actions in this section open a two-button confirmation dialog. The right button confirms,
     * and nothing is posted until it is tapped.
     */
    private static void confirmDialog() throws InterruptedException {
        tap(lastDialog().findViewById(R.id.tv_dialog_tips_two_right));
    }

    @Test
    public void generalManagerApprovesAQualityLoss() throws Exception {
        answerList("deliver/queryAmountAprByAd", LOSS);
        // Index 3 of the second to-do tab opens the total-price audits for the general manager.
        MaTotalPriceListActivity audit = open(MaTotalPriceListActivity.class, mineRow(8, R.id.toDoTabLayout2, 3));

        requestTo("deliver/queryAmountAprByAd");
        assertEquals("O-91", this.<TextView>row(audit, 0, R.id.item_total_price_id).getText().toString());
        type(row(audit, 0, R.id.remark), "accepted");
        row(audit, 0, R.id.item_business_check_pass_et).performClick();
        confirmDialog();

        // For this account_type "0" row the general manager's approval posts to adminApproval with
        // status "1" and the remark.
        Map<String, String> form = form(requestTo("deliver/adminApproval"));
        assertEquals("91", form.get("id"));
        assertEquals("1", form.get("status"));
        assertEquals("accepted", form.get("remark"));
        // Success makes the screen request its list again.
        requestTo("deliver/queryAmountAprByAd");
        assertEquals("操作成功!", toast());
    }

    @Test
    public void aRepriceNeedsANonZeroPrice() throws Exception {
        loginAs(8);
        answerList("deliver/queryAmountAprByAd", REPRICE);
        MaTotalPriceListActivity audit = launch(MaTotalPriceListActivity.class, MaTotalPriceListActivity.newIntent(0));

        // With no price typed and an end price of zero, approval is blocked by a toast.
        tap(row(audit, 0, R.id.item_business_check_pass_et));
        assertEquals("请输入调整价格不能为零！", toast());
        type(row(audit, 0, R.id.item_business_input_et), "75.5");
        tap(row(audit, 0, R.id.item_business_check_pass_et));
        confirmDialog();

        // For the account_type "1" row the approval posts to salesApproval, with the typed value
        // as auditPrice.
        Map<String, String> form = form(requestTo("deliver/salesApproval"));
        assertEquals("92", form.get("id"));
        assertEquals("1", form.get("status"));
        assertEquals("75.5", form.get("auditPrice"));
    }

    @Test
    public void salesDirectorCorrectsTheLossBeforeApproving() throws Exception {
        // The sales director reaches this screen through the first home item, and it lists from
        // its own endpoint.
        loginAs(3);
        answerList("deliver/queryAmountApr", LOSS);
        MaMainActivity main = launch(MaMainActivity.class);
        click(main, R.id.home_item_one);
        MaTotalPriceListActivity audit = open(MaTotalPriceListActivity.class, shadowOf(main).getNextStartedActivity());

        // A zero loss weight blocks approval with a toast.
        type(row(audit, 0, R.id.ed_discount_weight), "0");
        tap(row(audit, 0, R.id.item_business_check_pass_et));
        assertEquals("折损重量不能为零！", toast());
        type(row(audit, 0, R.id.ed_discount_weight), "2.5");
        type(row(audit, 0, R.id.ed_discount_price), "10");
        tap(row(audit, 0, R.id.item_business_check_pass_et));
        confirmDialog();

        // The director's approval sends the corrected amount and weight, not the fixture's 12 and
        // 3.
        Map<String, String> form = form(requestTo("deliver/salesApproval"));
        assertEquals("91", form.get("id"));
        assertEquals("1", form.get("status"));
        assertEquals("10", form.get("allowanceAmount"));
        assertEquals("2.5", form.get("allowanceWeight"));
    }

    @Test
    public void historyListsTheGeneralManagerDecisions() throws Exception {
        loginAs(8);
        answerList("deliver/queryHisAmountApr", LOSS);
        MaTotalPriceListActivity audit = launch(MaTotalPriceListActivity.class, MaTotalPriceListActivity.newIntent(0));
        MaTotalPriceListActivity history = open(MaTotalPriceListActivity.class, history(audit));

        // The general manager's history requests type "3". Fixture status 2 is shown as the
        // not-approved label, and the remark field is hidden.
        assertEquals("3", form(requestTo("deliver/queryHisAmountApr")).get("type"));
        assertEquals("总经理审核不通过", this.<TextView>row(history, 0, R.id.tv_tip).getText().toString());
        assertEquals(View.GONE, row(history, 0, R.id.remark).getVisibility());
    }
}
