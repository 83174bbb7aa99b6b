/*
 * Supplies tab titles for a TabLayoutMediator. For each tab the mediator configures, the text
 * comes from TextHelper.getTabListItem, which is given the held list, the tab and its position.
 */
package app.form.flow.observers;

import app.ext.CommonExtKt;
import app.support.outline.text.TextHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class FormTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final List tabs;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The returned value is cast to CharSequence, so anything other than text or null throws
        // ClassCastException here.
        tab.setText((CharSequence) TextHelper.getTabListItem(tabs, "$tabs", tab, "tab", position));
    }

    public FormTabConfigurator(List tabs) {
        this.tabs = tabs;
    }

}
