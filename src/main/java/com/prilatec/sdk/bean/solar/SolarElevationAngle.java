/*
 * Holds a status text and one elevation angle, both as strings. The angle stays text, so a number
 * must be parsed from it, as SolarDataImplTest does with Double.parseDouble.
 */
package com.prilatec.sdk.bean.solar;

/**
 * 太阳高度角
 */
public class SolarElevationAngle {

	private String status;
	private String solarElevationAngle;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSolarElevationAngle() {
		return solarElevationAngle;
	}

	public void setSolarElevationAngle(String solarElevationAngle) {
		this.solarElevationAngle = solarElevationAngle;
	}
}
