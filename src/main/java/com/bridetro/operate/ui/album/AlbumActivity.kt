/*
 * Hosts a pager holding one AlbumFragment, set up from the extras that launch puts in the Intent.
 * launch writes the video flag and the three limits under string keys, and initArgs reads them
 * back under the same keys, so the two must stay in step. initArgs must run before initView,
 * because the subtitle and the fragment both use those fields.
 */
package com.bridetro.operate.ui.album

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bridetro.operate.R
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.databinding.ActivityAlbumBinding

class AlbumActivity : MyActivity<ActivityAlbumBinding>() {

    companion object {
        const val INTENT_RESULT_LIST = "intent_result_list"
        /**
         * maxSize and maxDuration default to 0, the same value initArgs falls back to when an
         * extra is missing.
         */
        fun launch(context: Context, isVideo: Boolean, maxCount: Int, maxSize: Int = 0, maxDuration: Int = 0): Intent {
            val intent = Intent(context, AlbumActivity::class.java)
            intent.putExtra("intent_key_is_video", isVideo)
            intent.putExtra("intent_key_max_count", maxCount)
            intent.putExtra("intent_key_max_size", maxSize)
            intent.putExtra("intent_key_max_duration", maxDuration)
            return intent
        }
    }

    private var isVideo = false
    private var maxCount = 0
    private var maxSize = 0
    private var maxDuration = 0

    override fun initArgs() {
        super.initArgs()
        isVideo = intent.getBooleanExtra("intent_key_is_video", false)
        maxCount = intent.getIntExtra("intent_key_max_count", 0)
        maxSize = intent.getIntExtra("intent_key_max_size", 0)
        maxDuration = intent.getIntExtra("intent_key_max_duration", 0)
    }

    override fun initView() {
        super.initView()
        mBinding.tvSubtitle.text = getString(R.string.z_album_subtitle, maxCount)
        mBinding.vp2.adapter = ViewPager2Adapter()
        mBinding.vp2.isUserInputEnabled = false
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        // Cancel goes through back handling, while the back icon calls finish directly.
        mBinding.tvCancel.setOnClickListener { onBackPressed() }
    }

    private inner class ViewPager2Adapter: FragmentStateAdapter(this@AlbumActivity) {
        override fun createFragment(position: Int): Fragment {
            // For example, isVideo true gives SYSTEM_VIDEO, and false gives SYSTEM_PHOTO.
            return AlbumFragment.newInstance(if (isVideo) AlbumType.SYSTEM_VIDEO else AlbumType.SYSTEM_PHOTO, maxCount, maxSize, maxDuration)
        }

        override fun getItemCount() = 1
    }

}
