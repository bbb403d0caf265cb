package com.brisario.app.model;

import java.util.List;

/**
 * Home refresh pushed through JPush: the promotion cards to show and the category labels.
 * HomeFragment gets it on bus event 20, or reads it back from the "home.activity.refresh" setting.
 */
public class JPushTypeBean {
    private PromotionDisplay promotionDisplay; // 促销信息
    private List<Category> categories;

    public PromotionDisplay getPromotionDisplay() {
        return promotionDisplay;
    }

    public void setPromotionDisplay(PromotionDisplay promotionDisplay) {
        this.promotionDisplay = promotionDisplay;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * A label for the category with this id (MainDirListBean.id).
     */
    public static class Category {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
