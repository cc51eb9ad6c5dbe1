/*
 * Holds the place data carried by Weather, Forecast, Hourly, Lifestyle, Now and
 * SolarSunriseSunset: the name, country, coordinates and time zone. All are kept as text exactly
 * as set, with nothing parsed or checked.
 */
package com.prilatec.sdk.bean;

/**
 * 地点的基本信息
 */
public class Basic {

	private String location;
	private String country;
	private String lat;
	private String lon;
	private String tz;

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getTz() {
		return tz;
	}

	public void setTz(String tz) {
		this.tz = tz;
	}
}
