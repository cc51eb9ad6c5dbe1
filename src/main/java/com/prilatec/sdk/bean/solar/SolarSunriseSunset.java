/*
 * Groups a status, the place's Basic data and its per-day SunriseSunsetBase list. Setters store
 * the given references without copying, so later changes to the list show through
 * getSunriseSunset.
 */
package com.prilatec.sdk.bean.solar;

import com.prilatec.sdk.bean.Basic;
import java.util.List;

/**
 * 一个地点的日出日落
 */
public class SolarSunriseSunset {

	private String status;
	private Basic basic;
	private List<SunriseSunsetBase> sunriseSunset;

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

	public List<SunriseSunsetBase> getSunriseSunset() {
		return sunriseSunset;
	}

	public void setSunriseSunset(List<SunriseSunsetBase> sunriseSunset) {
		this.sunriseSunset = sunriseSunset;
	}
}
