/*
 * Feeds a ViewPager2 its pages from a fragment list; a null list shows zero pages.
 */
package com.bridetro.operate.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(
    fragmentActivity: FragmentActivity,
    fragmentList: List<Fragment>?
) : FragmentStateAdapter(fragmentActivity) {

    var fragmentList: List<Fragment>? = fragmentList

    override fun getItemCount(): Int = fragmentList?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        // Positions run from 0 to getItemCount() - 1, counted on this same list.
        return fragmentList!![position] // 根據位置返回相應的 Fragment
    }
}
