/*
 * Keeps energy option data in a lazily built singleton: requestIfEmpty starts a load through
 * RequestHelper, and the forever observer set up in init stores the result and clears the loading
 * flag.
 */
package com.cylavik.home.helper

import androidx.lifecycle.MutableLiveData
import com.torsavex.awesome.common.mvvm.model.Resource
import com.torsavex.awesome.network.ext.Model
import com.cylavik.home.entry.EnergyOptionsData

class EnergyOptionsHelper private constructor() {

    companion object {
        val instance: EnergyOptionsHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EnergyOptionsHelper() }
    }

    private val resultLiveData = MutableLiveData<Resource<Model<EnergyOptionsData>>>()

    private var energyOptions: EnergyOptionsData? = null

    private var loading = false

    init {
        resultLiveData.observeForever {
            loading = false
            energyOptions = it.model?.data
        }
    }

    val items: List<EnergyOptionsData.Item>?
        get() = energyOptions?.newEnergyOption

    fun requestIfEmpty() {
        if (!energyOptions?.newEnergyOption.isNullOrEmpty()) {
            return
        }
        // Only the observer clears this flag, so every call returns here until a result has been
        // posted.
        if (loading) {
            return
        }
        loading = true
        RequestHelper.loadEnergyOptions(resultLiveData)
    }
}
