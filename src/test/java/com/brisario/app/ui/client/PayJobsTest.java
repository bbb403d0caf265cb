/*
 * Drives paying a pending order from the 待付款 tab or from its detail. The pay dialog fetches
 * discount counts; a coupon or red bag chosen in RedBagActivity lowers the amount shown and is
 * sent with the pay request. A UnionPay payment runs the ChinaPay screen while the order screen is
 * paused, and the result is read when that screen resumes. Only with the PaidChinaPay shadow and a
 * "0000" result set does this lead to the cash ticket query and the result page. The WeChat and
 * Alipay paths end unpaid, and the pay-for-me path only shares a link.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.model.PaySuccess;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.activity.OrderAllDetailActivity;
import com.brisario.app.ui.client.activity.RedBagActivity;
import com.brisario.app.ui.client.activity.ReserveResultActivity;
import com.brisario.app.ui.client.fragment.RedBagFragment;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Paying an order: pay dialog, red bag / coupon choice, the three pay methods, result page. */
public class PayJobsTest extends OrderSupport {

    /**
     * One unpaid order, status 1, for 50.00. That amount is the base the discount checks subtract
     * from.
     */
    static final String PENDING = "{\"id\":\"O-7\",\"orderCode\":\"DD7\",\"status\":1,\"orderEndPrice\":\"50.00\",\"orderShippingfee\":12,"
            + "\"orderGoodsList\":[{\"id\":\"G-1\",\"status\":1,\"features\":\"菠菜\",\"goodsCode\":\"B01\",\"goodsNumber\":3}]}";
    /**
     * One coupon worth 5. Choosing it takes the order from 50.00 to 45.00.
     */
    static final String COUPONS = "{\"code\":0,\"total\":1,\"data\":[{\"id\":21,\"amount\":\"5\",\"max\":\"40\",\"type\":1,\"status\":\"0\","
            + "\"effecstart_time\":\"2024-01-01\",\"effecend_time\":\"2024-12-31\"}]}";
    /**
     * One red bag worth 3. Choosing it takes the order from 50.00 to 47.00.
     */
    static final String RED_BAGS = "{\"code\":0,\"total\":1,\"data\":[{\"id\":31,\"amount\":\"3\",\"max\":\"20\",\"status\":\"0\","
            + "\"effecstart_time\":\"2024-01-01\",\"effecend_time\":\"2024-12-31\"}]}";

    /**
     * Kept so that tests can pause, stop and restart the order screen around the external pay
     * screen.
     */
    private ActivityController<OrderAllActivity> controller;
    private OrderAllActivity orders;

    /** The 待付款 tab with one order, and its pay dialog opened from the row. */
    private Dialog openPayDialog() throws Exception {
        answerList("center/qryUserOrder", PENDING);
        // The dialog shows the coupon count, 2, once this reply lands.
        answerData("center/queryDiscount", "{\"coupnumber\":2,\"redenumber\":1}");
        controller = screen(OrderAllActivity.class, OrderAllActivity.newIntent(0)).setup();
        orders = controller.get();
        // Consumes the first list request so that later reload checks match only a refetch.
        requestTo("center/qryUserOrder", "type", "0");
        RecyclerView list = orderList(orders, 0);
        waitUntil(() -> rows(list) == 1);
        row(list, 0, R.id.tv_item_list_pay).performClick();
        idle();
        Dialog dialog = dialogWith(R.id.tv_dialog_now_pay);
        // The pay dialog asks for discount counts with type 3 and the order id.
        assertEquals("O-7", fields(requestTo("center/queryDiscount", "type", "3")).get("orderId"));
        waitUntil(() -> "2张可用".equals(text(dialog.findViewById(R.id.dialog_discount_tv))));
        return dialog;
    }

