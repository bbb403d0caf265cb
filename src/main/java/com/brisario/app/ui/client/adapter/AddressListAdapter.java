/*
 * Binds each AddressBean to one item_address row: an initial taken from the person's name, the
 * full name, phone and address, with the divider always visible.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.AddressBean;

/**
 * @Package com.brisario.app.ui.client.adapter
 * @Description: The type Address list adapter.
 * @Description: 地址列表adapter
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // The initial is the first character of getPeople(); a null or empty name gives empty text
        // in both name fields rather than a substring error, while phone and address are passed as
        // they are.
        helper.setText(R.id.tv_item_address_name_one, TextUtils.isEmpty(item.getPeople()) ? "" : item.getPeople().substring(0, 1))
                .setText(R.id.tv_item_address_client, TextUtils.isEmpty(item.getPeople()) ? "" : item.getPeople())
                .setText(R.id.tv_item_address_phone, item.getTel())
                .setText(R.id.tv_item_address_detail, item.getAddress())
                .setVisible(R.id.line, true);
    }
}
