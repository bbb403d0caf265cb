/*
 * Walks the client through the order tabs against scripted replies: listing, opening the detail,
 * cancelling from the row or the detail, asking for a refund with a reason and a photo, and
 * returning received goods by quantity. Each order JSON fixes one status, and each tab type shows
 * it: 0 in tab 3, 25 in tab 4, 15 in tab 2. Where a later assertion must see a reload, the test
 * first consumes the initial list request, so that requestTo matches the second fetch rather than
 * the first. The finishing screens' results are handed back to the list by hand to trigger that
 * reload.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.client.activity.ApplyRefundActivity;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.activity.OrderAllDetailActivity;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** My orders (list, detail, cancel) and refund / return requests. */
public class OrderJobsTest extends OrderSupport {

    /**
     * An order at status 0 with one line. It is listed under tab type 3 and can still be
     * cancelled.
     */
    static final String PLACED_ORDER = "{\"id\":\"O-31\",\"orderCode\":\"DD20240031\",\"status\":0,\"orderEndPrice\":\"120.50\","
            + "\"orderGoodsList\":[{\"id\":\"G-1\",\"status\":0,\"features\":\"菠菜\",\"goodsCode\":\"B01\",\"goodsNumber\":3}]}";
    /**
     * A completed order, status 25. It shows the deductions in the detail: 88.00 minus the 5.00
     * red packet minus the 3.00 coupon leaves the 80.00 actually paid.
     */
    static final String DONE_ORDER = "{\"id\":\"O-40\",\"orderCode\":\"DD20240040\",\"status\":25,\"orderEndPrice\":\"88.00\","
            + "\"actualPayAmount\":\"80.00\",\"redPacketAmount\":\"5.00\",\"coupontAmount\":\"3.00\","
            + "\"orderGoodsList\":[{\"id\":\"G-4\",\"status\":25,\"features\":\"土豆\",\"goodsCode\":\"T04\",\"goodsNumber\":2,\"goods_price\":44}]}";
    /**
     * A received order, status 15, with two goods of 4 and 2 pieces. These numbers cap the
     * quantities the return dialog accepts.
     */
    static final String RECEIVED_ORDER = "{\"id\":\"O-50\",\"orderCode\":\"DD20240050\",\"status\":15,\"orderEndPrice\":\"60.00\","
            + "\"orderGoodsList\":[{\"id\":\"G-5\",\"status\":15,\"features\":\"白菜\",\"goodsCode\":\"C05\",\"goodsNumber\":4},"
            + "{\"id\":\"G-6\",\"status\":15,\"features\":\"萝卜\",\"goodsCode\":\"L06\",\"goodsNumber\":2}]}";

