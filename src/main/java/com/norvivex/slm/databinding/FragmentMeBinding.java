/*
 * Binds fragment_me, rooted at a SwipeRefreshLayout, exposing its profile header, labels, menu
 * entries and user info text views as final fields. bind resolves twenty-three child IDs through
 * required in the constructor's parameter order and passes them, together with the cast root, to a
 * twenty-four-argument constructor. Unlike several other bindings, every ID is looked up once and
 * each stored field gets its own ID. A missing ID throws NullPointerException naming the resource,
 * and a view whose class does not match its parameter throws ClassCastException.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvivex.slm.widget.label.BlueFrameLabel;
import com.norvivex.slm.widget.label.GrayFrameLabel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentMeBinding implements ViewBinding {

    /**
     * Root of the inflated tree and the view getRoot returns. nestedRefreshLayout is the
     * SwipeRefreshLayout found inside it by nested_refresh_layout.
     */
    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final ConstraintLayout menuLayout;

    /**
     * Found by avatar_image. ivAvatar comes from the different ID iv_avatar and is typed as a
     * plain ImageView.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final GrayFrameLabel grayLabel;

    @NonNull
    public final BlueFrameLabel blueLabel;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final SwipeRefreshLayout nestedRefreshLayout;

    /**
     * Filled from name_text, while tvName comes from tv_name. Both are TextViews, and only bind's
     * argument order keeps them apart.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView departmentText;
    @NonNull
    public final ConstraintLayout clLayoutConfig;

    @NonNull
    public final ConstraintLayout clNewsConfig;

    @NonNull
    public final ConstraintLayout clSetting;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * labelNonWorking and labelWorking need only be Views, so the layout may use any widget class
     * for these two IDs. grayLabel and blueLabel, by contrast, must be a GrayFrameLabel and a
     * BlueFrameLabel.
     */
    @NonNull
    public final View labelNonWorking;

    @NonNull
    public final View labelWorking;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvName;


    /**
     * Twenty-four positional parameters with long runs of the same type, such as six TextViews in
     * a row and two groups of three ConstraintLayouts. A shift in bind's arguments still compiles
     * but misassigns widgets.
     */
    public FragmentMeBinding(
            @NonNull SwipeRefreshLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout profileLayout,
            @NonNull ConstraintLayout menuLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull GrayFrameLabel grayLabel,
            @NonNull BlueFrameLabel blueLabel,
            @NonNull LinearLayout listLayout,
            @NonNull SwipeRefreshLayout nestedRefreshLayout,
            @NonNull TextView nicknameText,
            @NonNull TextView nameText,
            @NonNull TextView usernameText,
            @NonNull TextView numberAndIdText,
            @NonNull TextView departmentText,
            @NonNull TextView jobPositionText
    ,
            @NonNull ConstraintLayout clLayoutConfig,
            @NonNull ConstraintLayout clNewsConfig,
            @NonNull ConstraintLayout clSetting,
            @NonNull ImageView ivAvatar,
            @NonNull View labelNonWorking,
            @NonNull View labelWorking,
            @NonNull LinearLayout llUserInfo,
            @NonNull TextView tvCompanyName,
            @NonNull TextView tvName) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.profileLayout = profileLayout;
        this.menuLayout = menuLayout;
        this.avatarImage = avatarImage;
        this.grayLabel = grayLabel;
        this.blueLabel = blueLabel;
        this.listLayout = listLayout;
        this.nestedRefreshLayout = nestedRefreshLayout;
        this.nameText = nameText;
        this.departmentText = departmentText;
        this.clLayoutConfig = clLayoutConfig;
        this.clNewsConfig = clNewsConfig;
        this.clSetting = clSetting;
        this.ivAvatar = ivAvatar;
        this.labelNonWorking = labelNonWorking;
        this.labelWorking = labelWorking;
        this.llUserInfo = llUserInfo;
        this.tvCompanyName = tvCompanyName;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only. Attachment happens in the next step when requested
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // The root cast to SwipeRefreshLayout is evaluated first, so if the layout's top element
        // is another class the cast fails before any child lookup runs.
        return new FragmentMeBinding(
                (SwipeRefreshLayout) rootView,
                required(rootView, R.id.header_layout),
                required(rootView, R.id.profile_layout),
                required(rootView, R.id.menu_layout),
                required(rootView, R.id.avatar_image),
                required(rootView, R.id.gray_label),
                required(rootView, R.id.blue_label),
                required(rootView, R.id.list_layout),
                required(rootView, R.id.nested_refresh_layout),
                required(rootView, R.id.nickname_text),
                required(rootView, R.id.name_text),
                required(rootView, R.id.username_text),
                required(rootView, R.id.number_and_id_text),
                required(rootView, R.id.department_text),
                required(rootView, R.id.job_position_text),
                required(rootView, R.id.cl_layout_config),
                required(rootView, R.id.cl_news_config),
                required(rootView, R.id.cl_setting),
                required(rootView, R.id.iv_avatar),
                required(rootView, R.id.label_non_working),
                required(rootView, R.id.label_working),
                required(rootView, R.id.ll_user_info),
                required(rootView, R.id.tv_company_name),
                required(rootView, R.id.tv_name));
    }

    /**
     * Each call walks the view tree from rootView, so bind performs twenty-three separate
     * searches.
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
