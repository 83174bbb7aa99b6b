/*
 * Click handler that scrolls the stored RecyclerView straight back to its first item.
 */
package app.flow.ext;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final RecyclerView recyclerView;

    @Override
    public final void onClick(View view) {
        RecyclerView target = recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_setOnScrollTop");
        // Position 0 is the first adapter item, and scrollToPosition jumps there without
        // animating.
        target.scrollToPosition(0);
    }

    public ScrollToTopClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
