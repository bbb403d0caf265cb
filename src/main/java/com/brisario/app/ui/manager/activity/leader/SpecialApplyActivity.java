/*
 * Declares an activity with no behaviour beyond Android's base Activity.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.app.Activity;

public class SpecialApplyActivity extends Activity {
}
