/*
 * Declares the video endpoints: add, edit and delete by JSON body, detail and view lookups by id,
 * the shared-video list, and a paged, filterable video list. Null query arguments are left out of
 * the URL, so getVideoList() with no arguments asks for page 1 with 20 items.
 */
package com.bridetro.operate.api

import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.api.retrofit.PageResult
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.DeleteVideoRequest
import com.bridetro.operate.data.VideoRequest
import com.bridetro.operate.data.VideoViewsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The detail call sends the id as videoId while the view call sends it as id, so the two parameter
 * names are not interchangeable. Add and edit both post a VideoRequest and differ only in path.
 */
interface ZApiVideo {

    // 影片新增
    @POST("/brave/video/add")
    suspend fun addVideo(@Body request: VideoRequest? = null): HttpResult<Int>

    // 影片刪除
    @POST("/brave/video/delete")
    suspend fun deleteVideo(@Body request: DeleteVideoRequest? = null): HttpResult<Any>

    // 取得影片詳情
    @GET("/brave/video/detail")
    suspend fun getVideo(@Query("videoId") id: Long? = null): HttpResult<BraveVideosDto>

    // 影片編輯
    @POST("/brave/video/edit")
    suspend fun editVideo(@Body request: VideoRequest? = null): HttpResult<Int>

    // 查詢分享影片列表
    @GET("/brave/video/sharelist")
    suspend fun getShareVideoList(): HttpResult<List<BraveVideosDto>>

    // 影片列表分頁
    @GET("/brave/video/page")
    suspend fun getVideoList(
        @Query("keyword") keyword: String? = null,
        @Query("order") order: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("pageNo") pageNo: Int? = 1,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("requestNo") requestNo: String? = null,
        @Query("sort") sort: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("sortField") sortField: String? = null,
        @Query("sortOrder") sortOrder: String? = null,
        @Query("spanId") spanId: String? = null,
        @Query("token") token: String? = null
    ): HttpResult<PageResult<BraveVideosDto>>

    // 影片觀看
    @GET("/brave/video/view")
    suspend fun getVideoView(@Query("id") id: Long? = null): HttpResult<VideoViewsDto>

}
