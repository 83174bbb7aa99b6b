package app.detail.handlers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.support.outline.text.TextHelper;

/**
 * @Description：TabLayout设置Title
 */
public final class TabTextStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final List tabNames;

    /**
     * Holds the tab titles; each tab's text is looked up in this list by the tab's position.
     */
    public TabTextStrategy(List tabNames) {
        this.tabNames = tabNames;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The looked-up entry is cast to CharSequence, so the list must hold text values.
        tab.setText((CharSequence) TextHelper.getTabListItem(tabNames, "$tabNameList", tab, "tab", position));
    }
}
