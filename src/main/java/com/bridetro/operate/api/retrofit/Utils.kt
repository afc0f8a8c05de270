package com.bridetro.operate.api.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object Utils {

    /**
     * A generic type built at run time, such as BaseResponse<User>, for the converter.
     */
    class ParameterizedTypeImpl(
        private val ownerType: Type?,
        private val rawType: Type,
        private val typeArguments: Array<Type>
    ) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()
        override fun getRawType(): Type = rawType
        override fun getOwnerType(): Type? = ownerType
    }
}
