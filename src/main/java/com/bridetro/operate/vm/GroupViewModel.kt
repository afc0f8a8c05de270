/*
 * Loads pages of groups filtered by keyword, tag, area and sort order, accumulates them in one
 * shared PageResultInfo, and publishes that same object through groupListLiveData after every
 * request, while the raw result goes to httpResultLiveData. The filter LiveData fields supply the
 * default arguments, read when each call is made. getAddGroupTask later scans the accumulated
 * list, so its output reflects the most recent loads.
 */
package com.bridetro.operate.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.api.retrofit.PageResult
import com.bridetro.operate.api.retrofit.PageResultInfo
import com.bridetro.operate.data.AddGroupData
import com.bridetro.operate.data.BraveGroupsDto
import com.sollerel.base.BaseViewModel
import kotlinx.coroutines.launch

class GroupViewModel : BaseViewModel() {
    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()
    val groupListLiveData = MutableLiveData<PageResultInfo<BraveGroupsDto>>()
    /**
     * Last page loaded with results; a follow-up load advances it only when that page comes back
     * non-empty, so a failed or empty page is requested again next time.
     */
    private var currentPage = 1
    private val pageSize = 2000

    /**
     * One list object is reused for every post, so observers receive the same instance each time,
     * changed in place.
     */
    private val listInfo = PageResultInfo(ArrayList<BraveGroupsDto>())

    fun getGroupList(refresh: Boolean, keyword: String? = keywordLiveData.value, tag: String? = filterTagLiveData.value?.tag, area: String? = cityLiveData.value,sortLD: Boolean? = sortLiveData.value) {
        // true gives descending order; false or an unset value gives ascending.
        val sort = if(sortLD == true) "desc" else "asc"
        var page = currentPage
        if (refresh) {
            page = 1
            currentPage = 1
        } else {
            // The next page is currentPage + 1; for example, after pages 1 and 2 loaded,
            // currentPage is 2 and this requests page 3.
            page++
        }
        viewModelScope.launch {
            val result = ApiClient.groupApi.getGroupList(area,keyword,null,null,null,page,pageSize,null,null,null,"group_numbers",sort,null,tag,null)

            if (result is HttpResult.Success) {
                if (!refresh && result.value.originList.isNotEmpty()) {
                    currentPage += 1
                }
                if (refresh) listInfo.list.clear()
                listInfo.list.addAll(result.value.originList)
                listInfo.isFirst = refresh
                listInfo.total = result.value.totalCount
                // A page shorter than the page size means there is nothing more to load
                listInfo.isEnd = result.value.originList.size < result.value.pageSize
                groupListLiveData.postValue(listInfo)
            } else {
                // On failure the accumulated list is emptied, so observers see no groups rather
                // than stale ones.
                listInfo.list.clear()
                groupListLiveData.postValue(listInfo)
            }

            httpResultLiveData.postValue(result)

        }
    }

    fun getAddGroupTask() : List<AddGroupData> {
        val dataList = mutableListOf<AddGroupData>()
        listInfo.list.forEach {
            // Keeps groups with a non-empty code URL that does not contain the excluded host and
            // whose groupAdd is 0.
            if((it.groupCodeUrl ?: "").isNotEmpty() && !(it.groupCodeUrl?:"").contains("work.weixin.qq.com") && it.groupAdd == 0) {
                dataList.add(AddGroupData(it))
            }
        }
        return dataList
    }

    var keywordLiveData = MutableLiveData<String>()
    var filterTagLiveData = MutableLiveData<FilterTag>()
    var cityLiveData = MutableLiveData<String>()
    var sortLiveData = MutableLiveData<Boolean>()

    enum class FilterTag(val tag: String) {
        ALL(""),
        TongCheng("TC"),
        BaiRen("BR"),
        BaoMa("BM")
    }
}
