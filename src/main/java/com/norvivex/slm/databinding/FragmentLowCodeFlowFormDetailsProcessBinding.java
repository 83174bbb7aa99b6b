package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.view.process.ProcessFormView;

/**
 * 低代码-流程表单-详情-流程
 */
public final class FragmentLowCodeFlowFormDetailsProcessBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final ProcessFormView processFormView;

    /**
     * Both views must be non-null and are fixed once they are stored in the final fields.
     */
    public FragmentLowCodeFlowFormDetailsProcessBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull ProcessFormView processFormView
    ) {
        this.rootLayout = rootLayout;
        this.multiTypeLayout = multiTypeLayout;
        this.processFormView = processFormView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the frame root, the same instance on every call.
        return rootLayout;
    }
}
