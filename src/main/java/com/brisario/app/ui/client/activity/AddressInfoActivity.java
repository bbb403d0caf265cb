/*
 * Lets the user add a new delivery address, or edit or delete an existing one. The mode depends on
 * whether an AddressBean arrives in the intent extra "data". initView fills the form from that
 * bean; when there is no bean, it requests user info whose response prefills the receiver, phone
 * and detail fields. The region is picked in a bottom dialog that walks through province, city and
 * area using repeated district requests, and the three chosen names are kept in titles.
 * onRightClick checks the form and, after the user confirms, sends an add or edit request; a
 * successful save or delete posts bus event 2 and closes the screen.
 */
package com.brisario.app.ui.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.AddressAddEditApi;
import com.brisario.app.http.PostApi.AddressDelApi;
import com.brisario.app.http.PostApi.AddressInforApi;
import com.brisario.app.http.PostApi.DistrictInfoApi;
import com.brisario.app.model.AddressBean;
import com.brisario.app.model.RegionsBean;
import com.brisario.app.ui.client.adapter.DistrictListAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.listener.EtChEnSymbolNumberListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.SelectItemLayout;

public class AddressInfoActivity extends BaseActivity {
    @BindView(R.id.et_activity_address_info_receiver)
    EditText etActivityAddressInfoReceiver;
    @BindView(R.id.et_activity_address_info_phone)
    EditText etActivityAddressInfoPhone;
    @BindView(R.id.et_activity_address_info_detail)
    EditText etActivityAddressInfoDetail;
    @BindView(R.id.tv_activity_address_info_province)
    TextView tvActivityAddressInfoProvince;
    @BindView(R.id.tv_activity_address_info_city)
    TextView tvActivityAddressInfoCity;
    @BindView(R.id.tv_activity_address_info_area)
    TextView tvActivityAddressInfoArea;
    @BindView(R.id.switch_activity_address_info)
    Switch switchDefault;
    @BindView(R.id.tv_activity_address_info_del)
    TextView tvActivityAddressInfoDel;
    /**
     * Province, city and area names from the region dialog. Stays null until a pick reaches the
     * last level, which lets onRightClick tell a fresh pick from the stored region.
     */
    private String[] titles;
    /**
     * Address being edited, read from the intent; null means the screen adds a new address.
     */
    private AddressBean addressBean;
    /**
     * Recreated each time the region dialog opens. Every district response in onSafeSuccess is
     * written into it, so it must exist before any district request is sent.
     */
    private DistrictListAdapter listAdapter;
    private Dialog dialog;

    /**
     * Opens the screen in add mode, since no bean is put under "data".
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), AddressInfoActivity.class);
    }

    /**
     * Opens the screen in edit mode; the bean travels as a Serializable extra under "data", which
     * initView reads back.
     */
    public static Intent newIntent(AddressBean bean) {
        return new Intent(App.getContext(), AddressInfoActivity.class).putExtra("data", bean);
    }

    @Override
    protected void initView() {
        addressBean = (AddressBean) getIntent().getSerializableExtra("data");
        initTitle(addressBean == null ? R.string.add_new_address : R.string.edit_address);
        setTvRight(R.string.save);
        if (addressBean != null) {
            tvActivityAddressInfoDel.setVisibility(View.VISIBLE);
            etActivityAddressInfoReceiver.setText(addressBean.getPeople());
            etActivityAddressInfoPhone.setText(addressBean.getTel());
            // The stored region is one comma-joined string, e.g. "P,C,A" splits into three parts
            // for the three views. A shorter string fills only the leading views and leaves the
            // rest with their layout text.
            String[] str = addressBean.getProvince().split(",");
            if (str.length > 0) {
                tvActivityAddressInfoProvince.setText(str[0]);
            }

            if (str.length > 1) {
                tvActivityAddressInfoCity.setText(str[1]);
            }

            if (str.length > 2) {
                tvActivityAddressInfoArea.setText(str[2]);
            }

            etActivityAddressInfoDetail.setText(addressBean.getAddress());
            // defaultAddr 1 marks the default address; the save path sends 1 for an on switch and
            // 2 for off.
            switchDefault.setChecked(addressBean.getDefaultAddr() == 1);
        } else {
            // Add mode: ask for the user's info so the form starts prefilled (see the
            // queryUserAddressInfo case).
            doHttpDeal(new AddressInforApi());
        }
    }

