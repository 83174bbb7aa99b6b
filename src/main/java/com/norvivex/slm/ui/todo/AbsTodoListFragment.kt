/*
 * Base class for to-do list screens built on a paged, pull-to-refresh list fragment. Subclasses
 * fetch the raw pages and supply the view model, sorting and search dialog setup. initViews binds
 * the layout and wires the search dialog. The dialog's callback writes the filters into the view
 * model and then reloads. fetchPage turns each fetched to-do into a value map, parsed low-code
 * metadata and a short list of fields to show.
 */
package com.norvivex.slm.ui.todo

import app.ext.parseLowCodeBeans
import android.os.Bundle
import android.view.View
import app.ext.bindScrollTop
import app.ext.getString as getStringById
import app.ext.getColorRes as resolveColor
import app.lowcode.form.core.FieldType
import app.util.dp
import app.todo.ui.TodoItemBinder
import app.util.colorToHex
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.databinding.FragmentTodoListBinding
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONObject

abstract class AbsTodoListFragment : BaseSmartRefreshListFragment<TodoBean>() {
	
	lateinit var binding: FragmentTodoListBinding
	private val todoLayoutId: Int = R.layout.fragment_todo_list
	
	abstract fun afterViews(view: View, savedInstanceState: Bundle?)
	/**
	 * Loads the list again, from its first page when [isRefresh]; the loading state is shown first
	 * when [isShowLoading].
	 */
	fun loadData(isRefresh: Boolean, isShowLoading: Boolean = false) {
		if (isShowLoading) showLoadingState()
		loadList(isRefresh)
	}
	/** Shows the list's loading state (before a reload the subclasses start). */
	fun showLoading() = showLoadingState()
	/**
	 * Stores the time sort ([isDesc] for newest first) and, when [needRefresh], reloads the list.
	 */
	abstract fun applySortOrder(isDesc: Boolean, needRefresh: Boolean)
	abstract suspend fun fetchTodoList(pagingPage: Int, handler: CoroutineExceptionHandler): List<TodoBean>?
	abstract fun setupSearchDialog(dialog: TodoSearchDialog)
	abstract fun getViewModel(): AbsTodoListViewModel
	
	/**
	 * Assigned only in initViews, so any access before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var searchDialog: TodoSearchDialog
	
	override fun initViews(view: View, savedInstanceState: Bundle?) {
		// Must run first, because the scroll-to-top binding below reads binding.tvScrollTop.
		binding = FragmentTodoListBinding.bind(view)
		
		recyclerView?.addItemDecoration(
			LinearItemDecoration(
				leftOffest = 10.dp, bottomOffest = 10.dp, rightOffest = 5.dp
			)
		)
		recyclerView?.bindScrollTop(binding.tvScrollTop)
		searchDialog = TodoSearchDialog(requireContext())
		// Subclass setup runs before the callback is attached and before afterViews.
		setupSearchDialog(searchDialog)
		searchDialog.setOnCallback { list, appOrForm, keyword ->
			getViewModel().apply {
				// Filters are stored on the view model before the reload, so the next fetch reads
				// the new values.
				this.originators = list
				this.appOrForm = appOrForm
				this.keyword = keyword
				this@AbsTodoListFragment.refreshList(isLoadMore = true)
			}
		}
		afterViews(view, savedInstanceState)
	}
	
	override fun getLayoutId(): Int =
		todoLayoutId
	
	override fun registerAdapterItems() {
		adapter.register(TodoBean::class.java, TodoItemBinder())
	}
	
	override fun lazyLoad() {
		// The loading state is shown here, so loadData is told not to show it again.
		showLoadingState()
		loadData(isRefresh = true, isShowLoading = false)
	}
	
	override suspend fun fetchPage(pagingPage: Int, handler: CoroutineExceptionHandler): List<TodoBean> {
		val tempList = mutableListOf<TodoBean>()
		// When fetchTodoList returns null, the null-safe chain yields null and the page comes back
		// empty.
		val todoList = withContext(Dispatchers.IO) {
			fetchTodoList(pagingPage, handler)?.map {
				// Each to-do is processed in its own child coroutine with the shared handler;
				// awaitAll returns the results in input order.
				async(context = handler) {
					var params = JSONObject()
					it.formModelFieldInfo
						?.forEach { field ->
							val jsonObject = JSONObject(field.toString())
							val fieldName = jsonObject.optString("fieldName")
							params.put(fieldName, jsonObject.opt("fieldValue"))
						}
					val widgetListJSONString = it.widgetJSONObjectListOf()
					it.metadata = parseLowCodeBeans(
						widgetListJSONString, it.businessId, params.toString()
					)
					val showFields = mutableListOf<BaseLowCodeBean>()
					// Keeps metadata fields that have a value in params, capped at four. If six
					// fields have three values, those three are kept; if five have values, the
					// first four are kept.
					showFields.addAll(it.metadata?.filter { params.opt(it.fieldName) != null }?.take(4) ?: emptyList())
					// Sub-process tasks also show their button name as a checkbox field
					if (it.taskInProcessType == "sub" && !it.subProcessButtonName.isNullOrEmpty()) {
						// Added after the cap, so a sub-process item can show five fields.
						showFields.add(
							LCCheckBoxBean().apply {
								id = "subProcessButtonName"
								fieldName = "subProcessButtonName"
								code = FieldType.Checkbox.name
								direction = 0
								enableColorValue = true
								title = R.string.type.getStringById()
								items = listOf(
									OptionItem(SLMApplication.instance.resolveColor(R.color.fixed_bg_color1).colorToHex(), it.subProcessButtonName, it.subProcessButtonName, true)
								)
							}
						)
					}
					it.showMetadata = showFields
					it
				}
			}?.awaitAll()
		}
		tempList.addAll(todoList ?: emptyList())
		return tempList
	}
}
