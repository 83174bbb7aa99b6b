/*
 * Builds a vertical column with one child view per bean in items, using the delegate of the type
 * each bean resolves to, and indexes those views by lowCodeKey. Set items and types first, then
 * call init: it clears the children and the index, creates and adds every view, resets each
 * delegate's tag to null, and then binds the data. Lookups by key fall through to LowCodeLayouts
 * nested inside the children. Refresh, event dispatch and check all walk items in order, resolving
 * each bean's type and view again.
 */
package com.mitara.lowcode

import lowcode.delegate.ItemDelegate
import lowcode.delegate.UnregisteredTypeException
import lowcode.delegate.span.ConstantSpanSize
import lowcode.delegate.registry.LowCodeTypeRegistry
import lowcode.delegate.registry.TypeRegistry

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mitara.lowcode.bean.LowCodeBean
import com.mitara.lowcode.type.LowCodeType

/**
 * 低代码布局
 */
open class LowCodeLayout : LinearLayout {

    /**
     * 视图数据源
     */
    var items: List<LowCodeBean> = emptyList()

    /**
     * 类型注册表
     */
    var types: TypeRegistry = LowCodeTypeRegistry()

    /**
     * View索引，存储子节点便于事件统一进行事件传递
     */
    private val _lowCodeViews = hashMapOf<String, View>()
    /**
     * Same map object as _lowCodeViews, exposed read-only, so it shows every later put and clear.
     */
    val lowCodeViews: Map<String, View> = _lowCodeViews

    val itemCount: Int
        get() = items.size

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Children stack top to bottom in items order.
        orientation = VERTICAL
    }

    fun init() {
        removeAllViews()

        // Every view is created and indexed before any binding starts.
        items.forEachIndexed { _, data ->
            with(getTypeOf(data).delegate) {
                createView(context).also { view ->
                    view.tag = data.widgetId
                    // If two beans share a lowCodeKey, both views are added, but only the later
                    // one stays findable by that key.
                    _lowCodeViews[data.lowCodeKey] = view
                    addView(view)
                }
            }
        }

        // The tag is assigned only for items whose view is found by key.
        applyDelegateState(null)

        items.forEach { data ->
            getTypeOf(data).delegate.let { delegate ->
                getViewByKey(data.lowCodeKey)?.let { view ->
                    delegate.bindView(view, data)
                }
            }
        }
    }

    fun LowCodeLayout.applyDelegateState(tag: Any?) {
        items.forEach {
            getTypeOf(it).delegate.let { delegate ->
                getViewByKey(it.lowCodeKey)?.let {
                    delegate.tag = tag
                }
            }
        }
    }

    /**
     * 获取lowcode标记view
     */
    fun getViewByKey(lowCodeKey: String): View? {
        // Direct children are checked first; the nested search runs only on a miss.
        return _lowCodeViews[lowCodeKey] ?: nestedViewByKey(lowCodeKey)
    }

    /** A field of a layout nested in one of this layout's fields (a group's children), by its key. */
    private fun nestedViewByKey(lowCodeKey: String): View? {
        // Searches depth-first, and the first match wins. A nested LowCodeLayout answers through
        // its own getViewByKey, which includes its own nested search. Other ViewGroups are scanned
        // child by child.
        fun search(view: View): View? = when (view) {
            is LowCodeLayout -> view.getViewByKey(lowCodeKey)
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
            else -> null
        }
        // HashMap value order is unspecified, so if several nested layouts hold the key, which
        // view is returned does not follow items order.
        return _lowCodeViews.values.firstNotNullOfOrNull { search(it) }
    }

    /**
     * 刷新内容视图
     */
    fun <T : LowCodeBean> refreshItems(block: (T, View, ItemDelegate<LowCodeBean, View>) -> Unit) {
        // Items without a found view are skipped. The result of refreshItem is cast to T
        // unchecked.
        items.forEach {
            getViewByKey(it.lowCodeKey)?.let { view ->
                getTypeOf(it).delegate.let { delegate ->
                    block.invoke(delegate.refreshItem(view, it) as T, view, delegate)
                }
            }
        }
    }

    /**
     * item对应的视图类型
     */
    open fun getTypeOf(item: LowCodeBean): LowCodeType<LowCodeBean> {
        val typeIndex = types.indexOfType(item::class.java)
        // -1 means the bean's runtime class has no registration.
        if (typeIndex == -1) {
            throw UnregisteredTypeException(item::class.java)
        }
        // The base type's linker gives an offset from the base index. For example, base index 2
        // plus a span size of 1 selects the type at index 3.
        val finalIndex = typeIndex + types.getType<LowCodeBean>(typeIndex).linker.getSpanSize(item)
        return types.getType(finalIndex)
    }

    /**
     * 分发事件，任一项处理后返回true
     */
    open fun invoke(flag: Boolean, name: String?, value: String?): Boolean {
        // Stops at the first delegate that reports handling the event, so later items receive no
        // call.
        for (it in items) {
            getViewByKey(it.lowCodeKey)?.let { view ->
                getTypeOf(it).delegate.let { delegate ->
                    if (delegate.dispatchEvent(view, it, flag, name, value)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 校验是否存在不符合条件的项
     */
    open fun check(flag: Boolean, name: String?, value: String?): Boolean {
        // Returns true as soon as any delegate refuses. It returns false when all accept or no
        // views are found.
        for (it in items) {
            getViewByKey(it.lowCodeKey)?.let { view ->
                getTypeOf(it).delegate.let { delegate ->
                    if (!delegate.shouldDispatchEvent(view, it, flag, name, value)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 注册布局类型
     */
    fun <T : LowCodeBean> registerType(
        clazz: Class<out T>,
        delegate: ItemDelegate<T, View>
    ) {
        // Drops an earlier registration of the same class, so the new delegate replaces it.
        if (types.removeType(clazz)) {
            Log.w(
                LOG_TAG, "类型 ${clazz.simpleName} 您最初的注册现在被覆盖."
            )
        }
        // Types registered here always use ConstantSpanSize as their linker.
        LowCodeType(clazz, delegate, ConstantSpanSize())
            .also { types.registerType(it) }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Keeps the key index in step with the children, so removed views are not returned by key.
        _lowCodeViews.clear()
    }

    companion object {
        @JvmField
        val LOG_TAG: String? = LowCodeLayout::class.simpleName
    }
}
