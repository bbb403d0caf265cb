/*
 * Shows the user's delivery addresses in a list, with the default address also shown in a header
 * row above it. The list is refetched on each initData call and whenever bus event 2 arrives,
 * which the edit screen posts after a save or delete. The intent flag picks the mode: in select
 * mode, tapping an item posts it as event 3 and closes the screen; otherwise the tap opens
 * AddressInfoActivity to edit it. The right title button opens AddressInfoActivity to add a new
 * address.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.AddressListApi;
import com.brisario.app.model.AddressBean;
import com.brisario.app.ui.client.adapter.AddressListAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.view.RvDecoration;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.iv_item_address_arrow)
    ImageView ivItemAddressArrow;
    @BindView(R.id.iv_item_address_location)
    ImageView ivItemAddressLocation;
    @BindView(R.id.tv_item_address_name_one)
    TextView tvItemAddressNameOne;
    @BindView(R.id.tv_item_address_detail)
    TextView tvItemAddressDetail;
    @BindView(R.id.tv_item_address_client)
    TextView tvItemAddressClient;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.rv_activity_address_list)
    RecyclerView rvActivityAddressList;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.lay_item_address)
    RelativeLayout layItemAddress;
    private AddressListAdapter addressAdapter;
    /**
     * isSelectAddress comes from the intent. isHasAddress records whether the last response held
     * any addresses.
     */
    private boolean isSelectAddress, isHasAddress = false;

    public static Intent newIntent(boolean isSelect) {
        return new Intent(App.getContext(), AddressListActivity.class).putExtra("data", isSelect);
    }

    @Override
    protected void initView() {
        // Subscribes before any request, so a save or delete finished on the edit screen triggers
        // a reload here.
        subscribeBus(2);
        isSelectAddress = getIntent().getBooleanExtra("data", false);
        initTitle(R.string.receive_address);
        setTvRight(R.string.add_new_address);
        // The header reuses item views: the location icon shows, while the name tag and arrow are
        // hidden.
        ivItemAddressLocation.setVisibility(View.VISIBLE);
        tvItemAddressNameOne.setVisibility(View.GONE);
        ivItemAddressArrow.setVisibility(View.GONE);
        addressAdapter = new AddressListAdapter();
        rvActivityAddressList.setLayoutManager(new LinearLayoutManager(this));
        rvActivityAddressList.setAdapter(addressAdapter);
        rvActivityAddressList.addItemDecoration(new RvDecoration());
    }

    /**
     * Each event received reloads the whole list from the server.
     */
    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        initData();
    }

    @Override
    protected void onRightClick() {
        startActivity(AddressInfoActivity.newIntent());
    }

    @Override
    protected void initData() {
        doHttpDeal(new AddressListApi());
    }

    @Override
    protected void initEvent() {
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Select mode hands the tapped bean back through event 3 instead of opening the
                // editor.
                if (isSelectAddress) {
                    postRxBus(3, addressAdapter.getData().get(position));
                    finish();
                } else {
                    startActivity(AddressInfoActivity.newIntent(addressAdapter.getData().get(position)));
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiName, String data) {
        switch (apiName) {
            case "userAddress/userAddressInfo":
                // An empty list shows the empty view and hides the header.
                ArrayList<AddressBean> list = jsonToList(data, AddressBean.class).getData();
                empty.show(list.size() == 0);
                if (list.size() != 0) {
                    isHasAddress = true;
                    addressAdapter.setNewData(list);
                    // Only the first entry with defaultAddr 1 fills the header. If none is marked
                    // default, the header keeps its earlier visibility and text.
                    for (int i = 0; i < list.size(); i++) {
                        AddressBean bean = list.get(i);
                        if (bean.getDefaultAddr() == 1) {
                            setData(bean);
                            layItemAddress.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    isHasAddress = false;
                    addressAdapter.setNewData(list);
                    layItemAddress.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setData(AddressBean bean) {
        tvItemAddressClient.setText(bean.getPeople());
        tvItemAddressPhone.setText(bean.getTel());
        // The comma-joined region is joined to the detail with no separator, e.g. "P,C,A" and
        // "Road 5" show as "P,C,ARoad 5".
        tvItemAddressDetail.setText(bean.getProvince() + bean.getAddress());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }
}
