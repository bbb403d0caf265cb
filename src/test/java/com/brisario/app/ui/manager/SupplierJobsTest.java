/*
 * Robolectric tests that walk a supplier or third-party login through the manager screens: the
 * home dashboard, shipment entry, entry confirmation, sale requests, article publishing and
 * customer ratings. Each test stubs server paths with canned JSON before the tap that needs them,
 * drives the views by taps and typed text, and then checks the recorded requests, the shown text,
 * toasts and activity results. A screen started for a result is launched by hand from the captured
 * intent, and its result is fed back to the caller with receiveResult. Tests share the static
 * lastPick timestamp and the sale-request draft file, which is cleared before each test.
 */
package com.brisario.app.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brisario.app.R;
import com.brisario.app.ui.basic.activity.ContainerActivity;
import com.brisario.app.ui.client.activity.LookMarkActivity;
import com.brisario.app.ui.manager.activity.ApplyPutAwayActivity;
import com.brisario.app.ui.manager.activity.ApplyPutAwayDetailActivity;
import com.brisario.app.ui.manager.activity.ApplyPutAwayListActivity;
import com.brisario.app.ui.manager.activity.GoodsHistoryActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.ui.manager.activity.MaProductsManagerActivity;
import com.brisario.app.ui.manager.activity.MaPublishInformationActivity;
import com.brisario.app.ui.manager.activity.product.GoodsPutAwayListActivity;
import com.brisario.app.ui.manager.activity.product.PutAwayActivity;
import com.brisario.app.ui.manager.activity.product.SubmitGoodsDetailActivity;
import com.brisario.app.ui.manager.activity.product.SubmitGoodsInfoActivity;
import com.brisario.app.ui.manager.fragment.MPHomeFragment;
import com.brisario.app.model.ApplyPutAwayListBean;
import com.brisario.app.model.PutAwayConfirmBean;
import com.brisario.app.model.SubmitGoodsBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The supplier (type 6) and third-party (type 7) dashboard, shipments, sale requests, entry confirmation, articles, ratings. */
public class SupplierJobsTest extends ManagerSupport {

    /**
     * Only putaway and canLook are checked on screen: 5 must appear in tv_putted_away and 4 in
     * tv_can_focus.
     */
    private static final String STATUS = "{\"putaway\":5,\"soldOut\":2,\"waitingSoldOut\":3,\"canLook\":4,\"houseRecordTotal\":6}";
    /**
     * Entry record used by the confirmation tests. Its id 41 is what the detail and confirm
     * requests must send, and product_weight 400 is shown as "400.0斤", so the integer weight is
     * displayed as a decimal with a unit suffix.
     */
    private static final String RECORD = "{\"id\":41,\"code\":\"SG20261201\",\"commodity_code\":\"SG01\",\"commodity_name\":\"苹果\","
            + "\"create_time\":\"2026-12-01 09:00\",\"product_number\":20,\"product_weight\":400,\"house_place\":\"A区3号\",\"salesDesc\":\"红富士\"}";

    /** The sale-request drafts live in a preferences file of their own, which outlives a test. */
    @Before
    public void dropSaleRequestDrafts() {
        // Without this, lines saved for batch SG20261201 by one test would reappear in the next
        // test's ApplyPutAwayActivity and change its row counts.
        SPUtils.getInstance(ApplyPutAwayActivity.class.getName()).clear();
    }

    /**
     * Logs in as the given user type, opens the main screen and returns the fragment shown in
     * lay_activity_main. The assertion message carries the actual fragment, so a wrong home screen
     * fails with its name instead of a ClassCastException.
     */
    private static MPHomeFragment dashboard(int userType) {
        loginAs(userType);
        MaMainActivity main = launch(MaMainActivity.class);
        Fragment home = shown(main, R.id.lay_activity_main);
        assertTrue(String.valueOf(home), home instanceof MPHomeFragment);
        return (MPHomeFragment) home;
    }

    @Test
    public void dashboardShowsTheCountsAndPullingRefreshesThem() throws Exception {
        // The answers are set before the dashboard opens because the fragment requests all three
        // paths as soon as it is created.
        answerData("userHome/qryProductBatchStatus", STATUS);
        answerData("userHome/statisticsAmount", "{\"gardes\":\"4.5\",\"trainNumber\":\"12\"}");
        answerList("home/mainDirListNew", "{\"commodity_code\":\"YC01\",\"ext1\":\"2\"}", "{\"commodity_code\":\"GC01\",\"ext1\":\"1\"}");
        View home = dashboard(7).requireView();
        requestsTo("userHome/qryProductBatchStatus", "userHome/statisticsAmount", "home/mainDirListNew");
        // Replies arrive asynchronously, hence the wait. gardes "4.5" becomes "总评分：4.5分" in tv_1,
        // and trainNumber "12" becomes "车次：12" in tv_2.
        waitUntil(() -> "总评分：4.5分".equals(text(home, R.id.tv_1)));
        assertEquals("车次：12", text(home, R.id.tv_2));
        assertEquals("5", text(home, R.id.tv_putted_away));
        assertEquals("4", text(home, R.id.tv_can_focus));
        SlidingTabLayout tabs = home.findViewById(R.id.slidingTabLayout);
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("叶菜区", ((SlidingTabLayout) home.findViewById(R.id.category_slidingTabLayout)).getTitleView(0).getText().toString());

        // The new answer omits soldOut and the other counts; only the two checked fields change, 5
        // to 9 and 4 to 1.
        answerData("userHome/qryProductBatchStatus", "{\"putaway\":9,\"canLook\":1}");
        ((SmartRefreshLayout) home.findViewById(R.id.smartRefresh)).autoRefresh();
        // A pull to refresh fetches all three paths again, not only the status counts.
        requestsTo("userHome/qryProductBatchStatus", "userHome/statisticsAmount", "home/mainDirListNew");
        waitUntil(() -> "9".equals(text(home, R.id.tv_putted_away)));
        assertEquals("1", text(home, R.id.tv_can_focus));
    }

