/*
 * Binds a RecyclerView to the two LiveData streams of VideoViewModel. A list emission builds the
 * adapter on first use, caps the rows at maxShowCount, then replaces or diffs the data and updates
 * the load-more state. Result events only change the error text on the shared empty page, which is
 * visible when the list is empty. Rows choose which cover views to show by content type, and
 * clicks on the options icon and load-more requests go to the optional VDCallBack.
 */
package com.bridetro.operate.vd

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridetro.operate.R
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.base.MyViewDelegate
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.MessageType
import com.bridetro.operate.data.VideoDiffCallBack
import com.bridetro.operate.helper.AttachmentHelper
import com.bridetro.operate.vm.VideoViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollerel.widget.EmptyPageView

/**
 * 视频列表
 */
class VideoListViewDelegate(private val recycler: RecyclerView,
                            private val headerView: View? = null,
                            private var maxShowCount: Int = 0,
                            private val callback: VDCallBack? = null) : MyViewDelegate() {

    /**
     * Created on first access, which is the first observe call in onBind.
     */
    private val videoViewModel: VideoViewModel by lazy {
        getViewModel(VideoViewModel::class.java)
    }
    private val mContext: Context = recycler.context
    private var mAdapter: BaseQuickAdapter<BraveVideosDto, BaseViewHolder>? = null

    /**
     * A single empty page serves the whole delegate, so result events can set its text before the
     * adapter exists.
     */
    private val mEmptyPageView: EmptyPageView by lazy { EmptyPageView(mContext) }

    override fun onBind() {
        // Any result that is neither a network nor an API error, success included, sets the
        // no-content text.
        videoViewModel.httpResultLiveData.observe(this) {
            if (it is HttpResult.NetworkError) {
                mEmptyPageView.mBinding.tvErrInfo.text = getString(R.string.com_net)
            } else if (it is HttpResult.ApiError) {
                mEmptyPageView.mBinding.tvErrInfo.text = it.message
            } else {
                mEmptyPageView.mBinding.tvErrInfo.text = getString(R.string.com_no_content)
            }
        }

        videoViewModel.videoListLiveData.observe(this) {
            // initRecyclerView returns at once after its first run, so the adapter is built only
            // once per delegate.
            initRecyclerView()
            val list = arrayListOf<BraveVideosDto>()
            // With maxShowCount 3 and 10 emitted items, only the first 3 are kept; with 0, all 10
            // are kept.
            if (maxShowCount == 0) {
                list.addAll(it.list)
            } else {
                list.addAll(it.list.take(maxShowCount))
            }
            // setList swaps the data outright. setDiffNewData replaces it with this list and uses
            // the VideoDiffCallBack set in initRecyclerView to work out the row changes.
            if (it.isFirst) {
                mAdapter?.setList(list)
            } else {
                mAdapter?.setDiffNewData(list)
            }
            // loadMoreEnd stops further load-more requests, while loadMoreComplete lets the next
            // scroll to the end request another page.
            if (it.isEnd) {
                mAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }

        }
    }

    private fun initRecyclerView() {
        if (mAdapter != null) return
        mAdapter = object :
            BaseQuickAdapter<BraveVideosDto, BaseViewHolder>(R.layout.item_layout_video), LoadMoreModule {
            // payload updates rebind the whole item
            override fun convert(holder: BaseViewHolder, item: BraveVideosDto, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: BraveVideosDto) {
                // For a contentType outside these three, neither cover view is changed.
                when (item.contentType) {
                    MessageType.TEXT.type -> {
                        // setGone removes both views from the layout. In the image case,
                        // iv_video_cover stays invisible but still takes up its space.
                        holder.setGone(R.id.iv_cover, true)
                        holder.setGone(R.id.iv_video_cover, true)
                    }
                    MessageType.IMAGE.type -> {
                        holder.setVisible(R.id.iv_cover, true)
                        holder.setVisible(R.id.iv_video_cover, false)
                        AttachmentHelper.bindPhoto(holder.getView(R.id.iv_cover), item.videoUrl)
                    }

                    // Image and video rows both load the cover from videoUrl. Only video rows also
                    // show iv_video_cover.
                    MessageType.VIDEO.type -> {
                        holder.setVisible(R.id.iv_cover, true)
                        holder.setVisible(R.id.iv_video_cover, true)
                        AttachmentHelper.bindPhoto(holder.getView(R.id.iv_cover), item.videoUrl)
                    }
                }
                holder.getView<TextView>(R.id.tv_title).text = item.videoDisc
                holder.getView<TextView>(R.id.tv_time).text = "发布时间：${item.getShareTime()}"

            }
        }
        if (headerView != null) {
            // A view can have only one parent, and addHeaderView fails if the header is still
            // attached, so it is taken out of that parent, leaving its siblings.
            val parent = headerView.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(headerView)
            }
        }
        if (headerView != null) {
            mAdapter?.addHeaderView(headerView)
        }

        mAdapter?.addChildClickViewIds(R.id.iv_opt)
        // getOrNull returns null for a position outside the data, so no callback is made.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data.getOrNull(position)
            if (bean != null) {
                when (view.id) {
                    R.id.iv_opt -> {
                        callback?.onOptClick(view, bean as BraveVideosDto)
                    }
                }
            }
        }
        mAdapter?.setEmptyView(mEmptyPageView)
        mAdapter?.setDiffCallback(VideoDiffCallBack())
        // Without a callback, no load-more listener is registered.
        if (callback != null) {
            mAdapter?.loadMoreModule?.setOnLoadMoreListener {
                callback.onLoadMore()
            }
        }

        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
    }


    /**
     * Implemented by the host to supply the next page and to handle the options icon.
     */
    interface VDCallBack {

        fun onLoadMore()

        fun onOptClick(view: View, bean: BraveVideosDto)
    }
}
