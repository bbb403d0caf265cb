/*
 * Holds one goods submission, from basic product text to warehouse entries and locally picked
 * media, and makes it Parcelable so it can be passed between Android components. writeToParcel
 * first lets the PriceImpParcelable superclass write its part, then writes this class's fields in
 * a fixed order. The Parcel constructor reads them back in exactly that order, and CREATOR routes
 * Android's unparcelling to that constructor. Nullable boxed numbers travel as a presence byte,
 * followed by the value only when it is present. getPriceModeOrType and getDisPlayPrice override
 * superclass methods by reading the inherited price mode and first price.
 */
package com.brisario.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisario.app.model.price.PriceImpParcelable;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SubmitGoodsBean extends PriceImpParcelable implements Parcelable {

    private long id;
    private String goodsPicUrl;
    private String videoUrl;
    private String name;
    private String code;
    /**
     * Several text fields are initialised to empty strings instead of null for a bean built with
     * the no-arg constructor. Unparcelling overwrites them with whatever was written, which may be
     * null.
     */
    private String costPrice = "";
    private String packing;
    private String yield = "";
    private String rests;
    private String productArea;
    private String arrivalTime = "";
    private String specification;
    private String features = "";
    private String grade;
    /**
     * ifOrder is a String here, while ifPreferential, ifStick and ifSortingWareh are boxed Integer
     * values and so can be null.
     */
    private String ifOrder;
    private String colour;
    private String varieties;
    private String salesDesc = "";
    private List<String> urls;
    private List<WareHouseListBean> wareHouseList;
    private String commodityName;
    private String commodityCode;
    private String unitWeight;
    private String wareHousePlace;
    private Double wareHouseWeight;


    private Integer ifPreferential;
    private Integer ifStick = 0;
    private Integer ifSortingWareh = 0;
    //是否是个人新增的信息
    protected boolean isUpload = false;
    /**
     * The protected media lists and the path-to-URL map are parcelled as typed lists. A null list
     * is written by writeTypedList as absent and comes back null, except that getMapList replaces
     * a null mapList with a new empty list.
     */
    protected List<LocalMedia> videoList;
    protected List<LocalMedia> imageList;
    protected List<PathUrlMap> mapList;
    protected String warehouseLocation;
    /**
     * Boxed but defaulting to 0. It can only become null when a parcel marks it absent, since
     * setFinish takes an int.
     */
    protected Integer finish = 0;

    /**
     * Rebuilds a bean from a parcel produced by writeToParcel. super(in) must run first so the
     * superclass consumes its own data before id is read. Every read below mirrors one write in
     * the same position. Changing the order, or adding a field on one side only, shifts every
     * later read onto the wrong bytes.
     */
    protected SubmitGoodsBean(Parcel in) {
        super(in);
        id = in.readLong();
        // Presence byte: 0 means the writer had null and no int follows, so the next read is
        // arrivalTime; any other byte means an int follows. For ifPreferential = 5 the parcel
        // holds byte 1 then int 5.
        if (in.readByte() == 0) {
            ifPreferential = null;
        } else {
            ifPreferential = in.readInt();
        }
        arrivalTime = in.readString();
        code = in.readString();
        colour = in.readString();
        commodityCode = in.readString();
        commodityName = in.readString();
        costPrice = in.readString();
        features = in.readString();
        goodsPicUrl = in.readString();
        videoUrl = in.readString();
        grade = in.readString();
        ifOrder = in.readString();
        name = in.readString();
        packing = in.readString();
        // isUpload is stored as a single byte, 1 for true and 0 for false, between packing and
        // productArea.
        isUpload = in.readByte() != 0;
        productArea = in.readString();
        rests = in.readString();
        salesDesc = in.readString();
        specification = in.readString();
        unitWeight = in.readString();
        varieties = in.readString();
        yield = in.readString();
        if (in.readByte() == 0) {
            finish = null;
        } else {
            finish = in.readInt();
        }
        // urls is a plain string list, while the typed lists need their element type's CREATOR to
        // rebuild each item.
        urls = in.createStringArrayList();
        wareHouseList = in.createTypedArrayList(WareHouseListBean.CREATOR);
        warehouseLocation = in.readString();
        videoList = in.createTypedArrayList(LocalMedia.CREATOR);
        imageList = in.createTypedArrayList(LocalMedia.CREATOR);
        mapList = in.createTypedArrayList(PathUrlMap.CREATOR);
        if (in.readByte() == 0) {
            ifStick = null;
        } else {
            ifStick = in.readInt();
        }
        if (in.readByte() == 0) {
            ifSortingWareh = null;
        } else {
            ifSortingWareh = in.readInt();
        }
        // wareHouseWeight uses the same presence-byte scheme but with a double, so the value after
        // a 1 byte is read with readDouble to match writeDouble.
        if (in.readByte() == 0) {
            wareHouseWeight = null;
        } else {
            wareHouseWeight = in.readDouble();
        }
        wareHousePlace = in.readString();
    }

    /**
     * Writes the superclass data first, then this class's fields in the exact sequence the Parcel
     * constructor reads them. The flags argument is passed only to the superclass.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        // Boxed values need a marker byte because Parcel has no null int. Writing 0 here tells the
        // reader to skip the value.
        if (ifPreferential == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ifPreferential);
        }
        dest.writeString(arrivalTime);
        dest.writeString(code);
        dest.writeString(colour);
        dest.writeString(commodityCode);
        dest.writeString(commodityName);
        dest.writeString(costPrice);
        dest.writeString(features);
        dest.writeString(goodsPicUrl);
        dest.writeString(videoUrl);
        dest.writeString(grade);
        dest.writeString(ifOrder);
        dest.writeString(name);
        dest.writeString(packing);
        dest.writeByte((byte) (isUpload ? 1 : 0));
        dest.writeString(productArea);
        dest.writeString(rests);
        dest.writeString(salesDesc);
        dest.writeString(specification);
        dest.writeString(unitWeight);
        dest.writeString(varieties);
        dest.writeString(yield);
        if (finish == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(finish);
        }
        dest.writeStringList(urls);
        dest.writeTypedList(wareHouseList);
        dest.writeString(warehouseLocation);
        dest.writeTypedList(videoList);
        dest.writeTypedList(imageList);
        dest.writeTypedList(mapList);
        if (ifStick == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ifStick);
        }
        if (ifSortingWareh == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ifSortingWareh);
        }
        if (wareHouseWeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(wareHouseWeight);
        }
        dest.writeString(wareHousePlace);
    }

    /**
     * Returns 0, declaring that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparcelling looks up this static CREATOR field. createFromParcel hands the parcel
     * to the protected constructor, and newArray allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<SubmitGoodsBean> CREATOR = new Creator<SubmitGoodsBean>() {
        @Override
        public SubmitGoodsBean createFromParcel(Parcel in) {
            return new SubmitGoodsBean(in);
        }

        @Override
        public SubmitGoodsBean[] newArray(int size) {
            return new SubmitGoodsBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getIfPreferential() {
        return ifPreferential;
    }

    public void setIfPreferential(Integer ifPreferential) {
        this.ifPreferential = ifPreferential;
    }

    /**
     * No-arg constructor for building a bean in code; fields keep their declared defaults.
     */
    public SubmitGoodsBean() {
    }

    public List<LocalMedia> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<LocalMedia> videoList) {
        this.videoList = videoList;
    }

    public List<LocalMedia> getImageList() {
        return imageList;
    }

    public String getWarehouseLocation() {
        return warehouseLocation;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    /**
     * Supplies the superclass with the inherited price mode as its mode-or-type value.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(String ifOrder) {
        this.ifOrder = ifOrder;
    }

    public Integer getIfStick() {
        return ifStick;
    }

    public void setIfStick(Integer ifStick) {
        this.ifStick = ifStick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }
    /**
     * Reports the inherited first price, from getPriceOne, as the displayed price.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public int getIfSortingWareh() {
        return ifSortingWareh;
    }

    public void setIfSortingWareh(int ifSortingWareh) {
        this.ifSortingWareh = ifSortingWareh;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<WareHouseListBean> getWareHouseList() {
        return wareHouseList;
    }

    public void setWareHouseList(List<WareHouseListBean> wareHouseList) {
        this.wareHouseList = wareHouseList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImageList(List<LocalMedia> imageList) {
        this.imageList = imageList;
    }

    /**
     * Lazily creates and stores an empty list when none exists. Callers therefore always get a
     * non-null list, and items they add stay on this bean and are written by writeToParcel.
     */
    public List<PathUrlMap> getMapList() {
        if (mapList == null) {
            mapList = new ArrayList<>();
        }
        return mapList;
    }

    public void setMapList(List<PathUrlMap> mapList) {
        this.mapList = mapList;
    }

    public String getWareHousePlace() {
        return wareHousePlace;
    }

    public void setWareHousePlace(String wareHousePlace) {
        this.wareHousePlace = wareHousePlace;
    }

    public Double getWareHouseWeight() {
        return wareHouseWeight;
    }

    public void setWareHouseWeight(Double wareHouseWeight) {
        this.wareHouseWeight = wareHouseWeight;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public boolean isUpload() {
        return isUpload;
    }

    /**
     * Sets the flag read by isUpload; writeToParcel stores it as one byte.
     */
    public void setUpload(boolean upload) {
        isUpload = upload;
    }
}
