/*
 * App-wide constants for payment identifiers, a request code, server addresses, a cart fee label,
 * price-mode codes and an upload timeout.
 */
package com.brisario.app.constant;

public interface Constants {
    boolean isOnlyUploadVideo = false;


    String WX_APP_ID = "YOUR_WX_APP_ID";
    String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";//微信商户号

    int COMMON_REQUEST_CODE = 168;

    String BASE_URL = "http://www.app-host.example/";
    String LOGO_URL = "https://www.app-host.example/2019/12/15/cd38dacc2b71e248b4cd88e418473d66.jpg";


    /**
     * 购物车运费
     */
    String shopping_fee = "5分/斤";



    /**
     * Price modes are string codes, so compare them with equals, not ==.
     */
    String PRICE_MODE_CONFIRM = "0";
    String PRICE_MODE_MARKET = "1";
    String PRICE_MODE_RANGE_OLD = "2";//范围报价
    String PRICE_MODE_RANGE = "3";//范围报价

    int UPLOAD_TIME_OUT = 60;
    String KEY_DATA = "key.date.trans";
}
