/*
 * Runs a low-code advanced search dialog backed by a lazily created FormSearchViewModel. Setting
 * formQueryParameter copies its app and form codes into the view model, and fetchItems asks that
 * view model for the search items. onSetClick opens a filter setting dialog and sends the chosen
 * field names through OperateSearchConfig, whose result FormSearchObserver observes. onResetClick
 * gathers every bean's non-empty submit map, passes them to onResultCallback and then dismisses
 * the dialog.
 */
package com.norvivex.slm.ui.form.search

import android.content.Context
import android.view.View
import app.ext.toLiveData as launchLiveData
import app.form.search.FormSearchObserver
import app.form.search.FormSearchViewModel
import app.form.search.OperateSearchConfig
import app.form.search.ViewDetachListener
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.dialog.search.LowCodeAdvancedSearchDialog
import com.norvivex.slm.ui.form.search.set.FormSearchFilterSettingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Ref
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition

class FormSearchDialog @JvmOverloads constructor(context: Context) :
    LowCodeAdvancedSearchDialog(context) {

    /**
     * The view model is created on first use, for example the first time formQueryParameter is
     * set. That is also when the detach listener is registered on this dialog.
     */
    private val viewModel: FormSearchViewModel by lazy {
        FormSearchViewModel().apply {
            view = this@FormSearchDialog
            // The listener is handed a holder that refers back to the listener itself
            val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener>()
            val viewDetachListener = ViewDetachListener(this, listenerRef)
            listenerRef.element = viewDetachListener
            this@FormSearchDialog.addOnAttachStateChangeListener(viewDetachListener)
        }
    }

    var formQueryParameter: FormQueryParameter? = null
        set(value) {
            field = value
            viewModel.appId = value?.appId
            viewModel.formCode = value?.formCode
        }

    var onResultCallback: (List<Map<String, Any?>>) -> Unit = {}

    override suspend fun fetchItems(exceptionHandler: CoroutineExceptionHandler): List<BaseLowCodeBean>? {
        return viewModel.getData(exceptionHandler)
    }

    override fun onSetClick(view: View) {
        FormSearchFilterSettingDialog(context).apply {
            selectedList = viewModel.matchedWidgets
            unselectedList = viewModel.otherWidgets
            // The second callback argument is ignored, and only the field names of the selected
            // widgets are sent. The dialog is the lifecycle owner, so observation stops with the
            // dialog's lifecycle.
            setOnCallback { selected, _ ->
                launchLiveData { OperateSearchConfig(viewModel, selected.map { it.fieldName })() }
                    .observe(this@FormSearchDialog, FormSearchObserver(this@FormSearchDialog))
            }
            val popupOptions = PopupInfo()
            // The settings panel opens on the right, without a blur or shadow background. It is
            // not closed by an outside touch and is not destroyed when dismissed.
            popupOptions.isDismissOnTouchOutside = false
            popupOptions.isDestroyOnDismiss = false
            popupOptions.hasBlurBg = false
            popupOptions.hasShadowBg = false
            popupOptions.popupPosition = PopupPosition.Right
            val popup: Any = this
            if (popup !is CenterPopupView && popup !is BottomPopupView &&
                popup !is AttachPopupView && popup !is ImageViewerPopupView
            ) {
                val isPositionPopup = popup is PositionPopupView
            }
            popupInfo = popupOptions
        }.show()
    }

    /** The filter setting was saved: the search fields load again in the chosen set. */
    fun onSubmitSuccess() {
        // Existing field views are cleared first so that initData's reload does not stack beside
        // them.
        viewBinding.searchViewLayout.removeAllViews()
        initData()
    }

    override fun onResetClick(view: View) {
        // Because || short-circuits, dispatchEvent runs only when no invalid item is reported. A
        // true result from either check stops the submit.
        if (searchEngine.hasInvalidItem(true) ||
            searchEngine.dispatchEvent(true)
        ) {
            return
        }
        // Null or empty submit maps are skipped, so the callback may get an empty list. It runs
        // before the dialog closes.
        ArrayList<Map<String, Any?>>().also { tmpList ->
            searchEngine.flatBeans.forEach {
                // For example, three beans whose maps are non-empty, empty and null produce a list
                // holding one map.
                searchEngine.bindItem(it).submitParams?.takeIf { params -> params.isNotEmpty() }?.let(tmpList::add)
            }
        }.run(onResultCallback)
        dismiss()
    }
}
