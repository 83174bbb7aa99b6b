/*
 * Gives each tab its title by position, so tab i gets element i of the list passed in. The list
 * must hold CharSequence values and have at least as many entries as the pager has pages.
 */
package app.equipment.ledger;

import app.support.outline.text.TextHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class EquipmentLedgerTabTextStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List tabTitles;

    public EquipmentLedgerTabTextStrategy(List list) {
        this.tabTitles = list;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        tab.setText((CharSequence) this.tabTitles.get(i));
    }
}
