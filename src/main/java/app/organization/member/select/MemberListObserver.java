/*
 * Reacts to a member-list HTTP result by switching the member select dialog between an empty state
 * and the loaded member tree. When the result data is null or empty, it shows the multi-type
 * layout on state 2 and hides the selectable list. Otherwise it hides that layout, selects tab 0,
 * loads the members into the tree adapter and rebuilds the selected-members adapter from the
 * tree's current selection.
 */
package app.organization.member.select;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.Member;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.DialogOrganizationSelectBinding;
import com.norvivex.slm.dialog.organization.member.MemberSelectDialog;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.Collection;
import java.util.List;

// shows the loaded members, or the empty state when none were returned
public final class MemberListObserver implements Observer {

    public final MemberSelectDialog dialog;

    public MemberListObserver(MemberSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        final MemberSelectDialog dialog = this.dialog;
        // The observed value must be an HttpResult whose data is a Collection; any other type
        // fails the cast.
        final HttpResult result = (HttpResult) o;
        final boolean empty;
        final Collection data = (Collection) result.getData();
        // A null data field is treated the same as a zero-size collection.
        if (null == data || data.isEmpty())
            empty = true;
        else
            empty = false;
        if (empty) {
            dialog.vb.multiTypeLayout.showOnly(2);
            dialog.vb.multiTypeLayout.setVisibility(View.VISIBLE);
            dialog.vb.rvPersonnelCanSelect.setVisibility(View.GONE);
        } else {
            dialog.vb.multiTypeLayout.showOnly(0);
            dialog.vb.multiTypeLayout.setVisibility(View.GONE);

            dialog.selectTab(0);
            // Member list
            final Collection<Member> data2 = (Collection<Member>) result.getData();
            // The data must actually be a List here, not just a Collection, or this cast fails.
            dialog.treeAdapter.setNodes((List) data2);
            {
                // refresh the selected list
                final BindItemAdapter adapter = dialog.selectedAdapter;
                // The selection is read only after setNodes, so it comes from the nodes just
                // loaded. The adapter is cleared before adding so that items from an earlier
                // result are not kept next to the new ones.
                final List<Member> list = dialog.treeAdapter.getSelectedMembers();
                adapter.clearItems();
                adapter.addAllItems(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
