/*
 * Holds a record of flat scalar fields plus a list of nested MnameBean entries, each reached
 * through plain getters and setters with no checks or derived values. The list is filled from a
 * JSON key whose name differs from the field, and each of its elements becomes one MnameBean.
 */
package com.brisario.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package-private, so only classes in com.brisario.app.model can use it. Field names are in
 * snake_case so they match their JSON keys without annotations. scheduleId is camelCase and maps
 * to the key scheduleId as written.
 */
class test {

    /**
     * Int fields stay 0 when their key is absent, so a zero here cannot be told apart from a
     * missing value.
     */
    private int activity_goods_number;
    private int id;
    private int bid;
    private int actual_elect_amount;
    private String goods_pic_url;
    private String scheduleId;
    private String commodity_name;
    private String user_name;
    private int send_promotion_number;
    private String task_id_collection;
    /**
     * The annotation makes the JSON key mname fill this field, so a key named data is not read
     * into it. The getter and setter still use the name data.
     */
    @SerializedName("mname")
    private List<MnameBean> data;


    private String code;

    /**
     * These fields have no annotation either, so their keys are their field names. grades and
     * grade are separate keys and separate fields, and setting one leaves the other unchanged.
     */
    private String rests;
    private String grades;
    private String packing;
    private String product_area;
    private String features;
    private int number;
    private String colour;
    private String grade;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getProduct_area() {
        return product_area;
    }

    public void setProduct_area(String product_area) {
        this.product_area = product_area;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActivity_goods_number() {
        return activity_goods_number;
    }

    public void setActivity_goods_number(int activity_goods_number) {
        this.activity_goods_number = activity_goods_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getActual_elect_amount() {
        return actual_elect_amount;
    }

    public void setActual_elect_amount(int actual_elect_amount) {
        this.actual_elect_amount = actual_elect_amount;
    }

    public String getGoods_pic_url() {
        return goods_pic_url;
    }

    public void setGoods_pic_url(String goods_pic_url) {
        this.goods_pic_url = goods_pic_url;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public int getSend_promotion_number() {
        return send_promotion_number;
    }

    public void setSend_promotion_number(int send_promotion_number) {
        this.send_promotion_number = send_promotion_number;
    }

    public String getTask_id_collection() {
        return task_id_collection;
    }

    public void setTask_id_collection(String task_id_collection) {
        this.task_id_collection = task_id_collection;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object. It is null until a list is set or parsed.
     */
    public List<MnameBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so the caller and this object share the same list
     * afterwards.
     */
    public void setData(List<MnameBean> data) {
        this.data = data;
    }

    /**
     * Static, so an instance needs no enclosing test object, which lets Gson create list elements
     * on their own. Its two fields map to the keys commodity_code and pic_name.
     */
    public static class MnameBean {

        private String commodity_code;
        private String pic_name;

        public String getCommodity_code() {
            return commodity_code;
        }

        public void setCommodity_code(String commodity_code) {
            this.commodity_code = commodity_code;
        }

        public String getPic_name() {
            return pic_name;
        }

        public void setPic_name(String pic_name) {
            this.pic_name = pic_name;
        }
    }
}
