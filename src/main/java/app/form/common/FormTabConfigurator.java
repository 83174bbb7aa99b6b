/*
 * Names each tab from the list entry at the tab's position, through `TextHelper.getTabListItem`.
 */
package app.form.common;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.support.outline.text.TextHelper;

public final class FormTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List list;

    public FormTabConfigurator(List list) {
        this.list = list;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        tab.setText((CharSequence) TextHelper.getTabListItem(list, "$tabs", tab, "tab", i));
    }
}
