/*
 * Drives an attachment picker grid: a RecyclerView laid out as wrapping flexbox rows holds photo
 * or video tiles plus one insert tile. Tapping the insert tile opens the album through
 * albumViewDelegate, and the chosen paths become uploading items. Each item is then sent through
 * UploadViewModel. Every list change passes through setSelectedList, which decides whether the
 * insert tile is shown, submits the list as a diff and reports readiness through
 * ViewDelegateCallback. onBind must run first, since it creates the adapter that every other
 * method reads.
 */
package com.bridetro.operate.vd

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bridetro.operate.R
import com.bridetro.operate.base.MyViewDelegate
import com.bridetro.operate.data.AttachmentData
import com.bridetro.operate.data.AttachmentDiffCallBack
import com.bridetro.operate.data.AttachmentStatus
import com.bridetro.operate.helper.AttachmentHelper
import com.bridetro.operate.util.VideoUtil
import com.bridetro.operate.vm.UploadViewModel
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollerel.util.DialogUtils
import com.sollerel.widget.CircularProgressView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.coroutines.launch

/**
 * Limits are per kind: the grid holds either photos up to maxPhotosCount or videos up to
 * maxVideosCount, and a limit of 0 turns that kind off. enableEdit controls the insert tile, the
 * delete buttons and drag reordering.
 */
