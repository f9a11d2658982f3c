package com.pelmebex.android.di

import dagger.Module

@Module
abstract class MangoAppModule {
}
