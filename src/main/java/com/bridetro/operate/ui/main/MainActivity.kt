/*
 * Shows three fragment pages in a view pager, with a tab strip linked to it.
 */
package com.bridetro.operate.ui.main

import android.content.Context
import android.content.Intent
import com.bridetro.operate.R
import com.bridetro.operate.adapter.MyPagerAdapter
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.databinding.ActivityMainBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 主页: the groups, materials and settings pages.
 */
class MainActivity : MyActivity<ActivityMainBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        // Titles are matched by position to the fragment list below, so both must keep the same
        // order; for example, position 1 shows tab_2 over PageBFragment.
        val titles = arrayOf(R.string.tab_1, R.string.tab_2, R.string.tab_3)
        mBinding.vp.adapter = MyPagerAdapter(
            this,
            listOf(PageAFragment.newInstance(), PageBFragment.newInstance(), PageCFragment.newInstance())
        )
        // attach throws if the pager has no adapter yet, so the adapter is assigned first.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vp) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
