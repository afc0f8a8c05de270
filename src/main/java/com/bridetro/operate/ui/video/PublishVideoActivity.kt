/*
 * Lets the user compose and submit one work of a given content type (text, a single image, or a
 * video with three cover images and cover time points), either as a new item or as an edit of an
 * existing one. The type arrives through the launch intent into messageTypeLiveData, and its
 * observer and initData switch which input layout is visible. A positive id in the intent fills
 * workId, which makes submission call editVideo and makes initData load the existing record into
 * the form. publishVideo checks the inputs for the current type, builds a VideoRequest and sends
 * it from lifecycleScope, while isPublishing blocks repeated taps. Picking a video feeds its
 * length into the three seek bars, whose left thumbs are read back as the cover time points.
 */
package com.bridetro.operate.ui.video

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bridetro.operate.R
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.data.AttachmentData
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.MessageType
import com.bridetro.operate.data.VideoRequest
import com.bridetro.operate.databinding.ActivityPublishVideoBinding
import com.bridetro.operate.helper.AttachmentHelper
import com.bridetro.operate.util.VideoUtil
import com.bridetro.operate.vd.AlbumViewDelegate
import com.bridetro.operate.vd.PickImageViewDelegate
import com.bridetro.operate.vm.PublishViewModel
import com.sollerel.util.DialogUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import java.io.File
import kotlinx.coroutines.launch

class PublishVideoActivity : MyActivity<ActivityPublishVideoBinding>() {

    companion object {
        private const val INTENT_KEY_WORK_TYPE = "intent_key_work_type"
        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"

        /**
         * The type is always put into the intent, but the id only when non-null; initArgs reads a
         * missing id as 0 and treats it as a new work.
         */
        fun launch(context: Context, type: String, id: Long? = null) {
            val intent = Intent(context, PublishVideoActivity::class.java)
            intent.putExtra(INTENT_KEY_WORK_TYPE, type)
            if (id != null) {
                intent.putExtra(INTENT_KEY_WORK_ID, id)
            }
            context.startActivity(intent)
        }
    }

    private val publishViewModel: PublishViewModel by viewModels()
    /**
     * Holds the current content type: posted from the intent in initArgs and again from a loaded
     * record in loadVideo2UI, and observed in initEvent to switch layouts.
     */
    val messageTypeLiveData: MutableLiveData<String> = MutableLiveData()
    private var workId: Long? = null /** 编辑草稿时，此值需传，通过详情接口获取 */
    /**
     * Set to true just before the request coroutine starts and back to false after its result is
     * handled, so save or preview taps during a request return at once.
     */
    private var isPublishing: Boolean = false

    /**
     * One album delegate shared by all five pick delegates created in initVD.
     */
    private lateinit var albumViewDelegate: AlbumViewDelegate

    /** 上传的图片和视频，不可多选 */
    private lateinit var imageDelegate: PickImageViewDelegate
    /**
     * Limited to one video and no photos; its callback resets the three seek bars whenever a video
     * length is reported.
     */
    private lateinit var videoDelegate: PickImageViewDelegate
    /**
     * The three cover delegates pair by number with seekBar1, seekBar2 and seekBar3 when the
     * request is built.
     */
    private lateinit var image1Delegate: PickImageViewDelegate
    private lateinit var image2Delegate: PickImageViewDelegate
    private lateinit var image3Delegate: PickImageViewDelegate

    override fun initArgs() {
        super.initArgs()
        val type = intent.getStringExtra(INTENT_KEY_WORK_TYPE)
        if (type != null) {
            // postValue hands the value over to the main thread later, so the layout is also set
            // by the observer in initEvent once the value lands.
            messageTypeLiveData.postValue(type)
        }
        // 0 is the default for a missing extra, so only a positive id switches the screen into
        // edit mode.
        val id = intent.getLongExtra(INTENT_KEY_WORK_ID, 0L)
        if (id > 0) {
            workId = id
        }
    }

