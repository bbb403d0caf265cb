/*
 * Shows the agreement page, read from a file bundled in the app's assets, in a web view under the
 * agreement title.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.webview)
    BridgeWebView mWebView;

    public static Intent newIntent() {
        return new Intent(App.getContext(), AgreementActivity.class);
    }

    @Override
    protected void initView() {
        initTitle(R.string.agreement);
    }

    @Override
    protected void initData() {
        // The page is read from the app's assets folder through the android_asset file URL.
        mWebView.loadUrl("file:///android_asset/xieyi.html");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
