package com.brisario.app.ui.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.brisario.app.ui.client.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** Walks the general manager's path: client MainActivity › Mine tab › an audit row. */
public abstract class GeneralSupport extends AppTestBase {

    /** Logs in as this type, opens the client main screen and its Mine tab, and taps the row's tab. */
    protected static Intent mineRow(int userType, int rowId, int position) {
        loginAs(userType);
        MainActivity main = launch(MainActivity.class);
        tab(main.findViewById(R.id.commonTabLayout), 3);
        tab(main.findViewById(rowId), position);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The row's view with this id, once the screen's list shows at least position + 1 rows. */
    protected static <V extends View> V row(Activity activity, int position, int id) {
        return item(activity.findViewById(R.id.recyclerView), position).findViewById(id);
    }

    /** The rows the screen's list holds. */
    protected static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the title bar's right icon (history). */
    protected static Intent history(Activity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.iv_activity_base_title_right));
        return shadowOf(activity).getNextStartedActivity();
    }
}
