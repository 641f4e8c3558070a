package com.lorlemex.android.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.Constants
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.logmeal.LogMealRestInterface
import com.lorlemex.android.repository.AppRestInterface
import com.lorlemex.android.repository.ChabotRestInterface
import com.lorlemex.android.repository.FreeStyleRestInterface
import com.lorlemex.android.repository.RetroFitClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the tokens TokenManager reads and writes.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "tokens")

/**
 * Application-wide bindings: the application, its preferences file and the Retrofit clients of
 * the backend, LibreLinkUp, the chatbot and LogMeal. Each base URL goes through ServerUrl, so
 * a local server can stand in for the real one.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun getApplication(app: Application): LorleMexApplication = app as LorleMexApplication

    @Provides
    fun getContext(app: Application): Context = app

    @Provides
    fun getSharedPreferences(app: Application): SharedPreferences =
        app.getSharedPreferences(Utils.PREFERENCE, Context.MODE_PRIVATE)

    @Provides
    fun getOkHttpClient(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

    @Singleton
    @Provides
    fun sdApi(
        interceptor: AuthenticationInterceptorRefreshToken,
        interceptorApikey: ApiKeyInterceptor
    ): AppRestInterface =
        Retrofit.Builder()
            .baseUrl(ServerUrl.of(Constants.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient().addInterceptor(interceptorApikey).addInterceptor(interceptor).build())
            .build()
            .create(AppRestInterface::class.java)

    /**
     * The base URL is only the default: once a country is chosen, DynamicBaseUrlInterceptor sends
     * each call to the regional server saved under "freestyle_url".
     */
    @Singleton
    @Provides
    fun provideFreestyleApi(
        sharedPreferences: SharedPreferences,
        dynamicInterceptor: DynamicBaseUrlInterceptor
    ): FreeStyleRestInterface =
        Retrofit.Builder()
            .baseUrl(ServerUrl.of(FREESTYLE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient()
                .addInterceptor(dynamicInterceptor)
                .addInterceptor { chain ->
                    // LibreLinkUp asks for the product and version it announced at config time.
                    val request = chain.request().newBuilder()
                    sharedPreferences.getString("header_product_freestyle", null)?.let { request.header("product", it) }
                    sharedPreferences.getString("header_version_freestyle", null)?.let { request.header("version", it) }
                    chain.proceed(request.build())
                }
                .build())
            .build()
            .create(FreeStyleRestInterface::class.java)

    @Singleton
    @Provides
    fun chatbotApi(application: LorleMexApplication): ChabotRestInterface =
        Retrofit.Builder()
            .baseUrl(ServerUrl.of(CHATBOT_URL, "chatbot"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient().build())
            .build()
            .create(ChabotRestInterface::class.java)

    @Singleton
    @Provides
    fun LogMealApi(headerInterceptor: MyServiceInterceptor): LogMealRestInterface =
        Retrofit.Builder()
            .baseUrl(ServerUrl.of(LOGMEAL_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient().addInterceptor(headerInterceptor).build())
            .build()
            .create(LogMealRestInterface::class.java)

    /**
     * The pharmacy card service of the pharmacy screens, on the backend's partner path "origis/"
     * (where CitaActivity books its appointments). The view models that use it build it here.
     */
    fun retroFitClient(): RetroFitClient =
        Retrofit.Builder()
            .baseUrl(ServerUrl.of(Constants.BASE_URL + "origis/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient().build())
            .build()
            .create(RetroFitClient::class.java)

    /**
     * Signs LogMeal calls with the token saved under "logmeal_token".
     */
    @Singleton
    class MyServiceInterceptor @Inject constructor(val sharedPreferences: SharedPreferences) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            sharedPreferences.getString("logmeal_token", null)?.let {
                request.header("Authorization", "Bearer $it")
            }
            return chain.proceed(request.build())
        }
    }

    /**
     * Sends LibreLinkUp calls to the regional server saved under "freestyle_url", keeping their
     * path. Without a saved URL they go to the base URL.
     */
    class DynamicBaseUrlInterceptor @Inject constructor(val sharedPreferences: SharedPreferences) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val host = sharedPreferences.getString("freestyle_url", null)?.toHttpUrlOrNull()
            if (host != null) {
                val url = request.url.newBuilder()
                    .scheme(host.scheme)
                    .host(host.host)
                    .port(host.port)
                    .build()
                request = request.newBuilder().url(url).build()
            }
            return chain.proceed(request)
        }
    }

    companion object {
        const val FREESTYLE_URL = "https://api.librelinkup.example/"
        const val CHATBOT_URL = "https://chatbot.healthapp.example/"
        const val LOGMEAL_URL = "https://api.logmeal.example/"
    }
}
