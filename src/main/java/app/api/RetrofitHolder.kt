/*
 * Builds Retrofit instances backed by OkHttp with fixed timeouts and the app's interceptor,
 * keeping one shared instance for the default base URL and building new ones for any other URL on
 * request.
 */
package app.api

import java.util.concurrent.TimeUnit
import app.net.InterceptorProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitHolder {
    companion object {

        /**
         * Log tag also used by ApiConfig when it logs request parameters.
         */
        @JvmStatic
        var tag = "RetrofitTAG"

        @JvmStatic
        private val mRetrofit: Retrofit by lazy {
            buildRetrofit(ApiConfig.baseUrl)
        }

        /**
         * Builds a new client and Retrofit on every call; nothing is cached, so a caller that
         * reuses it must keep the result.
         */
        @JvmStatic
        fun retrofitFor(baseUrl: String): Retrofit = buildRetrofit(baseUrl)

        /**
         * 默认app 的 retrofit base url
         */
        @JvmStatic
        fun defaultRetrofit(): Retrofit = mRetrofit

        private fun buildRetrofit(baseUrl: String): Retrofit {
            // Connect and write time out after 10 seconds; the read timeout keeps OkHttp's
            // default.
            val newClient = OkHttpClient().newBuilder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(InterceptorProvider.provideInterceptor())
                .retryOnConnectionFailure(true)
                .build()

            // Retrofit's builder rejects a base URL whose path does not end with a slash.
            val retrofit = Retrofit
                .Builder().baseUrl(baseUrl)
                .client(newClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit
        }
    }
}
