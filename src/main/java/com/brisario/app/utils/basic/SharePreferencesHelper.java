/*
 * Wraps one shared SPUtils store, named "brisario", with typed getters and setters for session
 * values and string caches. Each getter and setter pair reads and writes the same literal key, so
 * a key renamed in one method but not in its partner leaves the stored value unreachable. The
 * store is a static field, so every instance and the static getSpUtils accessor see the same data.
 * Most getters pass their own default for an absent key, while getToken and getUid rely on the
 * library's single-argument default.
 */
package com.brisario.app.utils.basic;

import com.blankj.utilcode.util.SPUtils;
import com.brisario.app.constant.SpConstants;

public class SharePreferencesHelper implements SpConstants {

    /**
     * Resolved once when the class loads; every key in this class lives in the one "brisario"
     * preferences file.
     */
    private static final SPUtils spUtils = SPUtils.getInstance("brisario");

    /**
     * Exposes the shared store so callers can read or write keys that have no wrapper here.
     */
    public static SPUtils getSpUtils() {
        return spUtils;
    }

    public void setToken(String value) {
        spUtils.put("token", value);
    }

    public String getToken() {
        return spUtils.getString("token");
    }

    public @Role
    int getUserType() {
        // Returns 1 when no user type has been stored. The stored int is returned as is, without
        // being checked against the @Role values.
        return spUtils.getInt("user_type", 1);
    }

    public void setUserType(@Role int type) {
        spUtils.put("user_type", type);
    }

    public String getServiceTel(){
        // Returns an empty string rather than null when no number has been saved.
        return spUtils.getString("service.tel","");
    }

    public void setServiceTel(String value){
        spUtils.put("service.tel", value);
    }

    public void setUid(String value) {
        spUtils.put("uid", value);
    }

    public String getUid() {
        return spUtils.getString("uid");
    }

    public long getDepId() {
        // Returns 0 when no department is stored, so callers cannot tell an unset id from a stored
        // 0.
        return spUtils.getLong("deptId", 0);
    }

    public void setDepId(long value) {
        spUtils.put("deptId", value);
    }

    /**
     * 保存是否登录的状态
     */
    public void setLoginState(boolean state) {
        // getLoginState must use this exact literal key, or it will always read its false default.
        spUtils.put("SHARE_KEY_USER_LOGIN_STATE", state);
    }

    public boolean getLoginState() {
        // Stays false until setLoginState(true) has been called on this store.
        return spUtils.getBoolean("SHARE_KEY_USER_LOGIN_STATE", false);
    }

    public String getSubmitCacheList() {
        // Cache entries are opaque strings; whatever format callers write, they must also parse it
        // themselves.
        return spUtils.getString("submit_cache_list", "");
    }

    public void setSubmitCacheList(String value) {
        spUtils.put("submit_cache_list", value);
    }

    public String getSubmitCode() {
        return spUtils.getString("submit_code", "");
    }

    public void setSubmitCode(String value) {
        spUtils.put("submit_code", value);
    }

    public String getSubmitPitchCode() {
        return spUtils.getString("submit_pitch_code", "");
    }

    public void setSubmitPitchCode(String value) {
        spUtils.put("submit_pitch_code", value);
    }

    public String getImCacheList() {
        return spUtils.getString("im_cache_list", "");
    }

    public void setImCacheList(String value) {
        spUtils.put("im_cache_list", value);
    }

    public String getHomeCategoryCache() {
        return spUtils.getString("home_category_cache", "");
    }

    public void setHomeCategoryCache(String value) {
        spUtils.put("home_category_cache", value);
    }

    public String getNotice() {
        return spUtils.getString("notice_content", "");
    }

    public void setNotice(String value) {
        spUtils.put("notice_content", value);
    }
}
