/*
 * Adds the Serializable marker to SpannableStringBuilder, with no members of its own.
 */
package com.brisario.app.model.price;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

class MySpannableStringBuilder extends SpannableStringBuilder implements Serializable {
}
