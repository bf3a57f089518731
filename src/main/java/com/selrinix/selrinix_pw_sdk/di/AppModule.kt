/*
 * Supplies the SDK's networking and threading objects to Hilt's app-wide singleton component.
 * provideOkHttpClient builds the HTTP client, and provideApiClient wraps it in a
 * Retrofit-generated WebService. provideRetrofit builds a separate Retrofit that does not use that
 * client. Every binding carries a @Named string, so injection sites must repeat the exact string
 * to receive it.
 */
package com.selrinix.selrinix_pw_sdk.di

import android.content.Context
import com.google.gson.GsonBuilder
import com.selrinix.selrinix_pw_sdk.BuildConfig
import com.selrinix.selrinix_pw_sdk.di.remote.WebService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * No client is set here, so Retrofit creates its own default OkHttpClient without the 5-minute
     * timeouts. Only Gson is registered, so String bodies are parsed as JSON.
     */
    @Provides
    @Singleton
    @Named("selrinixSDKProvideRetrofit")
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    @Named("selrinixSDKProvideApiClient")
    fun provideApiClient(@Named("selrinixSDKProvideOkHttpClient") okHttpClient: OkHttpClient): WebService {
        // Retrofit tries converters in the order added. Scalars comes first so String and
        // primitive bodies are read raw; Gson would otherwise accept every type.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .create()
                )
            )
            .build()
            .create(WebService::class.java)

    }

    @Singleton
    @Provides
    @Named("selrinixSDKProvideOkHttpClient")
    fun provideOkHttpClient(
        @ApplicationContext appContext: Context
    ): OkHttpClient {
        // callTimeout caps the whole call, so connect, write and read together never exceed 5
        // minutes.
        return OkHttpClient.Builder()
            .callTimeout(5, TimeUnit.MINUTES)
            .connectTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .build()
    }

    @Singleton
    @Provides
    @Named("io_dispatcher")
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
