/*
 * Shows the messages belonging to one message-center group, which arrives as a serializable intent
 * extra. A tap on an item opens a page chosen from the message type, the stored user type and, for
 * orders, the item's status. Paging is driven by BaseListActivity through getNewData, and results
 * come back through onSafeSuccess, told apart by request path. Tapping an unread item also sends a
 * mark-read request. When that request succeeds, the row at mSelectedPos is marked read and
 * redrawn.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.GetMsgDetailListApi;
import com.brisario.app.http.PostApi.UpdateMsgByIdApi;
import com.brisario.app.model.MsgCenterBean;
import com.brisario.app.ui.manager.activity.general.GeneralAuditActivity;
import com.brisario.app.ui.manager.activity.leader.ActivityApplyHistoryListActivity;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleAllocateOrderActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleGoodsManagerActivity;
import com.brisario.app.ui.manager.activity.sale.SaleReturnCenterHistoryActivity;
import com.brisario.app.ui.manager.activity.warehouse.ImWarehouseAuditActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWarePlaceOrderActivity;
import com.brisario.app.ui.manager.activity.warehouse.WareReturnAuditActivity;
import com.selnero.lib.utils.CommonUtils;

public class MsgCenterDetailActivity extends BaseListActivity {
    /**
     * Parent group from the intent: its message type is sent with every page request, and its
     * isReadAll flag hides the unread dots in MyAdapter.
     */
    private MsgCenterBean bean;
    /**
     * Only the latest tap is kept, so the mark-read response updates whichever row was tapped
     * last.
     */
    private int mSelectedPos;

    /**
     * Sent with each page request: "1" for user types 1 and 8, "2" for every other type; set in
     * initView.
     */
    private String userType = "1";

    public static Intent newIntent(MsgCenterBean parentMsg) {
        Intent intent = new Intent(App.getContext(), MsgCenterDetailActivity.class);
        // The bean travels under key "data" and is read back in initView with
        // getSerializableExtra.
        intent.putExtra("data", parentMsg);
        return intent;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(bean);
    }

    @Override
    protected void initView() {
        // getAdapter passes bean into MyAdapter, so bean must be set before the adapter is
        // created.
        bean = (MsgCenterBean) getIntent().getSerializableExtra("data");
        super.initView();

        // Without a parent group there is nothing to title or page by, so the screen closes;
        // super.initView has already run at this point.
        if (bean == null) {
            finish();
            return;
        }

        initTitle(bean.getMsg().title);
        refreshReadingStatus();
        // Example: user type 8 sends "1" and user type 4 sends "2".
        if (spHelper.getUserType() == 1 || spHelper.getUserType() == 8) {
            userType = "1";
        } else {
            userType = "2";
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that CommonUtils.isFastDoubleClick flags are ignored, so they trigger
                // neither navigation nor a mark-read request.
                if (CommonUtils.isFastDoubleClick(view)) return;
                MsgCenterBean bean = (MsgCenterBean) adapter.getData().get(position);
                mSelectedPos = position;
                switch (view.getId()) {
                    case R.id.container:
                        jump(bean, position);
                        break;
                }
            }
        });
    }

    private void jump(MsgCenterBean bean, int position) {
        // The mark-read request goes out only when the tapped item is not flagged read-all; its
        // success is handled in onSafeSuccess.
        if (!bean.isReadAll()) {
            doHttpDeal(new UpdateMsgByIdApi(bean.getId()));
        }
        // Message types 93 and 94 have no target page.
        switch (bean.getMsg().messageType) {
            // For types 1 to 4, 40 and 41, users other than types 1 and 8 are not navigated
            // anywhere, except that type 3 users get the apply history for types 2 and 3.
            case "1":
                if (spHelper.getUserType() != 1 && spHelper.getUserType() != 8)  break;
                // Order messages open an order tab chosen by the item's status.
                jumpOrder(bean);
                break;
            case "2":
                if (spHelper.getUserType() == 3) {
                    // Type 3 users see the apply history with filter "1" here and "2" for message
                    // type 3.
                    startActivity(ActivityApplyHistoryListActivity.newIntent("1"));
                    break;
                }
                if (spHelper.getUserType() != 1 && spHelper.getUserType() != 8)  break;
                // The page class is taken from the message's jumpClazz.
                startActivity(new Intent(this, bean.getMsg().jumpClazz));
                break;
            case "3":
                if (spHelper.getUserType() == 3) {
                    startActivity(ActivityApplyHistoryListActivity.newIntent("2"));
                    break;
                }
                if (spHelper.getUserType() != 1 && spHelper.getUserType() != 8)  break;
                startActivity(new Intent(this, bean.getMsg().jumpClazz));
                break;
            case "4":
                if (spHelper.getUserType() != 1 && spHelper.getUserType() != 8)  break;
                startActivity(new Intent(this, bean.getMsg().jumpClazz));
                break;
            case "5":
                if (spHelper.getUserType() == 8) {
                    startActivity(GeneralAuditActivity.newIntent("2"));
                }
                break;
            case "6":
                if (spHelper.getUserType() == 8) {
                    startActivity(GeneralAuditActivity.newIntent("1"));
                }
                break;
            case "37":
                // Types 37 to 39 send user type 4 to a sale page and type 5 to a warehouse page;
                // all other users stay on this screen.
                switch (spHelper.getUserType()) {
                    case 4:
                        startActivity(SaleReturnCenterHistoryActivity.newIntent());
                        break;
                    case 5:
                        startActivity(WareReturnAuditActivity.newIntent(0));
                        break;
                }
                break;
            case "38":
                switch (spHelper.getUserType()) {
                    case 4:
                        startActivity(MaSaleGoodsManagerActivity.newIntent());
                        break;
                    case 5:
                        startActivity(ImWarehouseAuditActivity.newIntent(0));
                        break;
                }
                break;
            case "39":
                switch (spHelper.getUserType()) {
                    case 4:
                        startActivity(MaSaleAllocateOrderActivity.newIntent());
                        break;
                    case 5:
                        startActivity(MaWarePlaceOrderActivity.newIntent());
                        break;
                }
                break;
            case "40":
                if (spHelper.getUserType() != 1 && spHelper.getUserType() != 8) break;
                // No page is opened: an event is posted and this screen closes, leaving the
                // reaction to whatever receives the event.
                postRxBus(4, 8, 0);
                finish();
                break;
            case "41":
                if (spHelper.getUserType() != 1 && spHelper.getUserType() != 8) break;
                postRxBus(4, 9, 0);
                finish();
                break;
            case "91":
                // The low-price audit filter depends on the user type: type 3 gets "1" and type 8
                // gets "2"; for type 92 the filters are "3" and "4", and types 6 and 7 share "5".
                switch (spHelper.getUserType()) {
                    case 3:
                        startActivity(LowPriceAuditListActivity.newIntent("1"));
                        break;
                    case 8:
                        startActivity(LowPriceAuditListActivity.newIntent("2"));
                        break;
                }
                break;
            case "92":
                switch (spHelper.getUserType()) {
                    case 3:
                        startActivity(LowPriceAuditListActivity.newIntent("3"));
                        break;
                    case 8:
                        startActivity(LowPriceAuditListActivity.newIntent("4"));
                        break;
                    case 6:
                    case 7:
                        startActivity(LowPriceAuditListActivity.newIntent("5"));
                        break;
                }
                break;
        }
    }

    private void jumpOrder(MsgCenterBean bean) {
        // The status picks an OrderAllActivity type, which is not a tab index: "12" gives TYPE_2
        // (value 1), and OrderAllActivity selects tab 2 for it; statuses "6" and "8" pass a raw 4.
        // Unlisted statuses open nothing.
        switch (bean.getStatus()) {
            case "5":
            case "7":
            case "10":
                startActivity(OrderAllActivity.newIntent(OrderAllActivity.TYPE_1));
                break;
            case "15":
                startActivity(OrderAllActivity.newIntent(OrderAllActivity.TYPE_0));
                break;
            case "12":
                startActivity(OrderAllActivity.newIntent(OrderAllActivity.TYPE_2));
                break;
            case "6":
            case "8":
                startActivity(OrderAllActivity.newIntent(4));
                break;
            case "21":
            case "22":
                // After-sale statuses 21 and 22 open with argument 1; statuses 31, 33, 35 and 37
                // open with 0.
                startActivity(OrdersAfterSaleActivity.newIntent(1));
                break;
            case "31":
            case "33":
            case "35":
            case "37":
                startActivity(OrdersAfterSaleActivity.newIntent(0));
                break;
        }
    }

    @Override
    protected void getNewData(int page) {
        // Both the parent group and userType must be set by initView before the first page is
        // requested.
        GetMsgDetailListApi api = new GetMsgDetailListApi(page, bean.getMessageType(), userType);
        api.setShowProgress(false);
        doHttpDeal(api);
    }

    @Override
    public void onSafeSuccess(String path, String data) {
        super.onSafeSuccess(path, data);
        switch (path) {
            case "pushMessage/getPushMessageDetail":
                // The parsed page is passed to onResponse in the base list.
                onResponse(jsonToList(data, MsgCenterBean.class));
                break;
            case "pushMessage/updateMessageById":
                // The row is marked by setting checkType to "1", and convert then hides its
                // img_tip.
                MsgCenterBean bean = (MsgCenterBean) mAdapter.getData().get(mSelectedPos);
                bean.setCheckType("1");
                mAdapter.notifyItemChanged(mSelectedPos);
                break;
        }
    }

    private void refreshReadingStatus() {
    }

    /**
     * Static, so it keeps no reference to the activity; the parent group is passed in explicitly.
     */
    private static class MyAdapter extends BaseQuickAdapter<MsgCenterBean, BaseViewHolder> {
        private MsgCenterBean parentMsg;

        public MyAdapter(MsgCenterBean parentMsg) {
            super(R.layout.item_msg_center_detail);
            this.parentMsg = parentMsg;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MsgCenterBean item) {
            // setGone shows img_tip only when checkType is "0". The icon comes from the message's
            // drawableId. The whole row container is registered for child clicks, which initEvent
            // handles.
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(item.getMsg().drawableId))
                    .setGone(R.id.img_tip, TextUtils.equals(item.getCheckType(), "0"))
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.time, item.getPushTime())
                    .addOnClickListener(R.id.container);
            // A read-all parent hides the unread dot on every row, whatever each row's own
            // checkType is.
            if (parentMsg.isReadAll()) {
                helper.setGone(R.id.img_tip, false);
            }
        }
    }
}
