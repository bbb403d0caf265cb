/*
 * Shows a three-tab bar whose tabs work as launch buttons rather than pages. Selecting or
 * reselecting a tab starts the screen mapped to its position, and this activity stays underneath.
 * The tab list built in `initGoodsCommonTabLayout` sets the positions that `onSelect` switches on,
 * so the two must change together. `onActivityResult` closes this screen only when a successful
 * result for `REQUEST_CODE_PLACE_ORDER` comes back with "exit" set to true.
 */
package com.brisario.app.ui.manager.activity.product;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.activity.ApplyPutAwayListActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;

public class PutAwayActivity extends BaseActivity {

    /**
     * This is the only request code that `onActivityResult` acts on; any other code is ignored.
     */
    public static final int REQUEST_CODE_PLACE_ORDER = 1;

    private static final String NUM_IMPORT = "import.num";

    @BindView(R.id.goods_commonTabLayout)
    CommonTabLayout goodsCommonTabLayout;

    @BindView(R.id.tv_container_name)
    TextView tvContainerName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_place;
    }

    @Override
    protected void initView() {
        initTitle("发货上架信息提交");
        initGoodsCommonTabLayout();
        tvContainerName.setText("发货上架信息提交");
    }

    /**
     * The order of entries fixes the positions: the first is 0, the second 1 and the third 2.
     * `onSelect` maps each of these to a screen, so reordering here changes which screen each tab
     * opens.
     */
    private void initGoodsCommonTabLayout() {

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("提交发货信息", R.mipmap.ic_tijiaofahuoxinx, R.mipmap.ic_tijiaofahuoxinx));
        mTabEntities.add(new TabEntity("申请上架", R.mipmap.ic_shenqingshangjia, R.mipmap.ic_shenqingshangjia));
        mTabEntities.add(new TabEntity("入库登记确认", R.mipmap.ic_shangpinshangjia, R.mipmap.ic_shangpinshangjia));
        goodsCommonTabLayout.setTabData(mTabEntities);
        // Reselect goes through the same path as select, so tapping the tab that is already
        // highlighted opens its screen again.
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
            case 0: {
                startActivity(SubmitGoodsInfoActivity.newIntent());
            }
            break;
            case 1: {
                startActivity(ApplyPutAwayListActivity.newIntent(0));
            }
            break;
            case 2: {
                startActivity(GoodsPutAwayListActivity.newIntent());
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored whatever their request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PLACE_ORDER: {
                    // A successful result with no intent leaves the activity open.
                    if (data == null) {
                        return;
                    }
                    // The default of false means a result without the "exit" extra keeps this
                    // screen open.
                    boolean exit = data.getBooleanExtra("exit", false);
                    if (exit) {
                        finish();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The intent carries no extras, because this screen needs no input.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), PutAwayActivity.class);
    }
}
