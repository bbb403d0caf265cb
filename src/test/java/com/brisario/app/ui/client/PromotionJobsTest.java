/*
 * Robolectric tests of the client's promotion screens: daily rush-buy time slots with a gift-goods
 * picker, new-product rush buy, and special-price categories with paging and pull-to-refresh.
 * Before each test the default time zone is moved so the local clock reads 12 o'clock; after each
 * test it is restored. The slot states and the slot date sent in the requests depend on that hour.
 * Each test queues replies by path, launches a screen, taps it, then checks the sent forms or JSON
 * bodies, toasts, dialogs and activity results.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.R;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.client.activity.DailyDeliveryActivity;
import com.brisario.app.ui.client.activity.PromotionActivity;
import com.brisario.app.ui.client.activity.SpecialActivity;
import com.brisario.app.ui.client.fragment.BuyCartFragment;
import com.brisario.app.ui.client.fragment.SpecialFragment;
import com.brisario.app.ui.manager.activity.SelectCommodityActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.TimeZone;

/** Client jobs: daily rush-buy with gift goods, new-product promotion, special prices. */
public class PromotionJobsTest extends ShopSupport {
    /**
     * Holds the default zone in force before the test, so restoreZone can put it back.
     */
    private TimeZone zone;

    /** The rush-buy slots depend on the hour of day; the clock reads 12 o'clock local time. */
    @Before
    public void noonLocalTime() {
        zone = TimeZone.getDefault();
        // The offset 12 minus the UTC hour makes local time read 12. For example, UTC hour 9 gives
        // +3 and UTC hour 23 gives -11. The range -11 to +12 stays within what ZoneOffset.ofHours
        // accepts.
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * A daily rush item whose send_promotion_number 5 becomes the gift quantity and whose
     * actual_elect_amount 2 becomes the number of kinds to choose. Its two mname entries are the
     * gift categories.
     */
    private static final String DAILY_ITEM = "{\"id\":\"31\",\"bid\":\"B31\",\"code\":\"BC001\",\"name\":\"白菜\","
            + "\"number\":\"20\",\"type\":\"1\",\"send_promotion_number\":5,\"actual_elect_amount\":2,"
            + "\"mname\":[{\"code\":\"BC\",\"pic_name\":\"白菜\"},{\"code\":\"QC\",\"pic_name\":\"青菜\"}]}";

    @Test
    public void dailyRushBuyPutsTheChosenGiftGoodsInTheCart() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_card_one);
        Intent daily = started(main, DailyDeliveryActivity.class);

