/*
 * Names each tab as TabLayoutMediator attaches it, using text that TextHelper.getTabListItem picks
 * from the stored list for that tab and position.
 */
package app.tab.config;

import app.support.outline.text.TextHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Raw list shared with the caller and read again on each tab configuration.
     */
    public final List tabs;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) TextHelper.getTabListItem(tabs, "$tabs", tab, "tab", position));
    }

    public TabTitleConfigurator(List tabs) {
        this.tabs = tabs;
    }
}
