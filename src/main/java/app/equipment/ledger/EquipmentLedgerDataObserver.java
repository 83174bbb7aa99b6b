/*
 * Builds the equipment ledger tabs from an HttpResult that holds a list of LowCodeFormScene. On
 * success, each scene gets the view model's query parameter, and the list feeds an
 * EquipmentLedgerPagerAdapter on the ViewPager2. The scene names become tab titles through
 * EquipmentLedgerTabTextStrategy, and TabLayoutMediator keeps tabs and pages in step. On failure,
 * the empty state is shown and the server message may be toasted.
 */
package app.equipment.ledger;

import app.support.outline.text.TextHelper;
import app.config.AppConfig;
import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norvivex.slm.bean.LowCodeFormScene;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityEquipmentLedgerBinding;
import com.norvivex.slm.ui.equipment.EquipmentLedgerActivity;
import com.norvivex.slm.ui.equipment.EquipmentLedgerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class EquipmentLedgerDataObserver implements Observer {
    public final EquipmentLedgerActivity activity;

    public EquipmentLedgerDataObserver(EquipmentLedgerActivity equipmentLedgerActivity) {
        this.activity = equipmentLedgerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EquipmentLedgerActivity equipmentLedgerActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        if (httpResult.isSuccessful()) {
            equipmentLedgerActivity.showContent();
            List<LowCodeFormScene> list = (List) httpResult.getData();
            // Null data becomes an empty list, so the adapter gets zero scenes and the tab strip
            // is hidden, since 0 is at most 1.
            if (list == null) {
                list = (List) EmptyList.INSTANCE;
            }
            // The query parameter is set on every scene before the adapter is built, so each page
            // is created from scenes that already carry it.
            for (LowCodeFormScene lowCodeFormScene : list) {
                lowCodeFormScene.setFormQueryParameter(equipmentLedgerActivity.getViewModel().getQueryParameter());
            }
            FragmentManager supportFragmentManager = equipmentLedgerActivity.getSupportFragmentManager();
            Lifecycle lifecycle = equipmentLedgerActivity.getLifecycle();
            EquipmentLedgerPagerAdapter equipmentLedgerPagerAdapter = new EquipmentLedgerPagerAdapter(list, supportFragmentManager, lifecycle);
            ActivityEquipmentLedgerBinding activityEquipmentLedgerBinding = equipmentLedgerActivity.binding;
            if (activityEquipmentLedgerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TabLayout tabLayout = activityEquipmentLedgerBinding.tabEquipmentLedger;
            ActivityEquipmentLedgerBinding activityEquipmentLedgerBinding2 = equipmentLedgerActivity.binding;
            if (activityEquipmentLedgerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager2 viewPager2 = activityEquipmentLedgerBinding2.vpEquipmentLedger;
            Iterable<LowCodeFormScene> iterable = equipmentLedgerPagerAdapter.scenes;
            // Titles are read from the adapter's own scenes in order, so title i matches page i.
            // collectionSizeOrDefault uses 10 as the starting capacity only when the iterable is
            // not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (LowCodeFormScene lowCodeFormScene2 : iterable) {
                arrayList.add(lowCodeFormScene2.getName());
            }
            // The adapter must be on the ViewPager2 before TabLayoutMediator.attach, because
            // attach throws an IllegalStateException when the pager has no adapter.
            viewPager2.setAdapter(equipmentLedgerPagerAdapter);
            // One page or none hides the tab strip, while two or more show it. For example, 1
            // scene gives GONE and 3 scenes give VISIBLE.
            tabLayout.setVisibility(equipmentLedgerPagerAdapter.getItemCount() <= 1 ? View.GONE : View.VISIBLE);
            new TabLayoutMediator(tabLayout, viewPager2, new EquipmentLedgerTabTextStrategy(arrayList)).attach();
            return;
        }
        // On failure the page shows the empty state. A toast appears only when toasts are enabled
        // and the message is non-empty.
        equipmentLedgerActivity.showEmpty();
        String msg = httpResult.getMsg();
        if (AppConfig.isToastEnabled()) {
            if (!(msg == null || msg.length() == 0)) {
                TextHelper.showToast(com.norvivex.slm.R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
