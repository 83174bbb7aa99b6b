/*
 * Declares the sealed set of workbench load events, built on LoadState; its one subtype carries
 * the work-item counts and the common form list that a workbench screen refreshes with.
 */
package app.workbench

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.bean.WorkbenchWorkItemCount

sealed class WorkbenchEvent : LoadState() {

    class RefreshCommonFormList(
        val workbenchWorkItemCount: WorkbenchWorkItemCount?,
        val list: List<LayoutConfigForm>?
    ):WorkbenchEvent(){
        /**
         * Both fields are compared by value, and a null matches only a null, so two separately
         * built events with equal payloads are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshCommonFormList) return false
            if (workbenchWorkItemCount != other.workbenchWorkItemCount) return false
            if (list != other.list) return false
            return true
        }

        /**
         * Combines hashes as 31 times the count hash plus the list hash, with null counting as 0,
         * which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            var result = workbenchWorkItemCount?.hashCode() ?: 0
            result = 31 * result + (list?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RefreshCommonFormList(workbenchWorkItemCount=$workbenchWorkItemCount, list=$list)"
        }
    }
}
