/*
 * Drives the after-sale screens against canned server replies. A refund record is reached from the
 * Mine tab's after-sale list, shown in its row and opened in the detail screen. A return record is
 * opened in the detail screen directly. Each check ties a field of the JSON record to the text a
 * view shows.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.client.activity.OrdersAfterSaleActivity;
import com.brisario.app.ui.client.activity.RefundDetailActivity;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.ui.client.fragment.OrdersSaleAfterFragment;

import org.junit.Test;

import java.util.Map;

/** The after-sale list (退款 / 退货) and record detail. */
public class AfterSaleJobsTest extends OrderSupport {

    /**
     * A refund record. Status 40 is expected to read 退款成功, refundAmount 30.00 fills both the row's
     * amount and the detail's money line, and updateTime rather than createTime is the time shown
     * in the detail.
     */
    static final String REFUND = "{\"id\":\"R-3\",\"orderCode\":\"TK003\",\"status\":40,\"refundAmount\":\"30.00\",\"reason\":\"菜叶发黄\","
            + "\"createTime\":\"2024-05-02 10:00\",\"updateTime\":\"2024-05-03 09:00\","
            + "\"orderGood\":[{\"features\":\"菠菜\",\"goodsCode\":\"B01\",\"goodsNumber\":2}]}";
    /**
     * A return record with no refundAmount. Status 3 is expected to read 申请退货中, and receivTime
     * appears as the receipt time.
     */
    static final String RETURN = "{\"id\":\"T-8\",\"orderCode\":\"TH008\",\"status\":3,\"reason\":\"有烂叶\","
            + "\"placeOrderTime\":\"2024-05-01 08:00\",\"receivTime\":\"2024-05-01 18:00\",\"createTime\":\"2024-05-02 10:00\","
            + "\"orderGood\":[{\"features\":\"白菜\",\"goodsCode\":\"C05\",\"goodsNumber\":4}]}";

    @Test
    public void refundRecordIsListedAndOpensItsDetail() throws Exception {
        answerList("center/queryAftersaleOrder", REFUND);
        MineFragment mine = openMine();
        tab(mine.getView().findViewById(R.id.commonTabLayout), 3);
        OrdersAfterSaleActivity afterSale = launch(OrdersAfterSaleActivity.class, startedFrom(mine, OrdersAfterSaleActivity.class));

        // The list asks for type 2 with an empty id and page 1. The detail screen later uses the
        // same path with id R-3 and type 2, so one registered reply serves both.
        Map<String, String> query = fields(requestTo("center/queryAftersaleOrder", "type", "2"));
        assertEquals("", query.get("id"));
        assertEquals("1", query.get("pageNum"));
        // The list is found in the page at index 0 of the activity's OrdersSaleAfterFragment
        // pages.
        RecyclerView list = pageView(afterSale, OrdersSaleAfterFragment.class, "type", 0, R.id.rv_fragment_orders_sale_after);
        waitUntil(() -> rows(list) == 1);
        assertEquals("TK003", text(row(list, 0, R.id.tv_item_order_list_number)));
        assertEquals("退款成功", text(row(list, 0, R.id.tv_item_order_list_status)));
        assertEquals("金额：¥30.00", text(row(list, 0, R.id.tv_item_order_list_actual_pay)));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(afterSale, RefundDetailActivity.class);
        RefundDetailActivity detail = launch(RefundDetailActivity.class, intent);
        query = fields(requestTo("center/queryAftersaleOrder", "id", "R-3"));
        assertEquals("2", query.get("type"));
        waitUntil(() -> "退款成功".equals(text(detail.findViewById(R.id.refund_title_tv))));
        assertEquals("¥ 30.00", text(detail.findViewById(R.id.refund_money_tv)));
        assertEquals("退款原因：菜叶发黄", text(detail.findViewById(R.id.refund_bot_desc1_tv)));
        assertEquals("退款编号：TK003", text(detail.findViewById(R.id.refund_bot_desc4_tv)));
        assertEquals("2024-05-03 09:00", text(detail.findViewById(R.id.refund_time_tv)));
    }

    @Test
    public void returnRecordDetailShowsTheReturnWithoutMoney() throws Exception {
        answerList("center/queryAftersaleOrder", RETURN);
        // Type 1 given to newIntent becomes the type field of the detail request, and the return
        // layout that follows hides the money section.
        RefundDetailActivity detail = launch(RefundDetailActivity.class, RefundDetailActivity.newIntent(1, "T-8"));
        assertEquals("T-8", fields(requestTo("center/queryAftersaleOrder", "type", "1")).get("id"));
        waitUntil(() -> "申请退货中".equals(text(detail.findViewById(R.id.refund_title_tv))));
        assertEquals(View.GONE, detail.findViewById(R.id.refund_money_lay).getVisibility());
        assertEquals("退货原因：有烂叶", text(detail.findViewById(R.id.refund_bot_desc1_tv)));
        assertEquals("收货时间：2024-05-01 18:00", text(detail.findViewById(R.id.refund_bot_desc3_tv)));
    }
}
