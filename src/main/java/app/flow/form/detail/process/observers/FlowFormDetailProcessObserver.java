/*
 * Switches the flow form process fragment between its process view and its multi-type state layout
 * according to an HttpResult. The popup is dismissed first, whatever the outcome. On success the
 * multi-type layout is set to child 0 and hidden while processForm is shown and filled with the
 * result data; on failure the layout is set to child 3 and made visible, processForm is hidden and
 * the message is toasted.
 */
package app.flow.form.detail.process.observers;

import app.res.ids.CollectionUtils.ViewUtils;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentLowCodeFlowFormDetailsProcessBinding;
import com.norvivex.slm.ui.form.flow.detail.process.FlowFormDetailProcessFragment;

import java.util.List;

public final class FlowFormDetailProcessObserver implements Observer {

    public final FlowFormDetailProcessFragment fragment;

    public FlowFormDetailProcessObserver(FlowFormDetailProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final FlowFormDetailProcessFragment fragment = this.fragment;
        final HttpResult result = (HttpResult) o;
        fragment.dismissPopup();
        if (result.isSuccessful()) {
            FragmentLowCodeFlowFormDetailsProcessBinding binding = fragment.binding;
            binding.layoutMultiType.showOnly(0);
            View multiTypeLayout = fragment.binding.layoutMultiType;
            multiTypeLayout.setVisibility(View.GONE);
            View flowFormProcessView = fragment.binding.processForm;
            flowFormProcessView.setVisibility(View.VISIBLE);
            // Cast to a raw List: null data passes the cast, while any other non-List value throws
            // ClassCastException.
            fragment.binding.processForm.setData((List) result.getData());
        } else {
            FragmentLowCodeFlowFormDetailsProcessBinding binding = fragment.binding;
            binding.layoutMultiType.showOnly(3);
            View multiTypeLayout2 = fragment.binding.layoutMultiType;
            multiTypeLayout2.setVisibility(View.VISIBLE);
            View flowFormProcessView2 = fragment.binding.processForm;
            flowFormProcessView2.setVisibility(View.GONE);
            ViewUtils.showToast(result.getMsg());
        }
    }
}
