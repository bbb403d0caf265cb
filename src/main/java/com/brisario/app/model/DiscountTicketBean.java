/*
 * Carries no data and reports fixed item type 0 to multi-item list adapters.
 */
package com.brisario.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DiscountTicketBean implements MultiItemEntity{
    @Override
    public int getItemType() {
        return 0;
    }
}
