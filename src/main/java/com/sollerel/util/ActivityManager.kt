/*
 * Tracks open activities through weak references in one shared instance; finishAllActivity
 * finishes each one still alive, then clears the list.
 */
package com.sollerel.util

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityManager {

    private val activities = Stack<WeakReference<Activity>>()
    fun addActivity(activity: WeakReference<Activity>) {
        activities.add(activity)
    }

    fun removeActivity(activity: WeakReference<Activity>) {
        // Matches by identity, so pass the same WeakReference object that was added.
        activities.remove(activity)
    }

    /**
     *清除对象中所有的activity
     */
    fun finishAllActivity() {
        for (weakActivity in activities) {
            weakActivity?.get()?.finish()
        }
        activities.clear()
    }

    companion object {
        val instance: ActivityManager by lazy { ActivityManager() }
    }
}
