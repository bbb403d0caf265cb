/*
 * Edits a name taken from the "nickname" extra and submits it when the title bar's confirm text is
 * tapped. The "type" extra chooses which API receives the new name; any successful response shows
 * a toast, returns RESULT_OK and closes the screen. The clear icon empties both the field and
 * mName.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaModifyNameApi;
import com.brisario.app.http.PostApi.ModifyNameApi;
import com.socks.library.KLog;

public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    private String mName = "";
    private int type = 0;

    public static Intent newIntent(String name) {
        return new Intent(App.getContext(), ModifyNameActivity.class).putExtra("nickname", name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initView() {
        initTitle(R.string.modify_name);
        setTvRight(R.string.confirm);
        setTvRightTextColor(R.color.color_CC00C800);
        mName = getIntent().getStringExtra("nickname");
        // newIntent puts no "type" extra, so a screen opened through it gets type 0 and uses
        // ModifyNameApi.
        type = getIntent().getIntExtra("type", 0);
        etName.setText(mName);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        mName = etName.getText().toString().trim();
        // The name is trimmed first, so an input of only spaces counts as empty and shows the tip
        // instead of sending a request.
        if (!TextUtils.isEmpty(mName)) {
            if (type == 0)
                doHttpDeal(new ModifyNameApi(mName));
            else
                doHttpDeal(new MaModifyNameApi(spHelper.getUid(), mName, "",""));
        } else
            ToastUtils.showShort(R.string.modify_tips);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        mName = "";
        etName.setText(mName);
    }

    /**
     * apiId is not checked, so any successful response counts as a completed rename: it sets
     * RESULT_OK and closes the screen.
     */
    @Override
    public void onSafeSuccess(String apiId, String result) {
        KLog.e("修改名称成功");
        ToastUtils.showShort(R.string.modify_suc);
        setResult(RESULT_OK);
        finish();
    }
}