    @Test
    public void dashboardTilesOpenTheirLists() throws Exception {
        // User type 6 needs no stubbed answers here, because the test checks only the screens each
        // tile starts.
        MPHomeFragment fragment = dashboard(6);
        View home = fragment.requireView();
        Activity main = fragment.requireActivity();
        tap(home.findViewById(R.id.lay_checking_put_away));
        // The two count tiles open the same product manager screen and differ only in the
        // "position" extra: 1 for the checking tile and 2 for the put-away tile. A -1 would mean
        // the extra was missing.
        assertEquals(1, started(main, MaProductsManagerActivity.class).getIntExtra("position", -1));
        tap(home.findViewById(R.id.lay_putted_away));
        assertEquals(2, started(main, MaProductsManagerActivity.class).getIntExtra("position", -1));
        tap(home.findViewById(R.id.home_item_three));
        started(main, PutAwayActivity.class);
    }

    @Test
    public void supplierConfirmsAShipmentTheWarehouseTookIn() throws Exception {
        MPHomeFragment home = dashboard(6);
        tap(home.requireView().findViewById(R.id.home_item_three));
        // The hub is opened with the exact intent the home tile started, so its extras match the
        // real path.
        PutAwayActivity hub = launch(PutAwayActivity.class, started(home.requireActivity(), PutAwayActivity.class));
        // Tab 2 of the hub opens the entry list. In other tests tab 0 opens shipment entry and tab
        // 1 opens the sale-request list.
        tab(hub.findViewById(R.id.goods_commonTabLayout), 2);
        Intent open = started(hub, GoodsPutAwayListActivity.class);

        answerList("orderWarehouseRecord/getGroundRecord", RECORD);
        GoodsPutAwayListActivity list = launch(GoodsPutAwayListActivity.class, open);
        // The list loads its first page on launch, so pageNum starts at 1.
        assertEquals("1", form(requestTo("orderWarehouseRecord/getGroundRecord")).get("pageNum"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("商品批次：SG20261201", ((TextView) row(rows, 0, R.id.tv_code)).getText().toString());
        assertEquals("苹果", ((TextView) row(rows, 0, R.id.tv_good_name)).getText().toString());

        tap(row(rows, 0, R.id.tv_confirm));
        // The confirm button starts the detail for a result, which lets the list reload once the
        // entry is confirmed.
        ShadowActivity.IntentForResult confirm = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ContainerActivity.class.getName(), confirm.intent.getComponent().getClassName());
        ContainerActivity screen = launch(ContainerActivity.class, confirm.intent);
        // The detail screen loads the record's media by the record id, 41 from RECORD.
        assertEquals("41", form(requestTo("goodsDetails/goodsImgAndVideoListById")).get("id"));
        View detail = screen.findViewById(R.id.container);
        assertEquals("400.0斤", text(detail, R.id.tv_product_weight));
        assertEquals("A区3号", text(detail, R.id.tv_warehouse_location));

        // Submitting sends status 1 for the record id and, on success, finishes with RESULT_OK
        // after the success toast.
        tap(screen.findViewById(R.id.tv_submit));
        Map<String, String> done = form(requestTo("orderWarehouseRecord/confirmWProduct"));
        assertEquals("41", done.get("id"));
        assertEquals("1", done.get("status"));
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("操作成功", toast());

        // Delivers the detail's result to the list as the framework would; a RESULT_OK makes the
        // list fetch page 1 again.
        shadowOf(list).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        assertEquals("1", form(requestTo("orderWarehouseRecord/getGroundRecord")).get("pageNum"));

        answerList("orderWarehouseRecord/getWareSubRecords", "{\"code\":\"SG20261201\",\"flow_code\":34,\"yield\":20}");
        // The title's right icon opens the history screen.
        tap(list.findViewById(R.id.iv_activity_base_title_right));
        GoodsHistoryActivity history = launch(GoodsHistoryActivity.class, started(list, GoodsHistoryActivity.class));
        // The history type comes from the list that opened it: 34 from the entry list here, and 36
        // from the sale-request list in another test.
        assertEquals("34", form(requestTo("orderWarehouseRecord/getWareSubRecords")).get("type"));
        assertEquals("已提交入库确认", ((TextView) row(history.findViewById(R.id.recyclerView), 0, R.id.tv_inner_status)).getText().toString());
    }

    @Test
    public void anEntryCanBeRefusedAndARefusalFromTheServerKeepsItOpen() throws Exception {
        loginAs(7);
        // The record is opened straight from its JSON, without going through the list.
        PutAwayConfirmBean record = new Gson().fromJson(RECORD, PutAwayConfirmBean.class);
        // The server answers the confirm with code 1 and this message. The screen must show the
        // message as a toast and stay open, as the next assertions check.
        refuse("orderWarehouseRecord/confirmWProduct", 1, "记录已处理");
        ContainerActivity screen = launch(ContainerActivity.class, ContainerActivity.newIntent(record));
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("1", form(requestTo("orderWarehouseRecord/confirmWProduct")).get("status"));
        waitUntil(() -> "记录已处理".equals(toast()));
        assertFalse(screen.isFinishing());

        // A success reply with null data is enough for the screen to finish.
        answerData("orderWarehouseRecord/confirmWProduct", "null");
        tap(screen.findViewById(R.id.tv_refuse));
        Map<String, String> refused = form(requestTo("orderWarehouseRecord/confirmWProduct"));
        assertEquals("41", refused.get("id"));
        // Refusing uses the same path as confirming, with status 0 instead of 1.
        assertEquals("0", refused.get("status"));
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Category row whose id "11" is sent in the follow-up category request once it is picked.
     */
    private static final String SORTS = "{\"id\":\"11\",\"code\":\"SG01\",\"name\":\"苹果\"}";

    /** Taps this row of the list dialog (categories, warehouses) the screen opens, once the rows are there. */
    private static void pickSort(int position) {
        // The dialog and its list appear only after the server reply, so the test waits for both
        // the showing dialog and its rv_dialog_list.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_list) != null);
        RecyclerView sorts = shownDialog().findViewById(R.id.rv_dialog_list);
        item(sorts, position).performClick();
        // Runs the work the click posted to the main thread, so the caller sees the pick's effects
        // at once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void supplierSubmitsTheShippingInformationOfAGoodsLine() throws Exception {
        loginAs(7);
        PutAwayActivity hub = launch(PutAwayActivity.class, PutAwayActivity.newIntent());
        tab(hub.findViewById(R.id.goods_commonTabLayout), 0);
        SubmitGoodsInfoActivity info = launch(SubmitGoodsInfoActivity.class, started(hub, SubmitGoodsInfoActivity.class));

        // One category row is answered for the dialog, and a batch code is answered for the
        // request that follows the pick.
        answerList("producBatch/qryMainDirInfo", SORTS);
        answerData("producBatch/qryProductBatchCode", "{\"code\":\"SG20261217\"}");
        tap(info.findViewById(R.id.tv_code));
        // The top-level category request asks with id "1".
        assertEquals("1", form(requestTo("producBatch/qryMainDirInfo")).get("id"));
        pickSort(0);
        // Picking SG01 requests a batch code with the prefix "SG", and the answered code
        // SG20261217 is then shown.
        assertEquals("SG", form(requestTo("producBatch/qryProductBatchCode")).get("code"));
        // tv_sort shows the batch code, while tv_code shows the picked category as code/name, here
        // "SG01/苹果".
        waitUntil(() -> "SG20261217".equals(text(info.getWindow().getDecorView(), R.id.tv_sort)));
        assertEquals("SG01/苹果", text(info.getWindow().getDecorView(), R.id.tv_code));

        tap(info.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult add = shadowOf(info).getNextStartedActivityForResult();
        // The line screen is launched by hand from the captured for-result intent, so its result
        // can be handed back below.
        SubmitGoodsDetailActivity detail = launch(SubmitGoodsDetailActivity.class, add.intent);
        ((EditText) detail.findViewById(R.id.et_product_weight)).setText("100");
        ((EditText) detail.findViewById(R.id.et_product_per_weight)).setText("5");
        ((EditText) detail.findViewById(R.id.et_product_cost_price)).setText("3.5");
        tap(detail.findViewById(R.id.tv_sort));
        // The first category request on the line screen is answered by the SORTS list still
        // stubbed above. The empty answer set next serves the follow-up request for the picked id
        // 11, so the pick ends at that category.
        requestTo("producBatch/qryMainDirInfo");
        answerList("producBatch/qryMainDirInfo");
        pickSort(0);
        assertEquals("11", form(requestTo("producBatch/qryMainDirInfo")).get("id"));
        waitUntil(() -> "SG01/苹果".equals(text(detail.getWindow().getDecorView(), R.id.tv_sort)));
        // The piece count is entered through a dialog, not a text field; the 20 typed there
        // becomes the line's yield.
        tap(detail.findViewById(R.id.tv_product_num));
        ((EditText) shownDialog().findViewById(R.id.et_dialog_product_num)).setText("20");
        tap(shownDialog().findViewById(R.id.tv_dialog_confirm));

        RecyclerView warehouses = detail.findViewById(R.id.mRecyclerView);
        answerList("orderWarehouseRecord/getDeptInfo", "{\"deptId\":3,\"deptName\":\"东区仓\"}");
        // Choosing the warehouse of row 0 requests the warehouse list; deptId 3 becomes the row's
        // houseId.
        tap(row(warehouses, 0, R.id.tv_warehouse_1));
        requestTo("orderWarehouseRecord/getDeptInfo");
        pickSort(0);
        ((EditText) row(warehouses, 0, R.id.et_warehouse_1_num)).setText("20");
        ((EditText) row(warehouses, 0, R.id.et_warehouse_1_weight)).setText("100");
        tap(detail.findViewById(R.id.tv_submit));
        // The line screen checks everything locally and finishes at once, with no server call.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Hands the line screen's result intent back to the shipment screen, which adds the line
        // to its list.
        shadowOf(info).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        RecyclerView lines = info.findViewById(R.id.mRecyclerView);
        assertEquals(1, rows(lines));
        tap(info.findViewById(R.id.tv_submit));
        // Sending asks for confirmation first; the right button of the tips dialog confirms.
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        // The body is a JSON array with one object per goods line, not a form.
        JsonArray sent = JsonParser.parseString(requestTo("producBatch/saveProducBatch").getBody().readUtf8()).getAsJsonArray();
        JsonObject line = sent.get(0).getAsJsonObject();
        assertEquals("SG20261217", line.get("code").getAsString());
        assertEquals("SG01", line.get("commodityCode").getAsString());
        assertEquals("20", line.get("yield").getAsString());
        assertEquals("3.5", line.get("costPrice").getAsString());
        // wareHouseWeight is the 100 typed in et_product_weight, while yield "20" comes from the
        // count dialog and costPrice "3.5" from its own field.
        assertEquals(100.0, line.get("wareHouseWeight").getAsDouble(), 0);
        JsonObject warehouse = line.getAsJsonArray("wareHouseList").get(0).getAsJsonObject();
        assertEquals("3", warehouse.get("houseId").getAsString());
        assertEquals("20", warehouse.get("number").getAsString());
        // A successful save empties the line list.
        waitUntil(() -> rows(lines) == 0);
        assertEquals("提交成功", toast());
    }

    /**
     * A sale-request row; wareHouseStatus 4 is shown as "仓库初审中", and id 8 is sent back in the
     * submitted line.
     */
    private static final String APPLY = "{\"id\":8,\"code\":\"SG20261201\",\"commodityCode\":\"SG01\",\"commodityName\":\"苹果\",\"wareHouseStatus\":4}";

    /** When PictureSelector was last opened: it ignores an opening within 800 ms of the one before. */
    private static long lastPick;

    /**
     * Sleeps until 850 ms have passed since the last opening, 50 ms more than the 800 ms gap. With
     * lastPick at 1000 and the clock at 1300, it sleeps 550 ms. Math.max gives 0 once the gap has
     * passed or on the first call, when lastPick is 0.
     */
    private static void awaitPicker() throws InterruptedException {
        Thread.sleep(Math.max(0, lastPick + 850 - System.currentTimeMillis()));
        lastPick = System.currentTimeMillis();
    }

    /** Picks one file through the screen's picture dialog (the image or the video entry) as PictureSelector returns it. */
    private static void pickMedia(Activity screen, int entryId, String suffix) throws Exception {
        // tv_product_video_img opens the picture dialog, whose entries are the image and the video
        // choices.
        tap(screen.findViewById(R.id.tv_product_video_img));
        awaitPicker();
        tap(shownDialog().findViewById(entryId));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // A real three-byte temp file is written so the screen has an existing path to upload.
        File file = File.createTempFile("pick", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // putIntentResult packs the media list into the result intent the way the picker returns
        // it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Opens the sale request of the first row of the list, as the row's confirm button does. */
    private static ShadowActivity.IntentForResult applyFor(ApplyPutAwayListActivity list) throws Exception {
        tap(row(list.findViewById(R.id.recyclerView), 0, R.id.tv_confirm));
        ShadowActivity.IntentForResult apply = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ApplyPutAwayActivity.class.getName(), apply.intent.getComponent().getClassName());
        return apply;
    }

    /** Adds one sale line with this name, count and fixed price through the line screen. */
    private static void addLine(ApplyPutAwayActivity apply, String name, String count, String price) throws Exception {
        tap(apply.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult add = shadowOf(apply).getNextStartedActivityForResult();
        ApplyPutAwayDetailActivity line = launch(ApplyPutAwayDetailActivity.class, add.intent);
        ((EditText) line.findViewById(R.id.et_put_away_detail_name)).setText(name);
        ((EditText) line.findViewById(R.id.et_put_away_detail_num)).setText(count);
        tap(line.findViewById(R.id.lay_price));
        // radio_btn2 selects the fixed-price choice, whose amount is typed into
        // et_dialog_product_num.
        tap(shownDialog().findViewById(R.id.radio_btn2));
        ((EditText) shownDialog().findViewById(R.id.et_dialog_product_num)).setText(price);
        tap(shownDialog().findViewById(R.id.tv_dialog_confirm));
        tap(line.findViewById(R.id.tv_submit));
        assertTrue(line.isFinishing());
        // Returns the line screen's result to the sale request, which adds the line.
        shadowOf(apply).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(line).getResultIntent());
    }

    @Test
    public void supplierAppliesToPutAShipmentOnSale() throws Exception {
        loginAs(6);
        PutAwayActivity hub = launch(PutAwayActivity.class, PutAwayActivity.newIntent());
        tab(hub.findViewById(R.id.goods_commonTabLayout), 1);
        answerList("orderWarehouseRecord/getUpperAuditList", APPLY);
        ApplyPutAwayListActivity list = launch(ApplyPutAwayListActivity.class, started(hub, ApplyPutAwayListActivity.class));
        assertEquals("1", form(requestTo("orderWarehouseRecord/getUpperAuditList")).get("pageNum"));
        // The list's first page is requested with pageNum 1, and the status code of the row is
        // shown as text.
        assertEquals("仓库初审中", ((TextView) row(list.findViewById(R.id.recyclerView), 0, R.id.tv_status)).getText().toString());
        ShadowActivity.IntentForResult open = applyFor(list);

        ApplyPutAwayActivity apply = launch(ApplyPutAwayActivity.class, open.intent);
        assertEquals("SG20261201", text(apply.getWindow().getDecorView(), R.id.tv_apply_put_away_pitch));
        tap(apply.findViewById(R.id.sale_describe_tv));
        ((EditText) shownDialog().findViewById(R.id.product_name_et)).setText("红富士");
        tap(shownDialog().findViewById(R.id.product_confirm_tv));
        addLine(apply, "精品", "10", "6.5");
        // A row's name joins the product name and the line name: "红富士" and "精品" give "红富士(精品)",
        // which is also sent as features.
        assertEquals("红富士(精品)", ((TextView) row(apply.findViewById(R.id.mRecyclerView), 0, R.id.tv_name)).getText().toString());
        // The video is picked before the image, and the upload URLs are answered in that order.
        pickMedia(apply, R.id.tv_dialog_select_video, ".mp4");
        pickMedia(apply, R.id.tv_dialog_select_img, ".png");

        // The upload answer is one comma-separated string. The .mp4 URL becomes videoUrl and the
        // .png URL goes into the urls array.
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/v.mp4,http://img.example/a.png\"}");
        tap(apply.findViewById(R.id.tv_submit));
        String upload = requestTo("producBatch/addImgInfo").getBody().readUtf8();
        // Both picked files go up in the one upload request.
        assertTrue(upload.contains(".mp4\"") && upload.contains(".png\""));
        JsonObject line = JsonParser.parseString(requestTo("orderWarehouseRecord/produceSubmitApply").getBody().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(8, line.get("id").getAsLong());
        assertEquals("SG20261201", line.get("code").getAsString());
        assertEquals("红富士(精品)", line.get("features").getAsString());
        assertEquals("10", line.get("yield").getAsString());
        assertEquals(6.5, line.get("priceOne").getAsDouble(), 0);
        assertEquals("http://img.example/v.mp4", line.get("videoUrl").getAsString());
        assertEquals("[\"http://img.example/a.png\"]", line.get("urls").toString());
        waitUntil(apply::isFinishing);
        assertEquals("操作成功！", toast());
        shadowOf(list).receiveResult(open.intent, Activity.RESULT_OK, null);
        // After RESULT_OK the list asks for its rows again.
        requestTo("orderWarehouseRecord/getUpperAuditList");

        answerList("orderWarehouseRecord/getWareSubRecords", "{\"code\":\"SG20261201\",\"commodityCode\":\"SG01\",\"yield\":10,\"createTime\":\"2026-12-01\"}");
        tap(list.findViewById(R.id.iv_activity_base_title_right));
        GoodsHistoryActivity history = launch(GoodsHistoryActivity.class, started(list, GoodsHistoryActivity.class));
        assertEquals("36", form(requestTo("orderWarehouseRecord/getWareSubRecords")).get("type"));
        // The yield 10 of the history row is shown as "10件".
        assertEquals("10件", ((TextView) row(history.findViewById(R.id.recyclerView), 0, R.id.tv_num)).getText().toString());
    }

    /** Taps the grid's last cell (the camera) and returns a picked picture to the screen. */
    private static void addPicture(MaPublishInformationActivity screen) throws Exception {
        GridView grid = screen.findViewById(R.id.gridView);
        // A GridView creates its cell views only during layout, so the grid is measured and laid
        // out at a fixed size before its cells are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        // The last child is the camera cell described above; its index is both the position and
        // the id passed to performItemClick.
        int last = grid.getChildCount() - 1;
        awaitPicker();
        grid.performItemClick(grid.getChildAt(last), last, last);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File file = File.createTempFile("news", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void groupLeaderPublishesAnArticleWithAPicture() throws Exception {
        // Returns the intent that tab 0 of the information section starts for user type 6.
        Intent open = mineSection(6, R.id.information_commonTabLayout, 0);
        assertEquals(MaPublishInformationActivity.class.getName(), open.getComponent().getClassName());
        MaPublishInformationActivity screen = launch(MaPublishInformationActivity.class, open);
        ((EditText) screen.findViewById(R.id.infor_input_title_et)).setText("今日到货");
        ((EditText) screen.findViewById(R.id.infor_input_content_et)).setText("新鲜苹果已到");
        addPicture(screen);

        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"http://img.example/news.png\"}");
        tap(screen.findViewById(R.id.infor_publish_tv));
        // The picture is uploaded as a multipart part named "file".
        assertTrue(requestTo("producBatch/addImgInfo").getBody().readUtf8().contains("name=\"file\"; filename="));
        Map<String, String> article = form(requestTo("information/inserInformation"));
        assertEquals("今日到货", article.get("title"));
        assertEquals("新鲜苹果已到", article.get("content"));
        // picUrl is the URL from the upload answer, so the article is sent only after the picture
        // upload succeeds.
        assertEquals("http://img.example/news.png", article.get("picUrl"));
        waitUntil(screen::isFinishing);
        assertEquals("发布成功", toast());
    }

    @Test
    public void anArticleNeedsATitleAContentAndAPicture() throws Exception {
        loginAs(6);
        MaPublishInformationActivity screen = launch(MaPublishInformationActivity.class, MaPublishInformationActivity.newIntent());
        EditText title = screen.findViewById(R.id.infor_input_title_et);
        EditText content = screen.findViewById(R.id.infor_input_content_et);
        // Checks run in the order title, content, picture; each tap reports only the first missing
        // field.
        tap(screen.findViewById(R.id.infor_publish_tv));
        assertEquals("标题不能为空", toast());
        title.setText("今日到货");
        tap(screen.findViewById(R.id.infor_publish_tv));
        assertEquals("内容不能为空", toast());
        content.setText("新鲜苹果已到");
        tap(screen.findViewById(R.id.infor_publish_tv));
        assertEquals("必须上传至少一张图片", toast());
        // A failed check stops publishing before any upload.
        assertFalse(sentTo("producBatch/addImgInfo"));
        assertFalse(screen.isFinishing());
    }

    private static final String RATING = "{\"id\":5,\"orderCode\":\"D20261201\",\"regionName\":\"东区市场\",\"orderPeople\":\"王五\",\"orderTel\":\"13800000000\","
            + "\"productList\":[{\"features\":\"苹果\",\"userName\":\"张三\",\"totalGrades\":4.5,\"grades\":4,\"goods_number\":3,\"unit\":\"7\",\"weight\":30}]}";

    @Test
    public void thirdPartyReadsCustomerRatingsPageByPage() throws Exception {
        Intent open = mineSection(7, R.id.mark_commonTabLayout, 0);
        assertEquals(LookMarkActivity.class.getName(), open.getComponent().getClassName());
        // The answer reports total 2 but holds one row, so one page does not reach the total and
        // the list asks for more.
        answer("center/userGradeList", "{\"code\":0,\"msg\":\"ok\",\"total\":2,\"data\":[" + RATING + "]}");
        LookMarkActivity marks = launch(LookMarkActivity.class, open);
        assertEquals("1", form(requestTo("center/userGradeList")).get("pageNum"));
        RecyclerView rows = marks.findViewById(R.id.mRecyclerView);
        assertEquals("订单编号：D20261201", ((TextView) row(rows, 0, R.id.order_number_tv)).getText().toString());
        assertEquals("所属市场：东区市场", ((TextView) row(rows, 0, R.id.tv_market_name)).getText().toString());
        RecyclerView products = row(rows, 0, R.id.mRecyclerView);
        assertEquals("4.5分", ((TextView) row(products, 0, R.id.grade_tv)).getText().toString());

        // the list reaches its end: the next page is asked for and added below the first
        assertEquals("2", form(requestTo("center/userGradeList")).get("pageNum"));
        // The same answer serves page 2, adding a second row; the 2 rows now equal the total.
        waitUntil(() -> rows(rows) == 2);
        // With the total reached, no third page is requested.
        assertFalse(sentTo("center/userGradeList"));

        tap(row(rows, 0, R.id.button));
        // The row's button asks for confirmation before dialing, and the dialog names the orderTel
        // of the record.
        assertEquals("确定拨打 13800000000 吗？", ((TextView) shownDialog().findViewById(R.id.tv_dialog_tips_two_content)).getText().toString());
    }

    /** A goods line as the shipment screen hands it back for editing: 20 pieces, 100 jin, no warehouse yet. */
    private static SubmitGoodsBean shippedLine() {
        // Built directly rather than from JSON; ifOrder "0" is shown as "可下单" on the line screen.
        SubmitGoodsBean line = new SubmitGoodsBean();
        line.setCode("SG20261217");
        line.setCommodityCode("SG01");
        line.setCommodityName("苹果");
        line.setYield("20");
        line.setCostPrice("3.5");
        line.setWareHouseWeight(100.0);
        line.setUnitWeight("5");
        line.setIfOrder("0");
        return line;
    }

    @Test
    public void warehouseRowsMustAddUpToTheShippedCountAndWeight() throws Exception {
        loginAs(6);
        SubmitGoodsDetailActivity detail = launch(SubmitGoodsDetailActivity.class, SubmitGoodsDetailActivity.newIntent(shippedLine()));
        View submit = detail.findViewById(R.id.tv_submit);
        tap(submit);
        // The first failing check is the warehouse choice for row 1.
        assertEquals("请选择仓库1区域", toast());

        RecyclerView warehouses = detail.findViewById(R.id.mRecyclerView);
        answerList("orderWarehouseRecord/getDeptInfo", "{\"deptId\":3,\"deptName\":\"东区仓\"}");
        tap(row(warehouses, 0, R.id.tv_warehouse_1));
        pickSort(0);
        assertEquals("东区仓", ((TextView) row(warehouses, 0, R.id.tv_warehouse_1)).getText().toString());
        EditText count = row(warehouses, 0, R.id.et_warehouse_1_num);
        EditText weight = row(warehouses, 0, R.id.et_warehouse_1_weight);
        count.setText("15");
        weight.setText("100");
        tap(submit);
        // 15 pieces against 20 shipped fails on count; count is checked before weight.
        assertEquals("入库数量不等于发货数量", toast());
        count.setText("20");
        weight.setText("90");
        tap(submit);
        // 90 against 100 shipped fails on weight, once the count matches.
        assertEquals("入库重量不等于发货重量", toast());
        assertFalse(detail.isFinishing());

        // a second row may not take a warehouse already used
        item(warehouses, 0);
        ((ViewGroup) warehouses.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // Clicking the first child of the view at adapter position 1 adds a second warehouse row.
        assertEquals(2, rows(warehouses));
        tap(row(warehouses, 1, R.id.tv_warehouse_1));
        pickSort(0);
        // Picking 东区仓 again for the second row is refused, because every row needs its own
        // warehouse.
        assertEquals("仓库区域不能相同", toast());
        tap(row(warehouses, 1, R.id.iv_cancel));
        // Removing a row asks for confirmation first.
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        assertEquals(1, rows(warehouses));

        // With one row of 20 pieces and 100 jin, both totals match and the screen finishes.
        weight.setText("100");
        tap(submit);
        assertTrue(detail.isFinishing());
        SubmitGoodsBean back = shadowOf(detail).getResultIntent().getParcelableExtra("data");
        // deptId 3 from the warehouse answer becomes the houseId of the returned line.
        assertEquals("3", back.getWareHouseList().get(0).getHouseId());
    }

    @Test
    public void decimalWeightsOfTwoWarehousesMakeUpTheShippedWeight() throws Exception {
        loginAs(6);
        SubmitGoodsDetailActivity detail = launch(SubmitGoodsDetailActivity.class, SubmitGoodsDetailActivity.newIntent(shippedLine()));
        // The shipped weight is made 100.3 so the rows must add up decimals.
        type(detail, R.id.et_product_weight, "100.3");
        RecyclerView warehouses = detail.findViewById(R.id.mRecyclerView);
        answerList("orderWarehouseRecord/getDeptInfo",
                "{\"deptId\":3,\"deptName\":\"东区仓\"}", "{\"deptId\":4,\"deptName\":\"西区仓\"}");
        item(warehouses, 0);
        ((ViewGroup) warehouses.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // 12 + 8 gives the 20 pieces, and 60.1 + 40.2 must count as equal to the 100.3 typed above
        // for the submit to go through.
        String[][] entries = {{"12", "60.1"}, {"8", "40.2"}};
        for (int i = 0; i < entries.length; i++) {
            tap(row(warehouses, i, R.id.tv_warehouse_1));
            // Each row picks a different warehouse row, since a repeated warehouse would be
            // refused.
            pickSort(i);
            ((EditText) row(warehouses, i, R.id.et_warehouse_1_num)).setText(entries[i][0]);
            ((EditText) row(warehouses, i, R.id.et_warehouse_1_weight)).setText(entries[i][1]);
        }
        tap(detail.findViewById(R.id.tv_submit));
        assertTrue(detail.isFinishing());
        SubmitGoodsBean back = shadowOf(detail).getResultIntent().getParcelableExtra("data");
        // The second row took deptId 4, 西区仓.
        assertEquals("4", back.getWareHouseList().get(1).getHouseId());
    }

    @Test
    public void closingTheProductTypeDialogWithoutConfirmingKeepsTheGoodsOrderable() throws Exception {
        loginAs(6);
        SubmitGoodsDetailActivity detail = launch(SubmitGoodsDetailActivity.class, SubmitGoodsDetailActivity.newIntent(shippedLine()));
        RecyclerView warehouses = detail.findViewById(R.id.mRecyclerView);
        answerList("orderWarehouseRecord/getDeptInfo", "{\"deptId\":3,\"deptName\":\"东区仓\"}");
        tap(row(warehouses, 0, R.id.tv_warehouse_1));
        pickSort(0);
        ((EditText) row(warehouses, 0, R.id.et_warehouse_1_num)).setText("20");
        ((EditText) row(warehouses, 0, R.id.et_warehouse_1_weight)).setText("100");

        tap(detail.findViewById(R.id.tv_product_type));
        // Choosing the second option and then closing the dialog with its cancel icon must leave
        // the type unchanged.
        tap(shownDialog().findViewById(R.id.rb_dialog_2));
        tap(shownDialog().findViewById(R.id.iv_dialog_cancel));
        assertEquals("可下单", text(detail, R.id.tv_product_type));
        tap(detail.findViewById(R.id.tv_submit));
        assertTrue(detail.isFinishing());
        SubmitGoodsBean back = shadowOf(detail).getResultIntent().getParcelableExtra("data");
        // ifOrder stays "0", as in shippedLine.
        assertEquals("0", back.getIfOrder());
    }

    @Test
    public void aShipmentNeedsACategoryAndKeepsItsLinesUntilSent() throws Exception {
        loginAs(6);
        SubmitGoodsInfoActivity info = launch(SubmitGoodsInfoActivity.class, SubmitGoodsInfoActivity.newIntent());
        tap(info.findViewById(R.id.tv_add));
        // Adding a line and submitting both need a category first; each shows its own toast.
        assertEquals("选择入库商品大类", toast());
        tap(info.findViewById(R.id.tv_submit));
        assertEquals("请选择商品大类", toast());

        // pumpkins are shipped unsorted only after a confirmation
        answerList("producBatch/qryMainDirInfo", "{\"id\":\"12\",\"code\":\"NG02\",\"name\":\"南瓜\"}");
        answerData("producBatch/qryProductBatchCode", "{\"code\":\"NG20261217\"}");
        tap(info.findViewById(R.id.tv_code));
        pickSort(0);
        waitUntil(() -> "NG20261217".equals(text(info.getWindow().getDecorView(), R.id.tv_sort)));
        tap(info.findViewById(R.id.tv_add));
        // For the NG category, adding a line first asks for confirmation that the goods need no
        // sorting.
        assertEquals("洋葱/南瓜确定不需要分拣入库！", text(shownDialog().getWindow().getDecorView(), R.id.tv_dialog_tips_two_content));
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        ShadowActivity.IntentForResult add = shadowOf(info).getNextStartedActivityForResult();
        // The batch code is handed to the line screen as pitch_code.
        assertEquals("NG20261217", add.intent.getStringExtra("pitch_code"));

        // The line is returned without opening the line screen, using the prepared shippedLine.
        shadowOf(info).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putExtra("data", shippedLine()));
        // Once the list holds a line, the checkbox is disabled.
        assertFalse(info.findViewById(R.id.checkbox).isEnabled());
        // The save is refused with code 1; its message is shown and the lines stay.
        refuse("producBatch/saveProducBatch", 1, "批次已提交");
        tap(info.findViewById(R.id.tv_submit));
        tap(shownDialog().findViewById(R.id.tv_dialog_tips_two_right));
        requestTo("producBatch/saveProducBatch");
        waitUntil(() -> "批次已提交".equals(toast()));

        // the unsent line is still there when the screen is opened again
        SubmitGoodsInfoActivity again = launch(SubmitGoodsInfoActivity.class, SubmitGoodsInfoActivity.newIntent());
        // The line the server did not accept is still listed on a new screen, so the lines are
        // stored between visits.
        assertEquals("苹果", ((TextView) row(again.findViewById(R.id.mRecyclerView), 0, R.id.tv_name)).getText().toString());
        assertFalse(again.findViewById(R.id.checkbox).isEnabled());
    }

    @Test
    public void aSaleRequestNeedsAProductNameLinesAVideoAndAPicture() throws Exception {
        loginAs(7);
        ApplyPutAwayListBean batch = new Gson().fromJson(APPLY, ApplyPutAwayListBean.class);
        ApplyPutAwayActivity apply = launch(ApplyPutAwayActivity.class, ApplyPutAwayActivity.newIntent(batch));
        View submit = apply.findViewById(R.id.tv_submit);
        tap(submit);
        // The product name is checked first, then the sale lines, then the video, then a picture.
        assertEquals("商品名称不能为空哦", toast());
        tap(apply.findViewById(R.id.sale_describe_tv));
        ((EditText) shownDialog().findViewById(R.id.product_name_et)).setText("红富士");
        tap(shownDialog().findViewById(R.id.product_confirm_tv));
        tap(submit);
        assertEquals("上架名称不能为零哦", toast());

        tap(apply.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult add = shadowOf(apply).getNextStartedActivityForResult();
        ApplyPutAwayDetailActivity line = launch(ApplyPutAwayDetailActivity.class, add.intent);
        tap(line.findViewById(R.id.tv_submit));
        // The line screen checks its name before its price.
        assertEquals("商品名称（市场）不能为空哦", toast());
        ((EditText) line.findViewById(R.id.et_put_away_detail_name)).setText("精品");
        tap(line.findViewById(R.id.tv_submit));
        assertEquals("请输入价格", toast());
        assertFalse(line.isFinishing());

        addLine(apply, "精品", "10", "6.5");
        tap(submit);
        assertEquals("必须选择一个视频哦", toast());
        pickMedia(apply, R.id.tv_dialog_select_video, ".mp4");
        tap(submit);
        assertEquals("必须选择至少一张图片哦", toast());
        // Failed checks stop the submit before any media upload.
        assertFalse(sentTo("producBatch/addImgInfo"));

        // the lines of this batch are kept for the next visit
        ApplyPutAwayActivity again = launch(ApplyPutAwayActivity.class, ApplyPutAwayActivity.newIntent(batch));
        // The line added for batch id 8 is restored on a new screen for the same batch.
        assertEquals(1, rows(again.findViewById(R.id.mRecyclerView)));
    }
}
