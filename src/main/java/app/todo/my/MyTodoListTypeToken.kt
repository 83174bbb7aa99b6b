package app.todo.my

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing keeps the generic type readable at runtime despite erasure.
 */
class MyTodoListTypeToken : TypeToken<HttpResult<ListResult<TodoBean>>>()
