/*
 * Holds one day's forecast: the date, the highest and lowest temperature and a condition. All are
 * unparsed text, so a temperature such as -9 stays the string "-9", and nothing checks that the
 * maximum is at least the minimum.
 */
package com.prilatec.sdk.bean.weather.forecast;

/**
 * 一天的天气预报
 */
public class ForecastBase {

	private String date;
	private String maxTemperature;
	private String minTemperature;
	private String condition;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMaxTemperature() {
		return maxTemperature;
	}

	public void setMaxTemperature(String maxTemperature) {
		this.maxTemperature = maxTemperature;
	}

	public String getMinTemperature() {
		return minTemperature;
	}

	public void setMinTemperature(String minTemperature) {
		this.minTemperature = minTemperature;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}
}
