/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2): called when the user
 * declines a forced update.
 */
package com.allenliu.versionchecklib.v2.listener;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