    /**
     * Picks the order's coupon (RedBagFragment type 2) or red bag (type 1) in RedBagActivity and
     * hands the choice back to the pay dialog.
     */
    private void chooseTicket(Dialog dialog, boolean redBag) throws Exception {
        // RedBagActivity asks for type 1 for red bags and type 2 for coupons, and its pager holds
        // one list per type.
        int type = redBag ? 1 : 2;
        answer("center/queryDiscount", redBag ? RED_BAGS : COUPONS);
        dialog.findViewById(redBag ? R.id.lay_dialog_envelopes_ticket : R.id.lay_dialog_discount_ticket).performClick();
        Intent pick = started(orders, RedBagActivity.class);
        RedBagActivity tickets = launch(RedBagActivity.class, pick);
        assertEquals("O-7", fields(requestTo("center/queryDiscount", "type", "" + type)).get("orderId"));
        RecyclerView list = pageView(tickets, RedBagFragment.class, "type", type, R.id.rv_activity_ma_orders_wait_sale);
        waitUntil(() -> rows(list) == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a ticket finishes the screen at once. Its result code and intent are then handed
        // back to the order screen, and idle lets the dialog apply them.
        assertTrue(tickets.isFinishing());
        shadowOf(orders).receiveResult(pick, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        idle();
    }

    /** Chooses UnionPay, pays, and lets the ChinaPay screen the app starts run. */
    private void payByUnionPay(Dialog dialog, String expectedBody) throws Exception {
        // The data of the reply becomes the order info passed to the ChinaPay screen.
        answer("pay/chinaPay", "{\"code\":0,\"msg\":\"ok\",\"data\":\"CP-ORDER-7\"}");
        dialog.findViewById(R.id.lay_dialog_union_pay).performClick();
        dialog.findViewById(R.id.tv_dialog_now_pay).performClick();
        assertEquals(expectedBody, requestTo("pay/chinaPay").getBody().readUtf8());
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        // The ChinaPay screen gets that order info, with mode 00.
        Intent chinaPay = started(orders, com.chinapay.mobilepayment.activity.MainActivity.class);
        assertEquals("CP-ORDER-7", chinaPay.getStringExtra("orderInfo"));
        assertEquals("00", chinaPay.getStringExtra("mode"));
        // Stops the order screen before running ChinaPay so that the later restart and resume
        // mirror coming back from it.
        controller.pause().stop();
        screen(com.chinapay.mobilepayment.activity.MainActivity.class, chinaPay).setup();
    }

    @Test
    public void couponIsDeductedAndSentWithTheUnionPayRequestWhichEndsUnpaid() throws Exception {
        Dialog dialog = openPayDialog();
        assertEquals("订单金额：¥50.00", text(dialog.findViewById(R.id.tv_dialog_order_price_reality)));
        chooseTicket(dialog, false);
        assertEquals("优惠券抵扣 ¥5", text(dialog.findViewById(R.id.dialog_discount_tv)));
        assertEquals("订单金额：¥45.00", text(dialog.findViewById(R.id.tv_dialog_order_price_reality)));

        // Besides the order id, the pay request carries the coupon's id, 21.
        payByUnionPay(dialog, "{\"orderId\":\"O-7\",\"couponId\":\"21\"}");
        // Without the paid shadow, resuming shows the unpaid toast, queries no cash ticket and
        // leaves the dialog open.
        controller.restart().resume();
        assertEquals("银联支付不可用，未支付", toast());
        noRequestTo("pay/queryCashTicket");
        assertTrue(dialog.isShowing());
    }

    @Test
    @Config(shadows = PaidChinaPay.class, instrumentedPackages = PaidChinaPay.PACKAGE)
    public void paidOrderOpensTheResultPageWhereItsProductsAreRated() throws Exception {
        Dialog dialog = openPayDialog();
        payByUnionPay(dialog, "{\"orderId\":\"O-7\"}");
        // With the shadow in place, this "0000" result makes the resume count as paid.
        Utils.setResultInfo(new ResultInfo("0000", "支付成功"));
        // The product's grade 0 makes the result page offer the rating dialog for it.
        answerData("pay/queryCashTicket", "{\"amount\":\"50.00\",\"redvalue\":\"2.5\",\"startTime\":\"2024-06-01\",\"endTime\":\"2024-06-30\","
                + "\"productList\":[{\"id\":9,\"features\":\"菠菜\",\"code\":\"AB1234CD\",\"grade\":\"0\"}]}");
        controller.restart().resume();

        assertEquals("O-7", fields(requestTo("pay/queryCashTicket")).get("orderId"));
        // After payment the pay dialog closes and the type-0 list reloads from page 1.
        assertEquals("1", fields(requestTo("center/qryUserOrder", "type", "0")).get("pageNum"));
        assertFalse(dialog.isShowing());
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        ReserveResultActivity result = launch(ReserveResultActivity.class, started(orders, ReserveResultActivity.class));
        // The result page shows the returned amount with a yuan suffix and requests the success
        // info for the order.
        assertEquals("50.00元", text(result.findViewById(R.id.order_coupon_pay_tv)));
        assertEquals("返现券已生成", text(result.findViewById(R.id.tv_success_info)));
        assertEquals("O-7", fields(requestTo("reserve/reserveSuccssInfo")).get("orderId"));

        Dialog rating = dialogWith(R.id.mRecyclerView);
        RecyclerView products = rating.findViewById(R.id.mRecyclerView);
        ((MaterialRatingBar) row(products, 0, R.id.ratingBar)).setRating(4);
        answerData("center/payScorePrudct", "null");
        rating.findViewById(R.id.button).performClick();
        // Here rating 4 is sent as 80, with no decimal part, keyed by the product id 9.
        assertEquals("{\"orderId\":\"O-7\",\"goods\":[{\"id\":\"9\",\"score\":\"80\"}]}", requestTo("center/payScorePrudct").getBody().readUtf8());
        waitUntil(() -> "评价成功".equals(toast()));
    }

    @Test
    @Config(shadows = PaidChinaPay.class, instrumentedPackages = PaidChinaPay.PACKAGE)
    public void paymentFromTheDetailOpensTheResultPageAndClosesTheDetail() throws Exception {
        answerList("center/queryOrderInfo", PENDING);
        // Zero counts keep the discount fields out of the way on this path.
        answerData("center/queryDiscount", "{\"coupnumber\":0,\"redenumber\":0}");
        ActivityController<OrderAllDetailActivity> detailController =
                screen(OrderAllDetailActivity.class, OrderAllDetailActivity.newIntent(0, "O-7")).setup();
        OrderAllDetailActivity detail = detailController.get();
        waitUntil(() -> "待付款".equals(text(detail.findViewById(R.id.order_status_tv))));
        click(detail, R.id.tv_item_list_pay);
        Dialog dialog = dialogWith(R.id.tv_dialog_now_pay);
        answer("pay/chinaPay", "{\"code\":0,\"msg\":\"ok\",\"data\":\"CP-ORDER-7\"}");
        dialog.findViewById(R.id.lay_dialog_union_pay).performClick();
        dialog.findViewById(R.id.tv_dialog_now_pay).performClick();
        assertEquals("{\"orderId\":\"O-7\"}", requestTo("pay/chinaPay").getBody().readUtf8());
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        started(detail, com.chinapay.mobilepayment.activity.MainActivity.class);

        // Same pause around ChinaPay as payByUnionPay, this time for the detail screen.
        detailController.pause().stop();
        Utils.setResultInfo(new ResultInfo("0000", "支付成功"));
        answerData("pay/queryCashTicket", "{\"amount\":\"50.00\"}");
        detailController.restart().resume();
        assertEquals("O-7", fields(requestTo("pay/queryCashTicket")).get("orderId"));
        // A paid result closes the detail and starts the result page, whose PaySuccess extra
        // carries the order id.
        waitUntil(detail::isFinishing);
        Intent result = started(detail, ReserveResultActivity.class);
        assertEquals("O-7", ((PaySuccess) result.getSerializableExtra("result")).getOrderId());
    }

    @Test
    public void weChatAndAlipayEndUnpaidWithoutTheirApps() throws Exception {
        Dialog dialog = openPayDialog();
        answerData("pay/wxpay", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s1\"}");
        // Paying with no method tapped goes to the WeChat endpoint. Without the WeChat app it ends
        // in a toast asking to install it.
        dialog.findViewById(R.id.tv_dialog_now_pay).performClick();
        assertEquals("{\"orderId\":\"O-7\"}", requestTo("pay/wxpay").getBody().readUtf8());
        waitUntil(() -> "请先安装微信客户端！".equals(toast()));

        answer("pay/alipay", "{\"code\":0,\"msg\":\"ok\",\"tid\":\"app_id=1&biz_content=o7\"}");
        dialog.findViewById(R.id.lay_dialog_zhifubao_pay).performClick();
        dialog.findViewById(R.id.tv_dialog_now_pay).performClick();
        assertEquals("{\"orderId\":\"O-7\"}", requestTo("pay/alipay").getBody().readUtf8());
        // With no Alipay app the payment fails, the dialog closes and no cash ticket is queried.
        waitUntil(() -> "支付失败".equals(toast()));
        assertFalse(dialog.isShowing());
        noRequestTo("pay/queryCashTicket");
    }

    @Test
    public void payForMeLinkCarriesTheOrderAndTheChosenRedBag() throws Exception {
        Dialog dialog = openPayDialog();
        chooseTicket(dialog, true);
        // The red bag is shown as a deduction, and the amount drops from 50.00 to 47.00.
        assertEquals("红包抵扣 ¥3", text(dialog.findViewById(R.id.dialog_envelopes_ticket_tv)));
        assertEquals("订单金额：¥47.00", text(dialog.findViewById(R.id.tv_dialog_order_price_reality)));
        // Pay-for-me opens a share chooser from the application context instead of sending a pay
        // request.
        dialog.findViewById(R.id.lay_dialog_weixin_waiting_pay).performClick();
        dialog.findViewById(R.id.tv_dialog_now_pay).performClick();

        Intent chooser = shadowOf(orders.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Cuts out the encoded redirect_uri value: 13 is the length of "redirect_uri=", and the
        // value ends where &response_type begins.
        String redirect = URLDecoder.decode(text.substring(text.indexOf("redirect_uri=") + 13, text.indexOf("&response_type")), "UTF-8");
        assertTrue(redirect, redirect.endsWith("/pages/payment?orderId=O-7&redpackId=31"));
        // No request under pay/ is made on this path.
        noRequestTo("pay/");
    }
}
