/*
 * Loads cascade options and exposes them as a tree of NodeInfo nodes. getCascades runs the
 * repository call in the attached view's job, rebuilds the result into nodes marked with the
 * caller's current selection, and publishes them on cascadesData. Failures reach the same LiveData
 * as error results through CascadeErrorHandler. cascades is its read-only view, and a view must be
 * attached before getCascades runs.
 */
package ui.cascade

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppBaseConfig
import app.ui.binding.scope.viewJob
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.bean.vo.HttpResult
import java.util.Objects
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CascadeViewModel : AppBaseConfig() {

    private val repository = CascadeRepository()

    val cascadesData = MutableLiveData<HttpResult<List<NodeInfo<CascadeBean>>>>()

    val cascades: LiveData<HttpResult<List<NodeInfo<CascadeBean>>>> = cascadesData

    /**
     * Recursively wraps beans into nodes linked to parent and sets each bean's select flag when
     * its id matches one in selectedCascades. Beans above maxLevel are dropped with their subtree,
     * though their flag is still set; with maxLevel 2, a level-3 bean is skipped.
     */
    fun buildNodeTree(selectedCascades: List<CascadeBean>, data: List<CascadeBean>?, parent: NodeInfo<CascadeBean>?, maxLevel: Int): MutableList<NodeInfo<CascadeBean>> {
        val nodes = mutableListOf<NodeInfo<CascadeBean>>()
        data?.forEach { cascade ->
            val node = NodeInfo<CascadeBean>()
            node.data = cascade
            node.parent = parent
            val matched = selectedCascades.find { it.id == cascade.id }
            cascade.select = matched != null
            if (cascade.level <= maxLevel) {
                node.children = buildNodeTree(selectedCascades, cascade.children, node, maxLevel)
                nodes += node
            }
        }
        return nodes
    }

    fun getCascades(key: String?, appId: String?, attributeCode: String?, selectedCascades: List<CascadeBean>, maxLevel: Int) {
        val handler = CascadeErrorHandler(CoroutineExceptionHandler.Key, this)
        // Throws NullPointerException with this message when no view is attached.
        val attachedView = Objects.requireNonNull<View>(view,
            "ViewModel \u4e2d\u6301\u6709\u7684 View\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u6b63\u786e\u7684\u521d\u59cb\u5316 val viewModel by viewModels { BaseCustomViewModel() }")
        attachedView.viewJob.launch(handler) {
            repository.getCascades(key, appId, attributeCode).also { result ->
                val tree = buildNodeTree(selectedCascades, result.data, null, maxLevel)
                // Code, message and time come from the response; only data is replaced by the
                // tree, which is empty when the response data is null.
                cascadesData.value = HttpResult(result.code, tree, result.msg, result.time)
            }
        }
    }
}