    override fun initView() {
        super.initView()
        mBinding.ivBack.setOnClickListener {
            showExitDialog()
        }
        mBinding.btnSave.setOnClickListener {
            publishVideo()
        }
        mBinding.btnPreview.setOnClickListener {
            publishVideo(true)
        }
        initSeekBar()
    }

    /**
     * Called with true from the preview button, which keeps the screen open on success, and with
     * the default false from save, which closes it.
     */
    private fun publishVideo(needPreview: Boolean? = false) {
        if (isPublishing) return

        //提交数据
        var videoRequest: VideoRequest? = null
        // If the type matches none of the three branches, videoRequest stays null and nothing is
        // sent.
        val type = messageTypeLiveData.value

        if (type == MessageType.TEXT.type) {
            val text = mBinding.edtText.text.toString().trim()
            when {
                text.isEmpty() -> {
                    showToast("文本内容不能为空")
                    return
                }

                // The limit applies to the trimmed text and counts String.length; for example, 501
                // characters are rejected and 500 are accepted.
                text.length > 500 -> {
                    showToast("文本内容不能超过500字符")
                    return
                }

                else -> {
                    // isFromEdit is true only when workId is non-null, so the !! here holds; the
                    // same applies to the two edit branches below.
                    videoRequest = if (isFromEdit()) {
                        VideoRequest(
                            id = workId!!,
                            videoDisc = text,
                            contentType = MessageType.TEXT.type
                        )
                    } else {
                        VideoRequest(videoDisc = text, contentType = MessageType.TEXT.type)
                    }
                }
            }

        } else if (type == MessageType.IMAGE.type) {

            // Only the first entry is used, since this delegate accepts a single photo.
            val imagePath = if (imageDelegate.availableList.isEmpty()) {
                ""
            } else {
                imageDelegate.availableList[0].path
            }

            when {
                imagePath.isEmpty() -> {
                    showToast("请先选择图片")
                    return
                }

                else -> {
                    // Image works send a fixed description and carry the picked image path in
                    // videoUrl.
                    videoRequest = if (isFromEdit()) {
                        VideoRequest(
                            id = workId!!,
                            videoDisc = "#图片#",
                            videoUrl = imagePath,
                            contentType = MessageType.IMAGE.type
                        )
                    } else {
                        VideoRequest(
                            videoDisc = "#图片#",
                            videoUrl = imagePath,
                            contentType = MessageType.IMAGE.type
                        )
                    }
                }
            }

        } else if (type == MessageType.VIDEO.type) {

            val videoDesc = mBinding.edtDesc.text.toString().trim()

            if (videoDesc.isEmpty()) {
                showToast("作品描述不能为空")
                return
            }

            // 总视频
            if (videoDelegate.availableList.isEmpty()) {
                showToast("视频不能为空，或等待其完成上传")
                return
            }

            val videoUrl = videoDelegate.availableList[0].path
            // The length comes from VideoUtil.getVideoSec on the picked path, and the title is the
            // last path segment; for example, ".../clip.mp4" gives "clip.mp4".
            val videoTime = VideoUtil.getVideoSec(videoUrl)
            val name = File(videoUrl).name

            // 封面1
            val image1Url = if (image1Delegate.availableList.isEmpty()) {
                ""
            } else {
                image1Delegate.availableList[0].path
            }

            // 封面2
            val image2Url = if (image2Delegate.availableList.isEmpty()) {
                ""
            } else {
                image2Delegate.availableList[0].path
            }

            // 封面3
            val image3Url = if (image3Delegate.availableList.isEmpty()) {
                ""
            } else {
                image3Delegate.availableList[0].path
            }

            // 封面时间点
            val videoTime1 = Math.round(mBinding.seekBar1.leftSeekBar.progress)
            val videoTime2 = Math.round(mBinding.seekBar2.leftSeekBar.progress)
            val videoTime3 = Math.round(mBinding.seekBar3.leftSeekBar.progress)

            videoRequest = if (isFromEdit()) {
                VideoRequest(
                    id = workId!!,
                    videoDisc = videoDesc,
                    videoTime = videoTime,
                    videoTitle = name,
                    videoUrl = videoUrl,
                    videoTime1 = videoTime1,
                    videoTime1Url = image1Url,
                    videoTime2 = videoTime2,
                    videoTime2Url = image2Url,
                    videoTime3 = videoTime3,
                    videoTime3Url = image3Url
                )
            } else {
                VideoRequest(
                    videoDisc = videoDesc,
                    videoTime = videoTime,
                    videoTitle = name,
                    videoUrl = videoUrl,
                    videoTime1 = videoTime1,
                    videoTime1Url = image1Url,
                    videoTime2 = videoTime2,
                    videoTime2Url = image2Url,
                    videoTime3 = videoTime3,
                    videoTime3Url = image3Url
                )
            }
        }

        if (videoRequest != null) {
            //提交数据
            isPublishing = true
            // The loading dialog is shown before the coroutine starts and dismissed before any
            // result branch runs, so it closes on success and on failure alike.
            DialogUtils.getInstance()?.showLoading(this)
            lifecycleScope.launch {
                // Edit mode is checked again inside the coroutine, and the result picks addVideo
                // or editVideo.
                val res = if (!isFromEdit()) {
                    publishViewModel.addVideo(videoRequest)
                } else {
                    publishViewModel.editVideo(videoRequest)
                }
                DialogUtils.getInstance()?.dismissLoading()
                when (res) {
                    is HttpResult.Success -> {
                        if (needPreview == true) {
                            if (!isFromEdit()) {
                                // After a first add, the returned value becomes workId, so
                                // isFromEdit turns true and later save or preview taps on this
                                // screen call editVideo instead of adding another work.
                                workId = res.value.toLong()
                            }
                            workId?.let {
                                AttachmentHelper.previewVideoInBrowser(context = this@PublishVideoActivity, videoId = it)
                            }
                        } else {
                            showToast("提交成功")
                            finish()
                        }
                    }

                    is HttpResult.ApiError -> {
                        showToast(res.message)
                    }

                    is HttpResult.NetworkError -> {
                        showToast(getString(R.string.com_net))
                    }
                }
                // Reached after each of the three result branches, which lets the next tap submit
                // again.
                isPublishing = false
            }
        }
    }

