/*
 * Shows enlarged images full screen in one of two modes chosen by the "data" extra. If it holds an
 * image URL, that image is loaded into an ImageView, and tapping it just goes back. If it holds no
 * URL, a banner is built over the "list" extra, starting at an int position that is also passed
 * under "data". Tapping a banner page returns its position as "data" with RESULT_OK.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.client.adapter.EnlargeImageHolder;
import com.selnero.lib.utils.ImageLoad;

import java.util.List;

public class ImageEnlargedActivity extends BaseActivity {
    @BindView(R.id.fullscreen_content)
    ImageView imageView;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_enlarged;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        hideBar();
        // getStringExtra returns null when "data" holds an int, which is how the same key leads
        // into the banner mode.
        String url = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(url)) {
            ImageLoad.errorLoading(mContext, url, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            List<String> list = getIntent().getStringArrayListExtra("list");
            // The start position falls back to 0 when no int is stored under "data".
            int displayPos = getIntent().getIntExtra("data", 0);
            // With no URL and an empty or missing list, nothing is loaded into either view.
            if (list != null && list.size() > 0) {
                imageView.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                banner.setPages(() -> new EnlargeImageHolder(), list);
                // The pages are set first because the start position indexes into that list.
                banner.setcurrentitem(displayPos);
                banner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        Intent intent = new Intent();
                        // pos is the page index within list, sent back under the same key the
                        // caller used for the start position.
                        intent.putExtra("data", pos);
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    }
                });
            }
        }


    }

}
