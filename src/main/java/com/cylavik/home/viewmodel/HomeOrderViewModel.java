/*
 * Keeps one MyCarModel across configuration changes; callers set and read it, and nothing here
 * loads it.
 */
package com.cylavik.home.viewmodel;

import androidx.lifecycle.ViewModel;

import com.oblalor.android.network.model.owner.MyCarModel;

public class HomeOrderViewModel extends androidx.lifecycle.ViewModel {
    private MyCarModel car;

    public void setCar(MyCarModel car) {
        this.car = car;
    }

    public MyCarModel getCar() {
        return car;
    }
}
