/*
 * Pairs a status and the place's Basic data with its list of daily ForecastBase entries. The list
 * is kept as the reference passed to setForecast, with no copy made.
 */
package com.prilatec.sdk.bean.weather.forecast;

import com.prilatec.sdk.bean.Basic;
import java.util.List;

/**
 * 一个地点的天气预报
 */
public class Forecast {

	private String status;
	private Basic basic;
	private List<ForecastBase> forecast;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Basic getBasic() {
		return basic;
	}

	public void setBasic(Basic basic) {
		this.basic = basic;
	}

	public List<ForecastBase> getForecast() {
		return forecast;
	}

	public void setForecast(List<ForecastBase> forecast) {
		this.forecast = forecast;
	}
}
