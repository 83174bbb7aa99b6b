package lowcode.delegate

import android.content.Context
import android.view.View
import com.mitara.lowcode.bean.LowCodeBean

abstract class ItemDelegate<T : LowCodeBean, in V : View> {
    /**
     * Free slot for callers. Inside the dispatch methods, the String parameter named tag hides
     * this property.
     */
    var tag:Any? = null
    abstract fun refreshItem(view: V, item: T): T

    /**
     * item 事件的分发
     * 如果返回 true 表示处理完毕
     */
    abstract fun dispatchEvent(view: V, item: T,isEnd:Boolean,tag:String?,data:String?): Boolean

    /**
     * [dispatchEvent] ItemEvent 到达时才会被调用 ,如果返回的是 false 不会被进行分发
     */
    open fun shouldDispatchEvent(view: V, item: T,isEnd:Boolean,tag:String?,data:String?) = true

    /**
     * create instance view
     * maybe is () -> TextView
     * maybe is () -> CustomImageView
     */
    abstract fun createView(context: Context): @UnsafeVariance V

    /**
     * 更新数据之后调用 -> dispatchUpdate
     * item update事件调用bind或者轻量级的更新方法updateView etc..
     */
    abstract fun bindView(view: V, item: T)
}
