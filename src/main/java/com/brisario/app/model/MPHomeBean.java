/*
 * Holds gardes and trainNumber as plain strings on top of BaseBean; here trainNumber is text,
 * unlike the int in BuyCartProductBean.
 */
package com.brisario.app.model;

import com.selnero.lib.base.BaseBean;

public class MPHomeBean extends BaseBean {
    private String gardes;
    private String trainNumber;

    public String getGardes() {
        return gardes;
    }

    public void setGardes(String gardes) {
        this.gardes = gardes;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }
}
