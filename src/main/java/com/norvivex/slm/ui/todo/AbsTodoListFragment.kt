package com.norvivex.slm.ui.todo

import android.os.Bundle
import android.view.View
import app.ext.bindScrollTop
import app.ext.getString as getStringById
import app.ext.jsonString
import app.ext.jsonValue
import app.ext.requestWidgetMetadata
import app.ext.resolveColor
import app.ext.toLowCodeBeans
import app.lowcode.form.core.FieldType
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

abstract class AbsTodoListFragment : BaseSmartRefreshListFragment() {
	
	lateinit var binding: FragmentTodoListBinding
	private val todoLayoutId: Int = R.layout.fragment_todo_list
	
	abstract fun afterViews(view: View, savedInstanceState: Bundle?)
	abstract fun loadData(isRefresh: Boolean, isShowLoading: Boolean)
	abstract suspend fun fetchTodoList(pagingPage: Int, handler: CoroutineExceptionHandler): List<TodoBean>?
	abstract fun setupSearchDialog(dialog: TodoSearchDialog)
	abstract fun getViewModel(): AbsTodoListViewModel
	
	lateinit var searchDialog: TodoSearchDialog
	
	override fun initViews(view: View, savedInstanceState: Bundle?) {
		binding = FragmentTodoListBinding.bind(view)
		
		recyclerView?.addItemDecoration(
			LinearItemDecoration(
				leftOffset = 10.dp, bottomOffset = 10.dp, rightOffset = 5.dp
			)
		)
		recyclerView?.bindScrollTop(binding.tvScrollTop)
		searchDialog = TodoSearchDialog(requireContext())
		setupSearchDialog(searchDialog)
		// This is assigned after setupSearchDialog, so it replaces any onCallback set there.
		searchDialog.onCallback = { list, appOrForm, keyword ->
			getViewModel().apply {
				// Filters are stored before reloading so the next fetch uses them.
				this.originators = list
				this.appOrForm = appOrForm
				this.keyword = keyword
				this@AbsTodoListFragment.reloadFirstPage()
				this@AbsTodoListFragment.refreshList(isLoadMore = true)
			}
		}
		// Runs last, so subclasses see binding and searchDialog initialized.
		afterViews(view, savedInstanceState)
	}
	
	override val layoutId: Int
		get() = todoLayoutId
	
	override fun initAdapter() {
		adapter.register(TodoBean::class.java, TodoItemBinder())
	}
	
	override fun lazyLoad() {
		// The loading state is already shown here, so loadData is told not to show it again.
		showLoadingState()
		loadData(isRefresh = true, isShowLoading = false)
	}
	
	override suspend fun getPagingData(pagingPage: Int, handler: CoroutineExceptionHandler): List<TodoBean> {
		val tempList = mutableListOf<TodoBean>()
		// Each fetched item resolves its metadata in its own coroutine on IO. awaitAll returns the
		// results in the fetched order, so the page order is kept.
		val todoList = withContext(Dispatchers.IO) {
			fetchTodoList(pagingPage, handler)?.map {
				async(context = handler) {
					var params = JSONObject()
					it.formModelFieldInfo
						?.forEach { field ->
							val jsonObject = JSONObject(field.toString())
							// Fields without a fieldName all share one key, so the last of them
							// wins.
							val fieldName = jsonObject.jsonString("fieldName") ?: ""
							params.put(fieldName, jsonObject.jsonValue("fieldValue"))
						}
					val widgetListJSONString = it.widgetJSONObjectListOf()
					val requestWidgetMetadata = requestWidgetMetadata(
						widgetListJSONString, params.toString(), it.businessId
					)
					it.metadata = requestWidgetMetadata?.toLowCodeBeans()
					val showFields = mutableListOf<BaseLowCodeBean>()
					// Only metadata fields that have a value in the form params are shown, at most
					// the first four in metadata order.
					showFields.addAll(it.metadata?.filter { params.jsonValue(it.fieldName) != null }?.take(4) ?: emptyList())
					// Sub-process tasks also show their button name as a checkbox field
					if (it.taskInProcessType == "sub" && !it.subProcessButtonName.isNullOrEmpty()) {
						showFields.add(
							LCCheckBoxBean().apply {
								id = "subProcessButtonName"
								fieldName = "subProcessButtonName"
								code = FieldType.Checkbox.name
								direction = 0
								enableColorValue = true
								title = R.string.type.getStringById()
								items = listOf(
									OptionItem(SLMApplication.getInstance().resolveColor(R.color.fixed_bg_color1).colorToHex(), it.subProcessButtonName, it.subProcessButtonName, true)
								)
							}
						)
					}
					it.showMetadata = showFields
					it
				}
			}?.awaitAll()
		}
		// A null result from fetchTodoList gives an empty page, not null.
		tempList.addAll(todoList ?: emptyList())
		return tempList
	}
}
