package com.brisario.app.model.price;

import com.brisario.app.utils.XUtils;
import com.selnero.lib.base.BaseBean;

/**
 * 价格阶梯: one quantity tier, startNum to endNum pieces at price. The last tier has no end (0).
 * Serializable through BaseBean, since MaPlaceGoodsBean, passed in Intents, holds a list of them.
 */
public class RangePriceBean extends BaseBean {
    private int startNum;
    private int endNum;
    private double price;
    private String level; // 级别 label, named in validation messages

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The tier's price with its unit, e.g. "5.0元/斤" for unit 1 or "5.0元/件" for unit 2.
     */
    public String getUnitPrice(int unit) {
        return price + XUtils.getPerPrice(unit);
    }
}
