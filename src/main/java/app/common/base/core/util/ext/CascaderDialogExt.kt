package app.common.base.core.util.ext

import android.content.Context
import com.norvivex.slm.bean.CascadeBean
import app.ext.showCascaderPicker

/**
 * Opens the cascade picker of a cascader field ([appId] and [formId] name the option source) with
 * [alreadyValue] ticked; [callback] gets the confirmed selection. A single-choice picker has no
 * "selected" tab. [showLevel] is how the caller shows the result (full path or name); the picker
 * itself lists the same either way.
 */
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
) = showCascaderPicker(
    title, appId, formId, singleChoice, maxSize, mIsShowOptionCode, toLastLevel, showLevel, maxLevel, alreadyValue, callback
)
