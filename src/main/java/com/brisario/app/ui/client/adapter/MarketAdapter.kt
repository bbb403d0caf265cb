/*
 * Binds each WareHouseListBean in the list to an item_mark row, showing its name in the tv_market
 * view.
 */
package com.brisario.app.ui.client.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.app.R
import com.brisario.app.model.WareHouseListBean

class MarketAdapter : BaseQuickAdapter<WareHouseListBean, BaseViewHolder>(R.layout.item_mark) {

    override fun convert(helper: BaseViewHolder, item: WareHouseListBean?) {
        // A null item passes null as the text.
        helper.setText(R.id.tv_market, item?.name)
    }
}
