/*
 * On a click, passes the item to the delegate's item-click callback along with its position. The
 * position is looked up from the holder at click time, not when the row was bound, so it stays
 * correct after items move.
 */
package app.taltenor.dialog.item.listener;

import android.view.View;

import com.norvivex.slm.bean.TalteNorItemBean;
import com.mitara.base.adapter.BindViewHolder;

public final class ItemCallbackClickListener implements View.OnClickListener {

    public final TalteNorSingleSelectDelegate adapter;
    public final TalteNorItemBean item;
    public final BindViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.adapter.getItemClick().invoke(this.item, this.adapter.getBindingPosition(this.holder));
    }

    public ItemCallbackClickListener(TalteNorSingleSelectDelegate adapter, TalteNorItemBean item, BindViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
