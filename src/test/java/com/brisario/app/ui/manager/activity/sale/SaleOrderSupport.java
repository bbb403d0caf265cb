package com.brisario.app.ui.manager.activity.sale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.app.AppTestBase;
import com.brisario.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the salesperson's order screens: requests by path that keep the others for later
 * (pager pages send theirs in any order), the pages of a pager and the rows of their lists.
 */
public abstract class SaleOrderSupport extends AppTestBase {
    /** Requests taken from the server while waiting for another path. */
    private static final List<RecordedRequest> KEPT = new ArrayList<>();

    @Before
    public void forgetKept() {
        KEPT.clear();
    }

    /**
     * The next request sent to this path; requests to other paths are kept for later calls. The
     * looper's clock moves on meanwhile, so delayed starts (pull-to-refresh lists) run.
     */
    protected static RecordedRequest requestTo(String path) throws InterruptedException {
        for (RecordedRequest request : KEPT)
            if (isTo(request, path)) {
                KEPT.remove(request);
                return request;
            }
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && isTo(request, path))
                return request;
            if (request != null)
                KEPT.add(request);
            else
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        throw new AssertionError("no request to " + path);
    }

    /** Asserts that no request to this path arrives while the looper runs a while. */
    protected static void assertNoneTo(String path) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null)
                KEPT.add(request);
        }
        for (RecordedRequest request : KEPT)
            assertTrue("a request went to " + path, !isTo(request, path));
    }

    /** Shows this page of the activity's pager with this id and returns its fragment. */
    protected static Fragment page(FragmentActivity activity, int pagerId, int position) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        assertTrue("no page " + position, page != null && page.getView() != null);
        return page;
    }

    /** The view with this id in the row at this position of the page's list. */
    protected static <V extends View> V row(Fragment page, int position, int id) {
        return item(page.getView().findViewById(R.id.recyclerView), position).findViewById(id);
    }

    /** The rows the page's list holds. */
    protected static int rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
