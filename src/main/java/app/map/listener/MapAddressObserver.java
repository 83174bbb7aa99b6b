/*
 * Updates the map selection screen from a kotlin.Result that holds address results. A failure
 * switches the multi-type layout to state 3. A null or empty list clears the adapter and shows
 * state 2. Otherwise the first address goes to showAddress, state 0 is shown, and the adapter's
 * items are replaced by the whole list. Every branch needs the activity's multiTypeLayout to be
 * set, and throws UninitializedPropertyAccessException if it is not.
 */
package app.map.listener;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.ui.map.MapSelectionActivity;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.List;

public final class MapAddressObserver implements Observer {
    public final MapSelectionActivity mapActivity;

    public MapAddressObserver(MapSelectionActivity mapSelectionActivity) {
        this.mapActivity = mapSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MapSelectionActivity mapSelectionActivity = this.mapActivity;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(mapSelectionActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // unbox gives a Result.Failure instance for a failed result, and that is what separates
        // the failure branch at the bottom from the success path.
        Object value = unbox(result);
        if (!(value instanceof Result.Failure)) {
            Object data = unbox(result);
            // Failures were excluded above, so this is the success value cast to a list; a null
            // success value gives a null list, which the next test handles.
            List<AddressBean> list = (List) (data instanceof Result.Failure ? null : data);
            boolean empty = true;
            // Null and empty lists take the same path, so an empty search result also clears any
            // earlier results from the list.
            if ((list == null || list.isEmpty()) ? empty : false) {
                mapSelectionActivity.getAdapter().clearItems();
                mapSelectionActivity.getAdapter().notifyDataSetChanged();
                MultiTypeLayout multiTypeLayout = mapSelectionActivity.multiTypeLayout;
                if (multiTypeLayout != null) {
                    multiTypeLayout.showOnly(2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("multiTypeLayout");
                    throw null;
                }
            }
            // This is reached only with at least one element, so get(0) stays in range; for a list
            // of three addresses, the first is shown and all three are listed.
            mapSelectionActivity.showAddress(list.get(0));
            MultiTypeLayout multiTypeLayout2 = mapSelectionActivity.multiTypeLayout;
            if (multiTypeLayout2 != null) {
                multiTypeLayout2.showOnly(0);
                // The items are replaced, not appended.
                BindItemAdapter bindItemAdapter = mapSelectionActivity.getAdapter();
                bindItemAdapter.clearItems();
                bindItemAdapter.addAllItems(list);
                bindItemAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("multiTypeLayout");
            throw null;
        }
        // In the failure branch the adapter's items are left untouched; only the layout state
        // changes.
        MultiTypeLayout multiTypeLayout3 = mapSelectionActivity.multiTypeLayout;
        if (multiTypeLayout3 != null) {
            multiTypeLayout3.showOnly(3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("multiTypeLayout");
            throw null;
        }
    }

    /**
     * The value a kotlin.Result holds (the success value, or Result.Failure); Java reaches it only
     * through the inline class's unbox-impl accessor.
     */
    private static Object unbox(Result result) {
        try {
            return Result.class.getMethod("unbox-impl").invoke(result);
        } catch (ReflectiveOperationException e) {
            // A missing accessor surfaces as an IllegalStateException that wraps the reflective
            // error, rather than returning a value that could be mistaken for success.
            throw new IllegalStateException(e);
        }
    }
}
