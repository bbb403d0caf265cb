/*
 * Builds the manager-side "mine" screen: a header with the signed-in user's name, phone number and
 * avatar, and several rows of tab-bar shortcuts whose visibility, tabs and targets depend on the
 * stored user type. initView reads that type once into mUserType, shows or hides each row, and
 * fills only the rows that role can see. Each row's select and reselect listeners then route by
 * tab position and mUserType to an activity. initData requests user info with the stored uid,
 * pull-to-refresh runs it again, and onSafeSuccess stops the refresh and binds the parsed result
 * to the header. onActivityResult handles results from the personal page (300), settings (301) and
 * product put-away (302).
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaUserInfoApi;
import com.brisario.app.model.ma.MaUserInfoBean;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.client.activity.LookMarkActivity;
import com.brisario.app.ui.manager.activity.MaFormActivity;
import com.brisario.app.ui.manager.activity.MaPersonalActivity;
import com.brisario.app.ui.manager.activity.MaProductPutAwayActivity;
import com.brisario.app.ui.manager.activity.MaProductsManagerActivity;
import com.brisario.app.ui.manager.activity.MaPublishInformationActivity;
import com.brisario.app.ui.manager.activity.MaSettingActivity;
import com.brisario.app.ui.manager.activity.ThirdPartyFormActivity;
import com.brisario.app.ui.manager.activity.leader.DownLowPriceActivity;
import com.brisario.app.ui.manager.activity.leader.MaOrderTrackingActivity;
import com.brisario.app.ui.manager.activity.product.PutAwayActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleOrderManagerActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareInventoryStatisticActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareOrderManagerActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.socks.library.KLog;

import java.util.ArrayList;

/**
 * 管理端    我的 页面
 */
public class MaMineFragment extends BaseFragment {

