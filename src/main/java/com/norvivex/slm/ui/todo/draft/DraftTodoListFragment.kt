/*
 * Loads the draft to-do list page by page through the draft view model's repository. Each request
 * uses the keyword, sort, app-or-form and originator values held in that view model.
 * applySortOrder writes the chosen order into the view model before calling refreshList(true), so
 * the refetch reads the new value. The search dialog is set with visibleOriginator false, yet the
 * originators value is still sent as starterId.
 */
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

    override fun setupSearchDialog(dialog: TodoSearchDialog) {
        dialog.visibleOriginator = false
        dialog.visibleAppOrForm = true
    }

    override suspend fun fetchTodoList(
        page: Int,
        exceptionHandler: CoroutineExceptionHandler
    ): List<TodoBean>? {
        val draftRepository = draftViewModel.todoRepository
        // Page size is fixed at 15 and processStatus at 6. The keyword goes out both as the
        // keyword and as the form code.
        val result = draftRepository.getDraftTodoTodoList(
            keyword = draftViewModel.keyword,
            orderByType = draftViewModel.sort,
            pageNum = page,
            pageSize = 15,
            processStatus = 6,
            searchAppId = draftViewModel.appOrForm,
            searchFormCode = draftViewModel.keyword,
            starterId = draftViewModel.originators
        )
        // Yields null when unwrap gives no ListResult; otherwise it gives that page's items.
        return result.unwrap<ListResult<TodoBean>>()?.result
    }

    override fun getViewModel(): AbsTodoListViewModel = draftViewModel

    override fun afterViews(view: View, savedInstanceState: Bundle?) {}

    override fun applySortOrder(isDesc: Boolean, isLoading: Boolean) {
        val sort = (if (isDesc) SortOrder.DESC else SortOrder.ASC).sort
        draftViewModel.sort = sort
        if (isLoading) {
            showLoading()
        }
        refreshList(true)
    }
}
