/*
 * Forwards video fetch, video view fetch, add and edit requests straight to the video API as
 * suspend calls, returning each HttpResult unchanged so callers decide how to handle success or
 * failure. Nothing is cached or posted to LiveData, and callers must invoke these from a
 * coroutine.
 */
package com.bridetro.operate.vm

import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.VideoRequest
import com.bridetro.operate.data.VideoViewsDto
import com.bridetro.operate.service.VideoService
import com.sollerel.base.BaseViewModel
import com.sollerel.base.ServiceManager

class PublishViewModel :BaseViewModel(){
    private val videoService: VideoService by lazy {
        ServiceManager.getService<VideoService>()
    }

    suspend fun getVideo(id: Long): HttpResult<BraveVideosDto> =ApiClient.videoApi.getVideo(id)
    suspend fun getVideoView(id: Long): HttpResult<VideoViewsDto> =ApiClient.videoApi.getVideoView(id)

    suspend fun addVideo(request: VideoRequest): HttpResult<Int> =ApiClient.videoApi.addVideo(request)
    suspend fun editVideo(request: VideoRequest): HttpResult<Int> =ApiClient.videoApi.editVideo(request)
}
