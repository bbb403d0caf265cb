/*
 * Requests runtime permissions through AndPermission and reports the outcome to an optional
 * OnPermissionResultListener with the caller's request code. On denial it also shows a failure
 * toast. If any denied permission has been permanently refused, it additionally opens a
 * non-cancelable dialog that lists those permissions by name and offers to open the app's
 * permission settings screen.
 */
package com.selnero.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class PermissionUtils {
    /**
     * This is the request code passed when showSettingDialog launches the settings screen.
     */
    private final static int REQUEST_CODE_SETTING = 1;

    /**
     * 待申请的权限组
     */
    public static void applyPermission(AppCompatActivity activity, OnPermissionResultListener listener,
                                       int requestCode, String... arrayPermission) {
        // A null listener only skips the callbacks; the request still runs, and the denial toast
        // and dialog still appear.
        AndPermission.with(activity).runtime().permission(arrayPermission).onGranted(grantPermissions -> {
            if (listener != null) {
                listener.onPermissionSucceed(requestCode, grantPermissions);
            }
        }).onDenied(deniedPermissions -> {
            if (listener != null) {
                listener.onPermissionError(requestCode, deniedPermissions);
            }
            ToastUtils.showShort(R.string.failure);
            //始终未勾选提示框跳转到应用信息界面
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                PermissionUtils.showSettingDialog(activity, deniedPermissions);
            }
        }).start();

    }

    /**
     * 始终勾选弹出框提醒
     */
    public static void showSettingDialog(Context context, final List<String> permissions) {
        //获取权限对应的名称
        List<String> permissionNames = Permission.transformText(context, permissions);
        // The readable permission names are joined one per line into the formatted message.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        // Because the dialog is non-cancelable, the user must choose either the settings button or
        // the cancel button.
        new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> {
                    AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            // Choosing cancel shows the same failure text as the denial toast.
            Toast.makeText(context, context.getString(R.string.failure), Toast.LENGTH_SHORT).show();
            dialog.cancel();
        }).show();
    }
}