    @Override
    protected void initEvent() {
        // Only the two free-text fields get this listener; the phone field gets none.
        etActivityAddressInfoReceiver.addTextChangedListener(new EtChEnSymbolNumberListener());
        etActivityAddressInfoDetail.addTextChangedListener(new EtChEnSymbolNumberListener());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightClick() {
        final String name = etActivityAddressInfoReceiver.getText().toString().trim();
        final String phone = etActivityAddressInfoPhone.getText().toString().trim();
        final String detail = etActivityAddressInfoDetail.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast shows: a trimmed
        // phone of exactly 11 chars, a name of at least 2, a region, then a detail of at least 5.
        // E.g. a 10-digit phone reports the phone error even when the name is empty.
        if (phone.length() != 11) {
            ToastUtils.showShort(R.string.please_input_11_phone_number);
        } else if (name.length() < 2) {
            ToastUtils.showShort(R.string.please_input_username_2_text);
        } else if (addressBean == null && (titles == null || titles.length != 3)) {
            ToastUtils.showShort(R.string.please_check_areas);
        } else if (detail.length() < 5) {
            ToastUtils.showShort(R.string.please_input_address_5_text);
        } else {
            DialogManager.show2btn(mContext, getString(R.string.is_confirm_save_edit_result), true, true,
                    new DialogManager.OnResultListener() {
                        @Override
                        public void onResult(boolean confirmed) {
                            if (confirmed) {
                                boolean def = switchDefault.isChecked();
                                if (addressBean == null) {
                                    // New address, sent without an id. The region is rebuilt as
                                    // the comma-joined string that initView splits, e.g. titles
                                    // {P, C, A} gives "P,C,A".
                                    doHttpDeal(new AddressAddEditApi(name, phone, detail, def ? 1 : 2, titles[0] + "," + titles[1] + "," + titles[2]));
                                } else {
                                    // Edit sends the bean's id and keeps the stored region string
                                    // unless the user picked a new one in the dialog.
                                    doHttpDeal(new AddressAddEditApi(addressBean.getId(), name, phone, detail, def ? 1 : 2, titles == null ? addressBean.getProvince() : titles[0] + "," + titles[1] + "," + titles[2]));
                                }
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.lay_activity_address_info_area, R.id.tv_activity_address_info_del})
    public void onViewClicked(View view) {
        // Ignores the tap when CommonUtils reports it as a fast repeat, so one double tap cannot
        // open two dialogs or send two deletes.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_activity_address_info_area://地区
                selMarket();
                break;
            case R.id.tv_activity_address_info_del://删除
                DialogManager.show2btn(mContext, getString(R.string.is_del_this_address), true, true,
                        new DialogManager.OnResultListener() {
                            @Override
                            public void onResult(boolean confirmed) {
                                if (confirmed) {
                                    // The delete text is made visible only in edit mode, where
                                    // addressBean supplies the id.
                                    doHttpDeal(new AddressDelApi(addressBean.getId()));
                                }
                            }
                        });
                break;
        }
    }

    private void selMarket() {
        // Created before the first district request, because that response is written straight
        // into listAdapter.
        listAdapter = new DistrictListAdapter();
        // "1" is the starting id for the top level; the same id is given to selectItemLayout
        // below.
        doHttpDeal(new DistrictInfoApi("1"));
        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_district_list);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        // The dialog spans the full screen width and 19/20 of its height, e.g. a 2000 px tall
        // screen gives 1900 px. y is shifted by -20.
        lp.y = -20;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(lp);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        final RecyclerView rv = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv.getLayoutParams();
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rv.setLayoutParams(params);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        final String[] strings = {getString(R.string.please_check_province), getString(R.string.please_check_city), getString(R.string.please_check_area)};
        final SelectItemLayout selectItemLayout = dialog.findViewById(R.id.selectItemLayout);
        // Tapping a level header in selectItemLayout reloads the list for that id and shows the
        // matching prompt.
        selectItemLayout.init(strings, new SelectItemLayout.OnClickListener() {
            @Override
            public void onClick(String id, int level) {
                doHttpDeal(new DistrictInfoApi(id));
                tvDialogSelectTips.setText(strings[level]);
            }
        });
        selectItemLayout.setFirstId("1");

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionsBean regionsBean = listAdapter.getData().get(position);
                // Records the tapped region at the current level. When the level reaches the
                // total, the pick is complete: its titles go into the field and the three text
                // views, and the dialog closes. Otherwise the prompt for the next level shows and
                // the children of the tapped region are loaded.
                selectItemLayout.setCurrentLevel(regionsBean.getId(), regionsBean.getRegionName());
                if (selectItemLayout.getLevel() == selectItemLayout.getTotalLevel()) {
                    titles = selectItemLayout.getTitles();
                    tvActivityAddressInfoProvince.setText(selectItemLayout.getTitles()[0]);
                    tvActivityAddressInfoCity.setText(selectItemLayout.getTitles()[1]);
                    tvActivityAddressInfoArea.setText(selectItemLayout.getTitles()[2]);
                    dialog.dismiss();
                } else {
                    tvDialogSelectTips.setText(strings[selectItemLayout.getLevel()]);
                    doHttpDeal(new DistrictInfoApi(regionsBean.getId()));
                }
            }
        });
    }

    /**
     * Dispatches on the endpoint name of each successful request made from this screen.
     */
    @Override
    public void onSafeSuccess(String apiName, String data) {
        super.onSafeSuccess(apiName, data);
        switch (apiName) {
            case "userAddress/districtInfo":
                // Every district response replaces the list shown in the open dialog.
                listAdapter.setNewData(jsonToList(data, RegionsBean.class).getData());
                break;
            case "userAddress/userAddressInfoUpdate":
            case "userAddress/userAddressInfoDelete":
                // Event 2 tells subscribers, such as the address list, to reload before this
                // screen closes.
                postRxBus(2, null);
                finish();
                break;
            case "userAddress/queryUserAddressInfo":
                // Prefills the add form from the returned info; a null result leaves the fields as
                // they are.
                AddressBean bean = jsonToBean(data, AddressBean.class);
                if (bean != null) {
                    etActivityAddressInfoReceiver.setText(bean.getTrueName());
                    etActivityAddressInfoPhone.setText(bean.getPhonenumber());
                    etActivityAddressInfoDetail.setText(bean.getMerchantCode());
                }
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_info;
    }


}
