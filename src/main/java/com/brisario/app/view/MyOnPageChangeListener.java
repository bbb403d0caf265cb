/*
 * Gives all three ViewPager page-change callbacks empty bodies; a subclass can override only the
 * ones it needs.
 */
package com.brisario.app.view;

import androidx.viewpager.widget.ViewPager;

public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
