/*
 * Binds order products to rows that show a title above a nested list, and holds a dialog-then-call
 * helper for phone numbers. Every bind creates a new CustomerListAdapter and LinearLayoutManager
 * for the row's RecyclerView, with a click handler that toasts the clicked position.
 */
package com.brisario.app.ui.client.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderProductListBean;
import com.brisario.app.utils.basic.DialogManager;

/**
 * The type Customer adapter.
 */
public class CustomerAdapter extends BaseQuickAdapter<OrderProductListBean, BaseViewHolder> {

    /**
     * Used for the nested layout manager and adapter, dialog strings, the permission check and
     * starting the call.
     */
    private Context mContext;

    /**
     * @param context Context
     */
    public CustomerAdapter(Context context) {
        super(R.layout.item_customer);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProductListBean item) {
        helper.getPosition();

        helper.setText(R.id.tv_item_product_title, item.getTitle());

        RecyclerView recyclerView = helper.getView(R.id.item_customer_list);
        // No data is set on the nested adapter here, so it shows only what its own constructor
        // supplies.
        CustomerListAdapter customerListAdapter = new CustomerListAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(customerListAdapter);
        customerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is inside the nested list, not this adapter.
                ToastUtils.showShort("当前position= " + position);

            }
        });


    }

    /**
     * Shows a two-button dialog; on confirm it places the call directly with ACTION_CALL, and if
     * CALL_PHONE is not granted it shows a toast and returns without requesting the permission.
     */
    private void showCallPhoneDialog(String tel) {

        DialogManager.show2btn(mContext, mContext.getString(R.string.exit_tips), true, true,
                result -> {
                    if (result) {
                        // The number is put after "tel:" as given, with no check for null or empty
                        // input.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showShort(mContext.getString(R.string.permission_tips3));
                            return;
                        }
                        mContext.startActivity(intent);
                    }
                });

    }
}
