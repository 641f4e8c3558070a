package com.lorlemex.android.di

import android.app.Application
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.LorleMexDatabaseSD
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the app's database: the single LorleMexDatabaseSD of the process (file insulina.db).
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModuleSd {

    @Provides
    @Singleton
    fun provideDb(app: Application): LorleMexDatabase {
        return LorleMexDatabaseSD.getInstance(app)
    }
}
