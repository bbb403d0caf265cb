/*
 * Stand-in for GifView (com.cunoraz.gifview.library): the app only shows / hides these views, and
 * this stand-in declares no gif attribute, so it is a plain View (its background comes from XML).
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
