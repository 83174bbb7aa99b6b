/*
 * The two load states for the details screen: Refresh comes from refreshList and LoadData from
 * loadList, and either list may be null.
 */
package app.lorvodex.details.coroutines

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LorvoDexDetailsInfo

sealed class LorvoDexDetailsState : LoadState() {

    data class Refresh(val items: List<LorvoDexDetailsInfo>?) : LorvoDexDetailsState()

    data class LoadData(val items: List<LorvoDexDetailsInfo>?) : LorvoDexDetailsState()

}
