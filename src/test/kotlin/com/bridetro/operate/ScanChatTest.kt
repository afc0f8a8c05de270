/*
 * Checks two entry points that hand outside data back to the app. ScanActivity is fed a generated
 * QR bitmap through its camera view. WXEntryActivity is fed an Intent built like the chat app's
 * reply, and its log and finishing state are checked.
 */
package com.bridetro.operate

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.widget.FrameLayout
import com.bridetro.operate.ui.scan.ScanActivity
import com.bridetro.operate.wxapi.WXEntryActivity
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Scanning a QR code, and the chat app's callback. */
class ScanChatTest : AppTest() {

    @Test
    fun aScannedCodeComesBackAsTheResult() {
        val scan = start(ScanActivity::class.java)
        // The camera view is expected to be the frame layout's first child.
        val camera = scan.findViewById<FrameLayout>(R.id.frameLayout).getChildAt(0) as RemoteView
        val text = "https://weixin.qq.com/g/AbC1hz01"
        // Encodes the text into a 300 by 300 QR bitmap and hands it to the view as one camera
        // frame. That single frame is expected to finish the screen with the decoded scan.
        camera.scanFrame(ScanUtil.buildBitmap(text, HmsScan.QRCODE_SCAN_TYPE, 300, 300, HmsBuildBitmapOption.Creator().create()))
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals(text, shadowOf(scan).resultIntent.getParcelableExtra<HmsScan>("SCAN_RESULT")!!.originalValue)
    }

    @Test
    fun theChatAppsResponseIsForwardedAndTheScreenCloses() {
        // a debuggable build, which logs what WechatApi is handed
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
            .apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        val content = "share-callback"
        val sdk = 0x27000D00
        val extras = Bundle()
        // A share reply with errCode -2 and errStr cancel, written into the extras the entry
        // screen reads.
        SendMessageToWX.Resp().apply { errCode = -2; errStr = "cancel" }.toBundle(extras)
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", b.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 2)
        // Only create is run, so the reply must already be handled, and the screen finished,
        // within onCreate.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()
        // Checks that the reply's type, code and text all reached the handler.
        assertTrue(ShadowLog.getLogs().any { "WechatApi onResp type:2 errCode:-2 errStr:cancel" in it.msg })
        assertTrue(entry.isFinishing)
    }
}
