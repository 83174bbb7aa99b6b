/*
 * Holds the repository and the tab's task status; the status is set from fragment arguments and
 * sent with each page fetch.
 */
package com.norvivex.slm.ui.todo.my

import app.todo.my.MyTodoListRepository
import com.norvivex.slm.ui.todo.AbsTodoListViewModel

class MyTodoListViewModel : AbsTodoListViewModel() {

    /**
     * repository
     */
    val todoRepository = MyTodoListRepository()

    /**
     * 任务状态
     */
    var taskStatus: String? = null
}
