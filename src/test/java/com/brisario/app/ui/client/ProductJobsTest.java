/*
 * Robolectric tests that drive the client's product screens: the batch list, the quick-add
 * quantity dialog, the general manager's platform discount sheet, search, product detail, video
 * playback and enlarged pictures. Each test queues canned replies by request path, logs in as a
 * user type, launches screens and taps their views. It then reads back the requests the app sent
 * to check their form fields or JSON body, and waits on toasts, dialogs and list rows. User type 8
 * gets the discount edit mark and user type 1 does not, so the discount tests log in as 8 and the
 * shopping tests as 1.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.R;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.client.activity.ImageEnlargedActivity;
import com.brisario.app.ui.client.activity.ProductDetailActivity;
import com.brisario.app.ui.client.activity.ReserveConfirmActivity;
import com.brisario.app.ui.client.activity.SearchActivity;
import com.brisario.app.ui.client.dialog.PlatformEditFragmentDialog;
import com.brisario.app.ui.client.fragment.HomeFragment;
import com.brisario.app.ui.client.fragment.ProductListFragment;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Map;

/** The client's product jobs: quick add to cart, platform discount, search, detail, video and pictures. */
public class ProductJobsTest extends ClientSupport {
    /**
     * Other rows are made from this one by text replacement, such as swapping the quoted 21 for 22
     * or 23 to get another batch, or inserting a videoUrl after each opening brace, so the quoted
     * batch id 21 must stay in it.
     */
    static final String ROW = HomeJobsTest.ROW;
    /** The goods of batch 21 as the discount lookup answers: one with the discount on, one off. */
    static final String GOODS = "[{\"batchId\":21,\"code\":\"SP000123\",\"commodityCode\":\"C7\",\"name\":\"香菇\",\"preferentialStatus\":1},"
            + "{\"batchId\":21,\"code\":\"SP000123\",\"commodityCode\":\"C8\",\"name\":\"香菇\",\"preferentialStatus\":0}]";

