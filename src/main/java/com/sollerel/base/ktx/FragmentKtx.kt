/*
 * Fragment counterpart of the reflective binding builder, which calls the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
package com.sollerel.base.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

fun <T : ViewBinding> Fragment.buildViewBinding(
    targetClass: Class<*>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?
): T? {
    var type = targetClass.genericSuperclass
    if (type is ParameterizedType) {
        try {
            var cls: Class<*> = type.actualTypeArguments[0] as Class<*>
            var method: Method =
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // With attachToParent false the root is not added to the container, which only
            // supplies layout params; the fragment manager attaches the returned view.
            return method.invoke(null, layoutInflater, container, false) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Reached when the superclass isn't parameterized or any reflection step fails.
    return null
}
