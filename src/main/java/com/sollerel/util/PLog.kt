package com.sollerel.util

import com.orhanobut.logger.Logger

object PLog {

    fun d(msg: String?) {
        val className = getClassName()
        d(className, msg)
    }

    fun d(tag: String, msg: String?) {
        // The tag is joined to msg without a separator, and a null msg is printed as "null".
        Logger.d(tag + msg)
    }

    fun e(msg: String?) {
        val className = getClassName()
        e(className, msg)
    }

    fun e(tag: String, msg: String?) {
        Logger.e(tag + msg)
    }

    fun e(msg: Throwable) {
        // This prints to standard error only and does not go through Logger.
        msg.printStackTrace()
    }

    private fun getClassName(): String {
        // The caller's frame follows PLog's own; the runtime's frames before them differ (one on the
        // JVM, two on Android), so no fixed index fits.
        val stackTrace = Thread.currentThread().stackTrace
        var className = stackTrace[stackTrace.indexOfLast { it.className == PLog::class.java.name } + 1].className
        // Keeps the simple name and drops everything from the first '$', so "a.b.Foo$Bar" becomes
        // "Foo".
        className = className.substring(className.lastIndexOf(".") + 1)
        val index = className.indexOf("$")
        if (index != -1) {
            className = className.substring(0, index)
        }
        return className
    }
}
