/*
 * Pairs a status and the place's Basic data with a single NowBase of current conditions. Setters
 * store references as given and do no null checks.
 */
package com.prilatec.sdk.bean.weather.now;

import com.prilatec.sdk.bean.Basic;

/**
 * 一个地点的实况天气
 */
public class Now {

	private String status;
	private Basic basic;
	private NowBase now;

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
}
