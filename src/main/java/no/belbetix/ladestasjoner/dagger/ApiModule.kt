/*
 * Builds the network and cache objects for the main API. One Retrofit instance converts JSON with
 * Gson and returns RxJava 2 types. It runs on an OkHttp client with full logging, and the API
 * interface is generated from it. A disk cache under the app's files directory is also supplied.
 */
package no.belbetix.ladestasjoner.dagger

import dagger.Module
import dagger.Provides
import io.reactivecache2.ReactiveCache
import io.victoralbertos.jolyglot.GsonSpeaker
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import no.belbetix.ladestasjoner.api.LadestasjonerApi
import no.belbetix.ladestasjoner.main.LadestasjonerApplication
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of every request and response.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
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
    fun provideLadestasjonerApi(retrofit: Retrofit): LadestasjonerApi = retrofit.create(LadestasjonerApi::class.java)

    @Provides
    @Singleton
    fun provideReactiveCache(ladestasjonerApplication: LadestasjonerApplication): ReactiveCache =
        ReactiveCache.Builder()
            .useExpiredDataWhenNoLoaderAvailable()
            .using(ladestasjonerApplication.filesDir, GsonSpeaker())
}
