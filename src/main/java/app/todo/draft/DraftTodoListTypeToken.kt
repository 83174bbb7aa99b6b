package app.todo.draft

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing keeps the generic type readable at runtime despite erasure.
 */
class DraftTodoListTypeToken : TypeToken<HttpResult<ListResult<TodoBean>>>()
