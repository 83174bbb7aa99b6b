/*
 * Fills the DAQ edit form once its record has loaded. On a successful result it looks up the name,
 * IoT type and card number views in the activity's low-code layout by key, and fills each one
 * found from the returned record. A failed result changes nothing.
 */
package app.daq.edit.observer;

import app.model.enums.IotType;

import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;
import com.norvivex.slm.bean.DAQBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity;
import com.norvivex.slm.view.select.SelectView;
import com.norvivex.slm.view.singleText.SingleTextView;
import com.norvivex.slm.widget.editText.ThemeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class DaqEditFillObserver implements Observer {
    public final DAQNewEditActivity activity;

    public DaqEditFillObserver(DAQNewEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult result = (HttpResult) obj;
        if (result.isSuccessful()) {
            DAQBean data = (DAQBean) result.getData();
            // Any key may be missing from the layout, so each view can be null and is checked
            // before use.
            ThemeTextView nameView = (SingleTextView) activity.vb.lowCodeLayout.getViewByKey("name");
            SelectView iotTypeView = (SelectView) activity.vb.lowCodeLayout.getViewByKey("iotType");
            ThemeTextView cardNoView = (SingleTextView) activity.vb.lowCodeLayout.getViewByKey("iotCardNo");
            if (nameView != null) {
                nameView.setText(data == null ? null : data.getName());
            }
            // A null record gives a null type string, and every field falls back to null text.
            String iotTypeValue = data == null ? null : data.getIotType();
            IotType iotType = null;
            // Linear scan that keeps the first enum whose type string equals the record's value;
            // with no match the select view is left as it was.
            for (IotType type : IotType.values()) {
                if (Intrinsics.areEqual(type.getType(), iotTypeValue)) {
                    iotType = type;
                    break;
                }
            }
            if (iotType != null && iotTypeView != null) {
                // The select shows the localized label but stores the raw type string as its
                // value.
                iotTypeView.setTextWithValue(CommonExtKt.getResString(iotType.getText()), iotType.getType());
            }
            if (cardNoView == null) {
                return;
            }
            // The card number field is filled from the record's serial number.
            cardNoView.setText(data != null ? data.getSerialNumber() : null);
        }
    }
}
