/*
 * Sends tiered range prices to producBatch/editProdPrice2. The constructor copies every value of a
 * ModifyRangePriceBean onto this object's own fields. getObservable then passes this object, not
 * the bean, through objectToMap into modifyRangePrice, so the fields declared here hold what is
 * sent. A field added to the bean has no effect until a matching field is added here and copied in
 * the constructor.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.price.ModifyRangePriceBean;

import io.reactivex.Observable;

public class ModifyRangePriceApi extends MyApi {
    private long id;
    private String priceOne;
    private String priceTwo;
    private String priceThree;
    private int userType;
    /**
     * The five selections are Integer, not int, so each one can stay null when the bean has none.
     * The id, userType and ifPreferential fields are primitives and default to 0.
     */
    private Integer selectionOne;
    private Integer selectionTwo;
    private Integer selectionThree;
    private Integer selectionFour;
    private Integer selectionFive;

    private int ifPreferential;

    /**
     * Each setter call mirrors one getter of the bean. Changing a setter afterwards changes what
     * is sent, because the map is built only when getObservable runs.
     */
    public ModifyRangePriceApi(ModifyRangePriceBean bean) {
        this.setId(bean.getId());
        this.setUserType(bean.getUserType());
        this.setPriceOne(bean.getPriceOne());
        this.setPriceTwo(bean.getPriceTwo());
        this.setPriceThree(bean.getPriceThree());
        this.setSelectionOne(bean.getSelectionOne());
        this.setSelectionTwo(bean.getSelectionTwo());
        this.setSelectionThree(bean.getSelectionThree());
        this.setSelectionFour(bean.getSelectionFour());
        this.setSelectionFive(bean.getSelectionFive());
        this.setIfPreferential(bean.getIfPreferential());
    }

    public Integer getSelectionOne() {
        return selectionOne;
    }

    public void setSelectionOne(Integer selectionOne) {
        this.selectionOne = selectionOne;
    }

    public Integer getSelectionTwo() {
        return selectionTwo;
    }

    public void setSelectionTwo(Integer selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public Integer getSelectionThree() {
        return selectionThree;
    }

    public void setSelectionThree(Integer selectionThree) {
        this.selectionThree = selectionThree;
    }

    public Integer getSelectionFour() {
        return selectionFour;
    }

    public void setSelectionFour(Integer selectionFour) {
        this.selectionFour = selectionFour;
    }

    public Integer getSelectionFive() {
        return selectionFive;
    }

    public void setSelectionFive(Integer selectionFive) {
        this.selectionFive = selectionFive;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(String priceOne) {
        this.priceOne = priceOne;
    }

    public String getPriceTwo() {
        return priceTwo;
    }

    public void setPriceTwo(String priceTwo) {
        this.priceTwo = priceTwo;
    }

    public String getPriceThree() {
        return priceThree;
    }

    public void setPriceThree(String priceThree) {
        this.priceThree = priceThree;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public Observable getObservable() {
        // The map is made from the current field values each time this runs, so setters called
        // after construction take effect.
        return post().modifyRangePrice(objectToMap());
    }

    public int getIfPreferential() {
        return ifPreferential;
    }

    public void setIfPreferential(int ifPreferential) {
        this.ifPreferential = ifPreferential;
    }

    @Override
    public String method() {
        return "producBatch/editProdPrice2";
    }
}
