/*
 * Binds one placed-order card per MaPlaceOrderBean: order code and time in the header, a status
 * label and color chosen from the status code, a remarks row for a rejected review, and a nested
 * read-only goods list. On each bind the goods list is rebuilt by copying every OrderGoodsListBean
 * into a new MaPlaceGoodsBean, the row type MaSalePlaceOrderInnerAdapter expects, and handed to a
 * fresh inner adapter.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.model.ma.MaPlaceOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MaSalePlaceOrderHistroyAdapter extends BaseQuickAdapter<MaPlaceOrderBean, BaseViewHolder> {

    public MaSalePlaceOrderHistroyAdapter() {
        super(R.layout.item_ma_place_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaPlaceOrderBean item) {
        helper.setText(R.id.tv_item_order_list_number, item.getOrderCode())
                .setText(R.id.tv_item_order_list_actual_pay, item.getTime());

        TextView tvStatus = helper.getView(R.id.tv_item_order_list_status);
        // Green is the default: codes 60, 70 and 80 set a label but keep this color, and a code
        // not listed, such as 3, leaves the label text unchanged and still gets green.
        int statusColor = R.color.ma_order_green;

        switch (item.getStatus()) {
            case 0:
                tvStatus.setText("审核中");
                statusColor = R.color.ma_order_green;
                break;

            case 1:
                tvStatus.setText("已通过");
                statusColor = R.color.ma_order_gray;
                break;

            case 2:
                tvStatus.setText("不通过");
                statusColor = R.color.ma_order_red;
                break;

            case 60:
                tvStatus.setText("销售已下单");
                break;
            case 61:
                tvStatus.setText("销售负责人审核通过");
                statusColor = R.color.ma_order_gray;
                break;
            case 62:
                tvStatus.setText("销售负责人审核不通过");
                statusColor = R.color.ma_order_red;
                break;

            case 65:
                tvStatus.setText("仓库已接单");
                statusColor = R.color.ma_order_green;
                break;
            case 68:
                tvStatus.setText("仓库已驳回");
                statusColor = R.color.ma_order_red;
                break;
            case 70:
                tvStatus.setText("仓库已发货");
                break;
            case 75:
                tvStatus.setText("确认到货");
                statusColor = R.color.ma_order_gray;
                break;
            case 80:
                tvStatus.setText("已上架");
                break;
            case 85:
                tvStatus.setText("已下架");
                statusColor = R.color.ma_order_red;
                break;
        }
        // Applied once after the switch, so every status code, listed or not, gets a color from
        // the single statusColor value.
        tvStatus.setTextColor(ContextCompat.getColor(mContext, statusColor));


        // Only status 2 shows the remarks row with the bean's info text; the other rejection
        // codes, 62 and 68, hide it like every other status.
        boolean reject = item.getStatus() == 2;
        if (reject) {
            helper.setGone(R.id.item_order_list_remarks_lay, true)
                    .setText(R.id.tv_item_order_list_remarks, item.getInfo());
        } else {
            helper.setGone(R.id.item_order_list_remarks_lay, false);
        }

        RecyclerView rvOrderList = helper.getView(R.id.rv_item_order_list_product);

        // Requires getOrderGoodsList() to be non-null, because size() is called on it each pass;
        // an empty list gives a nested list with no rows.
        List<MaPlaceGoodsBean> itemList = new ArrayList<>();
        for (int i = 0; i < item.getOrderGoodsList().size(); i++) {
            MaPlaceGoodsBean placeGoodsBean = new MaPlaceGoodsBean();
            OrderGoodsListBean goodsListBean = item.getOrderGoodsList().get(i);
            placeGoodsBean.setName(goodsListBean.getName());
            placeGoodsBean.setCode(goodsListBean.getCode());
            // Concatenating with an empty string turns the getter results into text, which is how
            // price and count are handed to MaPlaceGoodsBean.
            placeGoodsBean.setCurPrice("" + goodsListBean.getGoodsPrice());
            placeGoodsBean.setCurNumber("" + goodsListBean.getGoodsNumber());
            placeGoodsBean.setPriceMode(goodsListBean.getPriceMode());
            placeGoodsBean.setPriceOne(goodsListBean.getPriceOne());
            placeGoodsBean.setPriceTwo(goodsListBean.getPriceTwo());
            placeGoodsBean.setPriceThree(goodsListBean.getPriceThree());
            placeGoodsBean.setSelectionOne(goodsListBean.getSelectionOne());
            placeGoodsBean.setSelectionTwo(goodsListBean.getSelectionTwo());
            placeGoodsBean.setSelectionThree(goodsListBean.getSelectionThree());
            placeGoodsBean.setSelectionFour(goodsListBean.getSelectionFour());
            placeGoodsBean.setSelectionFive(goodsListBean.getSelectionFive());
            placeGoodsBean.setPriceUnit(goodsListBean.getPriceUnit());
            placeGoodsBean.setColour(goodsListBean.getColour());
            placeGoodsBean.setSpecification(goodsListBean.getSpecification());
            placeGoodsBean.setGrade(goodsListBean.getGrade());
            placeGoodsBean.setPriceUnit(goodsListBean.getPriceUnit());
            itemList.add(placeGoodsBean);
        }

        // isEditable stays false here, so the inner rows show the fixed count text and hide the
        // plus and minus controls.
        MaSalePlaceOrderInnerAdapter adapter = new MaSalePlaceOrderInnerAdapter();

        rvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderList.setAdapter(adapter);
        // Data is set after the adapter is attached, so the nested RecyclerView lays out the
        // copied rows from this list.
        adapter.setNewData(itemList);
    }
}
