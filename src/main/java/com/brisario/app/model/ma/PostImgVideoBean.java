package com.brisario.app.model.ma;

/**
 * 上传结果 (producBatch/addImgInfo and the other upload calls): the uploaded files' urls,
 * comma-separated in upload order.
 */
public class PostImgVideoBean {
    private String imgUrls;

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
