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
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 天气服务的替身（stand-in，非真实服务）：本机 HTTP 服务，按 shared/design.md 验签，并由 data.json 的地点与天气算出应答
 */
public class WeatherServiceStub {

	private static final List<String> WEATHER_PATHS = Arrays.asList(SdkConstant.WEATHER_NOW, SdkConstant.WEATHER_HOURLY,
			SdkConstant.WEATHER_FORECAST, SdkConstant.WEATHER_LIFE_STYLE, SdkConstant.WEATHER_DATE_LIST);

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
		if (!WEATHER_PATHS.contains(path)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		JSONArray entries = new JSONArray();
		if (!signed(params)) {
			entries.add(status(Code.SIGN_ERROR));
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
		return entry;
	}

	private static String format(double value) {
		return String.valueOf(Math.round(value));
	}
}
