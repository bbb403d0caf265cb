/*
 * Opens the product details fragment for one product that a caller passes in. `newIntent` stores a
 * `MaProductsNewBean` under the "data" extra, and `initData` reads that bean back. It then builds
 * `MaCommodityDetailsFragment` from the bean's id, the flag `true` and the bean's app id, and
 * places the fragment in the layout's container.
 */
package com.brisario.app.ui.manager.activity.product;

import android.content.Intent;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.ui.manager.fragment.MaCommodityDetailsFragment;

public class MaProductsDetailEditableActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_frag;
    }

    @Override
    protected void initView() {
        initTitle("重新提交审核");
    }

    @Override
    protected void initData() {
        // This cast needs the intent to carry a `MaProductsNewBean` under "data", which
        // `newIntent` sets up; without that extra, `bean` is null and the next line throws.
        MaProductsNewBean bean = (MaProductsNewBean) getIntent().getSerializableExtra("data");
        // Concatenating with "" turns the numeric id into the string the factory takes, so an id
        // of 42 becomes "42".
        BaseFragment fragment = MaCommodityDetailsFragment.newFragment("" + bean.getId(), true, bean.getAppId());
        // `commitAllowingStateLoss` lets the replace run even after the activity has saved its
        // state, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * The "data" key must match the key that `initData` reads.
     */
    public static Intent newIntent(MaProductsNewBean bean) {
        return new Intent(App.getContext(), MaProductsDetailEditableActivity.class)
                .putExtra("data", bean);
    }
}
