/*
 * Extends LoadState with a sealed state whose Successful case carries an optional title, an
 * action-button flag and BaseLowCodeBean items.
 */
package app.flow.detail.child

import app.refresh.style.LoadState
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

sealed class LowCodeUiState : LoadState() {

    /**
     * Result when request is successful
     */
    data class Successful(
        val activityTitle: String?,
        val showActionButtons: Boolean,
        val list: List<BaseLowCodeBean>
    ) : LowCodeUiState()
}
