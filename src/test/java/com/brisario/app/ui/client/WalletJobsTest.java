/*
 * Tests the red bag and coupon wallet screen, reached from the mine tab or from its own intent.
 * Every center/queryCpRepList request gets the same WALLET page, so the tests pick the request
 * they care about by a form field: flag selects the tab, and type selects coupons (1) or red bags
 * (2). The rows, tab title and running totals on screen are checked against the values in WALLET,
 * including how numbers such as redvalue 5 are formatted as 5.0.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.R;
import com.brisario.app.ui.client.activity.RedBagCouponActivity;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.ui.client.fragment.RedBagCouponFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

import java.util.Map;

/** The red bag and coupon wallet (未使用 / 已使用 / 已过期 / 累计). */
public class WalletJobsTest extends OrderSupport {

    /**
     * One page of the wallet: the tabs read the row count from the top-level total and the rows from
     * data.data; the 累计 page reads its totals from data.
     */
    static final String WALLET = "{\"code\":0,\"msg\":\"ok\",\"total\":2,\"data\":{\"total\":2,\"amounttotal\":23.5,"
            + "\"time\":\"2024-01-01至今\",\"amount\":12,\"data\":["
            + "{\"coupon_id\":1,\"redvalue\":5,\"type\":1,\"max\":40,\"use_time\":\"2024-05-20\","
            + "\"effecstart_time\":\"2024-06-01\",\"effecend_time\":\"2024-06-30\"},"
            + "{\"coupon_id\":2,\"redvalue\":8,\"type\":2,\"max\":0,\"use_time\":\"2024-05-21\","
            + "\"effecstart_time\":\"2024-06-01\",\"effecend_time\":\"2024-07-31\"}]}}";

    @Test
    public void walletListsUnusedCouponsWithCountsAndTheRunningTotal() throws Exception {
        answer("center/queryCpRepList", WALLET);
        MineFragment mine = openMine();
        click(mine.getActivity(), R.id.lay_fragment_home_3);
        // Tapping the wallet entry on the mine tab starts RedBagCouponActivity; launching the
        // intent it started reproduces that navigation.
        RedBagCouponActivity wallet = launch(RedBagCouponActivity.class, startedFrom(mine, RedBagCouponActivity.class));

        // The unused tab asks with flag 1, type 1 for coupons, and page 1.
        Map<String, String> query = fields(requestTo("center/queryCpRepList", "flag", "1"));
        assertEquals("1", query.get("type"));
        assertEquals("1", query.get("pageNum"));
        // The list inside the RedBagCouponFragment whose flag argument is 1, the unused tab.
        RecyclerView unused = pageView(wallet, RedBagCouponFragment.class, "flag", 1, R.id.rv_activity_ma_orders_wait_sale);
        waitUntil(() -> rows(unused) == 2);
        // The row title follows the type field, 优惠券 for type 1 and 返现券 for type 2; redvalue 5
        // shows as 5.0 and max 40 as 40.0.
        assertEquals("优惠券", text(row(unused, 0, R.id.title)));
        assertEquals("¥ 5.0元", text(row(unused, 0, R.id.coupon_money_tv)));
        assertEquals("满40.0元使用", text(row(unused, 0, R.id.coupon_money_tips_tv)));
        assertEquals("返现券", text(row(unused, 1, R.id.title)));
        SlidingTabLayout tabs = wallet.findViewById(R.id.slidingTabLayout);
        // The tab title count comes from the top-level total of 2.
        waitUntil(() -> "未使用(2)".equals(tabs.getTitleView(0).getText().toString()));

        TextView sum = wallet.findViewById(R.id.tv_red_bag_coupon_sum);
        // amounttotal 23.5 fills the sum and amount 12 the used money, shown as 12.0.
        waitUntil(() -> "23.5".equals(text(sum)));
        assertEquals("使用￥12.0", text(wallet.findViewById(R.id.tv_money)));
        assertEquals("累计已使用返现券", text(wallet.findViewById(R.id.tv_tip)));
    }

    @Test
    public void switchingToRedBagsReloadsEveryTabAsRedBags() throws Exception {
        answer("center/queryCpRepList", WALLET);
        // Opened straight from newIntent, without going through the mine tab, the screen still
        // starts on coupons.
        RedBagCouponActivity wallet = launch(RedBagCouponActivity.class, RedBagCouponActivity.newIntent(0, "", false));
        RecyclerView unused = pageView(wallet, RedBagCouponFragment.class, "flag", 1, R.id.rv_activity_ma_orders_wait_sale);
        waitUntil(() -> rows(unused) == 2);
        assertEquals("¥ 5.0元", text(row(unused, 0, R.id.coupon_money_tv)));
        // Switching to red bags reloads the list with type 2 from page 1.
        click(wallet, R.id.tv_red_bad);

        assertEquals("1", fields(requestTo("center/queryCpRepList", "type", "2")).get("pageNum"));
        // The same rows now use the red-bag views: redvalue 5 shows as ¥ 5.0 without 元, and the
        // tip names red bags.
        waitUntil(() -> "¥ 5.0".equals(text(row(unused, 0, R.id.red_bag_money_tv))));
        assertEquals("满40.0元使用", text(row(unused, 0, R.id.red_bag_money_tips_tv)));
        assertEquals("累计已使用红包", text(wallet.findViewById(R.id.tv_tip)));
    }
}
