/*
 * A LoadState subtype whose Successful case carries the addPermissions flag and a nullable
 * LowCodeFormScene list.
 */
package app.flowform.viewmodel

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormScene

sealed class FunctionButtonResult : LoadState() {
    data class Successful(
        val addPermissions: Boolean,
        val sceneList: MutableList<LowCodeFormScene>?,
    ) : FunctionButtonResult()
}
