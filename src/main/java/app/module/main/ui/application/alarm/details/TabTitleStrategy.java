/*
 * Sets each tab's title by passing the captured list of tab names, the tab and its position to
 * TextHelper.getTabListItem, then casting the result to CharSequence. The alarm package's strategy
 * does the same.
 */
package app.module.main.ui.application.alarm.details;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.support.outline.text.TextHelper;

import java.util.List;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<String> tabs;

    public TabTitleStrategy(List<String> list) {
        this.tabs = list;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        tab.setText((CharSequence) TextHelper.getTabListItem(this.tabs, "$tabs", tab, "tab", i));
    }
}
