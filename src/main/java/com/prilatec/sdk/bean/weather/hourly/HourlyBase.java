/*
 * Holds one hour of forecast as text: a time, a temperature and a condition. Nothing here parses
 * the time or ties the temperature to a unit.
 */
package com.prilatec.sdk.bean.weather.hourly;

/**
 * 一小时的天气预报
 */
public class HourlyBase {

	private String time;
	private String temperature;
	private String condition;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}
}
