package app.ui.listener.dialog.daq;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norvivex.slm.dialog.daq.DAQAccessDialog;

/**
 * On every click, runs the supplied click action first and then dismisses the dialog,
 * always in that order.
 */
public final class DaqAccessClickListener implements View.OnClickListener {
    public final Function0 click;
    public final DAQAccessDialog dialog;

    public DaqAccessClickListener(Function0 click, DAQAccessDialog dAQAccessDialog) {
        this.click = click;
        this.dialog = dAQAccessDialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.click, "$click");
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        this.click.invoke();
        this.dialog.dismiss();
    }
}
