/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): implemented by a ViewPager adapter
 * to give VerticalTabLayout the title (and background resource, 0 = none) of each tab.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
