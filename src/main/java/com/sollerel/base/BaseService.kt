/*
 * Services launch coroutines on the main dispatcher; release cancels that whole scope.
 */
package com.sollerel.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseService : CoroutineScope by CoroutineScope(Dispatchers.Main) {

    open fun release() {
        cancel()
    }
}
