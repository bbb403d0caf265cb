/*
 * Hosts MaProductCommodityDetailsFragment for one PutAwayConfirmBean. newIntent puts the bean in
 * the "data" extra, and initView reads it back and places the fragment in the container view.
 */
package com.brisario.app.ui.basic.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.model.PutAwayConfirmBean;
import com.brisario.app.ui.manager.fragment.MaProductCommodityDetailsFragment;

public class ContainerActivity extends BaseActivity {
    /**
     * The bean goes in as a Serializable extra under "data", the same key initView reads.
     */
    public static Intent newIntent(PutAwayConfirmBean bean) {
        return new Intent(App.getContext(), ContainerActivity.class).putExtra("data", bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @BindView(R.id.container)
    View mContainer;

    @Override
    protected void initView() {
        initTitle("发货信息入库确认");
        PutAwayConfirmBean bean = (PutAwayConfirmBean) getIntent().getSerializableExtra("data");
        // replace puts this fragment in the container in place of any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MaProductCommodityDetailsFragment.newFragment(bean)).commit();
    }

    @Override
    protected void initData() {

    }


}
