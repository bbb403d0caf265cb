/*
 * Stand-in for BadgeView (q.rorbin.badgeview): a number badge shown on a target view.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View targetView);

    /** 0 hides the badge; numbers above 99 show as "99+". */
    Badge setBadgeNumber(int badgeNum);
}
