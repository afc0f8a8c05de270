/*
 * Adapts Retrofit service methods declared as suspend functions returning HttpResult<X> so that
 * every outcome arrives as a value rather than an exception. The factory checks the wrapped return
 * type Call<HttpResult<X>> and tells Retrofit to convert the body as BaseResponse<X>.
 * SuspendCallAdapter then wraps each call in SuspendHttpCall. SuspendHttpCall maps a success flag,
 * a server error, an empty body or a transport failure onto the matching HttpResult variant. On a
 * 500 whose body holds A10001 it also logs the user out through LoginService.
 */
package com.bridetro.operate.api.retrofit

import com.bridetro.operate.service.LoginService
import com.sollerel.base.ServiceManager
import com.orhanobut.logger.Logger
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * @Description: 扩展Call的自定义适配器
 */
class SuspendCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Only a non-suspend method could expose HttpResult as its raw return type, because
        // Retrofit wraps suspend return types in Call, so such a method fails with
        // IllegalArgumentException.
        require(CallAdapter.Factory.getRawType(returnType) != HttpResult::class.java) {
            "Method must be declare suspend, please check function declaration at API interface"
        }
        // Returning null lets Retrofit try the next registered adapter factory.
        if (Call::class.java != CallAdapter.Factory.getRawType(returnType)) {
            return null
        }
        check(returnType is ParameterizedType) {
            "return type must be HttpResult<*> or HttpResult<out *> for Call<*> check"
        }
        // The upper bound resolves a wildcard, so HttpResult<out User> and HttpResult<User> both
        // give HttpResult.
        val resultGenericType = CallAdapter.Factory.getParameterUpperBound(0, returnType)
        if (CallAdapter.Factory.getRawType(resultGenericType) != HttpResult::class.java) {
            return null
        }
        check(resultGenericType is ParameterizedType) {
            "return type must be HttpResult<*> or HttpResult<out *> for HttpResult<*> check"
        }
        val dataCommonType = CallAdapter.Factory.getParameterUpperBound(0, resultGenericType)
        // The converter is asked for BaseResponse<data type>. For example, Call<HttpResult<User>>
        // makes Retrofit decode the body as BaseResponse<User>.
        val type = Utils.ParameterizedTypeImpl(
            ownerType = null,
            rawType = BaseResponse::class.java,
            typeArguments = arrayOf(dataCommonType)
        )
        // These type arguments are erased at runtime, and the real conversion target is carried by
        // type.
        return SuspendCallAdapter<BaseResponse<Any>, Any>(type)
    }

    /**
     * Always answers through callback.onResponse with Response.success, so the caller never sees
     * onFailure and must branch on the HttpResult variant instead.
     */
    class SuspendHttpCall<T : BaseResponse<R>, R : Any>(
        private val delegate: Call<T>
    ) : Call<HttpResult<out R>> {
        override fun enqueue(callback: Callback<HttpResult<out R>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        val rs = body?.let {
                            if (it.success) {
                                Logger.e("onResponse success data:" + body.result)
                                // The status code is fixed at 200 for any 2xx response whose body
                                // reports success.
                                HttpResult.success(
                                    statusCode = 200,
                                    t = body.result,
                                    header = response.headers()
                                )
                            } else {
                                // A 2xx response whose body reports failure becomes an apiError
                                // with status 0 and the body's message as text.
                                HttpResult.apiError(
                                    statusCode = 0,
                                    responseBody = body.message,
                                    exception = HttpException(response),
                                    header = response.headers()
                                )
                            }
                        }
                        // A missing body, for instance on a 204 response, ends here as
                        // unknownError.
                        if (rs == null) {
                            Logger.e("onResponse success body is empty")
                            HttpResult.unknownError(
                                exception = IllegalArgumentException("response body is invalid"),
                                header = response.headers()
                            )
                        } else {
                            rs
                        }.let { callback.onResponse(this@SuspendHttpCall, Response.success(it)) }
                    } else {
                        // The error body can be read only once, so its text serves both the check
                        // and the result.
                        val errorText = response.errorBody()?.string()
                        // Only a 500 is checked for the token marker, and every other non-2xx code
                        // just becomes an apiError.
                        if (response.code() == 500) {
                            // A10001 in the error body means the login token is no longer valid
                            if (errorText.toString().contains("A10001")) {
                                // If LoginService is not yet registered, it is created through its
                                // no-argument constructor and stored before logout is called.
                                val serviceMap = ServiceManager.serviceMap
                                if (serviceMap[LoginService::class.java] == null) {
                                    serviceMap[LoginService::class.java] = LoginService::class.java.newInstance()
                                }
                                (serviceMap[LoginService::class.java] as LoginService).logout()
                            }
                        }
                        // responseBody is null when the response carried no error body.
                        HttpResult.apiError(
                            statusCode = response.code(),
                            responseBody = errorText,
                            exception = HttpException(response),
                            header = response.headers()
                        ).let { callback.onResponse(this@SuspendHttpCall, Response.success(it)) }
                    }
                }

                // Transport failures and cancellations become networkError with no headers.
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    Logger.e("onFailure ${throwable.message}")
                    HttpResult
                        .networkError(throwable, null)
                        .let { callback.onResponse(this@SuspendHttpCall, Response.success(it)) }
                }
            })

        }

        /**
         * Wraps a cloned delegate so a fresh, unexecuted call keeps the same result mapping.
         */
        override fun clone(): SuspendHttpCall<T, R> {
            return SuspendHttpCall(delegate.clone())
        }

        /**
         * Only the enqueue path produces HttpResult values, and calling execute throws.
         */
        override fun execute(): Response<HttpResult<out R>> {
            throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
        }

        /**
         * The state and request accessors below are answered by the wrapped call.
         */
        override fun isExecuted(): Boolean {
            return delegate.isExecuted
        }

        override fun cancel() {
            delegate.cancel()
        }

        override fun isCanceled(): Boolean {
            return delegate.isCanceled
        }

        override fun request(): Request {
            return delegate.request()
        }

        override fun timeout(): Timeout {
            return delegate.timeout()
        }
    }

    /**
     * successType is the BaseResponse<data> type built in get, and it tells Retrofit which
     * converter target to use.
     */
    class SuspendCallAdapter<T : BaseResponse<R>, R : Any>(private val successType: Type) :
        CallAdapter<T, Call<HttpResult<out R>>> {
        override fun responseType(): Type {
            return successType
        }

        override fun adapt(call: Call<T>): Call<HttpResult<out R>> {
            return SuspendHttpCall(call)
        }
    }
}
