/*
 * Requests one page, with the page size fixed at 10, from promotion/getNewPromotionList through
 * objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class getNewPromotionListApi extends MyApi {


    public getNewPromotionListApi(int pageNum) {
        this.pageNum = pageNum;
        // Progress display is switched off for this request, unlike SalePostAutoImgApi, which
        // switches it on.
        setShowProgress(false);
    }

    private int pageNum;
    private int pageSize = 10;

    @Override
    public Observable getObservable() {
        return post().getNewPromotionList(objectToMap());
    }

    @Override
    public String method() {
        return "promotion/getNewPromotionList";
    }
}