    @Test
    public void placedOrderIsCancelledWithTheChosenReason() throws Exception {
        answerList("center/qryUserOrder", PLACED_ORDER);
        MineFragment mine = openMine();
        // Tab 1 of the Mine tab layout starts OrderAllActivity, and the test launches it from the
        // captured intent.
        tab(mine.getView().findViewById(R.id.commonTabLayout), 1);
        OrderAllActivity orders = launch(OrderAllActivity.class, startedFrom(mine, OrderAllActivity.class));

        // The screen opens on the type-3 tab and asks for its first page.
        assertEquals("1", fields(requestTo("center/qryUserOrder", "type", "3")).get("pageNum"));
        RecyclerView list = orderList(orders, 3);
        waitUntil(() -> rows(list) == 1);
        assertEquals("订单确认中", text(row(list, 0, R.id.tv_item_order_list_status)));

        row(list, 0, R.id.tv_item_list_cancel).performClick();
        // Lets the cancel dialog come up before it is looked for.
        idle();
        Dialog dialog = dialogWith(R.id.dialog_radioGroup);
        // The third radio button carries the reason asserted below, which the cancel form sends as
        // its reason field.
        dialog.findViewById(R.id.dialog_radio_btn3).performClick();
        answerData("center/cancelOrder", "null");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();

        Map<String, String> form = fields(requestTo("center/cancelOrder"));
        assertEquals("O-31", form.get("id"));
        assertEquals("重复下单", form.get("reason"));
        // The cancelled order leaves the list, and the dialog closes with a toast.
        waitUntil(() -> rows(list) == 0);
        assertEquals("成功取消订单", toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void detailShowsTheCompletedOrderWithItsDeductions() throws Exception {
        answerList("center/qryUserOrder", DONE_ORDER);
        answerList("center/queryOrderInfo", DONE_ORDER);
        OrderAllActivity orders = launch(OrderAllActivity.class, OrderAllActivity.newIntent(4));
        RecyclerView list = orderList(orders, 4);
        waitUntil(() -> rows(list) == 1);
        // Tapping the row itself, not one of its buttons, starts the detail screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = started(orders, OrderAllDetailActivity.class);
        OrderAllDetailActivity detail = launch(OrderAllDetailActivity.class, intent);
        // The detail fetches the order by the id the row passed on.
        assertEquals("O-40", fields(requestTo("center/queryOrderInfo")).get("id"));
        TextView status = detail.findViewById(R.id.order_status_tv);
        // The status is filled in once the reply lands, so the test waits for the text of status
        // 25.
        waitUntil(() -> "交易已完成".equals(text(status)));
        assertEquals("DD20240040", text(detail.findViewById(R.id.order_number_tv)));
        // The red packet and the coupon are shown as negatives, and the paid amount with a
        // currency prefix.
        assertEquals("-5.00", text(detail.findViewById(R.id.order_enve_pay_tv)));
        assertEquals("-3.00", text(detail.findViewById(R.id.order_coupon_pay_tv)));
        assertEquals("¥ 80.00", text(detail.findViewById(R.id.order_real_pay_tv)));
        // A completed order shows the after-sale button. Tapping it hands the order id to
        // ApplyRefundActivity in the extra named type.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_item_list_sale_after_money).getVisibility());

        click(detail, R.id.tv_item_list_sale_after_money);
        assertEquals("O-40", started(detail, ApplyRefundActivity.class).getStringExtra("type"));
    }

    @Test
    public void cancelInTheDetailSendsTheFirstReasonAndTheListReloads() throws Exception {
        answerList("center/qryUserOrder", PLACED_ORDER);
        answerList("center/queryOrderInfo", PLACED_ORDER);
        OrderAllActivity orders = launch(OrderAllActivity.class, OrderAllActivity.newIntent(3));
        // Consumes the first list request, so that the check at the end matches only the reload.
        requestTo("center/qryUserOrder", "type", "3");
        RecyclerView list = orderList(orders, 3);
        waitUntil(() -> rows(list) == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(orders, OrderAllDetailActivity.class);
        OrderAllDetailActivity detail = launch(OrderAllDetailActivity.class, intent);
        waitUntil(() -> "订单确认中".equals(text(detail.findViewById(R.id.order_status_tv))));

        click(detail, R.id.tv_item_list_cancel);
        answerData("center/cancelOrder", "null");
        // Confirming without picking a radio button sends the first reason.
        dialogWith(R.id.dialog_radioGroup).findViewById(R.id.tv_dialog_confirm).performClick();
        Map<String, String> form = fields(requestTo("center/cancelOrder"));
        assertEquals("O-31", form.get("id"));
        assertEquals("不想要了", form.get("reason"));
        // A successful cancel closes the detail with RESULT_OK.
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Feeding that result back to the list makes it fetch page 1 of tab 3 again.
        shadowOf(orders).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("1", fields(requestTo("center/qryUserOrder", "type", "3")).get("pageNum"));
    }

    @Test
    public void refundIsRequestedWithReasonAndPhotoAndTheListReloads() throws Exception {
        answerList("center/qryUserOrder", DONE_ORDER);
        answerList("center/queryOrderInfo", DONE_ORDER);
        OrderAllActivity orders = launch(OrderAllActivity.class, OrderAllActivity.newIntent(4));
        // Consumes the initial request for the same reason as in the cancel test above.
        requestTo("center/qryUserOrder", "type", "4");
        RecyclerView list = orderList(orders, 4);
        waitUntil(() -> rows(list) == 1);
        // The after-sale button on the row goes straight to the refund screen.
        row(list, 0, R.id.tv_item_list_sale_after_money).performClick();
        idle();
        Intent refundIntent = started(orders, ApplyRefundActivity.class);

        ApplyRefundActivity refund = launch(ApplyRefundActivity.class, refundIntent);
        assertEquals("O-40", fields(requestTo("center/queryOrderInfo")).get("id"));
        // The title joins the goods' features and code with a space.
        waitUntil(() -> "土豆 T04".equals(text(refund.findViewById(R.id.refund_title_tv))));
        ((EditText) refund.findViewById(R.id.refund_cause_et)).setText("菜叶发黄");
        pickPhoto(refund);

        answerData("center/applyForRefund", "null");
        click(refund, R.id.refund_submit_tv);
        // The order id and reason travel in the query string. The photo travels as a multipart
        // part named files, carrying the name and bytes pickPhoto wrote.
        RecordedRequest request = requestTo("center/applyForRefund");
        assertEquals("O-40", request.getRequestUrl().queryParameter("id"));
        assertEquals("菜叶发黄", request.getRequestUrl().queryParameter("reason"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"files\"; filename=\"proof.png\"") && body.contains("PNGDATA"));
        waitUntil(refund::isFinishing);
        assertEquals("申请成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());

        // As with cancelling, the list's tab 4 reloads from page 1 once the refund screen reports
        // RESULT_OK.
        shadowOf(orders).receiveResult(refundIntent, Activity.RESULT_OK, null);
        assertEquals("1", fields(requestTo("center/qryUserOrder", "type", "4")).get("pageNum"));
    }

    @Test
    public void refundNeedsAReasonAndAPhoto() throws Exception {
        answerList("center/queryOrderInfo", DONE_ORDER);
        ApplyRefundActivity refund = launch(ApplyRefundActivity.class, ApplyRefundActivity.newIntent("O-40"));
        // Consumes the detail fetch so that the requests checked later are only those the submit
        // could send.
        requestTo("center/queryOrderInfo");

        // The first submit has neither a reason nor a photo, and the reason is the one refused.
        click(refund, R.id.refund_submit_tv);
        assertEquals("退款理由不能为空", toast());
        ((EditText) refund.findViewById(R.id.refund_cause_et)).setText("菜叶发黄");
        tap(refund.findViewById(R.id.refund_submit_tv));
        assertEquals("请上传退款凭据", toast());
        // After both refusals nothing is posted and the screen stays open.
        noRequestTo("center/applyForRefund");
        assertFalse(refund.isFinishing());
    }

    @Test
    public void receivedGoodsAreReturnedWithQuantitiesAndReason() throws Exception {
        answerList("center/qryUserOrder", RECEIVED_ORDER);
        OrderAllActivity orders = launch(OrderAllActivity.class, OrderAllActivity.newIntent(2));
        requestTo("center/qryUserOrder", "type", "2");
        RecyclerView list = orderList(orders, 2);
        waitUntil(() -> rows(list) == 1);
        assertEquals("已收货", text(row(list, 0, R.id.tv_item_order_list_status)));
        // The received order's return button opens a dialog listing its goods.
        row(list, 0, R.id.tv_item_list_sale_after_products).performClick();
        idle();
        Dialog dialog = dialogWith(R.id.rv_dialog_list);
        RecyclerView goods = dialog.findViewById(R.id.rv_dialog_list);
        ((CheckBox) dialog.findViewById(R.id.dialog_check_cb)).setChecked(true);
        idle();
        ((EditText) row(goods, 0, R.id.editText)).setText("2");
        ((EditText) row(goods, 1, R.id.editText)).setText("1");
        ((EditText) dialog.findViewById(R.id.et_dialog_cause)).setText("有烂叶");
        answerData("center/applyForReturnNew", "null");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();

        String body = requestTo("center/applyForReturnNew").getBody().readUtf8();
        // The goods ids are joined with a comma in list order, next to the order id and the
        // reason.
        assertTrue(body, body.contains("\"ids\":\"G-5,G-6\"") && body.contains("\"id\":\"O-50\"") && body.contains("\"reason\":\"有烂叶\""));
        // Each good is sent with its quantity as a string: 2 of G-5 and 1 of G-6.
        assertTrue(body, body.contains("{\"orgId\":\"G-5\",\"number\":\"2\"}") && body.contains("{\"orgId\":\"G-6\",\"number\":\"1\"}"));
        // After the return is accepted the dialog closes and tab 2 is fetched again.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("成功申请退货", toast());
        requestTo("center/qryUserOrder", "type", "2");
    }

    @Test
    public void returnIsRefusedForTooManyGoodsOrNoReason() throws Exception {
        answerList("center/qryUserOrder", RECEIVED_ORDER);
        OrderAllActivity orders = launch(OrderAllActivity.class, OrderAllActivity.newIntent(2));
        RecyclerView list = orderList(orders, 2);
        waitUntil(() -> rows(list) == 1);
        row(list, 0, R.id.tv_item_list_sale_after_products).performClick();
        idle();
        Dialog dialog = dialogWith(R.id.rv_dialog_list);
        RecyclerView goods = dialog.findViewById(R.id.rv_dialog_list);
        ((CheckBox) dialog.findViewById(R.id.dialog_check_cb)).setChecked(true);
        idle();
        ((EditText) row(goods, 0, R.id.editText)).setText("5");
        ((EditText) row(goods, 1, R.id.editText)).setText("1");
        ((EditText) dialog.findViewById(R.id.et_dialog_cause)).setText("有烂叶");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("输入数量大于可退货数量", toast());

        ((EditText) row(goods, 0, R.id.editText)).setText("4");
        ((EditText) dialog.findViewById(R.id.et_dialog_cause)).setText("");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("请输入退货理由", toast());
        noRequestTo("center/applyForReturnNew");
        assertTrue(dialog.isShowing());
    }

    /** Feeds ApplyRefundActivity the picture PictureSelector returns for the add-picture cell. */
    private static void pickPhoto(ApplyRefundActivity refund) throws Exception {
        // The grid's first cell starts the picker for a result, which the test then answers by
        // hand.
        GridView grid = refund.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent picker = shadowOf(refund).getNextStartedActivityForResult().intent;
        // A temp file is created to find the temp directory. The proof is then written under the
        // fixed name proof.png, so that the multipart filename can be asserted, and the temp file
        // itself is deleted.
        File photo = File.createTempFile("proof", ".png");
        File named = new File(photo.getParentFile(), "proof.png");
        Files.write(named.toPath(), "PNGDATA".getBytes());
        photo.delete();
        LocalMedia media = new LocalMedia();
        media.setPath(named.getPath());
        // Returns the one picture as the picker's result, in the intent form PictureSelector
        // builds.
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
        // Once the picture is added the grid reports two cells.
        assertEquals(2, grid.getAdapter().getCount());
    }
}
