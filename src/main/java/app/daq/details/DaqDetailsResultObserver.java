/*
 * Applies the details response to the collector details screen. Loading is dismissed first in both
 * branches. On success the list layout switches to state 0, the bound-device count and title are
 * filled in, and the details go to the view model. On failure it switches to state 3 and the
 * message is toasted.
 */
package app.daq.details;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.DAQBean;
import com.norvivex.slm.bean.DAQDetailsBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityDaqDetailsBinding;
import com.norvivex.slm.databinding.LayoutDaqDetailsBinding;
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity;
import com.norvivex.slm.ui.daq.details.DAQDetailsViewModel;

import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DaqDetailsResultObserver implements Observer<HttpResult<DAQDetailsBean>> {

    public final DAQDetailsActivity activity;

    public DaqDetailsResultObserver(DAQDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(HttpResult<DAQDetailsBean> it) {
        DAQDetailsActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissLoading();
        if (it.isSuccessful()) {
            ActivityDaqDetailsBinding vb = this$0.binding;
            if (vb == null) {
                // An unassigned binding makes the call above throw an uninitialized-property
                // exception, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            vb.listLayout.showOnly(0);
            DAQDetailsBean countData = it.getData();
            Integer deviceCount = countData == null ? null : countData.getCount();
            // A missing body and a missing count both show as 0: null data gives "0", while a
            // count of 12 gives "12".
            String count = String.valueOf(deviceCount == null ? 0 : deviceCount);
            LayoutDaqDetailsBinding contentVb = this$0.contentBinding;
            if (contentVb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentVb");
                throw null;
            }
            contentVb.textView.setText(this$0.getString(R.string.activity_daq_details_bind_device_count, count));
            DAQDetailsBean data = it.getData();
            DAQBean dataCollectVO = data == null ? null : data.getDataCollectVO();
            // The title gets null when either the body or its collector object is absent.
            this$0.showTitle(dataCollectVO == null ? null : dataCollectVO.getName());
            DAQDetailsViewModel viewModel = this$0.getViewModel();
            DAQDetailsBean detailsData = it.getData();
            Objects.requireNonNull(viewModel);
            // The details data may be null and is handed on as is.
            viewModel.initDetails(detailsData);
        } else {
            ActivityDaqDetailsBinding vb = this$0.binding;
            if (vb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            // Failure selects index 3 instead of the 0 used on success. What each index shows is
            // set by the list layout.
            vb.listLayout.showOnly(3);
            ViewUtils.showToast(it.getMsg());
        }
    }
}
