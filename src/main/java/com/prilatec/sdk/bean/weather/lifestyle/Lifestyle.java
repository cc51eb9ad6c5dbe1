/*
 * Pairs a status and the place's Basic data with its list of LifestyleBase items. The list is
 * stored as passed to setLifestyle, so it may be null or shared with the caller.
 */
package com.prilatec.sdk.bean.weather.lifestyle;

import com.prilatec.sdk.bean.Basic;
import java.util.List;

/**
 * 一个地点的生活指数
 */
public class Lifestyle {

	private String status;
	private Basic basic;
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

	public List<LifestyleBase> getLifestyle() {
		return lifestyle;
	}

	public void setLifestyle(List<LifestyleBase> lifestyle) {
		this.lifestyle = lifestyle;
	}
}
