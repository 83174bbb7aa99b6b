/*
 * Keeps the repository and one tab's status filter, which starts as the PASSED status until the
 * fragment sets it.
 */
package com.norvivex.slm.ui.todo.myStart

import app.todo.mystart.MyStartTab
import app.todo.mystart.MyStartTodoListRepository
import com.norvivex.slm.ui.todo.AbsTodoListViewModel

class MyStartTodoListViewModel : AbsTodoListViewModel() {

    val repository = MyStartTodoListRepository()

    var processStatus: Int = MyStartTab.PASSED.status

}
