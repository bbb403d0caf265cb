/*
 * Warehouse transfer hub: shows a three-tab bar and turns each tab tap into a jump to another
 * screen, so the hub itself loads no data. Tab 0 opens the apply-for-transfer screen for a result,
 * and tabs 1 and 2 open the arrival-confirmation and on-shelf screens as plain starts. When the
 * apply screen comes back with RESULT_OK and a true "exit" extra, this hub finishes as well.
 * initView needs goodsCommonTabLayout to be already bound, because it fills and wires that view
 * right away.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;

/**
 * 仓库调拨
 * 申请调拨
 * 待确认到货
 * 已上架管理
 */

public class MaSaleAllocateOrderActivity extends BaseActivity {

    /**
     * Value 1 lets onActivityResult recognise the reply from the apply-transfer screen; no other
     * request code is handled there.
     */
    public static final int REQUEST_CODE_PLACE_ORDER = 1;//下单跳转

    @BindView(R.id.goods_commonTabLayout)
    CommonTabLayout goodsCommonTabLayout;

    /**
     * Uses the application context, so callers must start the intent from their own activity.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleAllocateOrderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_place;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initTitle("仓库调拨");
        initGoodsCommonTabLayout();

    }

    /**
     * List order sets tab positions 0, 1 and 2, which must stay in step with the cases in
     * onSelect. Each tab passes the same icon for both states, so the icon does not change on
     * selection.
     */
    private void initGoodsCommonTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(getString(R.string.sale_allocate_tab1), R.mipmap.place_order_tab1, R.mipmap.place_order_tab1));
        mTabEntities.add(new TabEntity(getString(R.string.sale_allocate_tab2), R.mipmap.place_order_tab2, R.mipmap.place_order_tab2));
        mTabEntities.add(new TabEntity(getString(R.string.sale_allocate_tab3), R.mipmap.place_order_tab3, R.mipmap.place_order_tab3));

        goodsCommonTabLayout.setTabData(mTabEntities);
        // Reselect also goes to onSelect, so tapping the tab that is already current opens its
        // screen again; with only onTabSelect, a second tap on the same tab would do nothing.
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
     * A position outside 0 to 2 matches no case and does nothing.
     */
    private void onSelect(int position) {
        switch (position) {
            case 0://申请调拨
                // Only this jump waits for a result, because only the apply flow can ask the hub
                // to close.
                startActivityForResult(MaSaleApplyAllocateActivity.newIntent(), REQUEST_CODE_PLACE_ORDER);
                break;
            case 1://待确认到货
                startActivity(MaSaleConfirmedArrivalActivity.newIntent());
                break;
            case 2://已上架管理
                startActivity(MaSaleOnShelfManageActivity.newIntent());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back presses and any other non-OK result leave the hub open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PLACE_ORDER: {
                if (data != null) {
                    // When the extra is missing it reads as false, so only an explicit true closes
                    // the hub.
                    boolean exit = data.getBooleanExtra("exit", false);
                    if (exit) {
                        finish();
                    }
                }
            }
            break;
            default:
                break;
        }
    }


}