        answerArray("saleApplyRecord/getDailyTiggerTime", "[{\"time\":\"08:00-10:00\",\"sort\":1,\"status\":1},"
                + "{\"time\":\"12:00-14:00\",\"sort\":2,\"status\":1}]");
        answerArray("promotion/getDailyDeliveryList", "[" + DAILY_ITEM + "]");
        DailyDeliveryActivity activity = launch(DailyDeliveryActivity.class, daily);
        // At noon the running slot is 12:00-14:00, so the list is asked for that slot's start
        // time, 12:00.
        assertEquals("12:00", form(requestTo("promotion/getDailyDeliveryList")).get("date"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitForRows(rows, 1);

        answerData("promotion/rushToBuy", "null");
        tapRow(rows, 0, R.id.tv_rush);
        assertEquals("31", form(requestTo("promotion/rushToBuy")).get("id"));
        // The success dialog is waited for because it appears only after the rushToBuy reply.
        waitUntil(() -> dialogShowing(R.id.tv_rush_btn));
        Dialog dialog = shownDialog();
        assertEquals("抢购成功", text(dialog.findViewById(R.id.tv_title)));
        dialog.findViewById(R.id.tv_rush_btn).performClick();
        Intent pick = started(activity, SelectCommodityActivity.class);

        answerArray("promotion/getDeliveryListById", "[{\"picName\":\"白菜\",\"commodityCode\":\"BC\"}]");
        answerArray("regionOrder/vaaletOrderProductBatchList", "[{\"id\":501,\"code\":\"BC501\",\"name\":\"白菜\",\"remainNumber\":40}]");
        SelectCommodityActivity select = launch(SelectCommodityActivity.class, pick);
        // The 2 comes from actual_elect_amount and the 5 from send_promotion_number of DAILY_ITEM.
        assertEquals("以下商品选 2 类，下单均超过 5 件满足赠送条件", text(select, R.id.tv_rule));
        assertEquals("31", form(requestTo("promotion/getDeliveryListById")).get("id"));
        // The batch list is asked for code BC, the commodityCode of the only gift category in the
        // getDeliveryListById reply.
        assertEquals("BC", form(requestTo("regionOrder/vaaletOrderProductBatchList")).get("code"));
        RecyclerView goods = select.findViewById(R.id.recyclerView);
        waitForRows(goods, 1);
        press(row(goods, 0, R.id.item_goods_select_cb));

        answerData("goodsDetails/addShoppingCars", "null");
        click(select, R.id.submit_tv);
        // The body is a JSON array: batchId 501 is the ticked goods row's id, and num 5 is the
        // item's send_promotion_number.
        assertEquals("[{\"batchId\":501,\"num\":5}]", requestTo("goodsDetails/addShoppingCars").getBody().readUtf8());
        waitUntil(select::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        assertEquals("操作成功", toast());
    }

    @Test
    public void newProductRushPutsTheGiftInTheCartAndGoesToTheCartTab() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_card_two);
        Intent promotion = started(main, PromotionActivity.class);

        answerArray("promotion/getNewPromotionList", "[{\"id\":\"41\",\"bid\":\"B41\",\"code\":\"TD000041\","
                + "\"name\":\"土豆\",\"number\":\"30\",\"type\":\"2\",\"send_promotion_number\":6}]");
        PromotionActivity activity = launch(PromotionActivity.class, promotion);
        assertEquals("1", form(requestTo("promotion/getNewPromotionList")).get("pageNum"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitForRows(rows, 1);
        // The price hint is built from send_promotion_number: 6 gives 满6件送1件.
        assertEquals("满6件送1件", text(row(rows, 0, R.id.tv_price_hint)));

        answerData("promotion/rushToBuy", "null");
        tapRow(rows, 0, R.id.tv_rush);
        assertEquals("41", form(requestTo("promotion/rushToBuy")).get("id"));
        Map<String, String> cart = form(requestTo("goodsDetails/addShoppingCar"));
        assertEquals("B41", cart.get("batchId"));
        assertEquals("6", cart.get("num"));
        Dialog dialog = shownDialog();
        assertEquals("抢购成功", text(dialog.findViewById(R.id.tv_title)));

        dialog.findViewById(R.id.tv_rush_btn).performClick();
        // Idling runs the pending finish and the tab switch before they are checked.
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getCurrentTab());
        assertTrue(fragment(main, BuyCartFragment.class).isVisible());
    }

    @Test
    public void specialPriceCategoryListsItsProductsAndAddsToTheCart() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_card_three);
        Intent special = started(main, SpecialActivity.class);

