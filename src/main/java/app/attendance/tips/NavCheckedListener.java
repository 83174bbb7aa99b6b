package app.attendance.tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.UserInfo;
import com.norvivex.slm.databinding.ActivityMainBinding;
import com.norvivex.slm.ui.application.ApplicationFragment;
import com.norvivex.slm.ui.application.ApplicationViewModel;
import com.norvivex.slm.ui.main.MainFragmentStateAdapter;
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment;
import com.mitara.base.activity.BaseActivity;
import com.mitara.base.fragment.BaseFragment;

import java.util.List;

import app.application.GetApplicationsCoroutine;
import app.lowcode.cache.UserInfoStore;
import app.ext.CommonExtKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * @Description：底部切换逻辑
 */
public final class NavCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final TextView newsTagAllRead;
    public final ImageView qrCodeScanner;
    public final MainFragmentStateAdapter adapter;
    public final ImageView moreIcon;
    public final ActivityMainBinding binding;

    public NavCheckedListener(TextView newsTagAllRead, ImageView qrCodeScanner, MainFragmentStateAdapter adapter, ImageView moreIcon, ActivityMainBinding binding) {
        this.newsTagAllRead = newsTagAllRead;
        this.qrCodeScanner = qrCodeScanner;
        this.adapter = adapter;
        this.moreIcon = moreIcon;
        this.binding = binding;
    }

    /**
     * Handles a bottom navigation change. Shared toolbar extras are reset first, then the chosen
     * tab turns on only what it needs. An unknown id keeps the reset state.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        TextView newsTagAllRead = this.newsTagAllRead;
        View qrCodeScanner = this.qrCodeScanner;
        MainFragmentStateAdapter adapter = this.adapter;
        View moreIcon = this.moreIcon;
        ActivityMainBinding binding = this.binding;
        newsTagAllRead.setVisibility(View.GONE);
        qrCodeScanner.setVisibility(View.GONE);
        View backView = adapter.mainActivity.getToolbarBack();
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }

        BaseActivity activity = adapter.mainActivity;
        // Clears the back icon so the back view shows no drawable on any tab.
        activity.setBackIconRes(0);

        TextView toolbarBack = activity.getToolbarBack();
        if (toolbarBack != null) {
            toolbarBack.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        moreIcon.setVisibility(View.GONE);

        String toolbarTitleText = null;
        BaseActivity titleActivity;
        TextView titleView;
        List<Fragment> fragments;
        // Pager pages 0 to 3 follow the order workbench, application, news, me. setCurrentItem
        // with false switches pages without animation.
        switch (i) {
            case R.id.rb_workbench:
                qrCodeScanner.setVisibility(View.VISIBLE);
                moreIcon.setVisibility(View.VISIBLE);


                adapter.mainActivity.setStatusBarVisible(true);
                // The workbench passes a null title and shows the company name in the back view
                // instead.
                adapter.mainActivity.showTitle(toolbarTitleText);

                View workbenchBack = adapter.mainActivity.getToolbarBack();
                if (workbenchBack != null) {
                    workbenchBack.setVisibility(View.VISIBLE);
                }

                // This is the same back view as above, reused to show the company name. It is set
                // to null when no user info is stored.
                TextView companyView = adapter.mainActivity.getToolbarBack();
                if (companyView != null) {
                    UserInfo userInfo = UserInfoStore.INSTANCE.getUserInfo();
                    String companyName = null;
                    if (userInfo != null) {
                        companyName = userInfo.getCompanyName();
                    }
                    companyView.setText(companyName);
                }

                binding.viewPager.setCurrentItem(0, false);
                return;
            case R.id.rb_application:
                adapter.mainActivity.setStatusBarVisible(true);
                titleActivity = adapter.mainActivity;
                toolbarTitleText = CommonExtKt.getString(R.string.activity_main_nav_application);
                titleActivity.setToolbarVisible(true);
                titleView = titleActivity.getToolbarTitle();
                if (titleView != null) {
                    titleView.setText(toolbarTitleText);
                }

                binding.viewPager.setCurrentItem(1, false);
                fragments = adapter.mainActivity.getSupportFragmentManager().getFragments();

                Object applicationFragment = null;
                // Only the first ApplicationFragment found is used. If none is found, only the
                // page changes.
                for (Fragment element : fragments) {
                    if (element instanceof ApplicationFragment) {
                        applicationFragment = element;
                        break;
                    }
                }

                if (applicationFragment instanceof ApplicationFragment) {
                    // On the first resume, the fragment shows loading and starts loading
                    // applications in the view model's scope. On later visits it scrolls to the
                    // top and refreshes.
                    if (((ApplicationFragment) applicationFragment).isFirstResume()) {
                        ApplicationFragment fragment = (ApplicationFragment)applicationFragment;
                        fragment.showPopup(null);
                        ApplicationViewModel model = fragment.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new GetApplicationsCoroutine(model));

                        return;
                    } else {

                        ((ApplicationFragment) applicationFragment).binding.scrollView.scrollTo(0, 0);
                        ((ApplicationFragment) applicationFragment).binding.refreshLayout.autoRefresh();
                        return;
                    }
                }

                return;
            case R.id.rb_news:
                adapter.mainActivity.setStatusBarVisible(true);
                titleActivity = adapter.mainActivity;
                toolbarTitleText = CommonExtKt.getString(R.string.activity_main_nav_news);
                titleActivity.setToolbarVisible(true);
                titleView = titleActivity.getToolbarTitle();
                if (titleView != null) {
                    titleView.setText(toolbarTitleText);
                }

                // The "all read" tag appears only on the news tab and is hidden again by the reset
                // on any other tab.
                newsTagAllRead.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(2, false);
                fragments = adapter.mainActivity.getSupportFragmentManager().getFragments();

                // Refreshes only the first news group list fragment found, each time the news tab
                // is chosen.
                for (Fragment element : fragments) {
                    if (element instanceof NewsGroupListFragment) {
                        ((NewsGroupListFragment) element).refreshList();
                        break;
                    }
                }
                return;
            case R.id.rb_me:
                adapter.mainActivity.setStatusBarVisible(true);
                titleActivity = adapter.mainActivity;
                toolbarTitleText = CommonExtKt.getString(R.string.activity_main_nav_me);
                titleActivity.setToolbarVisible(true);
                titleView = titleActivity.getToolbarTitle();
                if (titleView != null) {
                    titleView.setText(toolbarTitleText);
                }

                binding.viewPager.setCurrentItem(3, false);
        }
    }
}
