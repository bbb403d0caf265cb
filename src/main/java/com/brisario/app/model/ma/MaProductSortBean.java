/*
 * Plain data for one product category: id, category code, display name and specification, all kept
 * as text, with only getters and setters.
 */
package com.brisario.app.model.ma;

/**
 * 商品分类 node (producBatch/qryMainDirInfo); an empty child list means a leaf.
 */
public class MaProductSortBean {
    private String id;
    private String code; // 分类编码
    private String name;
    /**
     * Specification is shown as received and is not parsed here.
     */
    private String specification; // 规格

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
