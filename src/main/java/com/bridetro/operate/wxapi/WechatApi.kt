package com.bridetro.operate.wxapi

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's access to the chat SDK.
 */
object WechatApi {

    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(Utils.getApp(), null, false) }

    /**
     * Hands an intent the chat app sent to the SDK, which calls the handler with its request or
     * response.
     */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean = api.handleIntent(intent, handler)

    fun onResp(resp: BaseResp) {
        Logger.e("WechatApi onResp type:${resp.type} errCode:${resp.errCode} errStr:${resp.errStr}")
    }
}
