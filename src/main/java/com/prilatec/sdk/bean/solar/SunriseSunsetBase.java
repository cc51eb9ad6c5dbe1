/*
 * Holds one day's date with sunrise and sunset times as plain strings; nothing checks their format
 * or that sunrise is earlier than sunset.
 */
package com.prilatec.sdk.bean.solar;

/**
 * 一天的日出日落时间
 */
public class SunriseSunsetBase {

	private String date;
	private String sunrise;
	private String sunset;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSunrise() {
		return sunrise;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public String getSunset() {
		return sunset;
	}

	public void setSunset(String sunset) {
		this.sunset = sunset;
	}
}
