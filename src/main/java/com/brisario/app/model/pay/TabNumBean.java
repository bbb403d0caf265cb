package com.brisario.app.model.pay;

/**
 * TopTab item number
 */
public class TabNumBean {
    /**
     * Public fields without accessors; both read 0 until assigned.
     */
    public int id;
    public int num;
}
