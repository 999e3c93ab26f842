package com.ixvera.globalchat.di

import javax.inject.Qualifier

/** Marks the dispatcher that DispatcherModule.provideIoDispatcher gives: Dispatchers.IO. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** Marks the dispatcher that DispatcherModule.provideMainDispatcher gives: Dispatchers.Main. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

/** Marks the dispatcher that DispatcherModule.provideDefaultDispatcher gives: Dispatchers.Default. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
