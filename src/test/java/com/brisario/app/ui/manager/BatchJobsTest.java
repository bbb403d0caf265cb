/*
 * Tests the manager-side product batch screens under several logins, each of which sees its own
 * tab titles and actions: approving and refusing waiting batches, submitting or dropping followed
 * ones, setting stock and prices, taking a batch down, opening its detail and editing and
 * re-submitting a refused one. Each test answers the list paths with the WAITING, WAITING2 or
 * ON_SALE rows before launching, drives taps and dialogs, and checks the form or JSON body of the
 * request each action sends and the list reload that follows. Requests are read in the order the
 * app sends them, so each expected request must be consumed before the next is looked for.
 */
package com.brisario.app.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.R;
import com.brisario.app.ui.manager.activity.MaCommodityDetailsActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaProductManagerHistroyiActivity;
import com.brisario.app.ui.manager.activity.MaProductsManagerActivity;
import com.brisario.app.ui.manager.activity.product.MaProductsDetailEditableActivity;
import com.brisario.app.ui.manager.fragment.MaBusCommodityDetailsFragment;
import com.brisario.app.ui.manager.fragment.MaCommodityDetailsFragment;
import com.brisario.app.ui.manager.fragment.MaProductsDownAwayFragment;
import com.brisario.app.ui.manager.fragment.MaProductsPuttedAwayFragment;
import com.brisario.app.ui.manager.fragment.MaProductsWaitCheckFragment;
import com.brisario.app.ui.manager.fragment.MaProductsWaitPutAwayFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.brisario.app.model.ma.MaProductsNewBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** Product batch management and the batch detail (view, edit, re-submit). */
public class BatchJobsTest extends ManagerSupport {

    /**
     * A batch awaiting review; the list actions send its id 101, while approval and re-submission
     * send its appId 9.
     */
    private static final String WAITING = "{\"id\":101,\"appId\":\"9\",\"features\":\"西红柿\",\"code\":\"A01\",\"userName\":\"张三\",\"times\":\"2026-12-01\",\"status\":\"2\",\"priceMode\":\"0\",\"priceOne\":5.5}";
    /**
     * A second waiting batch whose appId A-10 is not numeric, so the refusal shows that appId is
     * sent as given.
     */
    private static final String WAITING2 = "{\"id\":102,\"appId\":\"A-10\",\"features\":\"黄瓜\",\"code\":\"B02\",\"userName\":\"李四\",\"times\":\"2026-12-02\",\"status\":\"0\",\"priceMode\":\"0\",\"priceOne\":3}";
    /**
     * An on-sale batch with id 201 and 40 in stock, used by the shelf tabs.
     */
    private static final String ON_SALE = "{\"id\":201,\"features\":\"土豆\",\"code\":\"C03\",\"remainNumber\":40,\"priceMode\":\"0\",\"priceOne\":2.5,\"price\":2.5}";

