/*
 * Pushes the observed item list into the hard-coded details layout of the content binding, then
 * calls init on that layout. This runs on every change, so init sees the latest items each time.
 */
package app.daq.details;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.databinding.LayoutDaqDetailsBinding;
import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity;
import com.mitara.lowcode.LowCodeLayout;

import java.util.List;

public final class DaqItemsObserver implements Observer<List> {

    public final DAQDetailsActivity activity;

    public DaqItemsObserver(DAQDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List it) {
        DAQDetailsActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null list fails here with an exception before any view is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        LayoutDaqDetailsBinding contentVb = this$0.contentBinding;
        if (contentVb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentVb");
            throw null;
        }
        contentVb.hcCodeDetailsLayout.setItems(it);
        // The binding is read again instead of reusing the earlier local. Both reads throw the
        // same exception if it is unset.
        LayoutDaqDetailsBinding contentVb1 = this$0.contentBinding;
        if (contentVb1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentVb");
            throw null;
        }
        HardCodeDetailsLayout layout = contentVb1.hcCodeDetailsLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "contentVb.hcCodeDetailsLayout");
        layout.init();
    }
}
