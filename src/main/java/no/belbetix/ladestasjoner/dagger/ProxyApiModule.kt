/*
 * Builds a second, separately qualified Retrofit stack for the proxy API. Its client adds basic
 * auth to each request and logs full bodies with the Authorization header masked. It uses
 * one-minute connect, write and read timeouts.
 */
package no.belbetix.ladestasjoner.dagger

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import no.belbetix.ladestasjoner.api.LadestasjonerProxyApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ProxyApiModule {

    @Provides
    @Named("ProxyApiRetrofit")
    @Singleton
    fun provideRetrofit(): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the basic auth credentials out of the request logs
        httpLoggingInterceptor.redactHeader("Authorization")

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(BasicAuthInterceptor("app", "YOUR_PROXY_API_PASSWORD"))
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()

        return Retrofit.Builder()
            .baseUrl("https://api.charging-app.example/api/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideLadestasjonerProxyApi(@Named("ProxyApiRetrofit") retrofit: Retrofit): LadestasjonerProxyApi =
        retrofit.create(LadestasjonerProxyApi::class.java)
}