    /**
     * Each delegate is created with its recycler view and photo/video limits, and then bound to
     * this activity.
     */
    override fun initVD() {
        super.initVD()

        //选择图片视频Delegate
        albumViewDelegate = AlbumViewDelegate(this)
        albumViewDelegate.bind(this)
        //单独的imageDelegate，不支持多选
        imageDelegate = PickImageViewDelegate(
            albumViewDelegate = albumViewDelegate,
            recyclerView = mBinding.recyclerImage,
            maxPhotosCount = 1,
            maxVideosCount = 0
        )
        imageDelegate.bind(this)
        //单独的videoDelegate，不支持多选
        videoDelegate = PickImageViewDelegate(
            albumViewDelegate = albumViewDelegate,
            recyclerView = mBinding.recyclerVideo,
            maxVideosCount = 1,
            maxPhotosCount = 0,
            callback = object : PickImageViewDelegate.ViewDelegateCallback {
                // The covers default to the start, middle and end of the video; a 31-second video
                // gives 0, 15 (integer division) and 31.
                override fun onVideoTime(videoTime: Int) {
                    setSeekBarProgress(mBinding.seekBar1, 0, videoTime)
                    setSeekBarProgress(mBinding.seekBar2, videoTime / 2, videoTime)
                    setSeekBarProgress(mBinding.seekBar3, videoTime, videoTime)
                }

                override fun onReady(ready: Boolean, list: List<String>) {

                }
            }
        )
        videoDelegate.bind(this)
        //单独的imageDelegate，不支持多选
        image1Delegate = PickImageViewDelegate(
            albumViewDelegate = albumViewDelegate,
            recyclerView = mBinding.recyclerImage1,
            maxPhotosCount = 1,
            maxVideosCount = 0
        )
        image1Delegate.bind(this)
        //单独的imageDelegate，不支持多选
        image2Delegate = PickImageViewDelegate(
            albumViewDelegate = albumViewDelegate,
            recyclerView = mBinding.recyclerImage2,
            maxPhotosCount = 1,
            maxVideosCount = 0
        )
        image2Delegate.bind(this)
        //单独的imageDelegate，不支持多选
        image3Delegate = PickImageViewDelegate(
            albumViewDelegate = albumViewDelegate,
            recyclerView = mBinding.recyclerImage3,
            maxPhotosCount = 1,
            maxVideosCount = 0
        )
        image3Delegate.bind(this)
    }

