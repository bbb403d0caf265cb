/*
 * Stand-in for BigImageViewPager (cc.shinichi.library): start() opens a full-screen black dialog
 * with a swipeable pager of the image URLs (loaded with Glide), opened at the given index, with a
 * "n/total" counter, an optional close button, and tap-to-close when enabled.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private List<String> imageList = new ArrayList<>();
    private int index;
    private boolean enableClickClose;
    private boolean showCloseButton;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** The activity to show the preview over (held weakly, as the instance is shared). */
    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        return this;
    }

    /** The image shown first (0-based). */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** This preview has no download button; the app always passes false. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        // The flag is ignored in this stub, while the library shows a download button in the
        // preview when it is true.
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public void start() {
        Context context = contextRef.get();
        // A missing context or an empty list makes start() return silently here, unlike the
        // library, which throws IllegalArgumentException for each.
        if (context == null || imageList.isEmpty()) {
            return;
        }
        final List<String> images = new ArrayList<>(imageList);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(context, 16);
        counter.setPadding(padding, padding, padding, padding);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        if (showCloseButton) {
            TextView close = new TextView(context);
            close.setText("\u00D7");
            close.setTextColor(Color.WHITE);
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            close.setPadding(padding, padding / 2, padding, padding);
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        final boolean clickClose = enableClickClose;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (clickClose) {
                    imageView.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        // An out-of-range index is clamped here rather than rejected as in the library: with three
        // images, index 5 gives min(5, 2) = 2 and opens the third image, and -1 gives max(0, -1) =
        // 0.
        int start = Math.max(0, Math.min(index, images.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + images.size());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
