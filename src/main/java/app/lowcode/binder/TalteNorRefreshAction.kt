/*
 * Wraps one binder and one bean into a no-argument callback that reports that bean as changed each
 * time it runs.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCTalteNorBean

/**
 * Passes [item] to [TalteNorCardBinder.notifyChanged].
 */
class TalteNorRefreshAction(
    private val binder: TalteNorCardBinder,
    private val item: LCTalteNorBean,
) : () -> Unit {
    override fun invoke() {
        binder.notifyChanged(item)
    }
}