    /**
     * The layout flags follow each posted type, and the bottom action bar is shown for every type,
     * including one that matches no branch.
     */
    override fun initEvent() {
        messageTypeLiveData.observe(this) { msgType ->
            mBinding.textLayout.isVisible = msgType == MessageType.TEXT.type
            mBinding.imageLayout.isVisible = msgType == MessageType.IMAGE.type
            mBinding.videoLayout.isVisible = msgType == MessageType.VIDEO.type
            mBinding.btnPreview.isVisible = msgType == MessageType.VIDEO.type
            mBinding.bottomActionLayout.isVisible = true
        }
    }

    override fun initData() {
        super.initData()

        //显示对应的布局
        if (messageTypeLiveData.value == MessageType.TEXT.type) {
            mBinding.textLayout.isVisible = true
            mBinding.imageLayout.isVisible = false
            mBinding.videoLayout.isVisible = false
            mBinding.btnPreview.isVisible = false
            mBinding.bottomActionLayout.isVisible = true
        } else if (messageTypeLiveData.value == MessageType.IMAGE.type) {
            mBinding.textLayout.isVisible = false
            mBinding.imageLayout.isVisible = true
            mBinding.videoLayout.isVisible = false
            mBinding.btnPreview.isVisible = false
            mBinding.bottomActionLayout.isVisible = true
        } else if (messageTypeLiveData.value == MessageType.VIDEO.type) {
            mBinding.textLayout.isVisible = false
            mBinding.imageLayout.isVisible = false
            mBinding.videoLayout.isVisible = true
            mBinding.btnPreview.isVisible = true
            mBinding.bottomActionLayout.isVisible = true
        }

        //是否是草稿编辑
        workId?.let {
            lifecycleScope.launch {
                when (val res = publishViewModel.getVideo(it)) {
                    is HttpResult.Success -> {
                        val dto = res.value
                        loadVideo2UI(dto)
                    }

                    is HttpResult.ApiError -> {
                        showToast(res.message)
                        finish()
                    }

                    is HttpResult.NetworkError -> {
                        showToast(getString(R.string.com_net))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 草稿加载
     *
     * @param dto
     */
    private fun loadVideo2UI(dto: BraveVideosDto?) {
        // A successful response without a body is handled like a failure and closes the screen.
        if (dto == null) {
            showToast("数据异常")
            finish()
            return
        }

        // workId is replaced by the record's own id, which later edit requests use.
        workId = dto.id
        // Posting the loaded type lets the observer hide the other layouts; the branches below
        // only switch on the layouts for this type.
        messageTypeLiveData.postValue(dto.contentType)

        //作品类型
        if (dto.contentType == MessageType.TEXT.type) {
            //显示对应的内容
            mBinding.textLayout.isVisible = true
            mBinding.bottomActionLayout.isVisible = true
            mBinding.edtText.setText(dto.videoDisc ?: "")
        } else if (dto.contentType == MessageType.IMAGE.type) {
            //显示对应的内容
            mBinding.imageLayout.isVisible = true
            mBinding.bottomActionLayout.isVisible = true
            //加载图片
            if (!dto.videoUrl.isNullOrBlank()) {
                imageDelegate.setSelectedList(arrayListOf(AttachmentData(dto.videoUrl!!)))
            }
        } else if (dto.contentType == MessageType.VIDEO.type) {
            //显示对应的内容
            mBinding.videoLayout.isVisible = true
            mBinding.btnPreview.isVisible = true
            mBinding.bottomActionLayout.isVisible = true

            //视频作品描述
            val videoDisc = dto.videoDisc
            if (videoDisc != null) {
                mBinding.edtDesc.setText(videoDisc)
            }

            //视频封面1
            setSeekBarProgress(mBinding.seekBar1, dto.videoTime1, dto.videoTime)

            //视频封面2
            setSeekBarProgress(mBinding.seekBar2, dto.videoTime2, dto.videoTime)

            //视频封面3
            setSeekBarProgress(mBinding.seekBar3, dto.videoTime3, dto.videoTime)

            //加载视频
            if (!dto.videoUrl.isNullOrBlank()) {
                // The stored path is handed to the delegate as the selected video, together with
                // the three covers below.
                videoDelegate.setSelectedList(arrayListOf(AttachmentData(dto.videoUrl!!)))
            }

            //加载封面1
            if (!dto.videoTime1Url.isNullOrBlank()) {
                image1Delegate.setSelectedList(arrayListOf(AttachmentData(dto.videoTime1Url!!)))
            }

            //加载封面2
            if (!dto.videoTime2Url.isNullOrBlank()) {
                image2Delegate.setSelectedList(arrayListOf(AttachmentData(dto.videoTime2Url!!)))
            }

            //加载封面3
            if (!dto.videoTime3Url.isNullOrBlank()) {
                image3Delegate.setSelectedList(arrayListOf(AttachmentData(dto.videoTime3Url!!)))
            }
        }
    }

    /**
     * Edit mode depends only on workId being non-null, which is set from the intent, from a loaded
     * record or from a first successful add.
     */
    private fun isFromEdit(): Boolean {
        return workId != null
    }

    //初始化SeekBar
    private fun initSeekBar() {
        // Until a video is picked, each bar spans 0 to 15 seconds with its thumb at 0.
        setSeekBarProgress(mBinding.seekBar1, 0, 15)
        setSeekBarProgress(mBinding.seekBar2, 0, 15)
        setSeekBarProgress(mBinding.seekBar3, 0, 15)
    }

    /**
     * A null start is treated as 0, and a null or 0 end makes the call return without changes;
     * otherwise the range becomes 0..end and the left thumb moves to start. A new change listener
     * is installed on each call, replacing the earlier one.
     */
    private fun setSeekBarProgress(
        seekBar: RangeSeekBar,
        startProgress: Int? = null,
        endProgress: Int? = null,
    ) {
        val end = endProgress ?: 0
        if (end == 0) return
        val start = startProgress ?: 0
        // A start past the end is ignored rather than clamped; for example, a start of 20 with an
        // end of 15 leaves the bar as it was.
        if (start > end) return
        seekBar.setRange(0f, 1f * end)
        seekBar.setProgress(1f * start)
        seekBar.setIndicatorText(VideoUtil.formatSeekBarSec(start))
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // The indicator follows the left thumb, rounded the same way as the submitted time
            // points.
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // 拖动时同步显示当前秒数
                view?.setIndicatorText(VideoUtil.formatSeekBarSec(Math.round(leftValue)))
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
    }

    /**
     * Returning true consumes the back key, so the screen closes only through the dialog's confirm
     * action.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Used by both the toolbar back icon and the hardware back key; only the confirm button
     * finishes the activity.
     */
    private fun showExitDialog() {
        DialogUtils.getInstance()?.showTwoBtnDialog(
            tag = "ask_for_exit",
            ac = this,
            content = "离开页面将放弃编辑？",
            confirmBtnText = "离开",
            confirmListener = {
                finish()
            }
        )
    }

}
