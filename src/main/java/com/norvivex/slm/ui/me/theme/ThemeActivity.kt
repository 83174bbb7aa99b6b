/*
 * Lets the user choose the app's night mode: follow the system, or a fixed light or dark theme.
 * initData reads the saved mode from the default MMKV store under the "DarkModeUtils" key and sets
 * the switch and radio buttons to match. It then adds listeners that save each new choice under
 * that same key and apply it through AppCompatDelegate. The light/dark title and radio group are
 * shown only while the system switch is off.
 */
package com.norvivex.slm.ui.me.theme

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityThemeBinding
import com.mitara.base.activity.BaseActivity
import com.tencent.mmkv.MMKV

class ThemeActivity : BaseActivity() {

    lateinit var binding: ActivityThemeBinding
    @JvmField
    val layoutId = R.layout.activity_theme
    private val viewModel: ThemeViewModel by viewModels()

    override fun getLayoutResId() = layoutId

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityThemeBinding.bind(bindingRootView)

        val title = getString(R.string.activity_theme_title)
        toolbarVisible = true
        toolbarTitle?.text = title

        binding.linearLayout.visibility = View.VISIBLE

        // decodeInt falls back to MODE_NIGHT_NO when the key is absent. Null arises only if
        // defaultMMKV() returns null, which the next line covers. Any other stored value matches
        // no branch, so the views keep their layout defaults.
        var darkMode = MMKV.defaultMMKV()?.decodeInt("DarkModeUtils", AppCompatDelegate.MODE_NIGHT_NO)
        darkMode = darkMode ?: AppCompatDelegate.MODE_NIGHT_NO
        when (darkMode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                binding.svSystem.setOpened(true)
                binding.tvModeTitle.visibility = View.GONE
                binding.rgMode.visibility = View.GONE
            }

            AppCompatDelegate.MODE_NIGHT_NO -> {
                binding.svSystem.setOpened(false)
                binding.tvModeTitle.visibility = View.VISIBLE
                binding.rgMode.visibility = View.VISIBLE
                binding.rbLight.isChecked = true
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                binding.svSystem.setOpened(false)
                binding.tvModeTitle.visibility = View.VISIBLE
                binding.rgMode.visibility = View.VISIBLE
                binding.rbDark.isChecked = true
            }
        }

        // The branch follows svSystem.opened as read when the click is handled: true means the
        // system decides and light/dark is hidden.
        binding.svSystem.setOnClickListener {
            if (binding.svSystem.opened) {
                MMKV.defaultMMKV()?.encode("DarkModeUtils", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

                binding.tvModeTitle.visibility = View.GONE
                binding.rgMode.visibility = View.GONE
            } else {
                MMKV.defaultMMKV()?.encode("DarkModeUtils", AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                // Turning the system switch off checks Light so the radio group matches the
                // MODE_NIGHT_NO just saved.
                binding.rbLight.isChecked = true

                binding.tvModeTitle.visibility = View.VISIBLE
                binding.rgMode.visibility = View.VISIBLE
            }
        }

        // Each radio click both saves and applies its mode at once.
        binding.rbLight.setOnClickListener {
            MMKV.defaultMMKV()?.encode("DarkModeUtils", AppCompatDelegate.MODE_NIGHT_NO)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        binding.rbDark.setOnClickListener {
            MMKV.defaultMMKV()?.encode("DarkModeUtils", AppCompatDelegate.MODE_NIGHT_YES)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

    }

}
