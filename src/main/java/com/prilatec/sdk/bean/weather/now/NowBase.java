/*
 * Holds one place's current conditions as text: temperature, condition, wind direction and speed,
 * and humidity. No value is parsed, so each keeps exactly the form it was set with, and none
 * records its own unit.
 */
package com.prilatec.sdk.bean.weather.now;

/**
 * 实况天气
 */
public class NowBase {

	private String temperature;
	private String condition;
	/**
	 * Free text, such as NW in the tests.
	 */
	private String windDirection;
	private String windSpeed;
	private String humidity;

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

	public String getWindDirection() {
		return windDirection;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}
}
