package app.form.listener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.support.outline.text.TextHelper;

/**
 * @Description：FormTab选项卡标题设置
 */
public final class FormTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List tabNames;

    /**
     * Holds the form tab titles; each tab's text is looked up here by position.
     */
    public FormTabStrategy(List tabNames) {
        this.tabNames = tabNames;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The looked-up entry is cast to CharSequence, so the list must hold text values.
        tab.setText((CharSequence) TextHelper.getTabListItem(tabNames, "$tabNameList", tab, "tab", position));
    }
}
