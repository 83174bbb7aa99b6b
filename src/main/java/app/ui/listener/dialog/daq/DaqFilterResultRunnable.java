package app.ui.listener.dialog.daq;

import OooOO0o.Oooo0oO.OooO0Oo.OooOo;
import OooOO0o.Oooo0oO.OooO0o0.OooOOOO_2;

import com.norvivex.slm.dialog.daq.DAQManagerFilterDialog;

import java.util.HashMap;

/**
 * Hands the filter result map to the dialog's choiceCallback when run, so delivery can be
 * scheduled instead of done inline. choiceCallback must be an OooOo or the cast fails.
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
        int i = DAQManagerFilterDialog.DEFAULT_INDEX;
        OooOOOO_2.OooO0oO(this.dialog, "this$0");
        OooOOOO_2.OooO0oO(this.result, "$result");
        ((OooOo) this.dialog.choiceCallback).invoke(this.result);
    }
}
