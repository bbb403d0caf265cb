/*
 * Integer codes that tag result events. Their values overlap EventRequest's, so a code only has
 * meaning together with the interface it came from.
 */
package com.brisario.app.constant;

public interface EventResult {
     int BUY_CART_LIST_REFRESH = 0;//购物车刷新
     int RESERVE_CONFIRM_SUCCESS = 1;
     int INFO_UNREAD_REFRESH = 2;
     int MER_HOME_SELECT_GOODS_RESULT = 3;
     /**
      * Declared out of numeric order. Codes 0 to 12 are each used once, so check the whole list
      * before adding one.
      */
     int PRODUCT_LIST_REFRESH = 6;
     int PRODUCT_LIST_RESULT = 4;
     int HOME_PAGE_TAG_SWITCH_RESULT = 5;
     int HOME_MSG_NUM_REFRESH = 7;
     int HOME_MSG_DETAIL_NEW_GOODS_PUT_AWAY  = 8;//仓管专区-新货专区-新货分类上架/商家商品上下架--首页
     int HOME_MSG_DETAIL_NEW_GOODS_PUT_AWAY_ZONE = 9;//仓管专区-新货专区-新货上下架--信息
     int HOME_SWITCH_TAB = 10;//首页点击消息信息，切换tab

     int HOME_SALE_NUM_SHOW = 11;//首页-显示数量
     int HOME_SALE_NUM_CHANGE = 12;//减少数量

}
