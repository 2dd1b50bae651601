// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the parts of an address found for a point.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String town = "";
        public String street = "";
        public String streetNumber = "";
    }
}
