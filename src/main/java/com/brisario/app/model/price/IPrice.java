/*
 * Declares a per-unit label and display-formatted price text for price types.
 */
package com.brisario.app.model.price;

public interface IPrice {

    String getPerUnit();
    CharSequence getDisplayPriceFormat();
}
