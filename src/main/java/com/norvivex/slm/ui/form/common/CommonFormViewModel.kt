/*
 * Holds the query parameter and scene code that the activity sets, and loads a form's scenes and
 * add permission through EmptyFormTarget. loadInfo runs loadScenes and then loadFormFields one
 * after the other in viewModelScope. It publishes FormSceneState.Successful on uiState, which
 * starts as Loading. If either call throws, the exception handler publishes LoadState.Error
 * instead. formQueryParameter should be set before loadInfo runs, because every request reads its
 * appId and formCode.
 */
package com.norvivex.slm.ui.form.common

import androidx.lifecycle.viewModelScope
import app.ext.requireData
import app.form.common.EmptyFormTarget
import app.form.common.FormSceneState
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * @description: 通用表单 - 视图模型
 */
class CommonFormViewModel : BaseViewModel() {
    var formQueryParameter: FormQueryParameter? = null
    var sceneCode: String? = null

    val repository: EmptyFormTarget = EmptyFormTarget()

    val uiState = MutableStateFlow<LoadState>(LoadState.Loading())
    val uiStateFlow: StateFlow<LoadState> = uiState.asStateFlow()

    /**
     * Any exception in the loadInfo coroutine ends it here, so no Successful state is emitted for
     * that attempt.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            uiState.value = LoadState.Error(throwable)
        }

    fun loadInfo() {
        viewModelScope.launch(exceptionHandler) {
            val sceneList = loadScenes()
            val permissions = loadFormFields()
            // Permission is true whenever loadFormFields returns non-null data, whatever that data
            // contains. A null scene list becomes an empty list, which gives zero tabs.
            uiState.value = FormSceneState.Successful(
                addButtonPermission = permissions != null, sceneList = sceneList.orEmpty()
            )
        }
    }

    suspend fun loadScenes(): List<LowCodeFormScene>? {
        val result = repository.getFormScene(formQueryParameter?.formCode)
        val sceneList: List<LowCodeFormScene>? = result.requireData()
        // 为每个场景设置表单查询参数
        sceneList?.forEach {
            it.formQueryParameter = formQueryParameter
        }
        return sceneList
    }

    suspend fun loadFormConfig() = repository.getFormFunctionButtonConfig(
            appId = formQueryParameter?.appId, pageCode = formQueryParameter?.formCode
        ).requireData()

    suspend fun loadFormFields() = repository.getFunctionButtonPermissions(
            appId = formQueryParameter?.appId, code = formQueryParameter?.formCode
        ).requireData()
}
