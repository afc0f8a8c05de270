/*
 * Declares the group endpoints: a paged, filterable group list, the groups available for sharing a
 * given video, and two POST calls that record group and message marks. Retrofit drops any @Query
 * whose value is null, so only the arguments a caller passes, plus the pageNo and pageSize
 * defaults, reach the URL.
 */
package com.bridetro.operate.api

import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.api.retrofit.PageResult
import com.bridetro.operate.data.BraveGroupsDto
import com.bridetro.operate.data.MarkGroupRequest
import com.bridetro.operate.data.MarkMessageRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths start with "/", so Retrofit resolves them from the host root and drops any path segment in
 * AppConfig.domain; e.g. getGroupList(keyword = "a") requests
 * /brave/groups/page?keyword=a&pageNo=1&pageSize=20.
 */
interface ZApiGroup {

    // 群組列表分頁
    @GET("/brave/groups/page")
    suspend fun getGroupList(
        @Query("area") area: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("numbers") numbers: Int? = null,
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
        @Query("tag") tag: String? = null,
        @Query("token") token: String? = null
    ): HttpResult<PageResult<BraveGroupsDto>>

    // 分享群組列表
    @GET("/brave/groups/shareGrouplist")
    suspend fun getSendGroupList(
        @Query("videoId") videoId: Long? = null
    ): HttpResult<List<BraveGroupsDto>>

    // 群組標示
    @POST("/brave/groups/addGroup")
    suspend fun markGroup(
        @Body request: MarkGroupRequest? = null
    ): HttpResult<Any>

    // 訊息標示
    @POST("/brave/groups/addShare")
    suspend fun markMessage(
        @Body request: MarkMessageRequest? = null
    ): HttpResult<Any>

}
