/*
 * Drives the order rating screen against scripted server replies. One order with two unrated
 * products is listed, and its rating dialog is opened from the row button. The tests check the
 * scores that are saved, and the guard that keeps the dialog open while a product is still
 * unrated. Both tests go through openRatingDialog, which needs marks to be launched first.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.client.activity.MarkActivity;
import com.brisario.app.ui.client.fragment.MarkFragment;
import com.brisario.app.ui.client.fragment.MineFragment;

import org.junit.Test;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Rating purchased products (我的评分). */
public class MarkJobsTest extends OrderSupport {

    /**
     * One order with two products, both at grades 0, so the rating dialog shows two rows that
     * start unrated.
     */
    static final String TO_RATE = "{\"code\":0,\"total\":1,\"data\":[{\"id\":12,\"orderCode\":\"DD012\",\"orderEndprice\":66.5,\"productList\":["
            + "{\"opbId\":301,\"features\":\"菠菜\",\"code\":\"AB1234CD\",\"grades\":0},"
            + "{\"opbId\":302,\"features\":\"白菜\",\"code\":\"C05\",\"grades\":0}]}]}";

    private MarkActivity marks;
    private RecyclerView list;

    /**
     * Stores the type-0 page list in list, taps the only row's button, and returns the showing
     * dialog that holds a rating bar.
     */
    private Dialog openRatingDialog() {
        list = pageView(marks, MarkFragment.class, "type", 0, R.id.mRecyclerView);
        waitUntil(() -> rows(list) == 1);
        row(list, 0, R.id.button).performClick();
        return dialogWith(R.id.ratingBar);
    }

    @Test
    public void everyProductIsRatedAndTheScoresAreSaved() throws Exception {
        answer("center/userGradeList", TO_RATE);
        MineFragment mine = openMine();
        tab(mine.getView().findViewById(R.id.commonTabLayout), 4);
        marks = launch(MarkActivity.class, startedFrom(mine, MarkActivity.class));
        // Opening the screen fetches the type-0 page, starting from pageNum 1.
        assertEquals("1", fields(requestTo("center/userGradeList", "type", "0")).get("pageNum"));

        Dialog dialog = openRatingDialog();
        assertEquals("订单编号：DD012", text(row(list, 0, R.id.order_number_tv)));
        RecyclerView products = dialog.findViewById(R.id.mRecyclerView);
        ((MaterialRatingBar) row(products, 0, R.id.ratingBar)).setRating(4);
        ((MaterialRatingBar) row(products, 1, R.id.ratingBar)).setRating(5);
        // The reply is queued before the click so the save request finds it waiting.
        answerData("center/payScorePrudct", "null");
        dialog.findViewById(R.id.button).performClick();

        // The expected body gives twenty points per star: rating 4 is sent as 80.0 and 5 as 100.0.
        // Each score is keyed by its product's opbId, under order id 12.
        assertEquals("{\"orderId\":\"12\",\"goods\":[{\"id\":\"301\",\"score\":\"80.0\"},{\"id\":\"302\",\"score\":\"100.0\"}]}",
                requestTo("center/payScorePrudct").getBody().readUtf8());
        // A successful save fetches the type-0 list again.
        requestTo("center/userGradeList", "type", "0");
        waitUntil(() -> "评价成功！".equals(toast()));
    }

    @Test
    public void unratedProductStopsTheSubmission() throws Exception {
        answer("center/userGradeList", TO_RATE);
        marks = launch(MarkActivity.class, MarkActivity.newIntent());
        Dialog dialog = openRatingDialog();
        RecyclerView products = dialog.findViewById(R.id.mRecyclerView);
        ((MaterialRatingBar) row(products, 0, R.id.ratingBar)).setRating(3);
        // Only the first of the two products has stars, so the submit is refused on the client
        // side.
        dialog.findViewById(R.id.button).performClick();

        assertEquals("您还有商品未评分", toast());
        assertTrue(dialog.isShowing());
        noRequestTo("center/payScorePrudct");
    }
}
