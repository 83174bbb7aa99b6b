/*
 * Gives callers typed handles on the views of the activity_we_chat_password_binding_account
 * layout. Either inflate overload builds the view tree and passes its root to bind. bind fetches
 * each child by id through required and hands them to the constructor in parameter order, and the
 * constructor only stores them. If any id is absent, bind throws before an instance exists, so
 * every field is non-null. No state is kept beyond these final references, and getRoot returns the
 * LinearLayout that bind received.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 微信密码绑定账户视图绑定类
 * ViewBinding generated from XML: activity_we_chat_password_binding_account.xml
 */
public final class ActivityWeChatPasswordBindingAccountBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FillStyleButton btn;

    @NonNull
    public final CheckBox cbPasswordVisibility;

    @NonNull
    public final ThemeEditText passwordEditText;

    @NonNull
    public final ThemeEditText accountEditText;

    @NonNull
    public final TextView tvCut;
    /**
     * Same EditText object as accountEditText, since both come from the R.id.et_account lookup.
     * That view must therefore also pass the ThemeEditText cast, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;


    /**
     * bind fetches formLayout and casts it to ConstraintLayout, so the layout must contain it, but
     * no field keeps it.
     */
    public ActivityWeChatPasswordBindingAccountBinding(
            @NonNull LinearLayout root,
            @NonNull FillStyleButton btn,
            @NonNull CheckBox cbPasswordVisibility,
            @NonNull ConstraintLayout formLayout,
            @NonNull ThemeEditText passwordEditText,
            @NonNull ThemeEditText accountEditText,
            @NonNull TextView tvCut,
            @NonNull EditText etAccount,
            @NonNull EditText etPassword) {
        this.rootLayout = root;
        this.btn = btn;
        this.cbPasswordVisibility = cbPasswordVisibility;
        this.passwordEditText = passwordEditText;
        this.accountEditText = accountEditText;
        this.tvCut = tvCut;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
    }

    /**
     * 获取根视图
     *
     * @return 根LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWeChatPasswordBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeChatPasswordBindingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can give the root its layout params. Attachment
        // happens below because inflate with attachToRoot true would return the parent, and bind
        // needs the layout's own LinearLayout root.
        View root = inflater.inflate(R.layout.activity_we_chat_password_binding_account, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeChatPasswordBindingAccountBinding bind(@NonNull View rootView) {
        // Each required call infers its view class from the constructor parameter at the same
        // position. A view of another class at that id therefore fails here with
        // ClassCastException rather than inside required.
        return new ActivityWeChatPasswordBindingAccountBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn),
                required(rootView, R.id.cb_password_visibility),
                required(rootView, R.id.form_layout),
                // passwordEditText and accountEditText are the boxes the code reads as etPassword and etAccount
                required(rootView, R.id.et_password),
                required(rootView, R.id.et_account),
                required(rootView, R.id.tv_cut),
                required(rootView, R.id.et_account),
                required(rootView, R.id.et_password));
    }

    /**
     * findViewById searches rootView and all its descendants. A null result throws with the id's
     * full resource name, so a layout that lacks the id is reported by name.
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
