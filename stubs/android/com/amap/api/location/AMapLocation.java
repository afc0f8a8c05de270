/*
 * One location result whose null address texts become empty. Unlike the library's class, it does
 * not extend android.location.Location.
 */
package com.amap.api.location;

/** Stand-in for AMapLocation (com.amap.api.location), a device and map-server client no registry serves: one result; texts are "" when unknown. */
public class AMapLocation {
    private final int errorCode;
    private final double latitude, longitude;
    private final String country, province, city, district, street, address;

    AMapLocation(int errorCode, double latitude, double longitude, String country, String province, String city,
            String district, String street, String address) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = text(country);
        this.province = text(province);
        this.city = text(city);
        this.district = text(district);
        this.street = text(street);
        this.address = text(address);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() { return errorCode; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAddress() { return address; }
}
