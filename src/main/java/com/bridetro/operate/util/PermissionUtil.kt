/*
 * Gates access to media and location permissions behind a suspending flow: if they are already
 * held the check returns true at once; otherwise a single-button explanation dialog must be
 * confirmed, then a top drop-down notice stays up while the runtime request runs and is dismissed
 * once it answers. Dialog and XXPermissions callbacks are bridged to coroutines with
 * suspendCoroutine, so callers must run the checks from a coroutine and get back a plain Boolean.
 * A separate helper opens the system location-source settings.
 */
package com.bridetro.operate.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.bridetro.operate.R
import com.sollerel.util.DialogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PermissionUtil {

    private const val TAG = "PermissionUtil"

    /**
     * 图片权限
     */
    private val imagePermission = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    /**
     * 位置权限
     */
    private val locationPermission = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 申请图片权限
     *
     * @return 是否开启权限
     */
    suspend fun checkImagePermission(context: Context): Boolean {
        if (hasPermission(context, imagePermission)) {
            return true
        }
        // Suspends until the user presses the confirm button; the returned Boolean is ignored,
        // since only the wait matters, and the system request cannot start before the explanation
        // is acknowledged.
        showDialogBeforeRequest(context, context.getString(R.string.z_auth_album), context.getString(R.string.z_auth_album_content), context.getString(R.string.com_permission_yes))
        val popupView = DialogUtils.getInstance()?.showTopDropDialog("permission", context, context.getString(R.string.z_auth_album), context.getString(R.string.z_auth_album_content))
        // The drop-down notice covers the whole system request and is dismissed after it resumes,
        // granted or not; if DialogUtils has no instance, popupView is null and nothing is
        // dismissed.
        val result = requestPermission(context, imagePermission)
        popupView?.dismiss()
        return result
    }

    fun hasLocationPermission(context: Context): Boolean {
        return hasPermission(context, locationPermission)
    }


    /**
     * 申请定位权限
     *
     * @return 是否开启权限
     */
    suspend fun checkLocationPermission(context: Context): Boolean {
        if (hasPermission(context, locationPermission)) {
            return true
        }
        showDialogBeforeRequest(context, context.getString(R.string.z_auth_location), context.getString(R.string.z_auth_location_content), context.getString(R.string.com_permission_yes))
        // Same sequence as the image check, using the location title and text.
        val popupView = DialogUtils.getInstance()?.showTopDropDialog("permission", context, context.getString(R.string.z_auth_location), context.getString(R.string.z_auth_location_content))
        val result = requestPermission(context, locationPermission)
        popupView?.dismiss()
        return result
    }

    private suspend fun showDialogBeforeRequest(context: Context, title: String, content: String, button: String): Boolean = suspendCoroutine<Boolean> { continuation ->
        DialogUtils.getInstance()?.showSingleBtnDialog("showDialogBeforeRequest", context, title, content, button, object : OnConfirmListener {
            override fun onConfirm() {
                continuation.resume(true)
            }
        })
    }

    private fun hasPermission(context: Context, permission: Array<String>): Boolean {
        return XXPermissions.isGranted(context, permission)
    }

    private suspend fun requestPermission(context: Context, permissions: Array<String>): Boolean = suspendCoroutine { continuation ->
        if (hasPermission(context, permissions)) {
            continuation.resume(true)
        } else {
            XXPermissions.with(context)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        continuation.resume(true)
                    }

                    override fun onDenied(denied: MutableList<String>, never: Boolean) {
                        // A partial grant is reported here first and then to onGranted, which
                        // resumes it; only a request denied whole resumes here.
                        if (denied.size < permissions.size) return
                        // When the user chose not to be asked again, the settings page for the
                        // denied permissions is opened before resuming with false, so the result
                        // reports denial even if the user then grants there.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, denied)
                            continuation.resume(false)
                        } else {
                            continuation.resume(false)
                        }
                    }
                })
        }
    }

    /**
     * Only launches the screen and reports nothing back about whether location was switched on.
     */
    fun openGpsSetting(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent) //跳转 GPS 设置界面
    }
}
