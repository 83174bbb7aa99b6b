package com.norvivex.slm.ui.todo.completed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ext.unwrap
import app.todo.ui.SortOrder
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.ui.todo.AbsTodoListFragment
import com.norvivex.slm.ui.todo.AbsTodoListViewModel
import com.norvivex.slm.ui.todo.TodoSearchDialog
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 已办待办列表Fragment
 */
class CompletedTodoListFragment : AbsTodoListFragment() {

    /**
     * The JVM name keeps this private getter from clashing with the getViewModel override below,
     * which has the same name and no parameters.
     */
    @get:JvmName("getOwnViewModel")
    private val viewModel by viewModels<CompletedTodoListViewModel>()

    fun getCompletedViewModel() = viewModel

    override fun afterViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the status keeps the view model's PASSED default.
        arguments?.let {
            getCompletedViewModel().processStatus = it.getInt("processStatus")
        }
    }

    override fun setupSearchDialog(dialog: TodoSearchDialog) {
        dialog.visibleOriginator = true
        dialog.visibleAppOrForm = true
    }

    override fun getViewModel(): AbsTodoListViewModel {
        return getCompletedViewModel()
    }

    override suspend fun fetchTodoList(page: Int, coreHandler: CoroutineExceptionHandler): MutableList<TodoBean>? {
        val viewModel = getCompletedViewModel()
        // The result is copied into a mutable list, and a null from unwrap gives null.
        return viewModel.repository.getCompletedTodoList(
            viewModel.keyword, viewModel.sort, page, 15, viewModel.processStatus,
            viewModel.appOrForm, viewModel.keyword, viewModel.originators
        ).unwrap()?.result?.toMutableList()
    }

    override fun applySortOrder(desc: Boolean, refresh: Boolean) {
        getCompletedViewModel().sort = if (desc) SortOrder.DESC.sort else SortOrder.ASC.sort
        if (refresh) reload()
        // The refreshing indicator is switched on whether or not a reload was requested.
        setRefreshing(true)
    }

}
