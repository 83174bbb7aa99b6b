/*
 * Loads the data for the workbench screen: a list of common applications, mapped into
 * LayoutConfigForm entries, and a work-item count. Both are fetched at the same time on the IO
 * dispatcher and published together as one LoadState through a StateFlow. If either request
 * throws, a private exception handler prints the stack trace and sets an Error state.
 */
package com.norvivex.slm.ui.workbench

import androidx.lifecycle.viewModelScope
import app.ext.unwrapData
import app.layoutconfig.update.LayoutConfigRepository
import app.refresh.style.LoadState
import app.workbench.WorkbenchEvent
import app.workbench.WorkbenchRepository
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.bean.WorkbenchWorkItemCount
import com.norvivex.slm.common.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkbenchViewModel : BaseViewModel() {
    // UI states
    private val mutableUiState: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.Loading())
    /**
     * Starts as Loading. getInfo replaces it with either RefreshCommonFormList or Error.
     */
    val uiState: StateFlow<LoadState> = mutableUiState.asStateFlow()

    private val workItemRepository = WorkbenchRepository()

    private val layoutRepository = LayoutConfigRepository()

    // 拉取常用应用列表，并转换为 LayoutConfigForm
    private suspend fun getCommonFormList(): List<LayoutConfigForm>? =
        layoutRepository
            .getCommonApplicationList()
            .unwrapData()
            ?.map { item ->
                LayoutConfigForm(
                    item.appId,
                    item.code,
                    item.name,
                    item.icon,
                    item.iconColor,
                    item.appRoute,
                )
            }

    fun getInfo() {
        // 自定义异常处理：打印异常并发出错误状态
        val handlerException = WorkbenchExceptionHandler(this)
        viewModelScope.launch(handlerException) {
            // 两个请求并发执行，结果分别保存
            var list: List<LayoutConfigForm>? = null
            // Both results are written inside the async blocks and read only after withContext
            // returns.
            var workbenchWorkItemCount: WorkbenchWorkItemCount? = null
            withContext(Dispatchers.IO) {
                listOf(
                    async(handlerException) {
                        list = getCommonFormList()
                    },
                    async(handlerException) {
                        workbenchWorkItemCount = workItemRepository.getWorkbenchMatterCount()
                            .unwrapData()
                    }
                )
            }
            // Either value may still be null if unwrapData produced null, and it is passed on
            // unchanged.
            mutableUiState.value =
                WorkbenchEvent.RefreshCommonFormList(workbenchWorkItemCount, list)
        }
    }

    private class WorkbenchExceptionHandler(private val model: WorkbenchViewModel) : CoroutineExceptionHandler {

        /**
         * Returns the CoroutineExceptionHandler key, so the coroutine context treats this object
         * as its exception-handler element.
         */
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // Being a nested class, it can write the view model's private mutable state directly.
            model.mutableUiState.value = LoadState.Error(exception)
        }

    }
}