        answerArray("home/mainDirList", "[{\"pic_name\":\"所有\",\"commodity_code\":\"\"},{\"pic_name\":\"叶菜\",\"commodity_code\":\"YC\"}]");
        answerArray("promotion/getSpecialPList", "[{\"id\":\"61\",\"code\":\"YC000061\",\"name\":\"菠菜\",\"remainNumber\":12,"
                + "\"priceType\":\"1\",\"priceOne\":3.5}]");
        SpecialActivity activity = launch(SpecialActivity.class, special);
        requestTo("home/mainDirList");
        formTo("promotion/getSpecialPList", "code", "");
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingTabLayout);
        assertEquals(2, tabs.getTabCount());
        // The first tab is titled 全部 even though the reply names that entry 所有.
        assertEquals("全部", tabs.getTitleView(0).getText().toString());

        RecyclerView rows = fragment(activity, SpecialFragment.class).getView().findViewById(R.id.recyclerView);
        waitForRows(rows, 1);
        tapRow(rows, 0, R.id.iv_item_2);
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.tv_item_product_count_add).performClick();
        answerData("goodsDetails/addShoppingCar", "null");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Map<String, String> cart = form(requestTo("goodsDetails/addShoppingCar"));
        assertEquals("61", cart.get("batchId"));
        // batchId is the row's id 61, and num 2 is the starting 1 plus one tap on the add mark.
        assertEquals("2", cart.get("num"));
        waitUntil(() -> "添加成功".equals(toast()));

        // pulling the whole list again shows the server's changed rows
        answerArray("promotion/getSpecialPList", "[{\"id\":\"61\",\"code\":\"YC000061\",\"name\":\"小白菜\",\"remainNumber\":12,"
                + "\"priceType\":\"1\",\"priceOne\":3.5}]");
        ((SmartRefreshLayout) fragment(activity, SpecialFragment.class).getView().findViewById(R.id.smartRefresh)).autoRefresh();
        // A refresh asks for page 1 again, so the changed name replaces the old row.
        formTo("promotion/getSpecialPList", "pageNum", "1");
        waitUntil(() -> text(row(rows, 0, R.id.tv_item_product_title)).contains("小白菜"));
    }

    /**
     * The slots arrive out of order (sort 3, 1, 2). At noon the 08:00 slot has ended, the 12:00
     * slot is running and the 15:00 slot is still to come.
     */
    private static final String SLOTS = "[{\"time\":\"15:00-16:00\",\"sort\":3,\"status\":1},"
            + "{\"time\":\"08:00-10:00\",\"sort\":1,\"status\":1},{\"time\":\"12:00-14:00\",\"sort\":2,\"status\":1}]";

    @Test
    public void dailySlotsFollowTheClockAndOnlyTheRunningOneCanBeRushed() throws Exception {
        loginAs(1);
        answerArray("saleApplyRecord/getDailyTiggerTime", SLOTS);
        answerArray("promotion/getDailyDeliveryList", "[" + DAILY_ITEM + "]");
        DailyDeliveryActivity activity = launch(DailyDeliveryActivity.class, DailyDeliveryActivity.newIntent());
        assertEquals("12:00", form(requestTo("promotion/getDailyDeliveryList")).get("date"));
        RecyclerView slots = activity.findViewById(R.id.mTimeRecyclerView);
        waitForRows(slots, 3);
        // Rows follow sort order, so row 0 is 08:00, row 1 is 12:00 and row 2 is 15:00, each
        // labeled by its state at noon.
        assertEquals("已结束", text(row(slots, 0, R.id.tv_txt)));
        assertEquals("立即抢购", text(row(slots, 1, R.id.tv_txt)));
        assertEquals("即将开始", text(row(slots, 2, R.id.tv_txt)));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);

        // Tapping a slot reloads the goods list with that slot's start time as the date.
        tapRow(slots, 2, R.id.mContainer);
        formTo("promotion/getDailyDeliveryList", "date", "15:00");
        waitForRows(rows, 1);
        tapRow(rows, 0, R.id.tv_rush);
        // A slot that has not started yet refuses the rush with a toast before any request is
        // sent.
        assertEquals("活动暂未开始", toast());
        assertNoRequestTo("promotion/rushToBuy");

        tapRow(slots, 0, R.id.mContainer);
        formTo("promotion/getDailyDeliveryList", "date", "08:00");
        // In a slot that has ended, the rush button is shown disabled.
        waitUntil(() -> !row(rows, 0, R.id.tv_rush).isEnabled());
    }

    @Test
    public void noDailySlotsShowsTheEmptyNotice() throws Exception {
        loginAs(1);
        answerArray("saleApplyRecord/getDailyTiggerTime", "[]");
        DailyDeliveryActivity activity = launch(DailyDeliveryActivity.class, DailyDeliveryActivity.newIntent());
        requestTo("saleApplyRecord/getDailyTiggerTime");
        waitUntil(() -> emptyShown(activity.findViewById(R.id.empty)));
        assertEquals(View.GONE, activity.findViewById(R.id.img).getVisibility());
        assertNoRequestTo("promotion/getDailyDeliveryList");
    }

    @Test
    public void giftPickerWithNothingTickedSendsNothing() throws Exception {
        loginAs(1);
        ProductBatchListBean item = new Gson().fromJson(DAILY_ITEM, ProductBatchListBean.class);
        answerArray("promotion/getDeliveryListById", "[{\"picName\":\"白菜\",\"commodityCode\":\"BC\"}]");
        answerArray("regionOrder/vaaletOrderProductBatchList", "[{\"id\":501,\"code\":\"BC501\",\"name\":\"白菜\",\"remainNumber\":40}]");
        SelectCommodityActivity select = launch(SelectCommodityActivity.class, SelectCommodityActivity.newIntent(item, "以下商品选 2 类"));
        assertEquals("以下商品选 2 类", text(select, R.id.tv_rule));
        // the goods list is a page the reply to getDeliveryListById adds
        waitUntil(() -> select.findViewById(R.id.recyclerView) != null);
        RecyclerView goods = select.findViewById(R.id.recyclerView);
        waitForRows(goods, 1);
        assertEquals("5", text(row(goods, 0, R.id.et_item_product_count)));

        // Two presses tick and then untick the same row, so nothing is chosen when submitting.
        press(row(goods, 0, R.id.item_goods_select_cb));
        press(row(goods, 0, R.id.item_goods_select_cb));
        click(select, R.id.submit_tv);
        assertNoRequestTo("goodsDetails/addShoppingCars");
        assertFalse(select.isFinishing());
    }

    @Test
    public void refusedRushShowsTheReasonAndAddsNothing() throws Exception {
        loginAs(1);
        answerArray("promotion/getNewPromotionList", "[{\"id\":\"41\",\"bid\":\"B41\",\"code\":\"TD41\",\"type\":\"2\",\"send_promotion_number\":6}]");
        refuse("promotion/rushToBuy", 1, "已抢光");
        PromotionActivity activity = launch(PromotionActivity.class, PromotionActivity.newIntent());
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitForRows(rows, 1);

        tapRow(rows, 0, R.id.tv_rush);
        requestTo("promotion/rushToBuy");
        waitUntil(() -> "已抢光".equals(toast()));
        assertNoRequestTo("goodsDetails/addShoppingCar");
        assertFalse(dialogShowing(R.id.tv_rush_btn));
    }

    @Test
    public void specialCategoryTabPagesThroughItsOwnProducts() throws Exception {
        loginAs(1);
        StringBuilder page = new StringBuilder("[");
        // Builds ten rows, with ids 70 to 79 and codes YC70 to YC79; the comma is left out only
        // before the first one.
        for (int i = 0; i < 10; i++)
            page.append(i == 0 ? "" : ",").append("{\"id\":\"").append(70 + i).append("\",\"code\":\"YC7").append(i)
                    .append("\",\"remainNumber\":5,\"priceType\":\"1\",\"priceOne\":3}");
        answerArray("home/mainDirList", "[{\"pic_name\":\"所有\",\"commodity_code\":\"\"},{\"pic_name\":\"叶菜\",\"commodity_code\":\"YC\"}]");
        // The same ten-row page is served against a total of 12, so a second page is still owed
        // after the first ten rows.
        answerPage("promotion/getSpecialPList", 12, page.append("]").toString());
        SpecialActivity activity = launch(SpecialActivity.class, SpecialActivity.newIntent());
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingTabLayout);
        waitUntil(() -> tabs.getTabCount() == 2);

        tab(tabs, 1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The fragment for tab 1 is taken from the pager's adapter, so its own list is the one
        // checked.
        SpecialFragment yc = (SpecialFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView rows = yc.getView().findViewById(R.id.recyclerView);
        waitForRows(rows, 10);
        rows.scrollToPosition(10);
        waitForRows(rows, 20);
        boolean secondPage = false;
        // Up to four recent special-list requests are read, since requests from the 全部 tab can
        // come in between. The loop stops at the first one asking for YC page 2.
        for (int i = 0; i < 4 && !secondPage; i++) {
            Map<String, String> request = form(requestTo("promotion/getSpecialPList"));
            secondPage = "YC".equals(request.get("code")) && "2".equals(request.get("pageNum"));
        }
        assertTrue("page 2 of YC requested", secondPage);
    }
}