class PickImageViewDelegate(
    val albumViewDelegate: AlbumViewDelegate,
    val recyclerView: RecyclerView,
    val maxPhotosCount: Int,
    val maxVideosCount: Int = 0,
    val maxPhotoSize: Int = 100,
    val maxVideoSize: Int = 200,
    val maxVideoDuration: Int = 60,
    val enableEdit: Boolean = true,
    val callback: ViewDelegateCallback? = null,
) : MyViewDelegate() {

    /**
     * onReady gets the readiness flag and the paths of the uploaded items on every list change,
     * and onVideoTime gets the duration of each newly picked video.
     */
    interface ViewDelegateCallback {
        fun onReady(ready: Boolean, list: List<String>)
        fun onVideoTime(videoTime: Int)
    }

    /**
     * Set only in onBind, so calling setSelectedList or isReady earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<AttachmentData, BaseViewHolder>

    private val uploadViewModel: UploadViewModel by lazy {
        getViewModel(UploadViewModel::class.java)
    }

    override fun onBind() {
        super.onBind()
        mAdapter = object : BaseDelegateMultiAdapter<AttachmentData, BaseViewHolder>() {
            init {
                setMultiTypeDelegate(object : BaseMultiTypeDelegate<AttachmentData>() {
                    // The insert flag is checked before the video flag, so an insert item always
                    // gets the insert layout.
                    override fun getItemType(data: List<AttachmentData>, position: Int): Int {
                        val item = data[position]
                        return when {
                            item.isInsert -> AttachmentType.INSERT.value
                            item.isVideo -> AttachmentType.VIDEO.value
                            else -> AttachmentType.PHOTO.value
                        }
                    }
                })
                getMultiTypeDelegate()?.addItemType(AttachmentType.INSERT.value, R.layout.item_upload_insert)
                    ?.addItemType(AttachmentType.PHOTO.value, R.layout.item_upload_photo)
                    ?.addItemType(AttachmentType.VIDEO.value, R.layout.item_upload_video)
            }

            // Payload updates are routed to the full bind, so a partial refresh redraws the whole
            // tile.
            override fun convert(holder: BaseViewHolder, item: AttachmentData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: AttachmentData) {
                when (holder.itemViewType) {
                    AttachmentType.INSERT.value -> {
                        holder.getView<TextView>(R.id.tv_insert).setOnClickListener {
                            // Each flag ignores the insert tile: photoOnly is true when any photo
                            // is present and videoOnly is true when any video is present. With no
                            // media and both limits above 0, a bottom list lets the user choose,
                            // where index 0 means images. If the grid already holds videos, the
                            // video album opens; otherwise, if it holds photos, the image album
                            // opens.
                            val photoOnly = mAdapter.data.any { !it.isInsert && !it.isVideo }
                            val videoOnly = mAdapter.data.any { !it.isInsert && it.isVideo }
                            if (!photoOnly && !videoOnly) {
                                if (maxPhotosCount > 0 && maxVideosCount > 0) {
                                    DialogUtils.getInstance()?.showBottomListPop(this@PickImageViewDelegate.context, null, mutableListOf(
                                        getString(R.string.z_attachment_upload_image),
                                        getString(R.string.z_attachment_upload_video)
                                    )) { index, _ ->
                                        selectAlbum(index == 0)
                                    }
                                } else {
                                    // With only one kind allowed, the open limit picks the album;
                                    // for example, maxPhotosCount 0 and maxVideosCount 3 opens
                                    // videos.
                                    selectAlbum(maxPhotosCount != 0)
                                }
                            } else if (videoOnly) {
                                selectAlbum(false)
                            } else {
                                selectAlbum(true)
                            }
                        }
                    }

                    AttachmentType.PHOTO.value, AttachmentType.VIDEO.value -> {
                        // Video tiles also show a thumbnail through the same photo binder, using
                        // validUrl.
                        AttachmentHelper.bindPhoto(holder.getView(R.id.iv_photo), item.validUrl)
                        // Retry shows only for FAIL and the spinner only for UPLOADING, so an OK
                        // tile shows neither.
                        holder.setVisible(R.id.tv_retry, item.status == AttachmentStatus.FAIL)
                        holder.setVisible(R.id.progress_bar, item.status == AttachmentStatus.UPLOADING)
                        if (item.isVideo) {
                            // The play icon shows only after the video's upload has finished.
                            holder.setVisible(R.id.iv_play, item.status == AttachmentStatus.OK)
                            holder.setVisible(R.id.tv_video_time, item.isVideo)
                            holder.getView<TextView>(R.id.tv_video_time).text = VideoUtil.formatVideoSec(item.videoSec)
                        }
                        // Scales the progress value by 100 and truncates it; for example, 0.375
                        // becomes 37.
                        holder.getView<CircularProgressView>(R.id.progress_bar).progress = (item.progress * 100).toInt()
                        // Retry runs the same upload path as a fresh pick, which resubmits the
                        // list when it returns.
                        holder.getView<TextView>(R.id.tv_retry).setOnClickListener {
                            upload(item)
                        }
                        holder.setVisible(R.id.iv_del, enableEdit)
                        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
                            DialogUtils.getInstance()?.showTwoBtnDialog(
                                "",
                                this@PickImageViewDelegate.context,
                                null,
                                if (item.isVideo) getString(R.string.z_attachment_delete_video) else getString(R.string.z_attachment_delete_image),
                                null,
                                null,
                                null
                            ) {
                                // Works on a copy of the adapter data, insert tile included, and
                                // drops every element equal to the tapped item. setSelectedList
                                // then decides again whether the insert tile belongs.
                                val selectedList = mutableListOf<AttachmentData>()
                                selectedList.addAll(mAdapter.data)
                                selectedList.removeIf { it == item }
                                setSelectedList(selectedList)
                            }
                        }
                        holder.getView<CardView>(R.id.cv_item).setOnClickListener {}
                    }
                }
            }

            // Passes on the free slots, the limit minus the media already present; for example,
            // maxPhotosCount 9 with 3 photos lets the album return at most 6.
            private fun selectAlbum(isImage: Boolean) {
                val max = if (isImage) maxPhotosCount else maxVideosCount
                val curCount = max - mAdapter.data.filter { !it.isInsert }.size
                albumViewDelegate.selectAlbum(
                    if (isImage) AlbumViewDelegate.AlbumType.PHOTO_GIF else AlbumViewDelegate.AlbumType.VIDEO,
                    curCount,
                    if (isImage) maxPhotoSize else maxVideoSize,
                    maxVideoDuration,
                    object : AlbumViewDelegate.AlbumVDCallback {
                        override fun onCancel() {

                        }

                        override fun onFilePathListResult(pathList: List<String>) {
                            // The album kind chosen here also types the returned paths as photos
                            // or videos.
                            setSelectedFilePathList(pathList, onlyImage = isImage)
                        }
                    })
            }
        }
        // Swipe is off and drag follows enableEdit, so a read-only grid can't be reordered.
        val draggableModule: BaseDraggableModule = BaseDraggableModule(mAdapter)
        draggableModule.isSwipeEnabled = false
        draggableModule.isDragEnabled = enableEdit
        draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }
        })
        draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        // Wraps the draggable module's callback so the insert tile can be excluded from drag.
        // Every other override forwards to the module unchanged.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun isLongPressDragEnabled(): Boolean {
                return draggableModule.itemTouchHelperCallback.isLongPressDragEnabled()
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // 添加按钮不参与拖动
                if (viewHolder.itemViewType == AttachmentType.INSERT.value) {
                    // Zero movement flags mean the insert tile can be neither dragged nor swiped.
                    return 0
                }
                return draggableModule.itemTouchHelperCallback.getMovementFlags(recyclerView, viewHolder)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                draggableModule.itemTouchHelperCallback.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                draggableModule.itemTouchHelperCallback.clearView(recyclerView, viewHolder)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The module's onMove reorders the adapter data, which is the list that deletes
                // and later resubmits read.
                return draggableModule.itemTouchHelperCallback.onMove(recyclerView, source, target)
            }

            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                fromPos: Int,
                target: RecyclerView.ViewHolder,
                toPos: Int,
                x: Int,
                y: Int
            ) {
                draggableModule.itemTouchHelperCallback.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                draggableModule.itemTouchHelperCallback.onSwiped(viewHolder, direction)
            }
        })
        itemTouchHelper.attachToRecyclerView(recyclerView)
        // setDiffNewData in setSelectedList relies on this callback to compute item changes.
        mAdapter.setDiffCallback(AttachmentDiffCallBack())
        // Rows wrap and items stretch to the row height, so tiles flow into a grid.
        val manager = FlexboxLayoutManager(context).apply {
            this.flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter

        // Starts empty, which adds the insert tile when the open limit is above 0 and enableEdit
        // is true.
        setSelectedList(listOf())
    }

    private fun getInsertAttachmentData(): AttachmentData {
        val result = AttachmentData()
        result.status = AttachmentStatus.INSERT
        return result
    }

    private fun getSelectedAttachmentData(filePath: String): AttachmentData {
        val result = AttachmentData()
        result.status = AttachmentStatus.SELECTED
        result.filePath = filePath
        return result
    }

    /**
     * Each path becomes an UPLOADING item. A video also gets its duration read from the file, and
     * that duration is passed to onVideoTime. Existing media is kept in front and new items are
     * appended, with the insert tile dropped so setSelectedList can place it again. The list is
     * shown before any upload starts, so new tiles appear with spinners at once.
     */
    fun setSelectedFilePathList(pathList: List<String>, onlyImage: Boolean = true) {
        val selectedList = mutableListOf<AttachmentData>()
        val uploadList = mutableListOf<AttachmentData>()
        for (path in pathList) {
            val data = getSelectedAttachmentData(path)
            data.type = if (onlyImage) AttachmentType.PHOTO.value else AttachmentType.VIDEO.value
            data.status = AttachmentStatus.UPLOADING
            if (!onlyImage) {
                data.videoSec = VideoUtil.getVideoSec(path)
                callback?.onVideoTime(data.videoSec)
            }
            uploadList.add(data)
        }
        selectedList.addAll(mAdapter.data.filter { !it.isInsert })
        selectedList.addAll(uploadList)
        setSelectedList(selectedList)
        lifecycleScope.launch {
            // upload launches its own coroutine, so these uploads run side by side and are not
            // awaited in order.
            uploadList.forEach { upload(it) }
        }
    }

    /**
     * The insert tile counts toward size. For example, with limit 9, eight photos without an
     * insert tile gives 8 < 9, so the tile is added. Nine photos plus the insert tile gives 10 >
     * 9, so the tile is removed. When both limits are 0, an empty list stays empty.
     */
    fun setSelectedList(list: List<AttachmentData>) {
        val selected = mutableListOf<AttachmentData>()
        selected.addAll(list)
        // 默认限制照片数量
        var limit = maxPhotosCount
        // 判断当前是否是视频
        val isVideo = list.any { !it.isInsert && it.isVideo }
        // 判断当前是否是照片
        val isPhoto = list.any { !it.isInsert && !it.isVideo }
        if (!isVideo && !isPhoto) {
            // 如果两种都没选择 首先选择照片
            limit = if (maxPhotosCount == 0) {
                // When photos are turned off, the video limit applies from the start.
                maxVideosCount
            } else {
                maxPhotosCount
            }
        } else if (isVideo) {
            // 如果视频被选择用视频限制来显示
            limit = maxVideosCount
        } else if (isPhoto) {
            // 如果照片被选择用照片限制来显示
            limit = maxPhotosCount
        }
        if (selected.size < limit) {
            val hasInsert = selected.any { it.isInsert }
            if (!hasInsert && enableEdit) {
                selected.add(getInsertAttachmentData())
            }
        }
        if (selected.size > limit) {
            selected.removeIf { it.isInsert }
        }
        // The diff is computed against the adapter's current list, and readiness is then reported
        // for the same list.
        mAdapter.setDiffNewData(selected)
        checkReady(selected)
    }

    /**
     * Unlike checkReady, this needs no uploaded item, so an empty grid or one holding only the
     * insert tile returns true.
     */
    fun isReady(): Boolean {
        return mAdapter.data.all { it.status == AttachmentStatus.OK || it.status == AttachmentStatus.INSERT }
    }

    /**
     * Keeps only uploaded items, in their dragged order.
     */
    val availableList: List<AttachmentData> get() {
        return mAdapter.data.filter { it.status == AttachmentStatus.OK }
    }

    /**
     * Runs in the delegate's lifecycleScope, so the upload and its follow-up are tied to that
     * lifecycle.
     */
    private fun upload(data: AttachmentData) {
        lifecycleScope.launch {
            uploadViewModel.upload(data)
            // Resubmits the current adapter list once the upload call returns. This recomputes the
            // insert tile and fires onReady again. The list holds the same objects, so the diff sees
            // no change in the uploaded item itself: its tile is redrawn here.
            setSelectedList(mAdapter.data)
            // indexOf returns -1 when the item was deleted during the upload, in which case
            // nothing is notified.
            mAdapter.data.indexOf(data).takeIf { it >= 0 }?.let { mAdapter.notifyItemChanged(it) }
        }
    }

    /**
     * For example, [OK, UPLOADING, INSERT] is not ready, while [OK, INSERT] is. A list with no OK
     * item is never ready, and the callback then gets an empty path list.
     */
    private fun checkReady(list: List<AttachmentData>) {
        val isReady = list.all { it.status == AttachmentStatus.OK || it.status == AttachmentStatus.INSERT }
            && list.any { it.status == AttachmentStatus.OK }
        callback?.onReady(isReady, list.filter { it.status == AttachmentStatus.OK }.map { it.path })
    }

    /**
     * The values serve as RecyclerView view types for the layouts and are also stored in
     * AttachmentData.type for new picks.
     */
    enum class AttachmentType(val value: Int) {
        INSERT(0),
        PHOTO(1),
        VIDEO(2),
    }
}
