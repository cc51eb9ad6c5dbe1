/*
 * Runs SolarDataImpl against the local server set up by StandInTest. It checks one elevation
 * angle, one unreadable date, and sunrise and sunset for two places. Each call is given a Result
 * to collect the callback, which is read right after the call returns.
 */
package com.prilatec.sdk.service;

import com.prilatec.sdk.bean.Code;
import com.prilatec.sdk.bean.Lang;
import com.prilatec.sdk.bean.solar.SolarElevationAngle;
import com.prilatec.sdk.bean.solar.SolarSunriseSunset;
import com.prilatec.sdk.bean.solar.SunriseSunsetBase;
import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SolarDataImplTest extends StandInTest {

	private final SolarDataImpl solar = new SolarDataImpl();

	@Test
	public void elevationAtBeijingOnJuneNoon() {
		Result<SolarElevationAngle> result = new Result<>();
		solar.getSolarElevationAngle("39.9", "116.4", "50", "20260621", "1200", "8", result);
		// A delta of 0.2 accepts any angle from 73.0 to 73.4.
		assertEquals(73.2, Double.parseDouble(result.data().getSolarElevationAngle()), 0.2);
	}

	@Test
	public void unreadableDateIsParamInvalid() {
		Result<SolarElevationAngle> result = new Result<>();
		// Month 13 cannot be read as a date.
		solar.getSolarElevationAngle("39.9", "116.4", "50", "20261345", "1200", "8", result);
		assertTrue(result.error().getMessage().contains(Code.PARAM_INVALID.getCode()));
	}

	@Test
	public void sunriseSunsetOfTwoPlaces() {
		Result<List<SolarSunriseSunset>> result = new Result<>();
		solar.getSolarSunriseSunset("Beijing,London", Lang.CHINESE_SIMPLIFIED, result);
		List<SolarSunriseSunset> places = result.data();
		assertEquals("北京", places.get(0).getBasic().getLocation());
		assertEquals("伦敦", places.get(1).getBasic().getLocation());
		for (SolarSunriseSunset place : places) {
			List<SunriseSunsetBase> days = place.getSunriseSunset();
			assertEquals(3, days.size());
			for (int i = 0; i < 3; i++) {
				// Each date must be the first date plus i days, so the three days are consecutive
				// and in order.
				assertEquals(LocalDate.parse(days.get(0).getDate()).plusDays(i).toString(), days.get(i).getDate());
				// Text comparison orders these times correctly only because both sides are
				// zero-padded HH:mm; the time itself is the failure message.
				assertTrue(days.get(i).getSunrise(), days.get(i).getSunrise().compareTo("03:30") >= 0 && days.get(i).getSunrise().compareTo("08:30") <= 0);
				assertTrue(days.get(i).getSunset(), days.get(i).getSunset().compareTo("15:30") >= 0 && days.get(i).getSunset().compareTo("21:30") <= 0);
			}
		}
	}
}
