/*
 * Holds the repository and read status the carbon-copy list fragment queries with; the status
 * defaults to the ALL tab.
 */
package com.norvivex.slm.ui.todo.carbonCopyToMe

import app.todo.carboncopy.CarbonCopyReadTab
import app.todo.carboncopy.CarbonCopyToMeRepository
import com.norvivex.slm.ui.todo.AbsTodoListViewModel

/**
 * 抄送给我ViewModel
 */
class CarbonCopyToMeTodoListViewModel : AbsTodoListViewModel() {

    val repository = CarbonCopyToMeRepository()
    var readStatus = CarbonCopyReadTab.ALL.status

}
