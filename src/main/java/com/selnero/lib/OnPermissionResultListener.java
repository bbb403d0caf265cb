/*
 * Receives the granted or denied permissions of a runtime request, tagged with the caller's
 * request code.
 */
package com.selnero.lib;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionResultListener {

    void onPermissionSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onPermissionError(int requestCode, @NonNull List<String> deniedPermissions);
}
