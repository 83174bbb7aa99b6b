/*
 * Exposes the image and text views of one fragment_guide_page as final fields. Both inflate
 * overloads funnel into bind, which casts the root to ConstraintLayout and resolves six children
 * by ID through required, throwing NullPointerException with the resource name if any is absent.
 * Each field gets a distinct ID here, so no two fields share a view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentGuidePageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView guidePageIv;

    @NonNull
    public final TextView guidePageText;

    @NonNull
    public final TextView guidePageTitle;


    /**
     * Parameters map one-to-one onto fields, in the order bind supplies image_view,
     * first_text_view, second_text_view, guide_page_iv, guide_page_text and guide_page_title.
     */
    public FragmentGuidePageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView
    ,
            @NonNull ImageView guidePageIv,
            @NonNull TextView guidePageText,
            @NonNull TextView guidePageTitle) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.guidePageIv = guidePageIv;
        this.guidePageText = guidePageText;
        this.guidePageTitle = guidePageTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout that bind cast from the inflated root, the view a caller
        // hands to the fragment or container.
        return rootLayout;
    }

    @NonNull
    public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true and parent is
        // null, the addView call below throws.
        View root = inflater.inflate(R.layout.fragment_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuidePageBinding bind(@NonNull View rootView) {
        return new FragmentGuidePageBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.image_view),
                required(rootView, R.id.first_text_view),
                required(rootView, R.id.second_text_view),
                required(rootView, R.id.guide_page_iv),
                required(rootView, R.id.guide_page_text),
                required(rootView, R.id.guide_page_title));
    }

    /**
     * Being static and private, it resolves views only inside the root it is given. Each call is a
     * fresh lookup with no caching.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
