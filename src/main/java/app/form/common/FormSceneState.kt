/*
 * Extends LoadState with a Successful case holding the scene list and an addButtonPermission flag.
 */
package app.form.common

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormScene

sealed class FormSceneState : LoadState() {
    data class Successful(val addButtonPermission: Boolean, val sceneList: List<LowCodeFormScene>) : FormSceneState()
}
