/*
 * Serves requests on localhost under /API_VERSION/, answering the paths in PATHS and giving 404 to
 * any other. Each answer is a JSON object whose API_DATA_PREFIX member holds an array of entries.
 * A signature not built as BaseData builds it, with the account key from the data.json resource,
 * gives a single sign error entry. The elevation path gives one entry, or param invalid for
 * unreadable or out-of-range input. Otherwise there is one entry per comma-separated location, and
 * an unknown name gives unknown location. Place values come from data.json and are converted when
 * the unit is i. Hourly times, forecast dates and three days of sunrise and sunset are computed.
 */
package weatherstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilatec.sdk.bean.Code;
import com.prilatec.sdk.util.HttpKey;
import com.prilatec.sdk.util.SdkConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 天气服务的替身（stand-in，非真实服务）：本机 HTTP 服务，按 shared/design.md 验签，由 data.json 的地点与天气算出应答，日出日落与太阳高度角按 NOAA 通用公式计算
 */
public class WeatherServiceStub {

	private static final List<String> PATHS = Arrays.asList(SdkConstant.WEATHER_NOW, SdkConstant.WEATHER_HOURLY, SdkConstant.WEATHER_FORECAST,
			SdkConstant.WEATHER_LIFE_STYLE, SdkConstant.WEATHER_DATE_LIST, SdkConstant.SOLAR_SUNRISE_SUNSET, SdkConstant.SOLAR_SOLAR_ELEVATION_ANGLE);

	private static final JSONObject DATA;

