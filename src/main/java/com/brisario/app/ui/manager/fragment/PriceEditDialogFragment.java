/*
 * Shows a bottom-anchored dialog holding a tab strip and a ViewPager with one page,
 * MaSalePriceEditFragment, built from the MaOrdersManagerBean given to newInstance. onCreate picks
 * a frameless style, onStart sizes and places the window, and onViewCreated builds the page and
 * wires the close button.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.flyco.tablayout.SlidingTabLayout;

public class PriceEditDialogFragment extends DialogFragment {

    /**
     * The bean travels as a Serializable argument and is read back in onViewCreated.
     */
    public static PriceEditDialogFragment newInstance(MaOrdersManagerBean bean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        PriceEditDialogFragment fragment=new PriceEditDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_manager_def_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is set up in onStart, once the dialog exists: it sits at the bottom, spans
        // the full screen width, wraps its content height and is shifted by lp.y.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().measure(0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_top_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_framgent_edit_price,container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaOrdersManagerBean bean= (MaOrdersManagerBean) getArguments().getSerializable("bean");
        ViewPager viewPager=view.findViewById(R.id.viewPager);
        SlidingTabLayout slidingTabLayout=view.findViewById(R.id.slidingTabLayout);
        // titles and fragments are matched by index, and both hold one entry, so getCount returns
        // 1.
        final String[] titles=new String[]{"质量折损"};
        final BaseFragment[] fragments=new BaseFragment[]{MaSalePriceEditFragment.newInstance(bean)};
        // The pager uses the child fragment manager, so the page lives inside this dialog's
        // fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments==null ? 0 : fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // With no call to the parent, pages leaving the screen are not detached by the
            // adapter.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        slidingTabLayout.setViewPager(viewPager,titles);

        view.findViewById(R.id.iv_close).setOnClickListener(v->{
            // Dismisses without throwing even if the state has already been saved.
            dismissAllowingStateLoss();
        });

    }
}
