/*
 * Builds the settings screen: it binds the layout's views by hand, sets the toolbar title, and
 * wires each row to an action. Three rows and the about text open other activities. The cache row
 * shows the current cache size and, like the sign-out button, opens a confirmation dialog whose
 * confirm step is handed to a handler object. Everything happens in initData, and binding must be
 * assigned before any listener is attached.
 */
package com.norvivex.slm.ui.me.setting

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.ext.getStringRes
import app.ext.showTipDialog
import app.ktx.core.view.setDebounceClickListener
import app.res.ids.CollectionUtils.startActivity
import app.ui.setting.action.ClearCacheClickHandler
import app.ui.setting.action.LogoutClickHandler
import app.map.util.CacheUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivitySettingBinding
import com.norvivex.slm.ui.me.about.AboutActivity
import com.norvivex.slm.ui.me.obveNex.ObveNexActivity
import com.norvivex.slm.ui.me.systemRightsManagement.SystemRightsManagementActivity
import com.norvivex.slm.ui.me.theme.ThemeActivity
import com.norvivex.slm.widget.bottom.FrameStyleButton
import com.mitara.base.activity.BaseActivity

/**
 * 设置页面
 */
class SettingActivity : BaseActivity() {
    /**
     * Assigned only inside initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding
    val viewModel: SettingViewModel by viewModels()

    /**
     * The layout's root must be a LinearLayout that contains every id looked up in initData, or
     * the binding step throws.
     */
    private val layoutId=R.layout.activity_setting

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getLayoutResId(): Int=layoutId

    /**
     * The steps run in a fixed order: first the binding, then the title, then the listeners,
     * because each listener reads a field of binding.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // ============ ViewBinding 初始化（一次性） ============
        val bindingRootView = this.bindingRootView
        // Each lookup sits inside the previous null check, and missingId is advanced just before
        // that lookup. When the run block falls through, missingId therefore names the first view
        // that is absent. For example, if ll_theme is missing, the first two lookups succeed,
        // missingId is left at R.id.ll_theme, and the thrown message names that id. The root view
        // is cast to LinearLayout, which throws ClassCastException if the root is any other type.
        binding = run {
            // Tracks the first required view that could not be found
            var missingId = R.id.ll_accounts_and_security
            val firstItem: LinearLayout? = bindingRootView.findViewById(R.id.ll_accounts_and_security)
            if (firstItem != null) {
                missingId = R.id.ll_system_rights_management
                val secondItem: LinearLayout? = bindingRootView.findViewById(R.id.ll_system_rights_management)
                if (secondItem != null) {
                    missingId = R.id.ll_theme
                    val thirdItem: LinearLayout? = bindingRootView.findViewById(R.id.ll_theme)
                    if (thirdItem != null) {
                        missingId = R.id.tv_about
                        val titleText: TextView? = bindingRootView.findViewById(R.id.tv_about)
                        if (titleText != null) {
                            missingId = R.id.tv_clear_cache
                            val valueText: TextView? = bindingRootView.findViewById(R.id.tv_clear_cache)
                            if (valueText != null) {
                                missingId = R.id.tv_sign_out
                                val actionButton: FrameStyleButton? = bindingRootView.findViewById(R.id.tv_sign_out)
                                if (actionButton != null) {
                                    missingId = R.id.tv_system_rights_management
                                    val systemRightsManagementLogout: TextView? =
                                        bindingRootView.findViewById(R.id.tv_system_rights_management)
                                    if (systemRightsManagementLogout != null) {
                                        return@run ActivitySettingBinding(
                                            bindingRootView as LinearLayout,
                                            firstItem,
                                            secondItem,
                                            thirdItem,
                                            titleText,
                                            valueText,
                                            actionButton,
                                            systemRightsManagementLogout
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns the numeric id into its full resource name, so the exception names the view
            // and not an opaque integer.
            val resourceName = bindingRootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val title = getStringRes(R.string.activity_setting_title)
        // Makes the toolbar visible before its title is written.
        setToolbarVisible(true)
        // titleView may be null, in which case the title is silently not set.
        titleView?.text = title

        // Set different actions for each item
        binding.thirdItem.setOnClickListener {
            // thirdItem was found through R.id.ll_theme and opens ThemeActivity.
            startActivity(this, ThemeActivity::class)
        }

        binding.firstItem.setOnClickListener {
            // firstItem was found through R.id.ll_accounts_and_security, but it opens
            // ObveNexActivity.
            startActivity(this, ObveNexActivity::class)
        }

        binding.secondItem.setOnClickListener {
            startActivity(this, SystemRightsManagementActivity::class)
        }

        // The cache size is read once, when the screen is set up. Nothing in this method updates
        // the text after a clear.
        binding.valueText.text = CacheUtils.getTotalCacheSize(this)

        // A tap only shows the dialog. The cache is cleared by ClearCacheClickHandler when the
        // user confirms.
        binding.valueText.setDebounceClickListener( action = {
            val title = getStringRes(R.string.activity_setting_clear_cache_dialog_title)
            val message = getStringRes(R.string.activity_setting_clear_cache_dialog_text)
            showTipDialog(
                content = message,
                title = title,
                clickConfirm = ClearCacheClickHandler(this)
            )
        })

        // titleText is the tv_about view, and it opens AboutActivity.
        binding.titleText.setOnClickListener {
            startActivity(this, AboutActivity::class)
        }


        // Signing out works the same way: the dialog confirm calls LogoutClickHandler, which
        // receives this activity.
        binding.actionButton.setDebounceClickListener( action = {
            val title = getStringRes(R.string.activity_setting_logout_dialog_title)
            val message = getStringRes(R.string.activity_setting_logout_dialog_text)
            showTipDialog(
                content = message,
                title = title,
                clickConfirm = LogoutClickHandler(this)
            )
        })
    }
}
