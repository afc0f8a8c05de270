/*
 * Shows the splash screen with the app version, then routes to the main screen. Acceptance of the
 * privacy policy is stored as the version code that was current at the time, so a new version code
 * brings the policy popup back. Accepting records the code and opens the main screen; declining
 * just closes the splash.
 */
package com.bridetro.operate.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.databinding.ActivitySplashBinding
import com.bridetro.operate.ui.main.MainActivity
import com.sollerel.util.DialogUtils
import com.sollerel.util.PreferenceUtils
import com.sollerel.widget.PolicyPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏页
 */
class SplashActivity : MyActivity<ActivitySplashBinding>() {

    companion object {
        fun launch(context: Context) {
            with(context) {
                startActivity(Intent(this, SplashActivity::class.java))
            }
        }
    }


    override fun initView() {
        super.initView()
        val versionName = AppUtils.getAppVersionName()
        mBinding.tvVersion.text = "v $versionName"
        // A fresh install reads the default 0 and gets the popup, as long as the app's version
        // code is not 0.
        val acceptVersionCode = PreferenceUtils.getInt("accept_privacy_policy", 0)
        if (AppUtils.getAppVersionCode() == acceptVersionCode) {
            //已经同意隐私协议
            lifecycleScope.launch {
                // The one-second wait runs in lifecycleScope, so if the activity is destroyed
                // first it is cancelled and the main screen does not open.
                delay(1000);
                MainActivity.launch(this@SplashActivity)
                finish();
            }
        } else {
            val policyPopup = PolicyPopup(this);
            policyPopup.setCallback(object : PolicyPopup.OptCall {
                override fun onExit() {
                    finish();
                }

                override fun onEnter() {
                    PreferenceUtils.putInt("accept_privacy_policy", AppUtils.getAppVersionCode())
                    //跳转到主页
                    MainActivity.launch(this@SplashActivity)
                    finish();
                }
            })
            // If getInstance returns null, no popup is shown and the splash stays open.
            DialogUtils.getInstance()?.showCustomDialog("policy_show", this, policyPopup)
        }

    }

}
