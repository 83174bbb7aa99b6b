/*
 * Ignores the list it receives and only calls notifyChanged on the binder with the held radio box
 * bean.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCRadioBoxBean

class RadioBoxOptionsListener(
    private val binder: RadioBoxFieldBinder,
    private val item: LCRadioBoxBean,
) : ((List<*>) -> Unit) {
    override fun invoke(list: List<*>) {
        binder.notifyChanged(item)
    }
}
