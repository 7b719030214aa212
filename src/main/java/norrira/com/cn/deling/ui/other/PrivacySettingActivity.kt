/*
 * Shows a privacy settings screen whose permission toggles and status text, when touched, send the
 * user to the system app-details screen instead of changing state in place. initIntent inflates
 * the layout through data binding, gives it the activity-scoped PrivacySettingViewModel and stores
 * the binding. initOther later reads that stored binding to attach touch listeners, so it must run
 * after initIntent. initData registers PermissionObserver on the lifecycle, and initView tints the
 * status bar and builds a title bar over privacy_setting_layout.
 */
package norrira.com.cn.deling.ui.other

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.PrivacySettingBinding
import app.ui.base.BaseLoadingActivity
import app.util.StatusBarUtils
import widget.TitleBar
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.other.observer.PermissionObserver
import privacy.PrivacySettingViewModel

class PrivacySettingActivity : BaseLoadingActivity() {

    /**
     * Created on first read, which happens in initIntent; ViewModelProvider scopes it to this
     * activity, so the same instance survives configuration changes.
     */
    val mViewModel by lazy {
        ViewModelProvider(this).get(PrivacySettingViewModel::class.java)
    }

    /**
     * Set only through setDataBinding from initIntent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: PrivacySettingBinding

    override fun initIntent() {
        DataBindingUtil.setContentView<PrivacySettingBinding>(
            this, R.layout.privacy_setting_activity
        ).apply {
            viewModel = mViewModel
            setDataBinding(this)
        }
    }

    override fun initOther() {

        // Every toggle only opens the system app settings; the touch is consumed so the state is not changed here
        getDataBinding().run {
            // A toggle gets a listener only if the binding holds it; an absent view is skipped
            // without error.
            if (toggleLocation != null) {
                toggleLocation.setOnTouchListener(object : View.OnTouchListener {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onTouch(
                            v: View?,
                            event: MotionEvent
                        ): Boolean {
                            // A tap delivers DOWN, possibly some MOVEs, then UP; reacting only to
                            // DOWN opens the settings screen once per tap.
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                openAppSettings()
                            }
                            // Returning true for UP as well keeps the view's own click handling
                            // from ever running.
                            return true
                        }
                    })
            }
            if (toggleContacts != null) {
                toggleContacts.setOnTouchListener(object : View.OnTouchListener {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onTouch(
                            v: View?,
                            event: MotionEvent
                        ): Boolean {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                openAppSettings()
                            }
                            return true
                        }
                    })
            }
            if (toggleCamera != null) {
                toggleCamera.setOnTouchListener(object : View.OnTouchListener {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onTouch(
                            v: View?,
                            event: MotionEvent
                        ): Boolean {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                openAppSettings()
                            }
                            return true
                        }
                    })
            }
            if (toggleMicrophone != null) {
                toggleMicrophone.setOnTouchListener(object : View.OnTouchListener {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onTouch(
                            v: View?,
                            event: MotionEvent
                        ): Boolean {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                openAppSettings()
                            }
                            return true
                        }
                    })
            }

            // The status text gets the same handler, so tapping it also leads to the app settings.
            if (statusText != null) {
                statusText.setOnTouchListener(object : View.OnTouchListener {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onTouch(
                            v: View?,
                            event: MotionEvent
                        ): Boolean {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                openAppSettings()
                            }
                            return true
                        }
                    })
            }
        }
    }

    override fun initData() {
        // PermissionObserver is given this activity and receives its lifecycle events from this
        // registration onward.
        lifecycle.addObserver(PermissionObserver(this))
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(
            this, ContextCompat.getColor(
                this, R.color.mThemeColor
            )
        )
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.privacy_setting_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.privacySetting))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }

    override fun initListener() {
    }

    override fun initObserver() {

    }

    /**
     * Builds the system app-details Intent from its action string; for a package com.example the
     * data URI is package:com.example. startActivity throws ActivityNotFoundException if no
     * activity can handle it.
     */
    private fun openAppSettings() {
        val nIntent = Intent();
        nIntent.action = ("android.settings.APPLICATION_DETAILS_SETTINGS");
        nIntent.data = (Uri.parse("package:" + this@PrivacySettingActivity.packageName));
        startActivity(nIntent);
    }

    /**
     * Used by initOther to reach the toggles; it carries the same precondition as the field, so it
     * must not be called before initIntent.
     */
    fun getDataBinding(): PrivacySettingBinding {
        return dataBinding
    }

    fun setDataBinding(mDataBinding: PrivacySettingBinding) {
        dataBinding = mDataBinding
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, PrivacySettingActivity::class.java)
    }
}
