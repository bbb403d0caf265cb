/*
 * Scrolls a container view so that whichever of the given input views has focus sits above the
 * soft keyboard, and scrolls it back once the keyboard hides. The static init builds an instance
 * whose constructor registers a keyboard-height listener on the activity. When the height is
 * positive, it scrolls once for the focused view and then gives every input view a shared focus
 * listener, so later focus moves reposition the container against that same keyboard height. When
 * the height is zero, a reset runnable posted 100 ms later returns the scroll to the top and
 * removes those focus listeners.
 */
package com.selnero.lib;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class MoreEditTextAndKeyboard {
    private MoreEditTextAndKeyboard() {
    }

    private View moveLay;
    private View[] etList;

    public static MoreEditTextAndKeyboard init(Activity context, View moveLay, View... etList) {
        return new MoreEditTextAndKeyboard(context, moveLay, etList);
    }

    private MoreEditTextAndKeyboard(Activity context, View moveLay, View... etList) {
        this.moveLay = moveLay;
        this.etList = etList;

        // The reset is deferred rather than run at once, so that a keyboard that reappears within
        // 100 ms can cancel it before the layout jumps back.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (moveLay != null){
                    moveLay.scrollTo(0, 0);
                    for (int i = 0; i < etList.length; i++) {
                        etList[i].setOnFocusChangeListener(null);
                    }
                }
            }
        };

        KeyboardUtils.registerSoftInputChangedListener(context, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                // Any reset still pending from a previous hide is dropped first, so a quick
                // hide-then-show keeps the current scroll offset.
                moveLay.removeCallbacks(runnable);
                if (keyboardHeight > 0) {
                    for (int i = 0; i < etList.length; i++) {
                        View view = etList[i];
                        if (view.hasFocus()) {
                            int[] position = new int[2];
                            view.getLocationOnScreen(position);
                            int height = view.getHeight();
                            int mScreenHeight = ScreenUtils.getScreenHeight();
                            int bottonTabHeight = BarUtils.getNavBarHeight();

                            // The visible bottom edge is the screen height minus the keyboard and
                            // navigation bar. For example, with a 2000 px screen, an 800 px
                            // keyboard and a 100 px bar it is 1100; a view whose bottom sits at
                            // 1250 scrolls the container by 150.
                            int mDistance = mScreenHeight - keyboardHeight - bottonTabHeight;
                            int y = position[1] + height;
                            if (y > mDistance) {
                                int scrollY = y - mDistance;
                                // scrollBy is relative, so this adds to whatever offset the
                                // container already has.
                                moveLay.scrollBy(0, scrollY);
                            }
                            // Only the first focused view found is considered.
                            break;
                        }
                    }

                    // This listener captures the keyboardHeight of the event that created it, and
                    // each new keyboard event installs a fresh one with the new height.
                    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            for (int i = 0; i < etList.length; i++) {
                                View view = etList[i];
                                if (view.hasFocus()) {
                                    int[] position = new int[2];
                                    view.getLocationOnScreen(position);
                                    int height = view.getHeight();
                                    int mScreenHeight = ScreenUtils.getScreenHeight();
                                    int bottonTabHeight = BarUtils.getNavBarHeight();

                                    int mDistance = mScreenHeight - keyboardHeight - bottonTabHeight;
                                    // The current scroll is added back to get the view's
                                    // unscrolled bottom, which makes scrollTo set an absolute
                                    // offset. For example, a bottom of 950 on screen with scrollY
                                    // 150 gives 1100; against a limit of 1100 that is not over, so
                                    // the scroll resets to 0.
                                    int y = position[1] + height + moveLay.getScrollY();
                                    if (y > mDistance) {
                                        int scrollY = y - mDistance;
                                        moveLay.scrollTo(0, scrollY);
                                    } else {
                                        moveLay.scrollTo(0, 0);
                                    }
                                    break;
                                }
                            }
                        }
                    };
                    // The same listener instance goes on every view and replaces any focus
                    // listener those views already had.
                    for (int i = 0; i < etList.length; i++) {
                        etList[i].setOnFocusChangeListener(focusListener);
                    }
                } else {
                    moveLay.postDelayed(runnable, 100);
                }
            }
        });
    }
}
