/*
 * Rebuilds the application screen each time the observed LiveData emits an HttpResult. Every
 * emission first dismisses the popup and ends the pull-to-refresh indicator. On success the
 * content layout is cleared, and then one card is inflated for each application group. The card's
 * checkbox shows the group name and uses ApplicationCheckListener to toggle the form area. The
 * card's four-column grid lists the group's forms through a BindItemAdapter registered with
 * ApplicationFormItem. On failure the result's message is only shown as a toast.
 */
package app.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.CommonExtKt;
import app.res.ids.CollectionUtils.ViewUtils;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.ApplicationBean;
import com.norvivex.slm.bean.ApplicationFormBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentApplicationBinding;
import com.norvivex.slm.databinding.ItemViewApplicationBinding;
import com.norvivex.slm.ui.application.ApplicationFragment;
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager;
import com.mitara.base.adapter.BindItemAdapter;
import com.mitara.shadowlayout.ShadowLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationListObserver implements Observer {
    public final ApplicationFragment fragment;

    public ApplicationListObserver(ApplicationFragment applicationFragment) {
        this.fragment = applicationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ApplicationFragment applicationFragment = this.fragment;
        // The emitted value is cast to HttpResult without a check, so any other type fails here
        // with a ClassCastException.
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(applicationFragment, "this$0");
        applicationFragment.dismissPopup();
        FragmentApplicationBinding binding = applicationFragment.binding;
        // binding is read from the fragment again at each use. If it was never set,
        // throwUninitializedPropertyAccessException throws, so the following throw null is never
        // reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The success flag is passed on, so the refresh indicator ends as succeeded or failed to
        // match the result.
        binding.refreshLayout.finishRefresh(httpResult.isSuccessful());
        if (httpResult.isSuccessful()) {
            List list = (List) httpResult.getData();
            binding = applicationFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Old cards are removed before new ones are added, so a repeated emission replaces the
            // list instead of appending to it. A null data list leaves the layout empty.
            binding.contentLayout.removeAllViews();
            if (list != null) {
                for (ApplicationBean applicationBean : (Iterable<ApplicationBean>) list) {
                    Iterable subList = applicationBean.getChildren();
                    if (subList != null) {
                        for (ApplicationFormBean applicationFormBean : (Iterable<ApplicationFormBean>) subList) {
                            // Each form gets its parent group's id before it is displayed, which
                            // ties every grid item to the group it came from.
                            applicationFormBean.setGroupId(applicationBean.getId());
                        }
                    }
                    // The card is inflated with a null parent and attachToRoot false, so it joins
                    // the screen only when addView runs below.
                    View view = LayoutInflater.from(applicationFragment.requireContext())
                            .inflate(R.layout.item_view_application, null, false);
                    // Bind the item views by hand; the last looked-up ID is reported if one is missing
                    int missingId = R.id.cb_show_app;
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_show_app);
                    if (checkBox != null) {
                        missingId = R.id.relativeLayout;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
                        if (relativeLayout != null) {
                            missingId = R.id.rv_form;
                            RecyclerView rvForm = (RecyclerView) view.findViewById(R.id.rv_form);
                            if (rvForm != null) {
                                // The inflated root is cast to ShadowLayout, so the item layout's
                                // root view must be of that type.
                                ShadowLayout rootView = (ShadowLayout) view;
                                ItemViewApplicationBinding applicationBinding = new ItemViewApplicationBinding(rootView, checkBox,
                                        relativeLayout, rvForm);
                                Intrinsics.checkNotNullExpressionValue(applicationBinding, "inflate(LayoutInflater.from(requireContext()))");
                                applicationBinding.checkBox.setOnCheckedChangeListener(new ApplicationCheckListener(applicationBinding));
                                applicationBinding.checkBox.setText(applicationBean.getName());
                                BindItemAdapter adapter = new BindItemAdapter();
                                adapter.register(ApplicationFormBean.class, new ApplicationFormItem());
                                RecyclerView recyclerView = applicationBinding.rvForm;
                                Intrinsics.checkNotNullExpressionValue(recyclerView, "applicationBinding.rvForm");
                                Context context = applicationFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                // The form grid uses four columns through
                                // ForbidScrollGridLayoutManager and plays the fall-down animation
                                // resource.
                                CommonExtKt.setupRecyclerView(recyclerView, adapter, new ForbidScrollGridLayoutManager(context, 4), true, false, null, R.anim.anim_rv_fall_down);
                                // The adapter is filled from the same getChildren() list whose
                                // items were given their group id above.
                                adapter.replaceItems(applicationBean.getChildren());
                                binding = applicationFragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.contentLayout.addView(applicationBinding.rootView);
                                // continue skips the throw below. That throw is reached only when
                                // one of the three view lookups returned null.
                                continue;
                            }
                        }
                    }
                    // missingId holds the last ID tried, so the message names the first missing
                    // view. For example, if cb_show_app is found but relativeLayout is not, the
                    // message names relativeLayout.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            }
        } else {
            ViewUtils.showToast(httpResult.getMsg());
        }
    }
}
