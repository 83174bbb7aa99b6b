package app.ui.listener.dialog.daq;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.dialog.daq.DAQManagerFilterDialog;

import java.util.HashMap;

/**
 * Hands the filter result map to the dialog's choiceCallback when run, so delivery can be
 * scheduled instead of done inline. choiceCallback must be a Function1 or the cast fails.
 */
public final class DaqFilterResultRunnable implements Runnable {
    public final DAQManagerFilterDialog dialog;
    public final HashMap result;

    public DaqFilterResultRunnable(DAQManagerFilterDialog dAQManagerFilterDialog, HashMap hashMap) {
        this.dialog = dAQManagerFilterDialog;
        this.result = hashMap;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Intrinsics.checkNotNullParameter(this.result, "$result");
        ((Function1) this.dialog.choiceCallback).invoke(this.result);
    }
}
