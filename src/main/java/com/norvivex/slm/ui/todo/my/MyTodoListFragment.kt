/*
 * Loads one tab's page of to-dos through MyTodoListViewModel's repository. Each request is
 * filtered by the tab's task status plus the keyword, sort, app-or-form and originator values held
 * in the view model. onCreate copies the "taskStatus" argument set by MyTodoActivity into the view
 * model. applySortOrder stores the new order there and refreshes the list, so the next fetch uses
 * it.
 */
package com.norvivex.slm.ui.todo.my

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

class MyTodoListFragment : AbsTodoListFragment() {

    private val viewModelDelegate = viewModels<MyTodoListViewModel>()

    val mViewModel: MyTodoListViewModel
        get() = viewModelDelegate.value

    override fun setupSearchDialog(dialog: TodoSearchDialog) {
        dialog.visibleOriginator = true
        dialog.visibleAppOrForm = true
    }

    override suspend fun fetchTodoList(
        page: Int,
        exceptionHandler: CoroutineExceptionHandler
    ): List<TodoBean>? {
        // Page size is fixed at 15. Unlike the draft list, no processStatus is sent, and the tab's
        // taskStatus is sent instead.
        val result = mViewModel.todoRepository.getMyTodoList(
            keyword = mViewModel.keyword,
            orderByType = mViewModel.sort,
            pageNum = page,
            pageSize = 15,
            // the search's app and form (the dialog hands the form code on under the name keyword)
            searchAppId = mViewModel.appOrForm,
            searchFormCode = mViewModel.keyword,
            starterId = mViewModel.originators,
            taskStatus = mViewModel.taskStatus
        )
        // Yields null when unwrap gives no ListResult.
        return result.unwrap<ListResult<TodoBean>>()?.result
    }

    override fun getViewModel(): AbsTodoListViewModel = mViewModel

    override fun afterViews(view: View, savedInstanceState: Bundle?) {}

    override fun applySortOrder(isDesc: Boolean, isLoading: Boolean) {
        val sort = (if (isDesc) SortOrder.DESC else SortOrder.ASC).sort
        mViewModel.sort = sort
        if (isLoading) {
            showLoading()
        }
        refreshList(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, taskStatus stays null.
        arguments?.also { bundle ->
            mViewModel.taskStatus = bundle.getString("taskStatus")
        }
    }
}
