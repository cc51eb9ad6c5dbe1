/*
 * Runs each WeatherDataImpl call against the server from StandInTest, covering two places, both
 * units and both languages. It also covers the failure paths: a wrong key, an unknown place and a
 * null language. Values are compared as exact strings, so "2" would not match "2.0".
 */
package com.prilatec.sdk.service;

import com.prilatec.sdk.bean.Code;
import com.prilatec.sdk.bean.Lang;
import com.prilatec.sdk.bean.Unit;
import com.prilatec.sdk.bean.weather.Weather;
import com.prilatec.sdk.bean.weather.forecast.Forecast;
import com.prilatec.sdk.bean.weather.hourly.Hourly;
import com.prilatec.sdk.bean.weather.lifestyle.Lifestyle;
import com.prilatec.sdk.bean.weather.now.Now;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WeatherDataImplTest extends StandInTest {

	private final WeatherDataImpl weather = new WeatherDataImpl();

	@Test
	public void nowOfTwoPlaces() {
		Result<List<Now>> result = new Result<>();
		// Results are expected in the order of the names in the location text: Beijing, then
		// London.
		weather.getWeatherNow("Beijing,London", Lang.ENGLISH, Unit.METRIC, result);
		List<Now> now = result.data();
		assertEquals("Beijing", now.get(0).getBasic().getLocation());
		assertEquals("2", now.get(0).getNow().getTemperature());
		assertEquals("Light rain", now.get(1).getNow().getCondition());
		assertEquals("24", now.get(1).getNow().getWindSpeed());
	}

	@Test
	public void hourlyInImperialUnits() {
		Result<List<Hourly>> result = new Result<>();
		weather.getWeatherHourly("Beijing,London", Lang.ENGLISH, Unit.IMPERIAL, result);
		List<Hourly> hourly = result.data();
		// Three hours are expected per place.
		assertEquals(3, hourly.get(0).getHourly().size());
		assertEquals("37", hourly.get(0).getHourly().get(0).getTemperature());
		assertEquals("London", hourly.get(1).getBasic().getLocation());
		assertEquals("48", hourly.get(1).getHourly().get(2).getTemperature());
	}

	@Test
	public void forecastWithChineseNames() {
		Result<List<Forecast>> result = new Result<>();
		// Mixes a Chinese name with lowercase English. Both must be matched, and names come back
		// in Chinese because of the language.
		weather.getWeatherForecast("北京,london", Lang.CHINESE_SIMPLIFIED, Unit.METRIC, result);
		List<Forecast> forecast = result.data();
		assertEquals("北京", forecast.get(0).getBasic().getLocation());
		assertEquals("-9", forecast.get(0).getForecast().get(2).getMinTemperature());
		assertEquals("伦敦", forecast.get(1).getBasic().getLocation());
		assertEquals("11", forecast.get(1).getForecast().get(0).getMaxTemperature());
	}

	@Test
	public void lifestyleOfTwoPlaces() {
		Result<List<Lifestyle>> result = new Result<>();
		weather.getWeatherLifeStyle("Beijing,London", Lang.ENGLISH, Unit.METRIC, result);
		List<Lifestyle> lifestyle = result.data();
		assertEquals("Cold", lifestyle.get(0).getLifestyle().get(0).getBrief());
		assertEquals("No sun protection is needed.", lifestyle.get(1).getLifestyle().get(1).getText());
	}

	@Test
	public void allWeatherDataOfTwoPlaces() {
		Result<List<Weather>> result = new Result<>();
		weather.getWeatherDataList("Beijing,London", Lang.ENGLISH, Unit.METRIC, result);
		Weather beijing = result.data().get(0);
		Weather london = result.data().get(1);
		assertEquals("NW", beijing.getNow().getWindDirection());
		assertEquals("Cloudy", beijing.getHourly().get(2).getCondition());
		// getWeatherDataList fills all four parts plus Basic for each place, so any of them may be
		// read here.
		assertEquals("Overcast", london.getForecast().get(1).getCondition());
		assertEquals("uv", london.getLifestyle().get(1).getType());
		assertEquals("GB", london.getBasic().getCountry());
	}

	@Test
	public void wrongKeyEndsInSignError() {
		// Switches the shared account for this test only.
		BaseData.init("demo", "wrong-key");
		Result<List<Now>> result = new Result<>();
		weather.getWeatherNow("Beijing", Lang.ENGLISH, Unit.METRIC, result);
		// The key is restored before asserting, so a failed assertion cannot leave the wrong key
		// for later tests in the class.
		BaseData.init("demo", "demo-key");
		assertTrue(result.error().getMessage().contains(Code.SIGN_ERROR.getCode()));
	}

	@Test
	public void unknownPlaceIsLeftOut() {
		Result<List<Now>> result = new Result<>();
		weather.getWeatherNow("Beijing,Atlantis,London", Lang.ENGLISH, Unit.METRIC, result);
		// The unknown name is dropped, not kept as an entry, so London moves to index 1.
		assertEquals(2, result.data().size());
		assertEquals("London", result.data().get(1).getBasic().getLocation());
	}

	@Test
	public void nullLangEndsInError() {
		Result<List<Now>> result = new Result<>();
		weather.getWeatherNow("Beijing", null, Unit.METRIC, result);
		// The NullPointerException is expected as the cause of the error passed to onError, not
		// thrown from the call.
		assertTrue(result.error().getCause() instanceof NullPointerException);
	}
}
