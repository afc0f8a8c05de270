/*
 * Loads one published video by its id and shows its description, thumbnail, share time, duration,
 * view count and share count. initArgs reads the id from the intent, and initData then asks
 * PublishViewModel for the video in a coroutine. Any failed or empty response shows a message and
 * closes the screen. Callers open the screen through the companion launch helper.
 */
package com.bridetro.operate.ui.video

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.bridetro.operate.R
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.databinding.ActivityVideoReviewBinding
import com.bridetro.operate.helper.AttachmentHelper
import com.bridetro.operate.vm.PublishViewModel

class VideoReviewActivity : MyActivity<ActivityVideoReviewBinding>() {

    /**
     * Stays null unless the intent carried a positive id, and while it is null initData loads
     * nothing.
     */
    private var workId: Long? = null
    private val publishViewModel by viewModels<PublishViewModel>()

    override fun initArgs() {
        super.initArgs()
        // A missing extra reads as 0, so a launch without an id leaves workId null and the screen
        // empty.
        val id = intent.getLongExtra(INTENT_KEY_WORK_ID, 0)
        if (id > 0) {
            workId = id
        }
    }

    override fun initView() {
        super.initView()

        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()

        workId?.let {
            // lifecycleScope cancels this request if the activity is destroyed before it finishes.
            lifecycleScope.launch{
                val result = publishViewModel.getVideo(it)
                when(result) {
                    is HttpResult.Success -> {
                        val bean = result.value
                        loadVideo2UI(bean)
                    }
                    else -> {
                        // Every non-success result finishes the activity, but only ApiError and
                        // NetworkError show a toast first.
                        if(result is HttpResult.ApiError){
                            showToast(result.message)
                        }

                        if(result is HttpResult.NetworkError){
                            showToast(getString(R.string.com_net))
                        }
                        finish()
                    }
                }
            }
        }
    }

    private fun loadVideo2UI(bean: BraveVideosDto?) {
        // A success result with a null value is treated as bad data and closes the screen.
        if(bean == null){
            showToast("数据异常")
            finish()
            return
        }

        mBinding.tvDesc.text = bean.videoDisc
        AttachmentHelper.bindPhoto(mBinding.ivVideo,bean.videoUrl)
        // The duration is shown as seconds, and the share time comes from the DTO's getShareTime.
        mBinding.tvInfo.text = "发布时间：${bean.getShareTime()}\n时长 ${bean.videoTime} 秒"
        mBinding.tvBofangliang.text = "${bean.videoViews}"
        mBinding.tvZhuanfaliang.text = "${bean.videoShares}"
    }

    companion object {

        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"

        /**
         * The id is optional; when it is null no extra is added and the activity opens without
         * loading anything.
         */
        fun launch(context: Context, id: Long? = null) {
            val intent = Intent(context, VideoReviewActivity::class.java)
            id?.let {
                intent.putExtra(INTENT_KEY_WORK_ID, it)
            }
            context.startActivity(intent)
        }

    }

}
