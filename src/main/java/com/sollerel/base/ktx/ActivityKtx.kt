/*
 * Helpers for activities: creating data and view bindings, making the status bar translucent with
 * content drawn beneath it, hiding the keyboard, and properties that return the activity as its
 * own context and lifecycle owner.
 */
package com.sollerel.base.ktx

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

fun <T : ViewDataBinding> Activity.buildDataBinding(layout: Int): T {
    return DataBindingUtil.setContentView<T>(this, layout)
}

fun <T : ViewDataBinding> Activity.buildDataBinding(view: View): T? {
    return DataBindingUtil.bind<T?>(view)
}

/**
 * Reads the first type argument of targetClass's generic superclass and calls that class's static
 * inflate(LayoutInflater). This works only when targetClass directly extends a parameterized class
 * with a concrete binding class, e.g. MainActivity : BaseViewBindingActivity<ActivityMainBinding>.
 * Any failure, including a type-variable argument, is printed and yields null.
 */
fun <T : ViewBinding> Activity.buildViewBinding(targetClass: Class<*>, layoutInflater: LayoutInflater?): T? {
    var type = targetClass.genericSuperclass
    if (type is ParameterizedType) {
        try {
            var cls: Class<*> = type.actualTypeArguments[0] as Class<*>
            var method: Method = cls.getMethod("inflate", LayoutInflater::class.java)
            return method.invoke(null, layoutInflater) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun Activity.immediateStatusBar() {
    val window = this.window
    // 让应用主题内容占用系统状态栏的空间
    var option: Int =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
    // 透明状态栏
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    // Setting systemUiVisibility lays content out fullscreen behind the status bar with stable
    // insets.
    window.decorView.systemUiVisibility = option
}

fun Activity.dismissKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Nothing happens if the service lookup does not give an InputMethodManager.
        this.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

val ComponentActivity.viewLifecycleOwner: LifecycleOwner
    get() = this

val Activity.mContext: Context
    get() = this
