/*
 * Pairs a status and the place's Basic data with its list of HourlyBase entries. It stores the
 * list reference passed to setHourly without copying or checking it.
 */
package com.prilatec.sdk.bean.weather.hourly;

import com.prilatec.sdk.bean.Basic;
import java.util.List;

/**
 * 一个地点的逐小时天气预报
 */
public class Hourly {

	private String status;
	private Basic basic;
	private List<HourlyBase> hourly;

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

	public List<HourlyBase> getHourly() {
		return hourly;
	}

	public void setHourly(List<HourlyBase> hourly) {
		this.hourly = hourly;
	}
}