    /**
     * The batch-list reply must be queued before this is called, because it waits until page 0 of
     * the home fragment (可下单) holds exactly one row before returning the fragment.
     */
    private ProductListFragment orderableList(int userType) {
        loginAs(userType);
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent());
        ProductListFragment list = products(home(main), 0);
        waitUntil(() -> rows(list) == 1);
        return list;
    }

    @Test
    public void cartIconOnARowAddsTheChosenQuantity() throws Exception {
        answerList("home/productBatchList", ROW);
        ProductListFragment list = orderableList(1);
        MainActivity main = (MainActivity) list.getActivity();

        tap(row(listOf(list), 0, R.id.iv_item_2));
        Dialog dialog = latestDialog();
        tap(dialog.findViewById(R.id.tv_item_product_count_add));
        // The cart-list reply is queued before confirming because a successful add reloads the
        // cart at once.
        answer("shoppingCar/shoppingCarList", "{\"code\":0,\"msg\":\"ok\",\"total\":1,\"data\":[]}");
        tap(dialog.findViewById(R.id.tv_dialog_confirm));

        Map<String, String> form = form(sent("goodsDetails/addShoppingCar"));
        assertEquals("21", form.get("batchId"));
        assertEquals("2", form.get("num"));
        // the cart reloads and its tab shows the count
        waitUntil(() -> countAfter("shoppingCar/shoppingCarList", "goodsDetails/addShoppingCar") == 1);
        waitUntil(() -> main.commonTabLayout.getMsgView(1).getVisibility() == View.VISIBLE);
        // The reply's data array is empty, so the badge's 1 can only come from its total field.
        assertEquals("1", main.commonTabLayout.getMsgView(1).getText().toString());
    }

    /** Long-presses the first row and taps its edit mark, as the general manager does. */
    private PlatformEditFragmentDialog editPrice(ProductListFragment list) throws InterruptedException {
        // The long press must be consumed. The edit mask then shows only for a user allowed to
        // edit; the caller must already have queued the goods lookup reply.
        assertTrue(row(listOf(list), 0, R.id.container).performLongClick());
        View mask = row(listOf(list), 0, R.id.lay_mask);
        // Returning null instead of failing lets onlyTheGeneralManagerGetsTheDiscountMark check
        // that the mark is absent.
        if (mask.getVisibility() != View.VISIBLE)
            return null;
        tap(row(listOf(list), 0, R.id.iv_edit));
        // The goods lookup is keyed by the batch id of the row, 21, sent as the field "id".
        assertEquals("21", form(sent("orderPreferentialRecord/qryGoodsByCode")).get("id"));
        waitUntil(() -> list.getChildFragmentManager().findFragmentByTag("dialog") != null);
        PlatformEditFragmentDialog dialog = (PlatformEditFragmentDialog) list.getChildFragmentManager().findFragmentByTag("dialog");
        // Idling the main looper runs the pending dialog show, so callers can reach getDialog()
        // and its window right away.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void generalManagerSetsAPlatformDiscountOnABatch() throws Exception {
        answerList("home/productBatchList", ROW);
        answerData("orderPreferentialRecord/qryGoodsByCode", GOODS);
        ProductListFragment list = orderableList(8);
        // the 可下单 page (type 0) has loaded once; the other pages load the same path meanwhile
        int loads = count("home/productBatchList", "type", "0");

        PlatformEditFragmentDialog dialog = editPrice(list);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_price)).setText("1.5");
        tap(sheet.findViewById(R.id.tv_submit));

        // This endpoint takes a raw JSON array as its body, not form fields, so it is parsed
        // directly.
        JSONArray rows = new JSONArray(sent("orderPreferentialRecord/setPreferentialPrice").getBody().readUtf8());
        assertEquals(2, rows.length());
        JSONObject checked = rows.getJSONObject(0);
        assertEquals(21, checked.getLong("batchId"));
        assertEquals("C7", checked.getString("commodityCode"));
        // C7 was on in GOODS (preferentialStatus 1), so it is the only entry carrying the price
        // 1.5.
        assertEquals("1", checked.getString("status"));
        assertEquals(1.5, checked.getDouble("preferentialPrice"), 0);
        assertEquals("0", rows.getJSONObject(1).getString("status"));
        assertTrue(rows.getJSONObject(1).isNull("preferentialPrice"));
        waitUntil(() -> "申请成功".equals(toast()));
        // A dismissed dialog fragment may have no dialog left or may only be hidden; either state
        // passes.
        waitUntil(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // the list closes the edit mark and loads again
        waitUntil(() -> count("home/productBatchList", "type", "0") == loads + 1);
    }

    @Test
    public void aSavedDiscountRefreshesTheFollowAndLookGoodsListsToo() throws Exception {
        answerList("home/productBatchList", ROW);
        answerData("orderPreferentialRecord/qryGoodsByCode", GOODS);
        ProductListFragment list = orderableList(8);
        HomeFragment home = home((MainActivity) list.getActivity());
        // 可关注 (type 1) and 看货下单 (type 2) sit beside 可下单 with their first load done
        waitUntil(() -> rows(products(home, 1)) == 1 && count("deliver/queryProductList") == 1);
        assertEquals(0, rows(products(home, 2)));

        PlatformEditFragmentDialog dialog = editPrice(list);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_price)).setText("1.5");
        // The new replies are queued after the price is typed but before submitting, so only loads
        // set off by the save see them. Type 1 then gets batches 21 and 22, and the look-goods
        // list gets one row.
        answerList("home/productBatchList", ROW, ROW.replace("\"21\"", "\"22\""));
        answerList("deliver/queryProductList", ROW);
        tap(sheet.findViewById(R.id.tv_submit));
        waitUntil(() -> "申请成功".equals(toast()));

        // each list takes the event without failing and shows what the server holds now
        waitUntil(() -> rows(products(home, 1)) == 2 && rows(products(home, 2)) == 1);
        // Any entry logged under the RxBus tag fails the test, so each list must handle the event
        // without logging there.
        assertTrue(ShadowLog.getLogsForTag("RxBus").isEmpty());
    }

    @Test
    public void searchShowsTheBatchesForAKeywordAndAddsToCart() throws Exception {
        answerList("home/searchProductBatchList", ROW);
        loginAs(1);
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent());
        tap(home(main).getView().findViewById(R.id.lay_fragment_home_search));
        // The search screen is launched with the intent that MainActivity started, so it receives
        // whatever extras the home fragment put on it.
        SearchActivity search = launch(SearchActivity.class, started(main, SearchActivity.class));

        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText(" 香菇 ");
        // Only an ACTION_DOWN enter key event is dispatched; that is enough to send the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Map<String, String> form = form(sent("home/searchProductBatchList"));
        assertEquals("香菇", form.get("key"));
        assertEquals("1", form.get("pageNum"));
        RecyclerView results = search.findViewById(R.id.rv_activity_search);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 1);

        tap(row(results, 0, R.id.iv_item_2));
        tap(latestDialog().findViewById(R.id.tv_dialog_confirm));
        form = form(sent("goodsDetails/addShoppingCar"));
        assertEquals("21", form.get("batchId"));
        // Confirming without touching the add mark sends the dialog's starting quantity, 1.
        assertEquals("1", form.get("num"));
    }

    @Test
    public void detailShowsTheBatchAndReservesIt() throws Exception {
        answerList("home/productBatchList", ROW);
        answerData("goodsDetails/goodsImgAndVideoListById", "[{\"url\":\"/p/1.png\",\"picType\":\"1\"},{\"url\":\"/p/2.png\",\"picType\":\"1\"}]");
        answerData("goodsDetails/goodsgoodsDetailList", "[{\"features\":\"肉厚柄短\",\"salesDesc\":\"产地直发\",\"orderedNumber\":12.7,\"yield\":40,"
                + "\"priceType\":\"0\",\"priceOne\":3.5,\"priceUnit\":1,\"unit\":7}]");
        answerData("reserve/regionListInfo", "{\"saleAdminName\":\"李四\",\"tel\":\"02000000000\"}");
        ProductListFragment list = orderableList(1);
        tap(row(listOf(list), 0, R.id.container));
        ProductDetailActivity detail = launch(ProductDetailActivity.class, started(list.getActivity(), ProductDetailActivity.class));

        waitUntil(() -> "李四".equals(((TextView) detail.findViewById(R.id.tv_activity_product_detail_sale_name)).getText().toString()));
        waitUntil(() -> "肉厚柄短".equals(((TextView) detail.findViewById(R.id.tv_activity_product_detail_title)).getText().toString()));
        assertEquals("21", form(sent("goodsDetails/goodsgoodsDetailList")).get("batchId"));
        assertEquals("产地直发", ((TextView) detail.findViewById(R.id.tv_activity_product_detail_info)).getText().toString());
        // orderedNumber 12.7 is shown as 12, so the value is cut to a whole number, not rounded to
        // 13.
        assertEquals("12", ((TextView) detail.findViewById(R.id.tv_activity_product_detail_able_order_count)).getText().toString());
        // The picture index counts from 1, so with two pictures it starts with 1.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_activity_product_index)).getText().toString().startsWith("1"));

        tap(detail.findViewById(R.id.tv_activity_product_detail_reserve_order));
        BuyCartProductBean reserved = (BuyCartProductBean) started(detail, ReserveConfirmActivity.class).getSerializableExtra("data");
        // The bean travels as the Serializable extra "data" of the ReserveConfirmActivity intent.
        assertEquals("21", reserved.getBatchId());
        assertEquals(1, reserved.getGoodsNumber());
    }

    @Test
    public void rowVideoPlaysFullScreenAndDetailPicturesEnlarge() throws Exception {
        answerList("home/productBatchList", ROW.replace("{", "{\"videoUrl\":\"/v/21.mp4\","));
        ProductListFragment list = orderableList(1);
        tap(row(listOf(list), 0, R.id.iv_item_product_img));
        VideoPlayActivity player = launch(VideoPlayActivity.class, started(list.getActivity(), VideoPlayActivity.class));
        // The VideoView is searched for inside mVideoPlayer's view tree rather than looked up by
        // id.
        VideoView video = findVideo(player.findViewById(R.id.mVideoPlayer));
        assertEquals(server.url("/").toString() + "/v/21.mp4", shadowOf(video).getVideoURIString());
        assertTrue(((TextView) player.findViewById(R.id.tv_item_product_title)).getText().toString().startsWith("香菇"));

        answerData("goodsDetails/goodsImgAndVideoListById", "[{\"url\":\"/p/1.png\",\"picType\":\"1\"},{\"url\":\"/p/2.png\",\"picType\":\"1\"}]");
        // The detail screen is opened from the very bean the list adapter holds, as a row tap
        // would pass it.
        ProductBatchListBean bean = (ProductBatchListBean) ((BaseQuickAdapter<?, ?>) listOf(list).getAdapter()).getData().get(0);
        ProductDetailActivity detail = launch(ProductDetailActivity.class, ProductDetailActivity.newIntent(bean, 0));
        // The banner's first child is taken as its ViewPager; the wait that follows lets its
        // adapter and first page appear.
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> pictures.getAdapter() != null && pictures.getChildCount() > 0);
        tap(shownPage(pictures));
        Dialog preview = latestDialog();
        assertTrue(preview.isShowing());
        // The preview dialog shows its position as "1/2" for the first of two pictures.
        assertNotNull(findText(preview.getWindow().getDecorView(), "1/2"));
    }

    @Test
    public void phoneMarkOnARowDialsTheRegionsSalesNumber() throws Exception {
        answerData("reserve/regionListInfo", "{\"tel\":\"02000000000\"}");
        answerList("home/productBatchList", ROW);
        ProductListFragment list = orderableList(1);
        // The tap waits until the region reply's tel is stored in preferences, since the dialed
        // number is checked against that value.
        waitUntil(() -> "02000000000".equals(new SharePreferencesHelper().getServiceTel()));
        tap(row(listOf(list), 0, R.id.iv_phone));
        // Dialing happens only after the right-hand button of the tips dialog confirms it.
        tap(latestDialog().findViewById(R.id.tv_dialog_tips_two_right));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02000000000", dial.getDataString());
    }

    @Test
    public void theQuantityDialogRefusesZero() throws Exception {
        answerList("home/productBatchList", ROW);
        ProductListFragment list = orderableList(1);
        tap(row(listOf(list), 0, R.id.iv_item_2));
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_item_product_count)).setText("0");
        tap(dialog.findViewById(R.id.tv_dialog_confirm));

        assertEquals("数量不能为零哦", toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, count("goodsDetails/addShoppingCar"));
    }

    @Test
    public void onlyTheGeneralManagerGetsTheDiscountMark() throws Exception {
        answerList("home/productBatchList", ROW);
        assertNull(editPrice(orderableList(1)));
        assertEquals(0, count("orderPreferentialRecord/qryGoodsByCode"));
    }

    @Test
    public void aDiscountPriceMustBeAboveZeroAndBelowTheFixedPrice() throws Exception {
        answerList("home/productBatchList", ROW);
        answerData("orderPreferentialRecord/qryGoodsByCode", GOODS);
        View sheet = editPrice(orderableList(8)).getDialog().getWindow().getDecorView();
        EditText price = sheet.findViewById(R.id.et_price);

        tap(sheet.findViewById(R.id.tv_submit));
        assertEquals("价格不能为零哦", toast());
        price.setText("3.5");
        tap(sheet.findViewById(R.id.tv_submit));
        assertEquals("设置价格不能大于确定价格", toast());
        assertEquals(0, count("orderPreferentialRecord/setPreferentialPrice"));
    }

    @Test
    public void aListAsksForMorePagesUntilItHoldsTheTotalAndShowsEmptyArtWhenThereIsNone() throws Exception {
        answerPage("home/productBatchList", 1, 3, ROW, ROW.replace("\"21\"", "\"22\""));
        answerPage("home/productBatchList", 2, 3, ROW.replace("\"21\"", "\"23\""));
        loginAs(1);
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent());
        ProductListFragment orderable = products(home(main), 0);
        // 可下单 and 可关注 load the same pages side by side
        waitUntil(() -> rows(orderable) == 3 && rows(products(home(main), 1)) == 3);
        // Page 2 is asked for twice because 可下单 and 可关注 each page through the same path.
        assertEquals(2, count("home/productBatchList", "pageNum", "2"));
        // The sleep and the idle give any extra page request time to arrive, so the count of 4
        // shows that paging stopped once 3 rows were held.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(orderable));
        // two pages each for 可下单 and 可关注, none after the total is reached
        assertEquals(4, count("home/productBatchList"));

        // the look-goods list gets nothing: paging stops and the empty view shows
        ProductListFragment lookGoods = products(home(main), 2);
        // No reply is queued for deliver/queryProductList, so the look-goods list asks once, gets
        // nothing and shows its empty art.
        assertEquals(0, rows(lookGoods));
        assertEquals(1, count("deliver/queryProductList"));
        assertNotNull(findText(lookGoods.getView(), "暂无数据"));
    }

    @Test
    public void aSearchWithNoResultShowsTheEmptyView() throws Exception {
        loginAs(1);
        SearchActivity search = launch(SearchActivity.class, SearchActivity.newIntent());
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("榴莲");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search request is taken first, so the empty view is checked only after the search
        // has gone out.
        sent("home/searchProductBatchList");
        waitUntil(() -> findText(search.findViewById(R.id.empty), "暂无数据") != null);
    }

    @Test
    public void detailAddsItsBatchToTheCart() throws Exception {
        loginAs(1);
        ProductBatchListBean bean = new Gson().fromJson(ROW, ProductBatchListBean.class);
        ProductDetailActivity detail = launch(ProductDetailActivity.class, ProductDetailActivity.newIntent(bean, 0));
        tap(detail.findViewById(R.id.tv_activity_product_detail_add_into_cart));
        Dialog dialog = latestDialog();
        tap(dialog.findViewById(R.id.tv_item_product_count_add));
        tap(dialog.findViewById(R.id.tv_dialog_confirm));
        Map<String, String> form = form(sent("goodsDetails/addShoppingCar"));
        assertEquals("21", form.get("batchId"));
        assertEquals("2", form.get("num"));
    }

    @Test
    public void anEnlargedPictureListOpensAtTheTappedOneAndReportsTheChoice() throws Exception {
        loginAs(1);
        ProductBatchListBean bean = new Gson().fromJson(ROW, ProductBatchListBean.class);
        ProductDetailActivity from = launch(ProductDetailActivity.class, ProductDetailActivity.newIntent(bean, 0));
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add("/p/1.png");
        pictures.add("/p/2.png");
        ViewUtils.enLargeImage(from, new ImageView(from), pictures, 1);
        ImageEnlargedActivity enlarged = launch(ImageEnlargedActivity.class, started(from, ImageEnlargedActivity.class));

        ViewPager pager = (ViewPager) ((ViewGroup) enlarged.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        tap(shownPage(pager));
        assertTrue(enlarged.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enlarged).getResultCode());
        assertEquals(1, shadowOf(enlarged).getResultIntent().getIntExtra("data", -1));
    }

    /** The page a pager shows now (pages lie side by side, one pager width apart). */
    private static View shownPage(ViewPager pager) {
        // Pages lie one pager width apart, so the shown page is the child whose left edge equals
        // the pager's scroll offset. For example, item 1 in a 480-pixel pager has left 480 while
        // the pager's scrollX is 480.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return pager.getChildAt(i);
        // Failing here, instead of returning null, makes a tap on a missing page fail with a clear
        // message.
        throw new AssertionError("no page shown");
    }

    /**
     * Searches depth first and returns the first VideoView met, or null when the tree under the
     * view has none.
     */
    private static VideoView findVideo(View view) {
        if (view instanceof VideoView)
            return (VideoView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
