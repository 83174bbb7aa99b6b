package app.common.base.core.util.ext

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.dialog.cascade.CascadeSelectDialog

/**
 * Opens the cascade picker of a cascader field ([appId] and [formId] name the option source) with
 * [alreadyValue] ticked; [callback] gets the confirmed selection. A single-choice picker has no
 * "selected" tab. [showLevel] is how the caller shows the result (full path or name); the picker
 * itself lists the same either way.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.showCascaderDialog(
    title: String,
    maxLevel: Int,
    singleChoice: Boolean,
    maxSize: Int,
    mIsShowOptionCode: Boolean,
    toLastLevel: Boolean,
    showLevel: Boolean,
    callback: (List<CascadeBean>) -> Unit,
    appId: String?,
    formId: String?,
    alreadyValue: List<CascadeBean>
) {
    val options = PopupInfo()
    options.hasShadowBg = true
    options.enableDrag = false
    options.isMoveUpToKeyboard = false
    options.hasNavigationBar = false
    options.isRequestFocus = false
    val dialog: BasePopupView = CascadeSelectDialog(
        this, title, maxSize, singleChoice, maxLevel, singleChoice, mIsShowOptionCode, toLastLevel,
        appId, formId, alreadyValue, callback
    )
    dialog.popupInfo = options
    dialog.show()
}
