/*
 * A fragment that only supplies its layout resource to BaseFragment; initView and initData do
 * nothing, and newFragment returns a new instance.
 */
package com.brisario.app.ui.manager.fragment;

import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;

public class MaOrdersFragment extends BaseFragment {


    public static BaseFragment newFragment() {
        return new MaOrdersFragment();
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_orders;
    }

}
