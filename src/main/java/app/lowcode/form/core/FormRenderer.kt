/*
 * Flattens a tree of low-code beans into one list and keeps only nodes whose code names a
 * FieldType. It then gives that list to the inherited view-building engine, which creates the
 * views. Rendering moves each root node's engine-built view into a given layout. Field-name lookup
 * and submit-parameter collection both use the flattened list, so bindData must run first.
 */
package app.lowcode.form.core

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import viewbuild.engine.ViewBuildEngine
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGridBean
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.bean.lowCode.LCTabBean

/**
 * 表单渲染抽象基类
 * 提供将低代码配置绑定到视图并最终将界面渲染出来的核心功能，
 * 同时可汇总当前表单的提交数据。
 */
abstract class FormRenderer : ViewBuildEngine() {

    companion object {
        // 深度优先展平：容器节点本身保留，并递归加入网格、分组、选项卡中的子节点
        @JvmStatic
        fun flattenInto(target: MutableList<BaseLowCodeBean>, source: List<BaseLowCodeBean>?) {
            if (source == null) return
            source.forEach { bean ->
                target.add(bean)
                // The code string decides which cast is tried. If the cast fails, the node stays
                // in the list but its children are skipped.
                when (bean.code) {
                    FieldType.Grid.name -> {
                        (bean as? LCGridBean)?.children?.let { flattenInto(target, it) }
                    }
                    FieldType.Group.name -> {
                        (bean as? LCGroupBean)?.children?.let { flattenInto(target, it) }
                    }
                    FieldType.Tab.name -> {
                        (bean as? LCTabBean)?.tabs?.forEach { tab ->
                            flattenInto(target, tab.children)
                        }
                    }
                }
            }
        }
    }

    val rootBeans = mutableListOf<BaseLowCodeBean>()

    // 展平后的全部节点配置（仅保留已知字段类型），在绑定数据后才有内容
    val flatBeans = mutableListOf<BaseLowCodeBean>()

    /**
     * 基于给定根级低代码集合，利用深度优先遍历生成展平后的节点列表并创建视图。
     * @param bean 根级配置列表（可含 Group 等容器组件）。
     */
    open fun bindData(context: Context, bean: List<BaseLowCodeBean>?) {
        // Clears the previous binding, including the inherited view-id map, so nothing from an
        // earlier form remains.
        this.rootBeans.clear()
        this.flatBeans.clear()
        this.viewsById.clear()

        this.rootBeans.clear()
        this.rootBeans.addAll(bean ?: emptyList())
        this.flatBeans.clear()
        flatBeans.addAll(
            ArrayList<BaseLowCodeBean>().also { flattenInto(it, rootBeans) }.filter {
                // The node's code must exactly equal a constant name. For example, "Grid" is kept
                // and "Foo" is dropped. Containers stay in the list alongside their children.
                FieldType.values().filter { type -> it.code == type.name }.firstOrNull() != null
            }
        )
        // items is given this same list object, so subclass edits made here reach the engine.
        onDataBound()
        items = flatBeans
        createViews(context)
    }

    /**
     * 数据展平之后、交给引擎之前调用，子类可覆盖。
     */
    open fun onDataBound() {}

    /**
     * 重新绘制根级节点
     * @param targetLayout 用作为绘制渲染的主画布
     */
    open fun renderRoot(targetLayout: ViewGroup) {
        targetLayout.removeAllViews()
        renderBeans(targetLayout, rootBeans)
    }

    /**
     * 重新整合安排分组子节点组件的执行方法
     */
    open fun renderBeans(targetLayout: ViewGroup, children: List<BaseLowCodeBean>?) {
        // Clearing first means repeated calls do not add the same views twice.
        targetLayout.removeAllViews()
        if (children.isNullOrEmpty()) return
        children.forEach { bean ->
            runCatching {
                val v = findViewByEngineId<View>(bean.engineViewId) ?: return@forEach
                // A view may have only one parent, and addView throws if it already has one.
                if (v.parent != null) {
                    (v.parent as ViewGroup).removeView(v)
                }
                targetLayout.addView(v)
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * 在展平后的节点中按 fieldName 查找配置
     * 跨层级查找
     */
    fun <T : BaseLowCodeBean> findByFieldName(fieldName: String?): T? {
        // The first match in depth-first order wins when field names repeat.
        if (fieldName.isNullOrEmpty()) return null
        return runCatching { flatBeans.firstOrNull { widget -> widget.fieldName == fieldName } }
            .getOrElse {
                Log.e(this::class.simpleName, "findDataWithWidgetFieldName 查找fieldName为 $fieldName 的数据,error${it.message}")
                null
            } as T?
    }

    /**
     * 汇总所有展平节点对应视图的提交参数。
     */
    open fun collectSubmitParams(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            // putAll overwrites existing keys, so for a shared key the bean later in flattened
            // order wins. A null submitParams adds nothing.
            flatBeans.forEach {
                this.putAll(
                    this@FormRenderer.bindItem(it).submitParams.orEmpty()
                )
            }
        }
    }
}
