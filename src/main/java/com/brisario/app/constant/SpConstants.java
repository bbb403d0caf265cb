/*
 * Key names for values such as the login token, user id, user type, department id, cached lists
 * and the service phone.
 */
package com.brisario.app.constant;

public interface SpConstants {
    String TOKEN = "token";
    String UID = "uid";
    String USER_TYPE = "user_type";
    String HOME_CATEGORY_CACHE = "home_category_cache";



    String DEPT_ID = "deptId"; //部门id
    String SUBMIT_CODE = "submit_code"; //验证码
    String SUBMIT_PITCH_CODE = "submit_pitch_code"; //采购分拣需要的

    String SERVICE_PHONE = "service.tel";

    /**
     * Unlike most keys here, the value is the field name itself, written in uppercase.
     */
    String SHARE_KEY_USER_LOGIN_STATE = "SHARE_KEY_USER_LOGIN_STATE";

    String NOTICE = "notice_content";//通知

    String IM_CACHE_LIST = "im_cache_list";
    String SUBMIT_CACHE_LIST = "submit_cache_list";

}
