package com.bridetro.operate

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.sollerel.base.BaseApplication
import com.tencent.mmkv.MMKV

class MyApplication : BaseApplication() {

    override fun initConfig() {
        super.initConfig()
        // PreferenceUtils reads MMKV on first use, so it is set up before anything else runs.
        MMKV.initialize(this)
        // utilcode sets itself up from its own manifest's provider; library manifests are not merged here.
        Utils.init(this)
        // Logged replies carry personal data such as the sign-in token, so only a debuggable build logs.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?) = AppUtils.isAppDebug()
        })
    }
}
