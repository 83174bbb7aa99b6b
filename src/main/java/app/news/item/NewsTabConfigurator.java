/*
 * Supplies tab titles for a TabLayoutMediator. Each tab's text comes from
 * TextHelper.getTabListItem, given the stored list, the tab and its position.
 */
package app.news.item;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.support.outline.text.TextHelper;

public final class NewsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The list is held by reference, not copied.
     */
    public final List tabs;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        List list = this.tabs;
        tab.setText((CharSequence) TextHelper.getTabListItem(list, "$tabs", tab, "tab", i));
    }

    public NewsTabConfigurator(List list) {
        this.tabs = list;
    }
}
