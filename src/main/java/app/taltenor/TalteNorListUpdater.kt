package app.taltenor

import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.view.talteNor.TalteNorCardView

class TalteNorListUpdater(private val cardView: TalteNorCardView) :
    (List<TalteNorItemBean?>) -> Unit {
    /**
     * Replaces every adapter item with list, dropping null entries, then redraws. An empty list
     * clears the card.
     */
    override fun invoke(list: List<TalteNorItemBean?>) {
        val talteNorAdapter = TalteNorCardView.itemAdapterOf(cardView)
        talteNorAdapter.clearItems()
        talteNorAdapter.addAllItems(list.filterNotNull())
        talteNorAdapter.notifyDataSetChanged()
        cardView.refreshView()
    }
}
