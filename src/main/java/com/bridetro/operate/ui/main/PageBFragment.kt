/*
 * Shows a searchable, refreshable video list through VideoListViewDelegate, plus a menu for
 * creating new material and a button that stops an automatic share task. The list is reloaded with
 * getVideoList(true) on first data load, pull-to-refresh, each keyword change and every resume.
 * The delegate's load-more callback fetches further pages with getVideoList(false). Both the
 * search button and the keyboard action post the text to keywordLiveData, and the observer
 * registered in initEvent turns that into a reload. The auto button's visibility is set from
 * AutoHelper.autoMode on each resume and cleared when the user stops the task.
 */
package com.bridetro.operate.ui.main

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.base.MyFragment
import com.bridetro.operate.data.AutoTaskType
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.MessageType
import com.bridetro.operate.databinding.FragmentPageBBinding
import com.bridetro.operate.ui.video.PublishVideoActivity
import com.bridetro.operate.vd.VideoListViewDelegate
import com.bridetro.operate.vm.VideoViewModel
import com.sollerel.util.DialogUtils
import com.scwang.smart.refresh.header.ClassicsHeader

class PageBFragment : MyFragment<FragmentPageBBinding>() {

    companion object {
        fun newInstance(): PageBFragment {
            return PageBFragment()
        }
    }

    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Nullable because it is created in initView, after the fragment itself is constructed.
     */
    private var videoListVD: VideoListViewDelegate? = null

    override fun initView() {
        // The callback routes load-more to the next page and routes option taps to
        // showMoreOperation with the tapped item and its anchor view.
        videoListVD = VideoListViewDelegate(
            mBinding.recycler,
            null,
            0,
            object : VideoListViewDelegate.VDCallBack {

                override fun onLoadMore() {
                    videoViewModel.getVideoList(false)
                }

                override fun onOptClick(view: View, bean: BraveVideosDto) {
                    videoViewModel.showMoreOperation(requireContext (), view, bean)
                }

            }).also {
            it.bind(this)
        }

        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refreshLayout.setEnableRefresh(true)
        // The refresh layout's own load-more is switched off, so further pages come through the
        // delegate's onLoadMore.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            videoViewModel.getVideoList(true)
            // Ends the refresh animation right after the request is issued, not when the data
            // arrives.
            mBinding.refreshLayout.finishRefresh()
        }

        mBinding.btnSearch.setOnClickListener {
            val keyword = mBinding.etSearch.text.toString()
            // LiveData does not skip equal values, so searching again with the same text still
            // reloads the list.
            videoViewModel.keywordLiveData.postValue(keyword)
        }

        // Reacts to the Send or Done IME action, or to a hardware Enter key-down. Returning true
        // consumes the event, while false leaves other keys to default handling.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                val keyword = mBinding.etSearch.text.toString()
                videoViewModel.keywordLiveData.postValue(keyword)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mBinding.ivAddVideo.setOnClickListener {
            // Menu positions 0, 1 and 2 map to the TEXT, IMAGE and VIDEO message types passed to
            // PublishVideoActivity.
            DialogUtils.getInstance()?.showBottomListPop(requireContext(), null, mutableListOf("新建文本素材", "新建图片素材", "新建视频素材")) { position, _ ->
                var type: String = ""
                when (position) {
                    0 -> {
                        type = MessageType.TEXT.type
                    }

                    1 -> {
                        type = MessageType.IMAGE.type
                    }

                    2 -> {
                        type = MessageType.VIDEO.type
                    }
                }

                PublishVideoActivity.launch(requireContext(), type)
            }
        }

        // 自动任务相关
        mBinding.btnAuto.setOnClickListener {
            // The button is shown again only by onResume, and only while autoMode is SHARE_VIDEO.
            AutoHelper.stopTask()
            mBinding.btnAuto.isVisible = false
        }
    }

    override fun initData() {
        videoViewModel.getVideoList(true)
    }

    override fun initEvent() {
        // Every new keyword reloads the list from the first page, using whatever filter the view
        // model applies.
        videoViewModel.keywordLiveData.observe(this) {
            videoViewModel.getVideoList(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means the list is refreshed after returning from
        // PublishVideoActivity.
        videoViewModel.getVideoList(true)

        // 更新自动分享任务按钮
        if (AutoHelper.autoMode == AutoTaskType.SHARE_VIDEO) {
            mBinding.btnAuto.isVisible = true
        } else {
            mBinding.btnAuto.isVisible = false
        }

    }

}
