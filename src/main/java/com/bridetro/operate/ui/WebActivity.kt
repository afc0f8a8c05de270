/*
 * Opens a page whose web view loads the URL that launch stores under a private extra key.
 */
package com.bridetro.operate.ui

import android.content.Context
import android.content.Intent
import com.bridetro.operate.base.MyActivity
import com.bridetro.operate.databinding.ActivityWebBinding

/**
 * Shows the page at the given URL.
 */
class WebActivity : MyActivity<ActivityWebBinding>() {

    companion object {
        private const val INTENT_KEY_URL = "intent_key_url"

        fun launch(context: Context, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(INTENT_KEY_URL, url))
        }
    }

    override fun initView() {
        super.initView()
        // Without the extra, loadUrl receives an empty string.
        mBinding.webView.loadUrl(intent.getStringExtra(INTENT_KEY_URL) ?: "")
    }
}
