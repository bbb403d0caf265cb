/*
 * String key names for ids, lists, flags, positions, order data and user type.
 */
package com.brisario.app.constant;

public interface KeyConstants {
    String ID = "id";
    String EXTRA = "extra";
    String NICKNAME = "nickname";
    String POSITION = "position";
    String LIMIT = "limit";
    String LIST = "list";
    String DATA = "data";
    /**
     * Keys are case-sensitive strings, so this key differs from a lowercase "status".
     */
    String STATUS = "STATUS";
    String TYPE = "type";
    String FLAG = "flag";
    String MODIFY_PSW = "MODIFY_PSW";
    String FROM = "FROM";
    String ORDERLIST = "ORDERLIST";
    String ORDERID = "ORDERID";
    String USERTYPE = "USERTYPE";
    String ACTIVITY_REFRESH = "home.activity.refresh";
    String SERVER = "server";

}
