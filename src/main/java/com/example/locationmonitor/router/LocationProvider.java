/*
 * Exposes the location-monitor screens to other modules through ARouter under a fixed route path,
 * opening LocationActivity or returning a fragment from LocationFragment's factory on request.
 */
package com.example.locationmonitor.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.locationmonitor.LocationActivity;
import com.example.locationmonitor.LocationFragment;
import com.fendavan.baselibrary.rounter.ILocationProvider;

/**
 * Callers reach this class only through this path string, so it must match the one they build
 * exactly.
 */
@Route(path = "/locationmonitor/qiaoyin_location")
public class LocationProvider implements ILocationProvider {
    @Override
    public void init(Context context) {

    }
    @Override
    public void seeLocationMonitorActivity(Context context) {
        LocationActivity.toThisActivity(context);
    }



    @Override
    public Fragment createLocationFragment() {
        return LocationFragment.newInstant();
    }
}
