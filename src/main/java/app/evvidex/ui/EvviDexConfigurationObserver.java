/*
 * Updates the configuration list screen when a list request returns. It first hides the loading
 * indicator. A failed result shows the empty state and stops there. A successful result picks the
 * layout by whether its data is empty, wraps each item with only the first one selected, and then
 * replaces the activity's adapter contents.
 */
package app.evvidex.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.bean.BaseSelect;
import com.norvivex.slm.bean.EvviDexGroupBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.newsGroup.configuration.EvviDexConfigurationListActivity;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EvviDexConfigurationObserver implements Observer {
    /**
     * The screen that owns the loading indicator, the multi-type layout and the adapter changed by
     * each result.
     */
    public final EvviDexConfigurationListActivity activity;

    public EvviDexConfigurationObserver(EvviDexConfigurationListActivity evviDexConfigurationListActivity) {
        this.activity = evviDexConfigurationListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EvviDexConfigurationListActivity this$0 = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        // Throws NullPointerException straight away if the observer was built with a null
        // activity.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissLoading();
        // On failure it returns before the adapter is touched, so the rows already shown stay in
        // place.
        if (!httpResult.isSuccessful()) {
            this$0.showEmpty();
            return;
        }
        Collection data = (Collection) httpResult.getData();
        if (data == null ? true : data.isEmpty()) {
            // no data: switch the layout to state 2
            MultiTypeLayout multiTypeLayout = this$0.getMultiTypeLayout();
            if (multiTypeLayout != null) {
                multiTypeLayout.showOnly(2);
            }
        } else {
            this$0.showContent();
        }
        // An empty successful result also reaches this point, so the adapter is cleared and
        // redrawn with no rows.
        ArrayList arrayList = new ArrayList();

        Iterable iterable = (List) httpResult.getData();
        if (iterable != null) {
            int itemPosition = 0;
            for (Object item : iterable) {
                int nextPosition = itemPosition + 1;
                // This can only trip once the index wraps past Integer.MAX_VALUE.
                if (itemPosition < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // only the first item starts selected
                ((EvviDexGroupBean) item).setSelect(itemPosition == 0);
                // Each item must be a EvviDexGroupBean that is also a BaseSelect, or these casts
                // throw ClassCastException.
                arrayList.add((BaseSelect) item);
                itemPosition = nextPosition;
            }
        }
        // The adapter is cleared before adding, so it holds exactly this response, for example
        // three groups with selections true, false, false.
        BindItemAdapter bindItemAdapter = this$0.adapter;
        bindItemAdapter.clearItems();
        bindItemAdapter.addAllItems(arrayList);
        bindItemAdapter.notifyDataSetChanged();
    }
}