    /**
     * Header avatar; setUserInfoView loads it only when the user info has a non-empty avatar
     * string.
     */
    @BindView(R.id.iv_fragment_mine_user_icon)
    NiceImageView mUserIcon;
    @BindView(R.id.tv_fragment_mine_user_name)
    TextView mUserName;
    @BindView(R.id.tv_fragment_mine_user_number)
    TextView mUserNumber;
    /**
     * Order row tabs, filled by initOrderCommonTabLayout only for types 3, 4 and 5.
     */
    @BindView(R.id.order_commonTabLayout)
    CommonTabLayout orderCommonTabLayout;
    @BindView(R.id.ma_mine_order_lay)
    LinearLayout maMineOrderLay;
    @BindView(R.id.goods_commonTabLayout)
    CommonTabLayout goodsCommonTabLayout;
    @BindView(R.id.ma_mine_batch_goods_lay)
    LinearLayout maMineBatchGoodsLay;
    @BindView(R.id.information_commonTabLayout)
    CommonTabLayout informationCommonTabLayout;
    @BindView(R.id.ma_mine_information_lay)
    LinearLayout maMineInformationLay;
    @BindView(R.id.form_commonTabLayout)
    CommonTabLayout formCommonTabLayout;
    @BindView(R.id.ma_mine_form_lay)
    LinearLayout maMineFormLay;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.mark_commonTabLayout)
    CommonTabLayout markCommonTabLayout;
    /**
     * Row for the mark shortcut. initView sets it visible only for types 6 and 7 and never hides
     * it, so other types keep the visibility set in the layout.
     */
    @BindView(R.id.ma_mine_mark_lay)
    View maMineMarkLay;
    @BindView(R.id.fragment_head_lay)
    RelativeLayout fragmentHeadLay;
    @BindView(R.id.fragment_setting_iv)
    ImageView fragmentSettingIv;

    /**
     * 请求码 进入货品上架页面
     */
    public static final int REQUEST_CODE_PRODUCT_PUT_AWAY = 302;

    /**
     * Creates the fragment with no arguments; user id and type are read later from spHelper, not
     * passed in.
     */
    public static BaseFragment newFragment() {
        MaMineFragment fragment = new MaMineFragment();
        return fragment;
    }

    /**
     * 用户类型 (3 经理,4 销售 5 仓库  6 团长 7 团购负责人)
     */
    private int mUserType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_mine;
    }


    @Override
    protected void initEvent() {
        // Pull-to-refresh only resends the user info request; the tab rows are not rebuilt. The
        // spinner is stopped in onSafeSuccess.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Uses the uid stored in spHelper, and the reply comes back through onSafeSuccess under
        // the path "userCeter/qrySysUserInfo".
        doHttpDeal(new MaUserInfoApi(spHelper.getUid()));
    }


    @OnClick({R.id.fragment_head_lay, R.id.ma_mine_batch_goods_lay, R.id.ma_mine_order_lay,
            R.id.ma_mine_information_lay, R.id.ma_mine_form_lay, R.id.fragment_setting_iv})
    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view so that one target is not opened twice.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.fragment_setting_iv://设置
                // Request code 301 is matched in onActivityResult, which checks the "exit" extra
                // for logout.
                startActivityForResult(MaSettingActivity.newIntent(), 301);
                break;
            case R.id.fragment_head_lay://头像部分 点击事件
                // Request code 300 makes onActivityResult reload the header info once the personal
                // page returns RESULT_OK.
                startActivityForResult(MaPersonalActivity.newIntent(), 300);
                break;
            case R.id.ma_mine_order_lay:
                break;
        }
    }


    @Override
    protected void initView() {
        // The type is read once here and cached. Every tab builder and click router below branches
        // on mUserType, so this assignment must come before any init...TabLayout call. A type
        // outside 3 to 7 matches no case, leaving all rows as the layout defines them, with no
        // tabs filled.
        mUserType = spHelper.getUserType();
        switch (mUserType) {
            case 3://经理
                maMineBatchGoodsLay.setVisibility(View.VISIBLE);
                maMineOrderLay.setVisibility(View.VISIBLE);
                maMineInformationLay.setVisibility(View.GONE);
                maMineFormLay.setVisibility(View.VISIBLE);
                // Each row is filled only when it is shown. For example, type 4 hides the goods
                // row, so that row never gets tab data or a listener.
                initGoodsCommonTabLayout();
                initOrderCommonTabLayout();
                initFormCommonTabLayout();
                break;
            case 4://销售
                maMineBatchGoodsLay.setVisibility(View.GONE);
                maMineOrderLay.setVisibility(View.VISIBLE);
                maMineInformationLay.setVisibility(View.GONE);
                maMineFormLay.setVisibility(View.VISIBLE);
                initOrderCommonTabLayout();
                initFormCommonTabLayout();
                break;
            case 5://仓库
                maMineBatchGoodsLay.setVisibility(View.VISIBLE);
                maMineOrderLay.setVisibility(View.VISIBLE);
                maMineInformationLay.setVisibility(View.GONE);
                maMineFormLay.setVisibility(View.GONE);
                initGoodsCommonTabLayout();
                initOrderCommonTabLayout();
                break;
            case 6://团长
                maMineBatchGoodsLay.setVisibility(View.VISIBLE);
                maMineOrderLay.setVisibility(View.GONE);
                maMineInformationLay.setVisibility(View.VISIBLE);
                maMineFormLay.setVisibility(View.VISIBLE);
                maMineMarkLay.setVisibility(View.VISIBLE);
                initGoodsCommonTabLayout();
                initInformationCommonTabLayout();
                initFormCommonTabLayout();
                initMarkCommonTabLayout();
                break;
            case 7://团购负责人
                maMineBatchGoodsLay.setVisibility(View.VISIBLE);
                maMineOrderLay.setVisibility(View.GONE);
                maMineInformationLay.setVisibility(View.GONE);
                maMineFormLay.setVisibility(View.VISIBLE);
                maMineMarkLay.setVisibility(View.VISIBLE);
                initGoodsCommonTabLayout();
                initFormCommonTabLayout();
                initMarkCommonTabLayout();
                break;
        }
    }

    /**
     * 初始化 附注
     */
    private void initMarkCommonTabLayout() {
        ArrayList<CustomTabEntity> mCustomTabEntitys = new ArrayList<>();

        mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_mark), R.mipmap.fabuzixun, R.mipmap.fabuzixun));

        markCommonTabLayout.setTabData(mCustomTabEntitys);
        markCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                startActivity(LookMarkActivity.newIntent());
            }

            @Override
            public void onTabReselect(int position) {
                startActivity(LookMarkActivity.newIntent());
            }
        });
    }

    /**
     * 初始化 货品
     */

    private void initGoodsCommonTabLayout() {
        ArrayList<CustomTabEntity> mCustomTabEntitys = new ArrayList<>();

        switch (mUserType) {
            case 3://经理
                mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_goods1), R.mipmap.shangpinguanli, R.mipmap.shangpinguanli));
                break;
            case 5://仓库
                mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_goods4), R.mipmap.shangpinguanli, R.mipmap.shangpinguanli));
                break;

            case 6://团长
            case 7://团购负责人
                mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_goods3), R.mipmap.shangjia, R.mipmap.shangjia));
                mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_goods4), R.mipmap.shangpinguanli, R.mipmap.shangpinguanli));
                break;
        }

        goodsCommonTabLayout.setTabData(mCustomTabEntitys);
        goodsCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                KLog.e("goodsCommonTabLayout  position=  " + position);
                onSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselect routes the same way as select, so tapping the tab that is already
                // current still opens its page.
                onSelect(position);
            }
        });
    }

    /**
     * Turns a goods-tab position into a screen using the same per-role order as
     * initGoodsCommonTabLayout. Position 0 opens product management for types 3 and 5. For any
     * other type, which in practice means 6 or 7, it opens PutAwayActivity. Position 1 exists only
     * for types 6 and 7. For example, type 6 tapping the second tab gives position 1, which starts
     * MaProductsManagerActivity.newIntent(0).
     */
    private void onSelect(int position) {

        switch (position) {
            case 0:
                switch (mUserType) {
                    case 3://经理
                        startActivity(MaProductsManagerActivity.newIntent(0));
                        break;
                    case 5://仓库
                        startActivity(MaProductsManagerActivity.newIntent(0));
                        break;
                    default:
                        startActivity(PutAwayActivity.newIntent());
                        break;
                }
                break;
            case 1:
                switch (mUserType) {
                    case 6://团长
                    case 7://团购负责人
                        startActivity(MaProductsManagerActivity.newIntent(0));
                        break;
                }
                break;
        }
    }

    /**
     * 初始化 订单
     */
    private void initOrderCommonTabLayout() {
        ArrayList<CustomTabEntity> mCustomTabEntitys = new ArrayList<>();

        if (mUserType == 3) {//经理
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_order1), R.mipmap.dingdangenzong, R.mipmap.dingdangenzong));
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_order_history), R.mipmap.fabuzixun, R.mipmap.fabuzixun));
        } else if (mUserType == 5) {//仓库
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_order4), R.mipmap.dingdangenzong, R.mipmap.dingdangenzong));
            mCustomTabEntitys.add(new TabEntity("库存统计", R.mipmap.ic_kucuntongji, R.mipmap.ic_kucuntongji));
        } else if (mUserType == 4) {//销售
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_order3), R.mipmap.dingdangenzong, R.mipmap.dingdangenzong));
            mCustomTabEntitys.add(new TabEntity("库存统计", R.mipmap.ic_kucuntongji, R.mipmap.ic_kucuntongji));
        }
        orderCommonTabLayout.setTabData(mCustomTabEntitys);
        orderCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                KLog.e("orderCommonTabLayout  position=  " + position);
                onOrderSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                KLog.e("orderCommonTabLayout  onTabReselect position=  " + position);
                onOrderSelect(position);
            }
        });
    }

    /**
     * Follows the tab order built above. Position 0 opens the order screen for the role: tracking
     * for 3, sale orders for 4, warehouse orders for 5. Position 1 opens
     * DownLowPriceActivity.newIntent(5) for type 3, or inventory statistics for types 4 and 5.
     */
    private void onOrderSelect(int position) {

        switch (position) {
            case 0:
                if (mUserType == 3) {//经理
                    startActivity(MaOrderTrackingActivity.newIntent(0));
                } else if (mUserType == 4) {//销售
                    startActivity(MaSaleOrderManagerActivity.newIntent(0));
                } else if (mUserType == 5) {//仓库
                    startActivity(MaWareOrderManagerActivity.newIntent(0));
                }

                break;
            case 1:
                switch (mUserType) {
                    case 3://经理
                        startActivity(DownLowPriceActivity.newIntent(5));
                        break;
                    case 4://销售
                    case 5://仓库
                        startActivity(MaWareInventoryStatisticActivity.newIntent());
                        break;
                }
                break;
        }
    }

    /**
     * 初始化 资讯
     */
    private void initInformationCommonTabLayout() {
        ArrayList<CustomTabEntity> mCustomTabEntitys = new ArrayList<>();

        if (mUserType == 6) {//团长
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_infor), R.mipmap.fabuzixun, R.mipmap.fabuzixun));
        }
        informationCommonTabLayout.setTabData(mCustomTabEntitys);
        informationCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                KLog.e("informationCommonTabLayout  position=  " + position);
                switch (position) {
                    case 0:
                        startActivity(MaPublishInformationActivity.newIntent());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        startActivity(MaPublishInformationActivity.newIntent());
                        break;
                }
            }
        });
    }

    /**
     * 初始化 报表
     */
    private void initFormCommonTabLayout() {
        ArrayList<CustomTabEntity> mCustomTabEntitys = new ArrayList<>();
        if (mUserType != 7) {
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_form), R.mipmap.baobiao, R.mipmap.baobiao));
        } else {
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_form_sale), R.mipmap.baobiao, R.mipmap.baobiao));
            mCustomTabEntitys.add(new TabEntity(getString(R.string.ma_mine_form_sale_discount), R.mipmap.baobiao, R.mipmap.baobiao));
        }

        formCommonTabLayout.setTabData(mCustomTabEntitys);
        formCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                KLog.e("formCommonTabLayout  position=  " + position);
                switch (position) {
                    case 0:
                        if (mUserType == 3) {//经理
                            startActivity(MaFormActivity.newIntent());
                        } else if (mUserType == 4) {//销售
                            startActivity(MaFormActivity.newIntent());
                        } else if (mUserType == 6) {//团长
                            startActivity(MaFormActivity.newIntent());
                        } else if (mUserType == 7) {//团购负责人
                            // Type 7 opens ThirdPartyFormActivity in both cases, passing the
                            // tapped position (0 or 1) so each tab shows its own form.
                            startActivity(ThirdPartyFormActivity.newIntent(0));
                        }
                        break;
                    case 1:
                        if (mUserType == 7) {//团购负责人
                            startActivity(ThirdPartyFormActivity.newIntent(1));
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        if (mUserType == 3) {//经理
                            startActivity(MaFormActivity.newIntent());
                        } else if (mUserType == 4) {//销售
                            startActivity(MaFormActivity.newIntent());
                        } else if (mUserType == 6) {//团长
                            startActivity(MaFormActivity.newIntent());
                        } else if (mUserType == 7) {//团购负责人
                            startActivity(ThirdPartyFormActivity.newIntent(0));
                        }
                        break;
                    case 1:
                        if (mUserType == 7) {//团购负责人
                            startActivity(ThirdPartyFormActivity.newIntent(1));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 300:

                    initData();
                    break;
                case 301:
                    // Logout runs only when settings returns "exit" as true. Login state is
                    // cleared and the header text blanked before LoginActivity is started and the
                    // host activity finished, so this screen is closed and not left behind it.
                    if (data.getBooleanExtra("exit", false)) {
                        KLog.d("退出登录");
                        spHelper.setLoginState(false);
                        setUserInfoView(null);
                        startActivity(LoginActivity.newIntent());
                        getActivity().finish();
                    }
                    break;
                case REQUEST_CODE_PRODUCT_PUT_AWAY:
                    // When the put-away screen returns "continue" as true, it is reopened with the
                    // same request code. Each return can therefore start another round until
                    // "continue" is false or missing.
                    if (data != null && data.getBooleanExtra("continue", false)) {
                        startActivityForResult(MaProductPutAwayActivity.newIntent(), REQUEST_CODE_PRODUCT_PUT_AWAY);
                    }
                    break;
            }
        }
    }

    /**
     * Null clears the name and number text. A non-null bean fills both. The avatar is loaded as a
     * circle only for a non-empty URL, so a missing avatar leaves the image view as it already
     * was.
     */
    private void setUserInfoView(MaUserInfoBean aUserInfoBean) {
        if (aUserInfoBean != null) {
            mUserName.setText(aUserInfoBean.getUserName());
            mUserNumber.setText(aUserInfoBean.getPhonenumber());
            String avatar = aUserInfoBean.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoad.loadCirle(mContext, avatar, mUserIcon);
            }
        } else {
            mUserName.setText("");
            mUserNumber.setText("");
        }
    }

    @Override
    public void onSafeSuccess(String api, String result) {
        // The refresh is finished before the api is checked, so the spinner stops for every
        // successful reply, not just user info.
        smartRefresh.finishRefresh();
        switch (api) {
            // The match is on the exact api path string as it stands, so it must stay identical to
            // the path MaUserInfoApi reports. Any other path is ignored.
            case "userCeter/qrySysUserInfo":
                setUserInfoView(jsonToBean(result, MaUserInfoBean.class));
                break;
        }
    }

}
