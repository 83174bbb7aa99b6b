package com.norvivex.slm.ui.todo

import android.content.Context
import android.view.View
import app.ext.setupMultiTypeLayout
import app.ext.getStringRes
import app.todo.ui.SearchSelectHandler
import app.ktx.core.view.setDebounceClick
import app.res.ids.CollectionUtils.ViewUtils.dp2px
import app.util.getStatusBarHeight
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogTodoSearchBinding
import com.norvivex.slm.dialog.appForm.AppFormSelectDialog
import com.mitara.base.popup.BaseBottomPopupView
import kotlin.jvm.internal.Ref

class TodoSearchDialog(context: Context) : BaseBottomPopupView(context) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Assigned in `onCreate`, so `onShow` and the click handlers depend on `onCreate` having run
     * first.
     */
    lateinit var viewBinding: DialogTodoSearchBinding

    /**
     * The default does nothing, so Confirm without `setOnCallback` only dismisses the popup.
     */
    private var callback: (List<String>, String?, String?) -> Unit = { _, _, _ -> }

    /**
     * Read on creation and on each show to hide or show the originator picker.
     */
    var visibleOriginator: Boolean = true

    var visibleAppOrForm: Boolean = true

    override fun onCreate() {
        viewBinding = DialogTodoSearchBinding.bind(bindingRootView)

        viewBinding.viewTop.setPadding(0, getContext().getStatusBarHeight() + dp2px(50), 0, 0)
        viewBinding.multiTypeLayout.setupMultiTypeLayout(context)
        viewBinding.viewMember.title = getStringRes(R.string.the_originator)
        viewBinding.viewMember.maxSize = 1
        viewBinding.viewSelect.title = getStringRes(R.string.app_or_form)

        viewBinding.viewMember.visibility = if (visibleOriginator) View.VISIBLE else View.GONE
        viewBinding.viewSelect.visibility = if (visibleAppOrForm) View.VISIBLE else View.GONE

        // The `Ref` holders let the select handler, Clear and Confirm all share the same mutable
        // values.
        val searchAppId = Ref.ObjectRef<String?>()
        val searchFormCode = Ref.ObjectRef<String?>()

        viewBinding.viewSelect.setOnClickBlock {
            val popupInfo = PopupInfo()
            popupInfo.isRequestFocus = false
            popupInfo.hasNavigationBar = false
            val popupView: BasePopupView = AppFormSelectDialog(
                context,
                getStringRes(R.string.dialog_please_select_app_form),
                SearchSelectHandler(searchAppId, searchFormCode, this)
            )
            popupView.popupInfo = popupInfo
            popupView.show()
        }

        viewBinding.contentLayout.setDebounceClick {
            dismiss()
        }

        viewBinding.btnClear.setOnClickListener {
            viewBinding.viewMember.setItems(emptyList())
            // 选择内容重置
            searchAppId.element = null
            searchFormCode.element = null
            viewBinding.viewSelect.text = null
        }

        viewBinding.btnConfirm.setOnClickListener {
            // Null member ids become empty strings, so the list keeps one entry per selected
            // member; the app id and form code are null if nothing was picked or after Clear.
            callback(
                viewBinding.viewMember.items.map { it.id.orEmpty() },
                searchAppId.element,
                searchFormCode.element
            )
            dismiss()
        }
    }

    /**
     * Re-applies the onCreate visibility rule so flags set after binding take effect.
     */
    override fun onShow() {
        viewBinding.viewMember.visibility = if (visibleOriginator) View.VISIBLE else View.GONE
        viewBinding.viewSelect.visibility = if (visibleAppOrForm) View.VISIBLE else View.GONE
    }

    fun setOnCallback(callback: (List<String>, String?, String?) -> Unit) {
        // Replaces any earlier callback; only the last one set is called.
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_todo_search
    }

}
