package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;

/**
 * Binding for the alarm record details screen: a FrameLayout root holding the details layout and a
 * MultiTypeLayout. Fields are final and non-null, and only the constructor sets them.
 */
public final class FragmentAlarmRecordDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HardCodeDetailsLayout hcDetailsLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    public FragmentAlarmRecordDetailsBinding(@NonNull FrameLayout rootView,
                                             @NonNull HardCodeDetailsLayout hcDetailsLayout,
                                             @NonNull MultiTypeLayout multiTypeLayout) {
        this.rootView = rootView;
        this.hcDetailsLayout = hcDetailsLayout;
        this.multiTypeLayout = multiTypeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
