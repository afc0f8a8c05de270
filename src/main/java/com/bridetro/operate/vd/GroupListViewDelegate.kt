/*
 * Shows groups from GroupViewModel in a RecyclerView, with an optional header, an empty page and
 * load-more paging. onBind subscribes to two LiveData streams. Error results only write the
 * message shown on the empty page. Each group page builds the adapter on its first arrival, trims
 * the list to maxShowCount, then replaces or diffs the rows and updates the load-more state. Item
 * clicks and load-more requests go out through VDCallBack.
 */
package com.bridetro.operate.vd

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridetro.operate.R
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.base.MyViewDelegate
import com.bridetro.operate.data.BraveGroupsDto
import com.bridetro.operate.data.GroupDiffCallBack
import com.bridetro.operate.vm.GroupViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollerel.widget.EmptyPageView

class GroupListViewDelegate(
    private val recycler: RecyclerView,  //recyclerView
    private val headerView: View? = null,  //头部
    private var maxShowCount: Int = 0,  //最大数量
    private val callback: VDCallBack? = null,  //回调
) : MyViewDelegate() {

    private val groupViewModel: GroupViewModel by lazy { getViewModel(GroupViewModel::class.java) }
    private val mContext = recycler.context
    /**
     * This is created lazily, on first use by either observer path, and serves as both the empty
     * view and the place where error text is written.
     */
    private val mEmptyPageView by lazy { EmptyPageView(mContext) }

    private var mAdapter: BaseQuickAdapter<BraveGroupsDto, BaseViewHolder>? = null

    override fun onBind() {
        // The message is only visible when the adapter has no rows, since the empty page is set as
        // the adapter's empty view.
        groupViewModel.httpResultLiveData.observe(this) {
            when (it) {
                is HttpResult.NetworkError -> mEmptyPageView.mBinding.tvErrInfo.text =
                    getString(R.string.com_net)

                is HttpResult.ApiError -> mEmptyPageView.mBinding.tvErrInfo.text = it.message
                else -> mEmptyPageView.mBinding.tvErrInfo.text = getString(R.string.com_no_content)
            }
        }
        groupViewModel.groupListLiveData.observe(this) {
            // This returns at once after the first call, so the adapter, header and listeners are
            // set up only once.
            initRecyclerView()

            val list = arrayListOf<BraveGroupsDto>()
            // Zero means no limit. With maxShowCount 3 and 10 groups, only the first 3 are shown;
            // with 2 groups, both are shown.
            if (maxShowCount == 0) {
                list.addAll(it.list)
            } else {
                list.addAll(it.list.take(maxShowCount))
            }

            // A first page replaces the data outright. Later pages go through setDiffNewData,
            // which compares them against the current rows using GroupDiffCallBack.
            if (it.isFirst) {
                mAdapter?.setList(list)
            } else {
                mAdapter?.setDiffNewData(list)
            }

            // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
            // scroll to the end ask again.
            if (it.isEnd) {
                mAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun initRecyclerView() {
        if (mAdapter != null) {
            return
        }

        mAdapter = object : BaseQuickAdapter<BraveGroupsDto, BaseViewHolder>(R.layout.item_layout_group),
            LoadMoreModule {
            // Payload binds fall back to a full bind, so any change the diff finds redraws the
            // whole row.
            override fun convert(holder: BaseViewHolder, item: BraveGroupsDto, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: BraveGroupsDto) {
                holder.getView<TextView>(R.id.tv_title).text = item.groupName
                holder.getView<TextView>(R.id.tv_city).text = item.groupArea
                holder.getView<TextView>(R.id.tv_count).text = "${item.groupNumbers}人"
                // Each "T" in groupTime becomes a space before it is displayed.
                holder.getView<TextView>(R.id.tv_time).text =
                    "发布时间：" + item.groupTime.replace("T", " ")
            }
        }

        // A view can have only one parent, so the header is detached from any current parent
        // before the adapter adds it.
        headerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            mAdapter?.addHeaderView(it)
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data.getOrNull(position)?.let {
                callback?.onItemClick(view, it as BraveGroupsDto)
            }
        }
        mAdapter?.setEmptyView(mEmptyPageView)
        mAdapter?.setDiffCallback(GroupDiffCallBack())
        // Without a callback, no load-more listener is set.
        callback?.let {
            mAdapter?.loadMoreModule?.setOnLoadMoreListener {
                it.onLoadMore()
            }
        }

        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
    }

    interface VDCallBack {
        fun onItemClick(view: View, bean: BraveGroupsDto)
        fun onLoadMore()
    }


}
