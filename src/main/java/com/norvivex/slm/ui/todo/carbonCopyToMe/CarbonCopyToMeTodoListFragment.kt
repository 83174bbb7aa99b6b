package com.norvivex.slm.ui.todo.carbonCopyToMe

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
 * 抄送给我Fragment
 */
class CarbonCopyToMeTodoListFragment : AbsTodoListFragment() {

    /**
     * The JVM name keeps this private getter from clashing with the getViewModel override below,
     * which has the same name and no parameters.
     */
    @get:JvmName("getOwnViewModel")
    private val viewModel by viewModels<CarbonCopyToMeTodoListViewModel>()

    fun getCarbonViewModel() = viewModel

    override fun afterViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps its default ALL status.
        arguments?.let {
            getCarbonViewModel().readStatus = it.getInt("CarbonCopyToMeReadStatus")
        }
    }

    override fun setupSearchDialog(dialog: TodoSearchDialog) {
        dialog.visibleOriginator = true
        dialog.visibleAppOrForm = true
    }

    override fun getViewModel(): AbsTodoListViewModel {
        return getCarbonViewModel()
    }

    override suspend fun fetchTodoList(page: Int, coreHandler: CoroutineExceptionHandler): List<TodoBean>? {
        val viewModel = getCarbonViewModel()
        // A null from unwrap is passed on as a null list.
        return viewModel.repository.getCarbonCopyToMeTodoList(
                viewModel.keyword, viewModel.sort, page, 15, viewModel.readStatus,
                viewModel.appOrForm, viewModel.keyword, viewModel.originators
            ).unwrap()?.result
    }

    override fun applySortOrder(desc: Boolean, refresh: Boolean) {
        getCarbonViewModel().sort = if (desc) SortOrder.DESC.sort else SortOrder.ASC.sort
        if (refresh) reload()
        // The refreshing indicator is switched on whether or not a reload was requested.
        setRefreshing(true)
    }

}
