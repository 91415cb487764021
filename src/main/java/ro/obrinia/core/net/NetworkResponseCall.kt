/*
 * Adapts a Retrofit call so that enqueue reports every outcome through onResponse and never
 * through onFailure. Responses pass through toNetworkResponse, and transport failures are sorted
 * by exception type. Cancellation, request, timeout and the executed state all come from the
 * delegate, and enqueue is the only way to get a result.
 */
package ro.obrinia.core.net

import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Wraps a call so that it always succeeds with a [NetworkResponse]: a 2xx body is Success, another
 * status ApiError, an IOException NetworkError and anything else UnknownError.
 */
internal class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Response.success makes the caller see a successful Retrofit response, whatever
                // the HTTP status, with the outcome carried in its body.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                val networkResponse = when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }
        })
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        val body = response.body()
        if (response.isSuccessful) {
            // A 2xx response with no body, such as a 204, becomes UnknownError(null) and not
            // Success.
            return if (body != null) NetworkResponse.Success(body) else NetworkResponse.UnknownError(null)
        }
        // If the error body is missing or the converter throws on it, errorBody stays null. For
        // example, a 500 whose content cannot be parsed yields UnknownError(null) and not
        // ApiError.
        val errorBody = response.errorBody()?.let {
            try {
                errorConverter.convert(it)
            } catch (ex: Exception) {
                null
            }
        }
        return if (errorBody != null) NetworkResponse.ApiError(errorBody, response.code())
        else NetworkResponse.UnknownError(null)
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * A clone wraps a clone of the delegate, because a Retrofit call can be run only once.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<S, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
