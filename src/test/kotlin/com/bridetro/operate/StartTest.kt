/*
 * Covers the first-run privacy popup on SplashActivity, the accept_privacy_policy flag that
 * records acceptance, and the home screen's tabs. One test destroys the start screen and then
 * forces garbage collection, to show that nothing the popup leaves behind keeps the Activity
 * reachable.
 */
package com.bridetro.operate

import android.widget.TextView
import com.bridetro.operate.ui.SplashActivity
import com.bridetro.operate.ui.WebActivity
import com.bridetro.operate.ui.login.LoginActivity
import com.bridetro.operate.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.sollerel.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The start screen with its privacy popup, then the home screen. */
class StartTest : AppTest() {

    @Test
    fun firstStartAsksForThePolicyAndEnterGoesHome() {
        val splash = start(SplashActivity::class.java)
        assertEquals("v 1.0.0", splash.findViewById<TextView>(R.id.tv_version).text.toString())
        click(splash, R.id.tv_policy_2)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = start(WebActivity::class.java, web)
        // The policy link opens WebActivity, which loads the policy URL in its WebView.
        assertEquals("https://app.example/law/pms.html", shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        click(splash, R.id.tv_enter)
        // Enter stores 1. exitClosesAndLaterStartsSkipThePopup sets that same value directly to
        // skip the popup.
        assertEquals(1, PreferenceUtils.getInt("accept_privacy_policy", 0))
        assertTrue(splash.isFinishing)
        follow(splash, MainActivity::class.java)
    }

    /** Shows the popup, taps Enter and lets the start screen end; gives a weak reference to it. */
    private fun enterAndDestroy(): WeakReference<SplashActivity> {
        // Kept in its own function so the controller, the only strong reference, is out of scope
        // once it returns.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        click(controller.get(), R.id.tv_enter)
        controller.pause().stop().destroy()
        return WeakReference(controller.get())
    }

    @Test
    fun theEndedStartScreenIsNotKeptByItsPopup() {
        val splash = enterAndDestroy()
        idle()
        // Up to 20 rounds of gc followed by a 50 ms sleep, about one second in all, before the
        // reference must be cleared.
        repeat(20) { if (splash.get() != null) { System.gc(); Thread.sleep(50) } }
        assertNull(splash.get())
    }

    @Test
    fun exitClosesAndLaterStartsSkipThePopup() {
        val first = start(SplashActivity::class.java)
        click(first, R.id.tv_exit)
        assertTrue(first.isFinishing)
        // Exit closes the screen without starting anything.
        assertNull(shadowOf(first).nextStartedActivity)

        PreferenceUtils.putInt("accept_privacy_policy", 1)
        val later = start(SplashActivity::class.java)
        // With the flag already 1, the popup is never built, so tv_enter is absent.
        assertNull(later.findViewById(R.id.tv_enter))
        waitUntil("home") { later.isFinishing }
        follow(later, MainActivity::class.java)
    }

    @Test
    fun homeHasThreePagesAndSendsNobodyToSignIn() {
        val home = start(MainActivity::class.java)
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("群组", "素材", "设置"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // There is no signIn here, and the home screen is expected to send the user to sign-in.
        waitUntil("sign-in") { home.isFinishing }
        follow(home, LoginActivity::class.java)
    }
}
