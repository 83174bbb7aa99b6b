/*
 * Lists the user's started to-do items for one process status. onCreate reads that status from the
 * fragment arguments into the view model, so it is set before fetchTodoList queries the
 * repository. Through its overrides, the class gives the base list fragment its query, which
 * search dialog fields are shown, and the sort value.
 */
package com.norvivex.slm.ui.todo.myStart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ext.dataOrNull
import app.todo.ui.SortOrder
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.ui.todo.AbsTodoListFragment
import com.norvivex.slm.ui.todo.AbsTodoListViewModel
import com.norvivex.slm.ui.todo.TodoSearchDialog
import kotlinx.coroutines.CoroutineExceptionHandler

class MyStartTodoListFragment : AbsTodoListFragment() {

    /**
     * The JVM getter gets a new name so it does not clash with the getViewModel() override below.
     */
    @get:JvmName("getOwnViewModel")
    private val viewModel: MyStartTodoListViewModel by viewModels()

    val myStartViewModel: MyStartTodoListViewModel get() = viewModel

    override fun getViewModel(): AbsTodoListViewModel = myStartViewModel

    override fun afterViews(view: View, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            myStartViewModel.processStatus = bundle.getInt("processStatus")
        }
    }

    override suspend fun fetchTodoList(page: Int, handler: CoroutineExceptionHandler): List<TodoBean>? {
        // Pages hold 15 items each, and keyword is passed for two of the parameters.
        val result = myStartViewModel.repository.getMyStartTodoList(
            myStartViewModel.keyword,
            myStartViewModel.sort,
            page,
            15,
            myStartViewModel.processStatus,
            myStartViewModel.appOrForm,
            myStartViewModel.keyword,
            myStartViewModel.originators
        )
        return result.dataOrNull()?.result
    }

    override fun setupSearchDialog(dialog: TodoSearchDialog) {
        dialog.visibleOriginator = false
        dialog.visibleAppOrForm = true
    }

    override fun applySortOrder(isDesc: Boolean, needRefresh: Boolean) {
        val sortOrder = if (isDesc) SortOrder.DESC else SortOrder.ASC
        // The sort value is stored before any reload, so the fetch that follows uses it.
        myStartViewModel.sort = sortOrder.sort
        if (needRefresh) {
            loadList(true)
        }
        loadData(true)
    }
}
