/*
 * Carries one picture location for the home carousel.
 */
package com.brisario.app.model;

/**
 * 首页轮播图 (home/getHomeBanner).
 */
public class InfoBannerBean {
    private String url; // picture path

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
