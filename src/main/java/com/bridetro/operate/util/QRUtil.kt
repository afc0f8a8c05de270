/*
 * Renders a string as a 400×400 QR bitmap through the HMS scan kit, black on white with a margin
 * of 3, and saves it as a JPEG into an album folder named AutoBrave; a companion call empties
 * DCIM/AutoBrave.
 */
package com.bridetro.operate.util

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

object QRUtil {

    /**
     * 将二维码保存到相册
     *
     * @return 是否保存成功
     */
    fun createQR2Album(content: String): Boolean {
        val width = 400
        val type = HmsScan.QRCODE_SCAN_TYPE
        val format = HmsBuildBitmapOption.Creator()
            .setBitmapBackgroundColor(Color.WHITE) //修改背景色为白色
            .setBitmapColor(Color.BLACK)
            .setBitmapMargin(3).create()
        try {
            val bitmap = ScanUtil.buildBitmap(content, type, width, width, format)
            // True only when save2Album returns a non-null file; a WriterException while encoding
            // yields false, and other exceptions propagate.
            return ImageUtils.save2Album(bitmap, "AutoBrave", Bitmap.CompressFormat.JPEG) != null
        } catch (e: WriterException) {
            e.printStackTrace()
            return false
        }
    }

    fun clearQRInAlbum() {
        // Deletes every file in that folder, not only QR images written by this object.
        FileUtils.deleteAllInDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/AutoBrave"))
    }

}
