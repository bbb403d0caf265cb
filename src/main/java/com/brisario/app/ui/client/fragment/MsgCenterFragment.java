package com.brisario.app.ui.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseListFragment;
import com.brisario.app.http.PostApi.GetMsgCenterListApi;
import com.brisario.app.http.PostApi.UpdateMsgAllApi;
import com.brisario.app.model.MsgCenterBean;
import com.brisario.app.ui.client.activity.MsgCenterDetailActivity;
import com.selnero.lib.StatusBarView;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.util.List;

/**
 * Message-centre list with one row per message type. The summed unread total is kept in sum and
 * published on the bus with codes 4 and 7 whenever it changes.
 */
public class MsgCenterFragment extends BaseListFragment {
    public static final int REQUEST_CODE = 1633;

    @BindView(R.id.statusBar)
    StatusBarView statusBar;
    @BindView(R.id.title)
    TextView title;


    /**
     * Last published total. Zero means nothing has been posted yet, so a zero total is always
     * posted again.
     */
    int sum = 0;

    /*
     用户类型
     */
    private String userType = "1";


    public static MsgCenterFragment newInstance() {
        Bundle b = new Bundle();
        MsgCenterFragment f = new MsgCenterFragment();
        f.setArguments(b);
        return f;
    }
    public static MsgCenterFragment newInstance(String res) {
        Bundle b = new Bundle();
        b.putString("data",res);
        MsgCenterFragment f = new MsgCenterFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initView() {
        // A non-empty "data" argument overrides the default userType. A null or empty argument
        // keeps "1". Only "2" shows the status bar and title.
        if(getArguments()!=null){
            String type = getArguments().getString("data");
            if(!TextUtils.isEmpty(type)){
                this.userType = type;
            }
        }
        super.initView();
        if(TextUtils.equals(userType,"2")){
            statusBar.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }

    @Override
    protected void getNewData(int page) {
        GetMsgCenterListApi httpApi = new GetMsgCenterListApi(page,userType);
        httpApi.setShowProgress(false);
        doHttpDeal(httpApi);
    }

    /**
     * The first onResume only sets this flag. From the second onResume on, the current page is
     * reloaded.
     */
    private boolean isResumeLoad = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isResumeLoad) {
            getNewData(page);
        } else {
            isResumeLoad = true;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        subscribeBus(25);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) return;
                MsgCenterBean item = (MsgCenterBean) adapter.getData().get(position);
                startActivityForResult(MsgCenterDetailActivity.newIntent(item), REQUEST_CODE);
                // For rows flagged isReadAll, the server is told to mark that whole message type
                // as read once the detail screen is opened.
                if (item.isReadAll()) {
                    doHttpDeal(new UpdateMsgAllApi(item.getMsg().messageType,userType));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the detail screen reloads page 1 whatever resultCode is.
        if (requestCode == REQUEST_CODE) {
            getNewData(1);
        }
    }

    @Override
    public void onSafeSuccess(String apiCode, String response) {
        super.onSafeSuccess(apiCode, response);
        switch (apiCode) {
            case "pushMessage/getPushMessageInfo":
                BaseBeans<MsgCenterBean> data = jsonToList(response, MsgCenterBean.class);
                onResponse(data);
                // A null or empty list leaves the published total untouched.
                if (data.getData() != null && data.getData().size() > 0) {
                    refreshTotalNum(data.getData());
                }
                break;
        }
    }

    private void refreshTotalNum(List<MsgCenterBean> data) {
        int total = 0;
        for (int i = 0; i < data.size(); i++) {
            total += data.get(i).getTotal();
        }
        // An unchanged non-zero total is not posted again. For example, rows of 2 and 3 give 5,
        // which is posted once and then skipped until the sum differs.
        if (sum != 0 && sum == total) {
            return;
        }
        sum = total;
        postRxBus(4, 7, sum);
    }

    int index;

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // Event 25 carries one bean. It replaces the row with the same message type, or is
        // appended as a new row.
        if (event.getRequestCode() == 25) {
            if (event.getData() != null) {
                //刷新
                final MsgCenterBean bean = (MsgCenterBean) event.getData();
                boolean isNewType = true;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // index is a field read later inside the posted Runnable. The break right
                    // after a match keeps it on the matching row.
                    index = i;
                    MsgCenterBean temp = (MsgCenterBean) mAdapter.getData().get(i);
                    if (TextUtils.equals(bean.getMsgType(), temp.getMessageType())) {
                        isNewType = false;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.getData().set(index, bean.clone());
                                    mAdapter.notifyItemChanged(index);
                                }
                            });
                        }
                        break;
                    }
                }
                if (isNewType) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addData(bean.clone());
                            }
                        });
                    }
                }
                refreshTotalNum(mAdapter.getData());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    private static class MyAdapter extends BaseQuickAdapter<MsgCenterBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_msg_center);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MsgCenterBean item) {
            // The badge is hidden when total is 0 or below. Taps on the container go to the
            // item-child listener set in initEvent.
            helper.setVisible(R.id.tv_num, item.getTotal() > 0)
                    .setText(R.id.subTitle, item.getContent())
                    .setText(R.id.time, item.getSimpleTime())
                    .setText(R.id.title, item.getMsg().title)
                    .setText(R.id.tv_num, item.getNum())
                    .addOnClickListener(R.id.container);
            ((ImageView) helper.getView(R.id.img)).setImageResource(item.getMsg().drawableId);

        }
    }
}
