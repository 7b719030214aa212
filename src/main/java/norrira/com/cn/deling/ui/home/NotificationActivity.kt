/*
 * An activity that leaves every setup hook from BaseLoadingActivity empty, so it adds no views,
 * data or listeners of its own.
 */
package norrira.com.cn.deling.ui.home

import app.ui.base.BaseLoadingActivity

class NotificationActivity : BaseLoadingActivity() {

    override fun initObserver() {
    }

    override fun initListener() {
    }

    override fun initIntent() {
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initConfig() {
    }
}
