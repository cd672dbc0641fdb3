package network.retrofit.adapter

import app.model.Result
import network.retrofit.adapter.internal.ResultCall
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A call adapter that wraps the response body in a [Result].
 * It catches all non-fatal exceptions such as http or connection error, parsing errors, etc.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory, so return types other than Call pass
        // through untouched.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Result::class.java) {
            return null
        }
        if (responseType !is ParameterizedType) {
            // A bare Result with no type argument reads the body as Void, so no body type is
            // converted.
            return ResultAdapter<Any>(Void::class.java, false)
        }
        val type = getParameterUpperBound(0, responseType)
        val isResponse = getRawType(type) == Response::class.java
        val realResponseType = if (isResponse) {
            // The converter needs the Foo in Response<Foo>, so a raw Response cannot be resolved.
            require(type is ParameterizedType) {
                "Response must be parameterized as Response<Foo> or Response<? extends Foo>"
            }
            getParameterUpperBound(0, type)
        } else {
            type
        }
        // For example, Call<Result<Response<User>>> converts User with isResponse true, and
        // Call<Result<User>> converts User with isResponse false.
        return ResultAdapter<Any>(realResponseType, isResponse)
    }

    /**
     * A call adapter that wraps the response body in a [Result]. All failure information is encapsulated in [Result]
     */
    private class ResultAdapter<R>(
        private val type: Type,
        private val isResponse: Boolean
    ) : CallAdapter<R, Any> {

        override fun responseType(): Type {
            return type
        }

        override fun adapt(call: Call<R>): Any {
            return ResultCall(call, isResponse)
        }
    }
}
