/*
 * Holds the query inputs that the list screen reads on every page fetch, plus the repository that
 * runs the query.
 */
package com.norvivex.slm.view.sylaRia

import app.form.cache.BaseFormRepository
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.common.base.BaseViewModel

class SylaRiaListViewModel : BaseViewModel() {
    val stateHolder = BaseFormRepository()
    var formParameter: FormQueryParameter? = null
    var showFields: List<String>? = null
    var conditionMap: Map<String, Any>? = null
}
