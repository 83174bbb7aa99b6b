/*
 * Sets uiState on the main dispatcher to a Successful state that carries whether an add button
 * exists and the scene list.
 */
package app.form.common

import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.ui.form.common.CommonFormViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发射业务表单数据
 */
internal suspend fun CommonFormViewModel.publishFormStateCoroutine(
    addButton: List<LowCodeFunctionButton>?,
    filterSceneList: List<LowCodeFormScene>,
) {
    withContext(Dispatchers.Main) {
        // A null add-button list and an empty one both give false.
        uiState.value =
            FormSceneState.Successful(!(addButton == null || addButton.isEmpty()), filterSceneList)
    }
}
