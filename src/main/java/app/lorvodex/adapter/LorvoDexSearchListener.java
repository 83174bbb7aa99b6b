/*
 * Runs a keyword search on the report list fragment when the keyboard's search action fires. It
 * hides the keyboard, copies the field's text into the view model's list query, shows the loading
 * state and calls loadList with true. Other editor actions are left unconsumed.
 */
package app.lorvodex.adapter;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.bean.vo.LorvoDexListVO;
import com.norvivex.slm.databinding.FragmentLorvoDexManagementListBinding;
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

/**
 * 关键字输入监听-执行搜索
 */
public final class LorvoDexSearchListener implements TextView.OnEditorActionListener {

    public final LorvoDexManagementListFragment fragment;

    public LorvoDexSearchListener(LorvoDexManagementListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LorvoDexManagementListFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean consume = false;
        // Any other action returns false, leaving it to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FragmentLorvoDexManagementListBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeywordSearchText editText = binding.etKey;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etKey");
            ViewUtils.hideKeyboard(editText);
            // loadList takes no keyword, so the query object held by the view model is updated
            // before that call.
            LorvoDexListVO listVO = this$0.getViewModel().listVO;
            FragmentLorvoDexManagementListBinding binding1 = this$0.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // String.valueOf on a null Editable yields "null", not an empty string. An empty field
            // gives "".
            listVO.setKeyword(String.valueOf(binding1.etKey.getText()));
            // The loading state is shown before loadList is called, so it is up before the request
            // starts.
            this$0.showLoadingState();
            this$0.loadList(true);
            consume = true;
        }
        return consume;
    }
}
