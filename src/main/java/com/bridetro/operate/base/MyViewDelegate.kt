package com.bridetro.operate.base

import com.sollerel.base.BaseViewDelegate

//viewDelegate为UI显示的代理类
open class MyViewDelegate : BaseViewDelegate() {

}