	static {
		try (InputStream in = WeatherServiceStub.class.getResourceAsStream("data.json")) {
			DATA = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 在本机的 port 端口（0 为任一空闲端口）启动替身服务
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/" + SdkConstant.API_VERSION + "/", WeatherServiceStub::handle);
		server.start();
		return server;
	}

	/**
	 * 启动替身服务，端口为第一个参数，缺省 8080
	 */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		String account = DATA.getJSONObject("accounts").keySet().iterator().next();
		System.out.println("Weather service stand-in: http://localhost:" + server.getAddress().getPort() + "/" + SdkConstant.API_VERSION
				+ "/  demo account: " + account + " / " + DATA.getJSONObject("accounts").getString(account));
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(SdkConstant.API_VERSION.length() + 2);
		Map<String, String> params = new TreeMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] nameValue = pair.split("=", 2);
			params.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
		}
		if (!PATHS.contains(path)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		JSONArray entries = new JSONArray();
		if (!signed(params)) {
			entries.add(status(Code.SIGN_ERROR));
		} else if (SdkConstant.SOLAR_SOLAR_ELEVATION_ANGLE.equals(path)) {
			entries.add(elevation(params));
		} else {
			for (String location : params.getOrDefault(HttpKey.LOCATION, "").split(",")) {
				entries.add(place(path, location.trim(), params));
			}
		}
		JSONObject answer = new JSONObject();
		answer.put(SdkConstant.API_DATA_PREFIX, entries);
		byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** 签名：除 sign 外的参数按名排序、以 & 相连，接上账号的 key，MD5 后 Base64 */
	private static boolean signed(Map<String, String> params) {
		String key = DATA.getJSONObject("accounts").getString(params.get(HttpKey.USER_ID));
		String sign = params.remove(HttpKey.SIGN);
		if (key == null || sign == null) {
			return false;
		}
		StringBuilder text = new StringBuilder();
		params.forEach((name, value) -> text.append(text.length() > 0 ? "&" : "").append(name).append('=').append(value));
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((text + key).getBytes(StandardCharsets.UTF_8));
			return sign.equals(Base64.getEncoder().encodeToString(md5));
		} catch (Exception e) {
			return false;
		}
	}

	private static JSONObject status(Code code) {
		JSONObject entry = new JSONObject(true);
		entry.put("status", code.getCode());
		return entry;
	}

	private static JSONObject place(String path, String location, Map<String, String> params) {
		JSONObject place = null;
		for (Object known : DATA.getJSONArray("places")) {
			if (location.equalsIgnoreCase(((JSONObject) known).getString("en")) || location.equalsIgnoreCase(((JSONObject) known).getString("zh"))) {
				place = (JSONObject) known;
			}
		}
		if (place == null) {
			return status(Code.UNKNOWN_LOCATION);
		}
		JSONObject basic = new JSONObject(true);
		basic.put("location", place.getString("zh".equals(params.get(HttpKey.LANG)) ? "zh" : "en"));
		for (String name : new String[]{"country", "lat", "lon", "tz"}) {
			basic.put(name, place.getString(name));
		}
		JSONObject entry = status(Code.OK);
		entry.put("basic", basic);
		LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds((int) (place.getDouble("tz") * 3600)));
		for (String part : new String[]{"now", "hourly", "forecast", "lifestyle"}) {
			if (path.equals(SdkConstant.WEATHER_DATE_LIST) || path.endsWith("/" + part)) {
				Object value = JSON.parse(place.getString(part));
				List<?> items = value instanceof JSONArray ? (JSONArray) value : Collections.singletonList(value);
				for (int i = 0; i < items.size(); i++) {
					JSONObject item = (JSONObject) items.get(i);
					if ("i".equals(params.get(HttpKey.UNIT))) {
						item.replaceAll((name, metric) -> name.toLowerCase().endsWith("temperature") ? format(Double.parseDouble((String) metric) * 9 / 5 + 32)
								: "windSpeed".equals(name) ? format(Double.parseDouble((String) metric) / 1.609344) : metric);
					}
					if ("hourly".equals(part)) {
						item.put("time", now.truncatedTo(ChronoUnit.HOURS).plusHours(i + 1).toString().replace('T', ' '));
					} else if ("forecast".equals(part)) {
						item.put("date", now.toLocalDate().plusDays(i).toString());
					}
				}
				entry.put(part, value);
			}
		}
		if (SdkConstant.SOLAR_SUNRISE_SUNSET.equals(path)) {
			JSONArray days = new JSONArray();
			double lat = Math.toRadians(place.getDouble("lat"));
			for (int i = 0; i < 3; i++) {
				LocalDate date = now.toLocalDate().plusDays(i);
				double[] sun = sun(date, 12);
				double hourAngle = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(sun[0])) - Math.tan(lat) * Math.tan(sun[0])));
				double noon = 720 - 4 * place.getDouble("lon") - sun[1] + 60 * place.getDouble("tz");
				JSONObject day = new JSONObject(true);
				day.put("date", date.toString());
				day.put("sunrise", LocalTime.MIDNIGHT.plusMinutes(Math.round(noon - 4 * hourAngle)).toString());
				day.put("sunset", LocalTime.MIDNIGHT.plusMinutes(Math.round(noon + 4 * hourAngle)).toString());
				days.add(day);
			}
			entry.put("sunriseSunset", days);
		}
		return entry;
	}

	/** 太阳高度角（度）；值无法解析或超出范围时为 param invalid */
	private static JSONObject elevation(Map<String, String> params) {
		try {
			double lat = Double.parseDouble(params.get(HttpKey.Solar_Solar_Elevation_Angle_Lat));
			double lon = Double.parseDouble(params.get(HttpKey.Solar_Solar_Elevation_Angle_Lon));
			double tz = Double.parseDouble(params.get(HttpKey.Solar_Solar_Elevation_Angle_Tz));
			Double.parseDouble(params.get(HttpKey.Solar_Solar_Elevation_Angle_Alt));
			LocalDate date = LocalDate.parse(params.get(HttpKey.Solar_Solar_Elevation_Angle_Date), DateTimeFormatter.BASIC_ISO_DATE);
			LocalTime time = LocalTime.parse(params.get(HttpKey.Solar_Solar_Elevation_Angle_Time), DateTimeFormatter.ofPattern("HHmm"));
			if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180 && Math.abs(tz) <= 14)) {
				return status(Code.PARAM_INVALID);
			}
			double minutes = time.getHour() * 60 + time.getMinute();
			double[] sun = sun(date, minutes / 60);
			double hourAngle = Math.toRadians((minutes + sun[1] + 4 * lon - 60 * tz) / 4 - 180);
			lat = Math.toRadians(lat);
			double zenith = Math.acos(Math.sin(lat) * Math.sin(sun[0]) + Math.cos(lat) * Math.cos(sun[0]) * Math.cos(hourAngle));
			JSONObject entry = status(Code.OK);
			entry.put("solarElevationAngle", String.valueOf(Math.round((90 - Math.toDegrees(zenith)) * 100) / 100.0));
			return entry;
		} catch (RuntimeException e) {
			return status(Code.PARAM_INVALID);
		}
	}

	/** NOAA 通用太阳位置公式：date 当地 hour 时的 {赤纬（弧度），时差（分钟）} */
	private static double[] sun(LocalDate date, double hour) {
		double g = 2 * Math.PI / date.lengthOfYear() * (date.getDayOfYear() - 1 + (hour - 12) / 24);
		double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
		double declination = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
				+ 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
		return new double[]{declination, equationOfTime};
	}

	private static String format(double value) {
		return String.valueOf(Math.round(value));
	}
}
