// Stand-in for the Baidu location SDK's BDAbstractLocationListener: the listener base class LocationClient calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
