/*
 * Load-state events that carry refreshed lists: RefreshList holds application beans and
 * RefreshCommonList holds forms. Either list may be null.
 */
package app.layoutconfig.update

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.LayoutConfigForm

sealed class LayoutConfigEvent : LoadState() {

    data class RefreshList(
        val list: List<LayoutConfigApplicationBean>?
    ) : LayoutConfigEvent()

    data class RefreshCommonList(
        val list: List<LayoutConfigForm>?
    ) : LayoutConfigEvent()
}
