package app.todo.ui;

import android.widget.CompoundButton;

import com.norvivex.slm.ui.todo.AbsTodoActivity;
import com.norvivex.slm.ui.todo.AbsTodoListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodoSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AbsTodoActivity activity;

    public TodoSwitchListener(AbsTodoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        AbsTodoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // 同步所有 AbsTodoListFragment 的选中状态，并标出当前页的 Fragment
        List fragments = activity.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(
                fragments, "supportFragmentManager.fragments");
        // Filtering keeps the fragment manager's order, and positions are counted within this
        // filtered list, not the full fragment list.
        List filterList = new ArrayList<>();
        for (Object obj : fragments) {
            if (obj instanceof AbsTodoListFragment) {
                filterList.add(obj);
            }
        }

        int index = 0;
        for (Object item : filterList) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AbsTodoListFragment absTodoListFragment = (AbsTodoListFragment) item;
            // Example: fragments [other, X, Y] with current item 1 give X position 0 (false) and Y
            // position 1 (true). If no position matches, every fragment gets false.
            absTodoListFragment.applySortOrder(isChecked, index == activity.getBinding().viewPager2.getCurrentItem());
            index = nextIndex;
        }
    }
}
