/*
 * Checks the settings tab of MainActivity. The two setting popups share edt1 to edt3 and
 * tv_confirm, and each confirmed value is shown in a summary line. Defaults from AutoHelper stand
 * in for any input that is rejected.
 */
package com.bridetro.operate

import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.service.LoginService
import com.bridetro.operate.ui.login.LoginActivity
import com.bridetro.operate.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings page, its two setting popups and signing out. */
class SettingsTest : AppTest() {

    private fun text(home: MainActivity, id: Int) = home.findViewById<TextView>(id).text.toString()

    /**
     * Fills edt1, edt2 and edt3 in order. More than three values throws IndexOutOfBoundsException.
     */
    private fun fill(home: MainActivity, vararg values: String) {
        values.forEachIndexed { i, v -> home.findViewById<EditText>(listOf(R.id.edt1, R.id.edt2, R.id.edt3)[i]).setText(v) }
        click(home, R.id.tv_confirm)
    }

    @Test
    fun settingsAreKeptWithDefaultsForBadInputAndExitSignsOut() {
        signIn()
        AutoHelper.wechatGroupSet = setOf("运营一群", "运营二群")
        val home = start(MainActivity::class.java)
        // Page 2 is the third tab, the settings page.
        home.findViewById<ViewPager2>(R.id.vp).currentItem = 2
        idle()
        assertEquals("operator", text(home, R.id.tv_account))
        assertEquals("2 个群\n(点击更新)", text(home, R.id.tv_wechat_info))

        click(home, R.id.rl_setting_group)
        // An empty field falls back to the default while a number is kept, and reopening the popup
        // shows the kept 7.
        fill(home, "", "7")
        assertEquals("加${AutoHelper.def_add_group_period}，延7", text(home, R.id.tv_group_config))
        click(home, R.id.rl_setting_group)
        assertEquals("7", home.findViewById<EditText>(R.id.edt2).text.toString())
        fill(home, "3", "abc")
        assertEquals("加3，延${AutoHelper.def_add_group_interval}", text(home, R.id.tv_group_config))

        click(home, R.id.rl_setting_share)
        // Zero and negative values also fall back to their defaults, while 2 is kept and also
        // lands in AutoHelper.
        fill(home, "2", "0", "-3")
        assertEquals("发2，延${AutoHelper.def_share_msg_interval}，循${AutoHelper.def_share_msg_loop}", text(home, R.id.tv_share_config))
        assertEquals(2, AutoHelper.shareMsgPeriod)

        click(home, R.id.tv_setting_exit)
        waitUntil("signed out") { home.isFinishing }
        assertEquals("", LoginService.accessToken)
        follow(home, LoginActivity::class.java)
    }
}
