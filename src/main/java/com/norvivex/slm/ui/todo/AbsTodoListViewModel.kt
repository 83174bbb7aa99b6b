package com.norvivex.slm.ui.todo

import app.todo.ui.SortOrder
import com.norvivex.slm.common.base.BaseViewModel

abstract class AbsTodoListViewModel : BaseViewModel() {
	var originators: List<String>? = null
	var appOrForm: String? = null
	var keyword: String? = null
	/**
	 * Defaults to the descending sort.
	 */
	var sort: String = SortOrder.DESC.sort
}
