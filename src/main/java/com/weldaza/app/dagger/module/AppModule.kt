/*
 * Builds application-wide objects once per component: the application as Context, its private
 * SharedPreferences, and a PreferenceUtils over them.
 */
package com.weldaza.app.dagger.module

import android.content.Context
import android.content.SharedPreferences
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.utils.PreferenceUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The preferences file is "MainPreference", the one EverIdApp.getAuthToken reads.
 */
@Module
class AppModule(private val application: EverIdApp) {

    @Provides
    @Singleton
    fun providesApplicationContext(): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences("MainPreference", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun providePreferenceUtils(sharedPreferences: SharedPreferences): PreferenceUtils {
        // Wraps the singleton preferences, so every injected PreferenceUtils sees the same stored
        // data.
        return PreferenceUtils(sharedPreferences)
    }
}
