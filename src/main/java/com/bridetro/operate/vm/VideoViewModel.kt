/*
 * Loads the video list from the video API page by page and handles the per-item actions chosen
 * from a popup menu. getVideoList accumulates results into one shared PageResultInfo and posts
 * that same instance to videoListLiveData each time, while the raw HttpResult goes to
 * httpResultLiveData. showMoreOperation opens an attached list menu, and its delete action removes
 * the item from that shared list after the server call succeeds.
 */
package com.bridetro.operate.vm

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridetro.operate.R
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.api.retrofit.PageResultInfo
import com.bridetro.operate.data.AutoTaskType
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.DeleteVideoRequest
import com.bridetro.operate.data.MessageType
import com.bridetro.operate.helper.AttachmentHelper
import com.bridetro.operate.ui.video.PublishVideoActivity
import com.bridetro.operate.ui.video.VideoReviewActivity
import com.sollerel.base.BaseViewModel
import com.sollerel.util.DialogUtils
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.launch

class VideoViewModel : BaseViewModel() {
    val httpResultLiveData :MutableLiveData<HttpResult<Any>> = MutableLiveData()
    val videoListLiveData: MutableLiveData<PageResultInfo<BraveVideosDto>> = MutableLiveData()
    /**
     * Single accumulator reused across loads and deletes; observers always receive this same
     * mutated object rather than a fresh copy.
     */
    private val listInfo: PageResultInfo<BraveVideosDto> = PageResultInfo(ArrayList())

    private var currentPage: Int = 1
    /**
     * Large page size, so one request usually returns the whole list.
     */
    private val pageSize: Int = 2000

    var keywordLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * The default keyword is read from keywordLiveData at each call, so a caller that omits it
     * searches with the last stored keyword, or null if none was set.
     */
    fun getVideoList(refresh: Boolean, keyword: String? = keywordLiveData.value) {
        if (refresh) {
            currentPage = 1
        }
        // currentPage counts pages already loaded: after a refresh it is 1, so the next
        // non-refresh call requests page 2.
        val nextPage: Int = if (refresh) 1 else currentPage.plus(1)

        viewModelScope.launch {
            val result = ApiClient.videoApi.getVideoList(
                keyword = keyword,
                pageNo = nextPage,
                pageSize = pageSize

            )
            if (result is HttpResult.Success) {
                // currentPage advances only when a non-refresh page actually returned items, so an
                // empty page is requested again on the next call instead of being skipped.
                if (!refresh && result.value.originList.isNotEmpty()) {
                    currentPage++
                }
                if (refresh) {
                    listInfo.list.clear()
                }
                listInfo.list.addAll(result.value.originList)
                listInfo.isFirst = refresh
                listInfo.total = result.value.totalCount
                // Compares against the page size echoed by the server, e.g. 1500 items with
                // pageSize 2000 gives isEnd true, while exactly 2000 items gives false.
                listInfo.isEnd = result.value.originList.size < result.value.pageSize
                videoListLiveData.postValue(listInfo)
            } else {
                // Any non-success result, even while loading more, empties the accumulated list
                // and posts it empty.
                listInfo.list.clear()
                videoListLiveData.postValue(listInfo)
            }
            httpResultLiveData.postValue(result)
        }
    }
    /**
     * Video content gets five actions, including preview and data; any other content type gets
     * only share, edit and delete.
     */
    fun showMoreOperation(context: Context, view: View, bean: BraveVideosDto){
        val menu:Array<String> = if (bean.contentType == MessageType.VIDEO.type){
            arrayOf("分享", "预览", "查看数据", "修改", "删除")
        }else {
            arrayOf("分享", "修改", "删除")
        }
        XPopup.Builder(context).hasShadowBg(false).isViewMode(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true).atView(view)
            .asAttachList(menu, null) { position, text ->

                when (text) {
                    "修改" -> {
                        PublishVideoActivity.launch(context,bean.contentType,bean.id)
                    }
                    "分享" -> {
                        // Sharing is refused while an automation task is running or when no WeChat
                        // groups have been recorded; each refusal shows a toast and returns from
                        // the menu callback.
                        if (AutoHelper.autoMode != AutoTaskType.NULL) {
                            showToast(context,"请先停止当前任务！");
                            return@asAttachList
                        }
                        if (AutoHelper.wechatGroupSet?.isNotEmpty() != true) {
                            showToast(context,"没有群可供发送，请先识别微信群！");
                            return@asAttachList
                        }
                        // Opens the system overlay permission screen only when the app lacks that
                        // permission.
                        if (!Settings.canDrawOverlays(context)) {
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            context.startActivity(intent)
                        }
                    }
                    "删除" -> {
                        // The deletion request runs only after the user confirms in the two-button
                        // dialog.
                        DialogUtils.getInstance()?.showTwoBtnDialog(
                            "asd_delete_video",
                            context,
                            content = "你确定删除此视频么？"
                        ) {
                            viewModelScope.launch {
                                val result =
                                    ApiClient.videoApi.deleteVideo(DeleteVideoRequest(bean.id))
                                if (result is HttpResult.Success) {
                                    // Removal uses equality with the menu's bean, and the list is
                                    // reposted so observers redraw without reloading.
                                    listInfo.list.remove(bean)
                                    videoListLiveData.postValue(listInfo)
                                } else {
                                    // Other result types are ignored, so they show no toast.
                                    if (result is HttpResult.ApiError) {
                                        showToast(context,result.message)
                                    }
                                    if (result is HttpResult.NetworkError) {
                                        showToast(
                                            context,
                                            context.getString(R.string.com_net)
                                        )
                                    }

                                }
                            }
                        }
                    }
                    "预览" -> {
                        AttachmentHelper.previewVideoInBrowser(context,bean.id)
                    }
                    "查看数据" -> {
                        VideoReviewActivity.launch(context,bean.id)
                    }

                }
            }
            .show()
    }
    /**
     * Short toast on the given context; used for share guards and delete errors.
     */
    fun showToast(context: Context,msg: String){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }
}
