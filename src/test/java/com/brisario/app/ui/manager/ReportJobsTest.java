/*
 * Checks the report screens reached from the Mine tab against the mocked server. It covers which
 * endpoint each user type's report calls, the form fields sent for dates, markets, batch and
 * price, and how answered rows and totals fill the screen. MARKET_ROW and TOTAL_ROW supply one
 * market row and one totals row shared by several tests. Dates are set with pickToday and compared
 * with today(), markets are chosen through marketPicker, and SmartTable contents are read with
 * tableRows by reflection.
 */
package com.brisario.app.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.model.AllowanceInfo;
import com.brisario.app.model.WarehouseRecord;
import com.brisario.app.ui.manager.activity.MaFormActivity;
import com.brisario.app.ui.manager.activity.ThirdPartyFormActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareInventoryStatisticActivity;
import com.brisario.app.utils.DateUtils;
import com.bin.david.form.core.SmartTable;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** Order reports, inventory statistics, the third party's sales report and allowance list. */
public class ReportJobsTest extends ManagerSupport {

    /**
     * A market row with sale amount, weight, average price and user count; totals are not carried
     * here.
     */
    private static final String MARKET_ROW = "{\"marketname\":\"东区市场\",\"batchname\":\"A01\",\"saleamount\":\"1200\",\"totalweight\":\"300\",\"averageprice\":\"4\",\"usercount\":\"12\"}";
    /**
     * The totals row fills the header figures: 1500 as total price, 380 as weight and 15 as number
     * in the type-3 report.
     */
    private static final String TOTAL_ROW = "{\"marketname\":\"合计\",\"saleamountTotal\":\"1500\",\"weightTotal\":\"380\",\"userTotal\":\"15\"}";

