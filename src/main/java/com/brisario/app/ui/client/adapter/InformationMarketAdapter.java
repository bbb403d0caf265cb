/*
 * Lists MarketInfoBean sections, each showing a title above a nested vertical list of that
 * section's goods rendered by MarketGoodsAdapter.
 */
package com.brisario.app.ui.client.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.MarketInfoBean;
import com.brisario.app.view.MyRecyclerView;

public class InformationMarketAdapter extends BaseQuickAdapter<MarketInfoBean,BaseViewHolder> {

    public InformationMarketAdapter() {
        super(R.layout.item_information_market_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfoBean item) {
        helper.setText(R.id.market_title_tv,item.getTitle());

        // Every bind builds a new MarketGoodsAdapter and LinearLayoutManager for the nested list,
        // so a recycled row never keeps the goods of the section it showed before; setNewData then
        // supplies the current goods.
        MarketGoodsAdapter adapter = new MarketGoodsAdapter(item.getList());
        MyRecyclerView recyclerView = helper.getView(R.id.goods_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getList());
    }
}
