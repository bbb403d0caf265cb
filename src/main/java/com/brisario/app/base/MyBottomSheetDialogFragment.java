/*
 * Dialog fragment base that replaces the default dialog with a Material BottomSheetDialog, built
 * with the fragment's context and theme, so subclass content appears as a bottom sheet.
 */
package com.brisario.app.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class MyBottomSheetDialogFragment extends BaseDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
