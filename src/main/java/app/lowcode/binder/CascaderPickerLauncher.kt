/*
 * Click handler, written as a function object, that opens the cascader picker for a low-code
 * cascader item and preselects the CascadeBean values the SelectView currently holds in
 * otherValue. When the picker returns a selection, the delegate first renders it into the
 * SelectView and is then told that the item changed.
 */
package app.lowcode.binder

import android.view.View
import app.ext.showCascaderPicker
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.view.select.SelectView

class CascaderPickerLauncher(
    private val selectView: SelectView,
    private val item: LCCascaderBean,
    private val delegate: CascaderFormViewDelegate,
) : (View) -> Unit {

    override fun invoke(v: View) {
        val selectedCascaderList = arrayListOf<CascadeBean>()
        val otherValue = selectView.otherValue
        // Any other type of otherValue, or any list element that is not a CascadeBean, is dropped,
        // so the picker opens with nothing preselected or only the valid beans.
        if (otherValue is List<*>) {
            selectedCascaderList.addAll(otherValue.filterIsInstance<CascadeBean>())
        }
        // singleChoice is the inverse of multipleChoice, and a null item.level becomes
        // Int.MAX_VALUE, which leaves the depth unlimited.
        v.context.showCascaderPicker(
            title = item.title.orEmpty(),
            appId = item.appId,
            fid = item.id,
            singleChoice = !item.multipleChoice,
            maxSize = item.maxSize,
            isShowOptionCode = item.isShowOptionCode,
            isToLastLevel = item.isToLastLevel,
            isShowLevel = item.isShowLevel,
            maxLevel = item.level ?: Int.MAX_VALUE,
            selectedCascader = selectedCascaderList,
            callback = {
                delegate.showCascadeValue(selectView, item.isShowLevel, it)
                delegate.notifyChanged(item)
            }
        )
    }
}
