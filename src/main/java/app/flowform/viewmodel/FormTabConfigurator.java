/*
 * Supplies TabLayoutMediator with each tab's title, which TextHelper.getTabListItem picks using
 * the held tab list and the tab's position.
 */
package app.flowform.viewmodel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.support.outline.text.TextHelper;

import java.util.List;

public final class FormTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List tabs;

    public FormTabConfigurator(List tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The helper's result is cast to CharSequence, so any other type fails when the tab is
        // configured.
        tab.setText((CharSequence) TextHelper.getTabListItem(this.tabs, "$tabs", tab, "tab", position));
    }
}
