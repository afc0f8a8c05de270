/*
 * Shows a full-screen camera scanner with a centred square scan frame, and returns the first
 * decoded code to the caller through the activity result. onCreate builds the RemoteView, wires
 * its light and result callbacks, and adds it to the layout. The activity lifecycle overrides then
 * pass each of their calls on to that view. Tapping the back button closes the screen without
 * setting a result.
 */
package com.bridetro.operate.ui.scan

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bridetro.operate.R
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.databinding.ActivityScanBinding
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView

class ScanActivity: MyActivity<ActivityScanBinding>() {

    /**
     * Side of the square scan frame in dp; onCreate multiplies it by the screen density to get
     * pixels.
     */
    private val SCAN_FRAME_SIZE = 240

    /**
     * Created in onCreate, so the lifecycle overrides use null-safe calls on it.
     */
    private var remoteView: RemoteView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mDensity = resources.displayMetrics.density
        val mScreenWidth = resources.displayMetrics.widthPixels;
        val mScreenHeight = resources.displayMetrics.heightPixels;
        // Example: with density 3 on a 1080x2340 screen, the frame is 720 px and the rect is left
        // 180, right 900, top 810, bottom 1530.
        val scanFrameSize = (SCAN_FRAME_SIZE * mDensity).toInt()
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setFormat(0)
            .build()
        // This callback only ever shows the flash button; nothing in this class hides it again.
        remoteView?.setOnLightVisibleCallback { visible ->
            if (visible) {
                mBinding.flushBtn.visibility = View.VISIBLE
            }
        }
        // A result is returned only if the first entry has a non-empty originalValue; otherwise
        // the scanner keeps running.
        remoteView?.setOnResultCallback(OnResultCallback { result ->
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                //返回扫码结果
                val intent = Intent()
                // The caller reads the first scan object under "SCAN_RESULT" when the result code
                // is RESULT_OK.
                intent.putExtra("SCAN_RESULT", result[0])
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        // The RemoteView gets its own onCreate here; the overrides below give it the rest of the
        // activity lifecycle.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.frameLayout.addView(remoteView, params)

        setBackOperation()
        setFlashOperation()
    }

    private fun setFlashOperation() {
        mBinding.flushBtn.setOnClickListener {
            // Both branches toggle the light. The icon is chosen from lightStatus as it was before
            // the toggle, so it shows the new state.
            if (remoteView != null && remoteView!!.lightStatus == true) {
                remoteView?.switchLight()
                mBinding.flushBtn.setImageResource(R.drawable.scan_flashlight_off);
            } else {
                remoteView?.switchLight()
                mBinding.flushBtn.setImageResource(R.drawable.scan_flashlight_on);
            }
        }
    }

    private fun setBackOperation() {
        mBinding.backImg.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

}