    @Test
    public void directorFiltersTheReportByDateAndMarket() throws Exception {
        // Type 3 with the first tab of the form section opens MaFormActivity.
        Intent open = mineSection(3, R.id.form_commonTabLayout, 0);
        assertEquals(MaFormActivity.class.getName(), open.getComponent().getClassName());

        answerList("center/queryAllMarket", "{\"id\":\"5\",\"market_name\":\"东区市场\"}", "{\"id\":\"9\",\"market_name\":\"西区市场\"}");
        answerList("center/queryAdminReport", MARKET_ROW, TOTAL_ROW);
        MaFormActivity form = launch(MaFormActivity.class, open);
        // The market list and the first report request leave together, so requestsTo takes both in
        // whatever order they arrive.
        Map<String, RecordedRequest> opening = requestsTo("center/queryAllMarket", "center/queryAdminReport");
        assertEquals("GET", opening.get("center/queryAllMarket").getMethod());
        Map<String, String> first = form(opening.get("center/queryAdminReport"));
        // The default start is three days back: 3 * 24 * 3600 * 1000 = 259,200,000 ms before now,
        // formatted the same way as the end date.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L), first.get("startTime"));
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), first.get("endTime"));
        assertEquals("1", first.get("type"));
        // With no market picked, the ids field is left out rather than sent empty.
        assertFalse(first.containsKey("ids"));
        waitUntil(() -> "1500".equals(text(form, R.id.form_top_total_price_tv)));
        assertEquals("380", text(form, R.id.form_top_weight_tv));
        assertEquals("15", text(form, R.id.form_top_number_tv));
        RecyclerView rows = form.findViewById(R.id.top_recyclerView);
        assertEquals("东区市场", ((TextView) row(rows, 0, R.id.item_form_text1_tv)).getText().toString());

        pickToday(form, R.id.form_start_date_lay);
        Dialog markets = marketPicker(form);
        RecyclerView choices = markets.findViewById(R.id.mRecyclerView);
        // Row 1 is the market whose id, 9, goes out as ids after the submit.
        CheckBox west = row(choices, 1, R.id.item_market_select_cb);
        west.setPressed(true);
        west.performClick();
        tap(markets.findViewById(R.id.tv_dialog_confirm));
        // Confirming writes the picked market's name into the header before any submit.
        assertEquals("西区市场", text(form, R.id.form_top_market_tv));

        // The submit sends the picked start date and market id, and keeps type 1.
        tap(form.findViewById(R.id.top_submit_tv));
        Map<String, String> filtered = form(requestTo("center/queryAdminReport"));
        assertEquals(today(), filtered.get("startTime"));
        assertEquals("9", filtered.get("ids"));
        assertEquals("1", filtered.get("type"));
    }

    @Test
    public void salesAndSupplierReportsFillTheHalfTheyWereAskedFor() throws Exception {
        loginAs(4);
        answerList("center/querySaleReport", MARKET_ROW, TOTAL_ROW);
        MaFormActivity sale = launch(MaFormActivity.class, MaFormActivity.newIntent());
        // For type 4 nothing loads on open; only the bottom submit asks, with type 2.
        assertFalse("nothing is asked before a submit", sentTo("center/querySaleReport"));
        tap(sale.findViewById(R.id.bot_submit_tv));
        assertEquals("2", form(requestTo("center/querySaleReport")).get("type"));
        // The sales figures land in the bottom half, while the top price field stays empty.
        waitUntil(() -> "1500".equals(text(sale, R.id.form_bot_number_tv)));
        assertEquals("380", text(sale, R.id.form_bot_weight_tv));
        assertEquals("", text(sale, R.id.form_top_total_price_tv));

        // Type 6 uses queryBusiRep and fills the top half, with type 1.
        loginAs(6);
        answerList("center/queryBusiRep", MARKET_ROW, TOTAL_ROW);
        MaFormActivity supplier = launch(MaFormActivity.class, MaFormActivity.newIntent());
        tap(supplier.findViewById(R.id.top_submit_tv));
        assertEquals("1", form(requestTo("center/queryBusiRep")).get("type"));
        waitUntil(() -> "1500".equals(text(supplier, R.id.form_top_total_price_tv)));
        // The second answer has no totals row, so the top price is cleared and the list holds just
        // the market row.
        answerList("center/queryBusiRep", MARKET_ROW);
        pickToday(supplier, R.id.form_end_date_lay);
        tap(supplier.findViewById(R.id.top_submit_tv));
        assertEquals(today(), form(requestTo("center/queryBusiRep")).get("endTime"));
        waitUntil(() -> "".equals(text(supplier, R.id.form_top_total_price_tv)));
        assertEquals(1, rows(supplier.findViewById(R.id.top_recyclerView)));
    }

    /** The picker opens once the market list has arrived, which shows nothing while loading; taps closer than the screen's double-tap gap are dropped. */
    private static Dialog marketPicker(Activity form) throws InterruptedException {
        // Makes at most 20 attempts, with 850 ms between them after the first, so about 19 * 850 =
        // 16,150 ms of waiting. The loop stops as soon as the last dialog is showing.
        for (int tries = 0; tries < 20 && (lastDialog() == null || !lastDialog().isShowing()); tries++) {
            if (tries > 0)
                Thread.sleep(850);
            form.findViewById(R.id.form_top_market_lay).performClick();
            idle();
        }
        return shownDialog();
    }

    private static List<?> tableRows(SmartTable<?> table) throws Exception {
        // rowData is a private field of SmartTable, read by reflection to see the rows the table
        // holds.
        Field rows = SmartTable.class.getDeclaredField("rowData");
        rows.setAccessible(true);
        return (List<?>) rows.get(table);
    }

    @Test
    public void warehouseAsksForStockStatisticsOfADateRange() throws Exception {
        // Type 5 with the second tab of the order section opens the stock statistics screen.
        Intent open = mineSection(5, R.id.order_commonTabLayout, 1);
        assertEquals(MaWareInventoryStatisticActivity.class.getName(), open.getComponent().getClassName());
        MaWareInventoryStatisticActivity stats = launch(MaWareInventoryStatisticActivity.class, open);

        pickToday(stats, R.id.form_start_date_lay);
        assertEquals(today(), text(stats, R.id.form_start_date_tv));
        // This endpoint is answered with a raw body carrying code, msg and rows, not through
        // answerList.
        answer("orderWarehouseRecord/saleStockReport", "{\"code\":0,\"msg\":\"ok\",\"rows\":[{\"time\":\"2026-12-01 08:00:00\",\"code\":\"A01\",\"batchName\":\"西红柿\",\"storagen\":10}]}");
        tap(stats.findViewById(R.id.top_submit_tv));
        RecordedRequest ask = requestTo("orderWarehouseRecord/saleStockReport");
        // The request path must end with the app-prefixed endpoint.
        assertTrue(ask.getPath(), ask.getPath().endsWith("/app/orderWarehouseRecord/saleStockReport"));
        Map<String, String> range = form(ask);
        assertEquals(today(), range.get("startTime"));
        // The end date was not picked, so it is sent as the current day.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), range.get("endTime"));
        SmartTable<?> table = stats.findViewById(R.id.table);
        // The table fills asynchronously, so it is polled. Reflection failures are wrapped in
        // AssertionError so they fail the test from inside the lambda.
        waitUntil(() -> {
            try {
                return tableRows(table).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The table keeps only the date part of the answered time.
        assertEquals("2026-12-01", ((WarehouseRecord) tableRows(table).get(0)).getTime());
        // With a row present, the empty view under the content root stays hidden.
        assertFalse(emptyShown(stats.findViewById(android.R.id.content)));
    }

    @Test
    public void noStockRecordsShowTheEmptyView() throws Exception {
        loginAs(4);
        MaWareInventoryStatisticActivity stats = launch(MaWareInventoryStatisticActivity.class, MaWareInventoryStatisticActivity.newIntent());
        // An empty rows array must bring up the empty view after the submit.
        answer("orderWarehouseRecord/saleStockReport", "{\"code\":0,\"msg\":\"ok\",\"rows\":[]}");
        tap(stats.findViewById(R.id.top_submit_tv));
        waitUntil(() -> emptyShown(stats.findViewById(android.R.id.content)));
    }

    @Test
    public void thirdPartyFiltersTheSalesReportByMarketDateBatchAndPrice() throws Exception {
        Intent open = mineSection(7, R.id.form_commonTabLayout, 0);
        assertEquals(ThirdPartyFormActivity.class.getName(), open.getComponent().getClassName());
        answerList("center/queryAllMarket", "{\"id\":\"5\",\"market_name\":\"东区市场\"}");
        ThirdPartyFormActivity form = launch(ThirdPartyFormActivity.class, open);
        assertEquals("GET", requestTo("center/queryAllMarket").getMethod());
        // The end date already reads today before any pick.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), text(form, R.id.form_end_date_tv));

        Dialog markets = marketPicker(form);
        RecyclerView choices = markets.findViewById(R.id.mRecyclerView);
        // Two rows show for the one answered market, and the test takes row 1.
        assertEquals(2, rows(choices));
        CheckBox east = row(choices, 1, R.id.item_market_select_cb);
        east.setPressed(true);
        east.performClick();
        tap(markets.findViewById(R.id.tv_dialog_confirm));
        assertEquals("东区市场", text(form, R.id.form_top_market_tv));
        pickToday(form, R.id.form_start_date_lay);
        ((EditText) form.findViewById(R.id.ed_price)).setText("4.5");
        ((EditText) form.findViewById(R.id.ed_batch_id)).setText("SG01");

        answerData("thirdMerch/querySaleOrderInfo", "{\"list\":[{\"order_code\":\"D1\",\"code\":\"SG01\",\"amount\":90}],\"totalWight\":\"0.2\",\"totalPrice\":\"90\",\"totalNum\":\"20\"}");
        tap(form.findViewById(R.id.top_submit_tv));
        Map<String, String> query = form(requestTo("thirdMerch/querySaleOrderInfo"));
        // The market id is sent as markedId and the start date as cbeginTime, next to the typed
        // price and batch code.
        assertEquals("5", query.get("markedId"));
        assertEquals(today(), query.get("cbeginTime"));
        assertEquals("4.5", query.get("price"));
        assertEquals("SG01", query.get("code"));
        // A unit suffix is appended to the weight total; price and number are shown as answered.
        waitUntil(() -> "0.2吨".equals(text(form, R.id.form_top_weight_tv)));
        assertEquals("90", text(form, R.id.form_top_total_price_tv));
        assertEquals("20", text(form, R.id.form_top_number_tv));
        assertEquals(1, tableRows(form.findViewById(R.id.table)).size());
    }

    @Test
    public void thirdPartyListsAllowancesWithoutFilters() throws Exception {
        Intent open = mineSection(7, R.id.form_commonTabLayout, 1);
        ThirdPartyFormActivity list = launch(ThirdPartyFormActivity.class, open);
        // The allowance tab hides the date filters and sends no market request when it opens.
        assertEquals(View.GONE, list.findViewById(R.id.date_lay).getVisibility());
        assertFalse("no markets are asked for", sentTo("center/queryAllMarket"));

        answerList("thirdMerch/queryAllowanceInfo", "{\"order_code\":\"D1\",\"type\":\"折让\",\"amount\":\"12\"}");
        tap(list.findViewById(R.id.top_submit_tv));
        requestTo("thirdMerch/queryAllowanceInfo");
        SmartTable<?> table = list.findViewById(R.id.table);
        // Polls until the table holds three rows after the one answered allowance arrives.
        waitUntil(() -> {
            try {
                return tableRows(table).size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The first table row carries the answered order code.
        assertEquals("D1", ((AllowanceInfo) tableRows(table).get(0)).getOrder_code());
    }
}
