/*
 * Combines all parts for one place in one object: the status, Basic, the current conditions, and
 * lists of forecast days, hours and lifestyle items. It uses the same element types that Now,
 * Forecast, Hourly and Lifestyle each carry alone. Setters store the given references without
 * copying or null checks, so an unset part stays null.
 */
package com.prilatec.sdk.bean.weather;

import com.prilatec.sdk.bean.Basic;
import com.prilatec.sdk.bean.weather.forecast.ForecastBase;
import com.prilatec.sdk.bean.weather.hourly.HourlyBase;
import com.prilatec.sdk.bean.weather.lifestyle.LifestyleBase;
import com.prilatec.sdk.bean.weather.now.NowBase;
import java.util.List;

/**
 * 一个地点的全部天气数据
 */
public class Weather {

	private String status;
	private Basic basic;
	/**
	 * One NowBase, not a list, as in Now.
	 */
	private NowBase now;
	private List<ForecastBase> forecast;
	private List<HourlyBase> hourly;
	private List<LifestyleBase> lifestyle;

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

	public NowBase getNow() {
		return now;
	}

	public void setNow(NowBase now) {
		this.now = now;
	}

	public List<ForecastBase> getForecast() {
		return forecast;
	}

	public void setForecast(List<ForecastBase> forecast) {
		this.forecast = forecast;
	}

	public List<HourlyBase> getHourly() {
		return hourly;
	}

	public void setHourly(List<HourlyBase> hourly) {
		this.hourly = hourly;
	}

	public List<LifestyleBase> getLifestyle() {
		return lifestyle;
	}

	public void setLifestyle(List<LifestyleBase> lifestyle) {
		this.lifestyle = lifestyle;
	}
}
