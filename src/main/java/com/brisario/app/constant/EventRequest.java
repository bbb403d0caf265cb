/*
 * Integer codes that tag request events. As interface fields they are implicitly public static
 * final, so any class can read them without an instance.
 */
package com.brisario.app.constant;

public interface EventRequest {

    /**
     * Codes 0 to 30 are consecutive with no gaps or repeats, so a new code should take the next
     * free number to stay distinct.
     */
    int PRODUCT_LIST = 0;
    int BUY_CART_ADD = 1;
    int ADDRESS_ADD_EDIT = 2;

    int RESERVE_CONFIRM = 3;

    int MAIN_ACTIVITY = 4;
    int MA_MAIN_ACTIVITY = 5;
    int WXPAY_REQUEST_CODE = 6;

    /*采购人员-首页*/
    int EVENT_MANAGER_MESSAGE = 7;
    int EVENT_SALE_ORDERLIST = 8;
    int MA_SALE_SELECT_COMMODITY = 9;
    int MA_SALE_PLACE_ORDER_LIST = 10;
    int MA_WARE_PLACE_ORDER_LIST = 11;//仓管人员-首页
    int MA_SALE_PO_SHELF_LIST = 12;
    int MER_HOME_SELECT_GOODS = 13;//公共模块-采购人员-首页

    //资讯未读
    int INFOR_UNREAD=14;
    //资讯未读刷新
    int INFOR_UNREAD_REFRESH=15;

    int MA_CASHBACK_INFO = 16;//资金专区
    int DISCOUNT_TAB_SWITCH = 17;//资金专区-切换tab
    int DISCOUNT_TAB_SUM_RESHRESH = 18;//资金专区-刷新余额
    int WARE_ORDER_MANAGER_NUM = 19;//仓管人员-首页


    int HOME_ACTIVITY_CATEGORY_REFRESH = 20;//商家活动列表刷新


    int DIALOG_EDIT_PRICE_DISMISS = 21;


    int UNMARK_ORDER = 22;//订单设置
    int HOME_PAGE_TAG_SWITCH = 23;//首页-竖向标签

    int SINGLE_SELECTED_COMMODITY = 24; //仓管人员-网络货分拣页面
    int HOME_MSG_UPDATE = 25;//首页-信息列表刷新

    //主页仓管人员选择tag切换/仓管获取未分拣的
    int HOME_TAG_REFRESH = 26;

    //选中分拣
    int HOME_WARE_PITCH_SELECTED = 27;


    //msg 刷信息编号
    int HOME_MSG_NUM = 28;


    int SALE_LOOK_LIST_REFRESH = 29;//限价时段商品列表页面刷新


    //采购人员--为您推荐  平台价格刷新
    int HOME_PLATFORM_PRICE_UPDATE = 30;



    /**
     * Placed apart from the 0 to 30 block, so that block can grow for a long way before it reaches
     * this value.
     */
    int MA_REQUEST_HOME_TAB_REFRESH = 200;
}
