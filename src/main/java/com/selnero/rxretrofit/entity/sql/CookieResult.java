/*
 * Plain holder for one cached response row, mapped to and from the cookie_result table by
 * CookieDbUtil.
 */
package com.selnero.rxretrofit.entity.sql;

/**
 * 缓存的一条返回数据：接口地址 url、返回内容 result、保存时间 time（毫秒）
 */
public class CookieResult {
    /**
     * Row id from the database. saveCookie sets it from the insert and queryCookieBy sets it from
     * the row. toValues never writes it, so the table assigns ids.
     */
    private long id;
    private String url;
    private String result;
    private long time;

    public CookieResult() {
    }

    /**
     * Leaves id at 0; the database supplies the id on insert.
     */
    public CookieResult(String url, String result, long time) {
        this.url = url;
        this.result = result;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
