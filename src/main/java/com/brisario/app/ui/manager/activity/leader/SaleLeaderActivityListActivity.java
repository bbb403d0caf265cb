/*
 * Builds the sales manager's entry screen, where three CommonTabLayout rows act as icon buttons:
 * the goods row has two entries and the delay and price rows have one each. Tab select and tab
 * reselect both go to the same handler, so tapping a tab that is already selected still opens its
 * screen. The MaProductStatusBean passed through newIntent under "data" sets a count badge on the
 * price row. onActivityResult closes this screen when a result for request code 1 carries
 * exit=true.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.model.ma.MaProductStatusBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;

/**
 * 销售经理,申请审核入口
 */
public class SaleLeaderActivityListActivity extends BaseActivity {

    @BindView(R.id.tv_container_name)
    TextView mContainerName;

    @BindView(R.id.goods_commonTabLayout)
    CommonTabLayout goodsCommonTabLayout;

    @BindView(R.id.commonTabLayout2)
    CommonTabLayout commonTabLayout2;

    @BindView(R.id.commonTabLayoutPrice)
    CommonTabLayout commonTabLayoutPrice;

    /**
     * Badge offsets for the price row, passed by setPriceUnread to setMsgMargin with left first
     * and then top.
     */
    private int top = 8;
    private int left = -20;

    //请求码
    public static final int REQUEST_CODE_PLACE_ORDER = 1;


    /**
     * The bean is read back in initView with getSerializableExtra under the same "data" key, so it
     * travels through the Serializable extra path.
     */
    public static Intent newIntent(MaProductStatusBean maProductStatusBean) {
        return new Intent(App.getContext(), SaleLeaderActivityListActivity.class)
                .putExtra("data", maProductStatusBean);
    }


    private void initCommonTabLayout2() {
        ArrayList<CustomTabEntity> tabs1 = new ArrayList<>();
        tabs1.add(new TabEntity("申请延长结款", R.mipmap.ic_shenqingyanchang, R.mipmap.ic_shenqingyanchang));

        commonTabLayout2.setTabData(tabs1);
        // Reselect is handled too: once tapped, the only tab in this row stays selected, so
        // without onTabReselect a second tap would do nothing.
        commonTabLayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onSelected(position);
            }

            @Override
            public void onTabReselect(int position) {
                onSelected(position);
            }
        });
    }

    /**
     * No network load happens here; the screen's only input is the intent extra read in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_leader_apply_enter;
    }

    /**
     * setPriceUnread runs after initCommonTabLayoutPrice because the badge targets tab 0, which
     * exists only once setTabData has run.
     */
    @Override
    protected void initView() {
        initTitle("申请审核入口");
        mContainerName.setText("申请活动信息");
        initGoodsCommonTabLayout();
        initCommonTabLayout2();
        initCommonTabLayoutPrice();

        MaProductStatusBean maProductStatusBean = (MaProductStatusBean) getIntent().getSerializableExtra("data");
        // If the screen is started without the extra, no badge or badge margin is set.
        if (null != maProductStatusBean) {
            setPriceUnread(0, maProductStatusBean.getMinPriceNum());
        }

    }

    /**
     * Position 0 is the single "delay" tab added in initCommonTabLayout2.
     */
    private void onSelected(int position) {
        if (position == 0) {
            startActivity(SaleLeaderApplyDelayActivity.newIntent());
        }
    }

    private void initCommonTabLayoutPrice() {
        ArrayList<CustomTabEntity> tabs2 = new ArrayList<>();
        tabs2.add(new TabEntity("设置最低价", R.mipmap.ic_shenqingyanchang, R.mipmap.ic_shenqingyanchang));

        commonTabLayoutPrice.setTabData(tabs2);
        commonTabLayoutPrice.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onSelectedPrice(position);
            }

            @Override
            public void onTabReselect(int position) {
                onSelectedPrice(position);
            }
        });
    }

    private void initGoodsCommonTabLayout() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("申请每日派送", R.mipmap.ic_meiripaisong, R.mipmap.ic_meiripaisong));
        tabs.add(new TabEntity("申请新品促销", R.mipmap.ic_xinpichuxiao, R.mipmap.ic_xinpichuxiao));

        goodsCommonTabLayout.setTabData(tabs);
        goodsCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                onSelect(position);
            }
        });
    }

    /**
     * Positions follow the order of tabs added in initGoodsCommonTabLayout: 0 opens
     * DailyApplyActivity and 1 opens PromotionApplyActivity.
     */
    private void onSelect(int position) {
        switch (position) {
            case 0:
                startActivity(DailyApplyActivity.newIntent());
                break;
            case 1:
                startActivity(PromotionApplyActivity.newIntent());
                break;
            default:
                break;
        }
    }

    /**
     * Position 0 is the only tab added in initCommonTabLayoutPrice and opens
     * LowPriceAuditListActivity with the string argument "1".
     */
    private void onSelectedPrice(int position) {
        switch (position) {
            case 0:
                startActivity(LowPriceAuditListActivity.newIntent("1"));
                break;
            case 1:
                startActivity(DownLowPriceActivity.newIntent(1));
                break;
            default:
                break;
        }
    }

    /**
     * A count of 0 hides the badge, and any other value is shown. For example, getMinPriceNum() =
     * 3 puts "3" on tab 0. The margin is applied in both cases.
     */
    private void setPriceUnread(int tabPosition, int num) {
        if (num == 0) {
            commonTabLayoutPrice.hideMsg(tabPosition);
        } else {
            commonTabLayoutPrice.showMsg(tabPosition, num);
        }
        commonTabLayoutPrice.setMsgMargin(tabPosition, left, top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and the request code must both match, and the returned intent must carry
        // exit=true. A missing extra defaults to false, which keeps the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PLACE_ORDER) {
            if (data != null && data.getBooleanExtra("exit", false)) {
                finish();
            }
        }
    }
}
