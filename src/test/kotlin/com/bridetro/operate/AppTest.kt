package com.bridetro.operate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridetro.backend.StubBackendServer
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.data.AutoTaskType
import com.bridetro.operate.service.LoginService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollerel.base.ServiceManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app's own classes under Robolectric against the stand-in backend (one per sandbox, as
 * ApiClient binds the domain once), with nobody signed in at the start of each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubBackendServer by lazy { StubBackendServer.start() }
    }

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetApp() {
        AppConfig.domain = server.baseUrl()
        ServiceManager.serviceMap.clear()
        LoginService.accessToken = ""
        LoginService.access = ""
        AutoHelper.autoMode = AutoTaskType.NULL
    }

    /** Signs in; the home page's location dialog is kept out of the way by granting location. */
    fun signIn(account: String = "operator", password: String = "123456") = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ServiceManager.getService<LoginService>().login(account, password)
    }

    /** Lets the main looper (and its clock) run until the condition holds. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun idle() = waitUntil { true }

    /** The text of the QR code in the ARGB pixels. */
    fun decodeQr(width: Int, height: Int, pixels: IntArray): String =
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text

    /** The intent that one of the app's launch calls starts from a screen. */
    fun startedBy(launch: (Activity) -> Unit): Intent =
        Robolectric.buildActivity(Activity::class.java).setup().get().let { launch(it); shadowOf(it).nextStartedActivity }

    /** Grants what the activity asked for last (or only the given part of it), as the user does in the system's request; gives what was asked. */
    fun grantRequested(activity: Activity, vararg only: String): List<String> {
        val asked = shadowOf(activity).lastRequestedPermission
        val granted = asked.requestedPermissions.filter { only.isEmpty() || it in only }
        shadowOf(app).grantPermissions(*granted.toTypedArray())
        val results = asked.requestedPermissions.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results.toIntArray())
        return asked.requestedPermissions.toList()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Starts the activity the given one asked for last. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == cls.name) { "expected ${cls.name}, got $intent" }
        return start(cls, intent)
    }

    /** The items of the page's list; none until its first page has set the adapter. */
    @Suppress("UNCHECKED_CAST")
    fun <T> Fragment.listItems(): List<T> =
        (requireView().findViewById<RecyclerView>(R.id.recycler).adapter as BaseQuickAdapter<T, *>?)?.data.orEmpty()

    /** The text of the last toast, whether shown as plain text or in a custom view (utilcode's). */
    fun latestToast(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        return texts(view).firstOrNull()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The shown view (popups included) whose text is the given one. */
    fun viewWithText(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun click(activity: Activity, text: String) {
        checkNotNull(viewWithText(activity.window.decorView, text)) { "no view shows $text" }.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) {
        activity.window.decorView.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the view, and again now and then, until the condition holds: a list load the screen asked for before the tap can land after the tap's own. */
    fun clickUntil(activity: Activity, id: Int, what: String, condition: () -> Boolean) {
        var checks = 0
        click(activity, id)
        waitUntil(what) {
            if (condition()) return@waitUntil true
            if (++checks % 10 == 0) click(activity, id)
            false
        }
    }
}