    /**
     * Searches only the activity's top-level fragments, unlike ShopSupport.fragment, which also
     * searches child fragments; fails the test when none matches.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Joins the pager's page titles with single spaces, for example 待审核 可关注 已上架 已下架 for four
     * pages.
     */
    private static String titles(MaProductsManagerActivity screen) {
        PagerAdapter pages = ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < pages.getCount(); i++)
            all.append(i == 0 ? "" : " ").append(pages.getPageTitle(i));
        return all.toString();
    }

    /**
     * requireView throws when the fragment has no view yet, so call this only after the page is
     * created.
     */
    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void directorApprovesAndRejectsWaitingBatches() throws Exception {
        loginAs(3);
        MaMainActivity main = launch(MaMainActivity.class);
        // The third bottom tab and then the first goods tab start MaProductsManagerActivity; the
        // started intent is launched below.
        tab(main.findViewById(R.id.commonTabLayout), 2);
        tab(shown(main, R.id.lay_activity_main).requireView().findViewById(R.id.goods_commonTabLayout), 0);
        Intent open = started(main, MaProductsManagerActivity.class);

        // The answer is set before launch because the screen asks for the waiting list as it
        // starts.
        answerList("producBatch/qryWaitingAuditList", WAITING, WAITING2);
        MaProductsManagerActivity screen = launch(MaProductsManagerActivity.class, open);
        assertEquals("1", form(requestTo("producBatch/qryWaitingAuditList")).get("pageNum"));
        // Login 3 sees the waiting-review tab first.
        assertEquals("待审核 可关注 已上架 已下架", titles(screen));
        RecyclerView rows = list(page(screen, MaProductsWaitCheckFragment.class), R.id.rv_fragment_ma_products_wait_check);
        assertEquals("申请人：张三", ((TextView) row(rows, 0, R.id.item_product_apply_name_tv)).getText().toString());

        // Approving sends appId 9 with status 1, and the approved row leaves the list.
        tap(row(rows, 0, R.id.item_business_check_pass_et));
        Map<String, String> pass = form(requestTo("producBatch/editProducBatchStatus"));
        assertEquals("9", pass.get("appId"));
        assertEquals("1", pass.get("status"));
        waitUntil(() -> rows(rows) == 1);
        assertEquals("审核通过", toast());

        // With the first row gone, row 0 is the second batch; refusing sends its appId with status
        // 2.
        tap(row(rows, 0, R.id.item_business_check_no_pass_et));
        Map<String, String> refuse = form(requestTo("producBatch/editProducBatchStatus"));
        assertEquals("A-10", refuse.get("appId"));
        assertEquals("2", refuse.get("status"));
        waitUntil(() -> rows(rows) == 0);
        assertEquals("已拒绝", toast());
        // Once no rows are left, the list shows its empty notice.
        assertTrue(emptyShown(page(screen, MaProductsWaitCheckFragment.class).requireView()));

        answerList("center/queryManaHisRec", WAITING);
        // The right icon in the title bar opens the history, which asks with type 3 and status 31.
        tap(screen.findViewById(R.id.iv_activity_base_title_right));
        MaProductManagerHistroyiActivity history = launch(MaProductManagerHistroyiActivity.class, started(screen, MaProductManagerHistroyiActivity.class));
        Map<String, String> his = form(requestTo("center/queryManaHisRec"));
        assertEquals("3", his.get("type"));
        assertEquals("31", his.get("status"));
        waitUntil(() -> rows(history.findViewById(R.id.recyclerView)) == 1);

        // the history has grown past one page: a pull shows the first, the list's end asks for the next
        answer("center/queryManaHisRec", "{\"code\":0,\"msg\":\"ok\",\"total\":2,\"data\":[" + WAITING2 + "]}");
        ((SmartRefreshLayout) history.findViewById(R.id.smartRefresh)).autoRefresh();
        // Both pages get the same one-row answer, so rows 0 and 1 both hold WAITING2 and the count
        // reaches the total of 2.
        assertEquals("1", form(requestTo("center/queryManaHisRec")).get("pageNum"));
        assertEquals("2", form(requestTo("center/queryManaHisRec")).get("pageNum"));
        RecyclerView past = history.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(past) == 2);
        assertEquals("申请人：李四", text(row(past, 1, R.id.item_product_apply_name_tv)));
    }

    @Test
    public void supplierSubmitsAFollowedBatchForReviewOrDropsIt() throws Exception {
        loginAs(6);
        answerList("producBatch/qryPBatchAduitInfo", WAITING);
        // For login 6 the tabs start with 可关注, so newIntent(0) opens the followed-batch list.
        MaProductsManagerActivity screen = launch(MaProductsManagerActivity.class, MaProductsManagerActivity.newIntent(0));
        requestTo("producBatch/qryPBatchAduitInfo");
        assertEquals("可关注 审核中 已上架 已下架", titles(screen));
        RecyclerView rows = list(page(screen, MaProductsWaitPutAwayFragment.class), R.id.rv_fragment_ma_products_wait_put_away);

        // Submitting for review needs confirmation with the dialog's right button, and then sends
        // the batch id 101, not its appId.
        tap(row(rows, 0, R.id.item_ma_product_able_focus_put_check_tv));
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        assertEquals("101", form(requestTo("producBatch/insertPBatchAduitInfo")).get("id"));
        // A successful submit reloads the list from page 1.
        assertEquals("1", form(requestTo("producBatch/qryPBatchAduitInfo")).get("pageNum"));
        assertEquals("操作成功", toast());

        // Dropping needs no confirmation: the tap alone sends id 101 and then reloads the list.
        tap(row(rows, 0, R.id.item_product_delete_tv));
        assertEquals("101", form(requestTo("producBatch/delPBatchAduitInfo")).get("id"));
        requestTo("producBatch/qryPBatchAduitInfo");
    }

    @Test
    public void warehouseSetsStockAndTakesABatchDown() throws Exception {
        loginAs(5);
        answerList("producBatch/qryPutawayPrudctBatchList", ON_SALE);
        // The sold-out list is answered now so that it is ready when the test switches to that
        // tab.
        answerList("producBatch/qrySoldOutPrudctBatchList", "{\"id\":301,\"features\":\"白菜\",\"code\":\"D04\",\"updateTime\":\"2026-11-30\"}");
        MaProductsManagerActivity screen = launch(MaProductsManagerActivity.class, MaProductsManagerActivity.newIntent(2));
        requestTo("producBatch/qryPutawayPrudctBatchList");
        RecyclerView rows = list(page(screen, MaProductsPuttedAwayFragment.class), R.id.rv_fragment_ma_products_wait_put_away);

        tap(row(rows, 0, R.id.tv_item_ma_product_ware_edit_btn1));
        Dialog stock = shownDialog();
        EditText number = stock.findViewById(R.id.et_dialog_number);
        // The stock dialog starts at remainNumber 40, which may be shown as 40.0, so the .0 is
        // stripped before comparing.
        assertEquals("40", number.getText().toString().replace(".0", ""));
        // An empty number is refused with a toast and sends nothing.
        number.setText("");
        tap(stock.findViewById(R.id.dialog_submit_tv));
        assertEquals("数量不能为空", toast());
        assertFalse(sentTo("center/updateStock"));
        // 25 is sent with the batch id 201, and the on-sale list reloads.
        number.setText("25");
        tap(stock.findViewById(R.id.dialog_submit_tv));
        Map<String, String> update = form(requestTo("center/updateStock"));
        assertEquals("201", update.get("id"));
        assertEquals("25", update.get("number"));
        requestTo("producBatch/qryPutawayPrudctBatchList");

        // Taking a batch down needs confirmation, then sends id 201 and reloads the list.
        tap(row(rows, 0, R.id.tv_item_ma_product_ware_edit_btn2));
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        assertEquals("201", form(requestTo("producBatch/editSoldOutPBbatch")).get("id"));
        requestTo("producBatch/qryPutawayPrudctBatchList");

        // The fourth tab is the sold-out list; its row title joins features and code with a space.
        tab(screen.findViewById(R.id.slidingTabLayout), 3);
        RecyclerView down = list(page(screen, MaProductsDownAwayFragment.class), R.id.rv_fragment_ma_products_wait_put_away);
        assertEquals("白菜 D04", ((TextView) row(down, 0, R.id.tv_item_product_title)).getText().toString());
    }

    @Test
    public void directorSetsAFixedPriceAboveZero() throws Exception {
        loginAs(3);
        answerList("producBatch/qryPutawayPrudctBatchList", ON_SALE);
        MaProductsManagerActivity screen = launch(MaProductsManagerActivity.class, MaProductsManagerActivity.newIntent(2));
        RecyclerView rows = list(page(screen, MaProductsPuttedAwayFragment.class), R.id.rv_fragment_ma_products_wait_put_away);

        tap(row(rows, 0, R.id.tv_item_brown_bnt));
        Dialog price = shownDialog();
        // radio_btn2 picks the fixed price; a value of 0 is refused with a toast and no request.
        tap(price.findViewById(R.id.radio_btn2));
        EditText value = price.findViewById(R.id.et_dialog_product_num);
        value.setText("0");
        tap(price.findViewById(R.id.tv_dialog_confirm));
        assertEquals("请输入大于0的价格", toast());
        assertFalse(sentTo("producBatch/editProdPrice"));

        value.setText("3.8");
        tap(price.findViewById(R.id.tv_dialog_confirm));
        // This request carries a JSON body rather than a form: the batch id 201, the price as
        // typed, and userType 0.
        RecordedRequest edit = requestTo("producBatch/editProdPrice");
        JsonObject body = JsonParser.parseString(edit.getBody().readUtf8()).getAsJsonObject();
        assertEquals(201, body.get("id").getAsLong());
        assertEquals("3.8", body.get("price").getAsString());
        assertEquals(0, body.get("userType").getAsInt());
        requestTo("producBatch/qryPutawayPrudctBatchList");
    }

    @Test
    public void aBatchOpensInTheManagerAndTheBuyerView() throws Exception {
        loginAs(3);
        answerList("producBatch/qryPutawayPrudctBatchList", ON_SALE);
        MaProductsManagerActivity screen = launch(MaProductsManagerActivity.class, MaProductsManagerActivity.newIntent(2));
        RecyclerView rows = list(page(screen, MaProductsPuttedAwayFragment.class), R.id.rv_fragment_ma_products_wait_put_away);
        // row waits until row 0 exists and is laid out, so the whole item view can be clicked to
        // open the detail.
        row(rows, 0, R.id.tv_item_product_title);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started(screen, MaCommodityDetailsActivity.class);

        // The detail screen holds a manager fragment fed by qryProductBatchInfoById and a buyer
        // fragment fed by goodsgoodsDetailList, so both answers are set before launch.
        answerList("producBatch/qryProductBatchInfoById", "{\"commodityName\":\"土豆\",\"features\":\"黄心土豆\",\"code\":\"C03\",\"costPrice\":\"1.2\",\"ifOrder\":0,\"priceMode\":\"0\",\"priceOne\":2.5}");
        answerList("goodsDetails/goodsgoodsDetailList", "{\"features\":\"黄心土豆\",\"salesDesc\":\"新鲜\",\"remainNumber\":40,\"orderedNumber\":6,\"priceType\":\"0\",\"priceOne\":2.5}");
        MaCommodityDetailsActivity detail = launch(MaCommodityDetailsActivity.class, open);
        // The detail asks for the batch by its id 201, not by any other field.
        assertEquals("201", form(requestTo("producBatch/qryProductBatchInfoById")).get("id"));
        Fragment manager = page(detail, MaCommodityDetailsFragment.class);
        waitUntil(() -> "土豆".equals(((TextView) manager.requireView().findViewById(R.id.tv_sort)).getText().toString()));
        // For this login the manager fragment is read-only: the submit button is hidden and the
        // cost price field is disabled.
        assertEquals(View.GONE, manager.requireView().findViewById(R.id.tv_submit).getVisibility());
        assertFalse(manager.requireView().findViewById(R.id.et_product_cost_price).isEnabled());

        Fragment buyer = page(detail, MaBusCommodityDetailsFragment.class);
        waitUntil(() -> "黄心土豆".equals(((TextView) buyer.requireView().findViewById(R.id.tv_activity_product_detail_title)).getText().toString()));
        // The buyer view shows remainNumber 40 as the count that can be ordered.
        assertEquals("40", ((TextView) buyer.requireView().findViewById(R.id.tv_activity_product_detail_able_order_count)).getText().toString());
    }

    @Test
    public void supplierEditsARefusedBatchAndSubmitsItAgain() throws Exception {
        loginAs(6);
        answerList("producBatch/qryWaitingNotAuditList", WAITING);
        // newIntent(1) opens the second tab, which for login 6 is the in-review list answered from
        // qryWaitingNotAuditList.
        MaProductsManagerActivity screen = launch(MaProductsManagerActivity.class, MaProductsManagerActivity.newIntent(1));
        Fragment waiting = page(screen, MaProductsWaitCheckFragment.class);
        RecyclerView rows = list(waiting, R.id.rv_fragment_ma_products_wait_check);
        // Re-submitting starts the editor for a result, so the list screen can reload when the
        // editor returns.
        tap(row(rows, 0, R.id.item_ma_product_again_check_tv));
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MaProductsDetailEditableActivity.class.getName(), edit.intent.getComponent().getClassName());

        answerList("producBatch/qryProductBatchInfoById", "{\"commodityName\":\"西红柿\",\"features\":\"大红西红柿\",\"code\":\"A01\",\"costPrice\":\"2\",\"ifOrder\":0,\"salesDesc\":\"\",\"priceMode\":\"0\",\"priceOne\":5.5}");
        MaProductsDetailEditableActivity editor = launch(MaProductsDetailEditableActivity.class, edit.intent);
        // The editor loads the batch by id 101 and then fills in cost price 2.
        assertEquals("101", form(requestTo("producBatch/qryProductBatchInfoById")).get("id"));
        EditText cost = editor.findViewById(R.id.et_product_cost_price);
        waitUntil(() -> "2".equals(cost.getText().toString()));

        // An empty cost price is refused with a toast, and no re-submission is sent.
        cost.setText("");
        tap(editor.findViewById(R.id.tv_submit));
        assertEquals("成本价不能为0", toast());
        assertFalse(sentTo("producBatch/editProducBatchAgainStatus"));

        cost.setText("2.6");
        ((EditText) editor.findViewById(R.id.et_product_describe)).setText("当天采摘");
        tap(editor.findViewById(R.id.tv_submit));
        // The re-submission JSON uses appId 9 as its id and carries the edited cost and
        // description together with the price mode.
        JsonObject body = JsonParser.parseString(requestTo("producBatch/editProducBatchAgainStatus").getBody().readUtf8()).getAsJsonObject();
        assertEquals("9", body.get("id").getAsString());
        assertEquals("2.6", body.get("costPrice").getAsString());
        assertEquals("当天采摘", body.get("salesDesc").getAsString());
        assertEquals("0", body.get("priceMode").getAsString());
        // On success the editor finishes with RESULT_OK.
        waitUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Handing that result back to the list screen makes it reload the in-review list.
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, null);
        requestTo("producBatch/qryWaitingNotAuditList");
    }

    @Test
    public void newPicturesAreUploadedBeforeTheBatchGoesBackToReview() throws Exception {
        // Opens the editor straight from a bean with id 101 and appId 9; no list screen is
        // involved.
        loginAs(7);
        MaProductsNewBean refused = new MaProductsNewBean();
        refused.setId(101);
        refused.setAppId("9");
        answerList("producBatch/qryProductBatchInfoById", "{\"features\":\"大红西红柿\",\"costPrice\":\"2\",\"ifOrder\":0,\"priceMode\":\"0\",\"priceOne\":5.5}");
        // The existing media are a video with picType 2 and a picture with picType 1.
        answerList("goodsDetails/goodsImgAndVideoListById", "{\"url\":\"http://img.example/v.mp4\",\"picType\":\"2\"}", "{\"url\":\"http://img.example/old.png\",\"picType\":\"1\"}");
        MaProductsDetailEditableActivity editor = launch(MaProductsDetailEditableActivity.class, MaProductsDetailEditableActivity.newIntent(refused));
        requestTo("goodsDetails/goodsImgAndVideoListById");
        waitUntil(() -> "2".equals(((EditText) editor.findViewById(R.id.et_product_cost_price)).getText().toString()));

        tap(editor.findViewById(R.id.tv_product_video_img));
        tap(shownDialog().findViewById(R.id.tv_dialog_select_img));
        // Choosing a picture starts the selector for a result; its result is faked with a small
        // temporary file wrapped as LocalMedia.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        File picture = File.createTempFile("new", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The upload answer is set before submit, because submit sends the picked file first.
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/new.png\"}");
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        tap(editor.findViewById(R.id.tv_submit));
        // The picked file goes up as the multipart part named file before the re-submission is
        // sent.
        RecordedRequest upload = requestTo("producBatch/addImgInfo");
        assertTrue(upload.getBody().readUtf8().contains("name=\"file\"; filename="));
        JsonObject body = JsonParser.parseString(requestTo("producBatch/editProducBatchAgainStatus").getBody().readUtf8()).getAsJsonObject();
        // The uploaded address becomes goodsPicUrl and the only entry in urls, so the old picture
        // is dropped, while the existing video address is kept.
        assertEquals("http://img.example/new.png", body.get("goodsPicUrl").getAsString());
        assertEquals("[\"http://img.example/new.png\"]", body.get("urls").toString());
        assertEquals("http://img.example/v.mp4", body.get("videoUrl").getAsString());
    }
}
