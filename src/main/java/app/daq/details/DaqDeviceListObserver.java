/*
 * Refreshes the device list adapter whenever the observed device list changes. Each DeviceInfoBean
 * is converted with toEquipmentBean, then the adapter's items are replaced and a full redraw is
 * requested.
 */
package app.daq.details;

import androidx.lifecycle.Observer;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.bean.DeviceInfoBean;
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DaqDeviceListObserver implements Observer<List<? extends DeviceInfoBean>> {

    public final DAQDetailsActivity activity;

    public DaqDeviceListObserver(DAQDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends DeviceInfoBean> it) {
        DAQDetailsActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        BindItemAdapter bindItemAdapter = this$0.getAdapter();
        // The size is the list's size when it is a Collection, otherwise 10, so the map loop
        // rarely has to grow the list.
        Collection $this$map$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (Object item$iv$iv : it) {
            $this$map$iv$iv.add(((DeviceInfoBean) item$iv$iv).toEquipmentBean());
        }
        // Clear, add, then notify makes this a full replacement, so an empty list empties the
        // adapter.
        bindItemAdapter.clearItems();
        bindItemAdapter.addAllItems((List) $this$map$iv$iv);
        bindItemAdapter.notifyDataSetChanged();
    }
}
