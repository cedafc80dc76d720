/*
 * Builds the DwsApi Retrofit client with a date-aware Moshi converter and exposes DwsApiWrapper as
 * the DwsRepository.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.Moshi
import app.product.PlaceholderServiceConfig
import app.product.ServiceConfig
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DwsModule {

    fun dwsApi(
        cerberusConfig: ServiceConfig, builder: Retrofit.Builder, moshi: Moshi
    ): DwsApi {
        // The config must be a PlaceholderServiceConfig, or the cast throws ClassCastException;
        // its dwsApiUrl becomes the base URL.
        return builder.baseUrl((cerberusConfig as PlaceholderServiceConfig).dwsApiUrl).apply {
            // Clearing leaves the Moshi converter as the only one, and this changes the builder
            // that was passed in.
            converterFactories().clear()
        }.addConverterFactory(
            MoshiConverterFactory.create(
                moshi.newBuilder().add(DwsDateJsonAdapter()).build()
            )
        ).build().create(DwsApi::class.java)
    }

    fun dwsRepository(repository: DwsApiWrapper): DwsRepository = repository

}
