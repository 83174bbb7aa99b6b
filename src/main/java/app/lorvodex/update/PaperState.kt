/*
 * Load states for the record screen. Successful carries the title, recipients, readers and form
 * metadata, while Empty carries no data.
 */
package app.lorvodex.update

import app.refresh.style.LoadState
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

sealed class PaperState : LoadState() {

    data class Successful(
        val title: String?,
        val recipientCustom: Int?,
        val recipientList: List<Member>?,
        val readUsers: List<String>?,
        val metadata: List<BaseLowCodeBean>
    ) : PaperState()

    object Empty : PaperState()

}
