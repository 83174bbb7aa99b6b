/*
 * Runs a keyword search on the alarm record list when the keyboard's search action fires. It hides
 * the keyboard, copies the keyword field's text into the view model's search object, shows the
 * loading state and reloads the list.
 */
package app.alarm.repository.adapter;

import app.res.ids.CollectionUtils.ViewUtils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.bean.vo.AlarmRecordListVO;
import com.norvivex.slm.ui.application.alarm.list.AlarmRecordListFragment;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final AlarmRecordListFragment fragment;

    public SearchActionListener(AlarmRecordListFragment alarmRecordListFragment) {
        this.fragment = alarmRecordListFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AlarmRecordListFragment alarmRecordListFragment = this.fragment;
        // The fragment is checked before use, so a listener built with a null fragment throws here
        // instead of failing later.
        Intrinsics.checkNotNullParameter(alarmRecordListFragment, "this$0");
        // Only the IME search action is handled. Returning false for other actions lets the default
        // editor handling run.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        KeywordSearchText keywordSearchText = alarmRecordListFragment.binding.etKey;
        Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
        ViewUtils.hideKeyboard(keywordSearchText);
        AlarmRecordListVO listVO = alarmRecordListFragment.getViewModel().getSearchVO();
        // String.valueOf turns a null editor text into the text "null" instead of failing, so
        // setKeyword never receives null.
        listVO.setKeyword(String.valueOf(alarmRecordListFragment.binding.etKey.getText()));
        alarmRecordListFragment.showLoadingState();
        // The keyword is set before this call, so the search object already holds the new keyword
        // when loadList(true) runs.
        alarmRecordListFragment.loadList(true);
        // Returning true marks the search action as consumed.
        return true;
    }
}
