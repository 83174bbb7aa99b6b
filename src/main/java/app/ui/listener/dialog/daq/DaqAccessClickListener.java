package app.ui.listener.dialog.daq;

import OooOO0o.Oooo0oO.OooO0o0.OooOOOO_2;

import android.view.View;

import com.norvivex.slm.dialog.daq.DAQAccessDialog;

/**
 * On every click, runs the supplied click action first and then calls OooOOO0 on the dialog,
 * always in that order.
 */
public final class DaqAccessClickListener implements View.OnClickListener {
    public final OooOO0o.Oooo0oO.OooO0Oo.OooO00o click;
    public final DAQAccessDialog dialog;

    public DaqAccessClickListener(OooOO0o.Oooo0oO.OooO0Oo.OooO00o click, DAQAccessDialog dAQAccessDialog) {
        this.click = click;
        this.dialog = dAQAccessDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = DAQAccessDialog.DEFAULT_VALUE;
        OooOOOO_2.OooO0oO(this.click, "$click");
        OooOOOO_2.OooO0oO(this.dialog, "this$0");
        this.click.invoke();
        this.dialog.OooOOO0();
    }
}
