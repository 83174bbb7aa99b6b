/*
 * Adds a success case to LoadState that carries the loaded form scenes, which may be null.
 */
package app.equipment.knowledge

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormScene

sealed class KnowledgeResult : LoadState() {

    data class Successful(val items: List<LowCodeFormScene>?) : KnowledgeResult()
}
