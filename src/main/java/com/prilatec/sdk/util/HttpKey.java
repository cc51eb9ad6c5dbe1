/*
 * Holds the request parameter names that the service classes use as keys in their form maps, so
 * each value reaches the server under the name given here.
 */
package com.prilatec.sdk.util;

/**
 * 请求 Key
 */
public class HttpKey {

	public static final String USER_ID = "username";
	public static final String KEY = "key";
	public static final String LOCATION = "location";
	public static final String SIGN = "sign";
	public static final String LANG = "lang";
	public static final String UNIT = "unit";
	public static final String TIME = "t";
	public static final String GROUP = "group";
	public static final String NUMBER = "number";

	/**
	 * These are the parameter names for getSolarElevationAngle's six query values, one for each
	 * argument it passes.
	 */
	public static final String Solar_Solar_Elevation_Angle_Lat = "lat";
	public static final String Solar_Solar_Elevation_Angle_Lon = "lon";
	public static final String Solar_Solar_Elevation_Angle_Alt = "alt";
	public static final String Solar_Solar_Elevation_Angle_Date = "date";
	public static final String Solar_Solar_Elevation_Angle_Time = "time";
	public static final String Solar_Solar_Elevation_Angle_Tz = "tz";

	public static final String DEVICE_ID = "deviceId";
	public static final String ANDROID_ID = "androidId";
	public static final String SIM = "sim";
	public static final String WIFI_MAC = "wifiMac";
	public static final String LICENCE = "licence";
}
