package com.bridetro.operate.api.retrofit

/**
 * Every item loaded since the last refresh, with whether the last load was the first page and
 * whether the end was reached.
 */
class PageResultInfo<T>(val list: ArrayList<T>) {
    var total: Int = 0
    var isFirst: Boolean = true
    var isEnd: Boolean = false
}
