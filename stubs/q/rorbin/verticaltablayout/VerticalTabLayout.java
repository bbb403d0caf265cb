/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): a vertically scrolling column of
 * text tabs bound to a ViewPager. Titles come from the adapter's TabAdapter.getTitle when it
 * implements TabAdapter, else from getPageTitle. Tapping a tab shows its page; the tab of the
 * current page is highlighted (white background, selected text colour). The tabs are rebuilt when
 * the adapter's data changes.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends ScrollView {

    private static final int COLOR_SELECTED = 0xFFFF4081;
    private static final int COLOR_NORMAL = 0xFF757575;

    private final LinearLayout tabContainer;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read here, unlike the library's widget, which takes indicator and tab
     * settings from them; the tab look is fixed in populateTabs and selectTab.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.viewPager = viewPager;
        this.pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(dataSetObserver);
        }
        populateTabs();
    }

    private void populateTabs() {
        tabContainer.removeAllViews();
        if (pagerAdapter == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            CharSequence text;
            // Only getTitle and getBackground are called; the library also shows the icon and
            // badge given by getIcon and getBadge, and draws an indicator beside the selected tab,
            // none of which happens here.
            if (pagerAdapter instanceof TabAdapter) {
                TabAdapter tabAdapter = (TabAdapter) pagerAdapter;
                ITabView.TabTitle title = tabAdapter.getTitle(i);
                text = title == null ? null : title.getContent();
                tab.setTag(title);
                int background = tabAdapter.getBackground(i);
                if (background != 0) {
                    tab.setBackgroundResource(background);
                }
            } else {
                text = pagerAdapter.getPageTitle(i);
            }
            tab.setText(text);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                selectTab(position);
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        selectTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            ITabView.TabTitle title = (ITabView.TabTitle) tab.getTag();
            boolean selected = i == position;
            if (title != null) {
                tab.setTextColor(selected ? title.getColorSelected() : title.getColorNormal());
            } else {
                tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
            if (!(pagerAdapter instanceof TabAdapter) || ((TabAdapter) pagerAdapter).getBackground(i) == 0) {
                tab.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
            }
        }
        if (position >= 0 && position < tabContainer.getChildCount()) {
            final TextView tab = (TextView) tabContainer.getChildAt(position);
            post(() -> {
                // Keep the selected tab in view.
                if (tab.getTop() < getScrollY() || tab.getBottom() > getScrollY() + getHeight()) {
                    smoothScrollTo(0, tab.getTop());
                }
            });
        }
    }
}
