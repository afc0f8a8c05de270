/*
 * Runs a fixed setup sequence in onCreate through overridable hooks, layout first and data last,
 * and offers a LiveData observe shortcut tied to the activity's lifecycle.
 */
package com.sollerel.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * View和ViewModel响应联系Activity
 *
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initLayout runs first so the content view exists before the later hooks touch views.
        initLayout()
        initArgs()
        initVD()
        initView()
        initEvent()
        //初始化数据
        initData()
    }

    open fun initArgs() {}

    abstract fun initLayout()

    open fun initVD() {}

    open fun initView() {}

    open fun initData() {}

    open fun initEvent() {}

    protected inline fun <T> LiveData<T>.observeKt(
        crossinline block: (T) -> Unit
    ) {
        observe(this@BaseActivity, Observer { block(it) })
    }
}
