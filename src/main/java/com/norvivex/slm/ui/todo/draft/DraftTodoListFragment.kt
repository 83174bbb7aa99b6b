package com.norvivex.slm.ui.todo.draft

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ext.unwrap
import app.todo.ui.SortOrder
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.ui.todo.AbsTodoListFragment
import com.norvivex.slm.ui.todo.AbsTodoListViewModel
import com.norvivex.slm.ui.todo.TodoSearchDialog
import kotlinx.coroutines.CoroutineExceptionHandler

class DraftTodoListFragment : AbsTodoListFragment() {

    private val viewModelDelegate = viewModels<DraftTodoListViewModel>()

    val draftViewModel: DraftTodoListViewModel
        get() = viewModelDelegate.value

    override fun configureSearchDialog(dialog: TodoSearchDialog) {
        dialog.visibleOriginator = false
        dialog.visibleAppOrForm = true
    }

    override suspend fun getTodoList(
        page: Int,
        exceptionHandler: CoroutineExceptionHandler
    ): List<TodoBean>? {
        val draftRepository = draftViewModel.todoRepository
        val result = draftRepository.fetchDraftTodoList(
            processId = null,
            keyword = draftViewModel.keyword,
            page = page,
            pageSize = 15,
            startRow = 6,
            startDate = draftViewModel.startDate,
            endDate = draftViewModel.endDate,
            types = draftViewModel.selectedTypes
        )
        // Null when unwrap yields no ListResult; the exception handler is not used here.
        return result.unwrap<ListResult<TodoBean>>()?.result
    }

    override fun getListViewModel(): AbsTodoListViewModel = draftViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {}

    /**
     * The sort is stored on the view model before refreshing, so the reload requests the new
     * order.
     */
    override fun applySortOrder(isDesc: Boolean, isLoading: Boolean) {
        val sort = (if (isDesc) SortOrder.DESC else SortOrder.ASC).value
        draftViewModel.setSort(sort)
        if (isLoading) {
            showLoading()
        }
        refreshList(true)
    }
}
