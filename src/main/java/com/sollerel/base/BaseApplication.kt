/*
 * Calls initConfig and then initData during application creation; subclasses override either empty
 * hook.
 */
package com.sollerel.base

import android.app.Application

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initConfig()
        initData()
    }

    protected open fun initConfig() {

    }

    protected open fun initData() {

    }

}
