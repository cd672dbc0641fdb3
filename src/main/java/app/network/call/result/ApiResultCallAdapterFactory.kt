package app.network.call.result

import app.model.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a service function return [ApiResult] (a suspend function's `Call<ApiResult<T, E>>`): each call
 * goes through [ResultCall], which reads the error body of a failed response as `E`.
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        return object : CallAdapter<Any, Call<ApiResult<Any, Any>>> {
            override fun responseType(): Type = successType

            override fun adapt(call: Call<Any>): Call<ApiResult<Any, Any>> =
                ResultCall(retrofit, arrayOf(*annotations), call, errorType)
        }
    }
}
