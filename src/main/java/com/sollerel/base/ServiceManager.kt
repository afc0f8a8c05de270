/*
 * Keeps one lazily created instance per BaseService subclass; release releases every cached
 * service and then empties the map, so later lookups build fresh ones.
 */
package com.sollerel.base

object ServiceManager {

    val serviceMap = HashMap<Class<out BaseService>, BaseService>()

    inline fun <reified T : BaseService> getService(): T {
        if (serviceMap[T::class.java] == null) {
            serviceMap[T::class.java] = T::class.java.newInstance()
        }
        return serviceMap[T::class.java] as T
    }

    fun release() {
        serviceMap.values.forEach {
            it.release()
        }
        serviceMap.clear()
    }

}
