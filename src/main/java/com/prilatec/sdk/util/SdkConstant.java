/*
 * Holds the pieces that every service call's URL is built from: DATA_BASE_URL followed by one of
 * the relative path constants, so WEATHER_NOW yields the paid domain, then /s6/, then weather/now.
 * DATA_BASE_URL is the only field here that is not final. It starts on the paid domain, and
 * because the service classes read it on each call, reassigning it redirects every later request.
 * The search domain is private and is used only to build SEARCH_BASE_URL.
 */
package com.prilatec.sdk.util;

public class SdkConstant {

	/**
	 * This is the JSON key whose array the service classes map into beans; a response that uses
	 * another key leaves the lookup empty.
	 */
	public static final String API_DATA_PREFIX = "HeWeather6";
	/**
	 * The version path segment placed between the domain and the endpoint path in DATA_BASE_URL.
	 */
	public static final String API_VERSION = "s6";

	/**
	 * 免费天气数据服务域名
	 */
	public static final String FREE_DATA_API_DOMAIN = "https://free-api.prilatec.com";

	/**
	 * 付费天气数据服务域名
	 */
	public static final String PAYMENT_DATA_API_DOMAIN = "https://api.prilatec.com";

	/**
	 * 城市搜索服务域名
	 */
	private static final String SEARCH_API_DOMAIN = "https://search.prilatec.com";

	/**
	 * 服务请求地址
	 */
	public static String DATA_BASE_URL = PAYMENT_DATA_API_DOMAIN + "/" + API_VERSION +"/";

	public static final String SEARCH_BASE_URL = SEARCH_API_DOMAIN + "/";

	/**
	 * 获取多个地点的天气数据
	 */
	public static final String WEATHER_DATE_LIST = "weather";

	/**
	 * 和风天气实况天气（当前天气数据）
	 */
	public static final String WEATHER_NOW =  "weather/now";

	/**
	 * 天气预报
	 */
	public static final String WEATHER_FORECAST =  "weather/forecast";

	/**
	 * 逐小时天气预报
	 */
	public static final String WEATHER_HOURLY =  "weather/hourly";

	/**
	 * 生活指数预报
	 */
	public static final String WEATHER_LIFE_STYLE =  "weather/lifestyle";

	/**
	 * 格点分钟降水
	 */
	public static final String GIRD_MINUTE = "weather/grid-minute";

	/**
	 * 格点实况天气
	 */
	public static final String GRID_NOW = "weather/grid-now";

	/**
	 * 格点逐日预报
	 */
	public static final String GRID_FORECAST = "weather/grid-forecast";

	/**
	 * 格点逐小时预报
	 */
	public static final String GRID_HOURLY = "weather/grid-hourly";

	/**
	 * 获取预警信息
	 */
	public static final String ALARM = "alarm";

	/**
	 * 获取所有预警信息
	 */
	public static final String ALARM_ALL = "alarm/all";

	/**
	 * 景点天气
	 */
	public static final String SCENIC = "scenic";

	/**
	 * 空气质量
	 */
	public static final String AIR = "air";

	/**
	 * 实时空气质量
	 */
	public static final String AIR_NOW = "air/now";
	/**
	 * 空气质量预报
	 */
	public static final String AIR_FORECAST = "air/forecast";
	/**
	 * 逐小时空气质量预报
	 */
	public static final String AIR_HOURLY = "air/hourly";

	/**
	 * 历史天气
	 */
	public static final String WEATHER_HISTORICAL = "weather/historical";

	/**
	 * 日出和日落
	 */
	public static final String SOLAR_SUNRISE_SUNSET = "solar/sunrise-sunset";

	/**
	 * 获取地图
	 */
	public static final String MAP_CLOUD_MAP = "map/cloudmap";

	/**
	 * 太阳高度角
	 */
	public static final String SOLAR_SOLAR_ELEVATION_ANGLE = "solar/solar-elevation-angle";

	/**
	 * 搜索城市支持模糊关键字
	 */
	public static final String SEARCH = "find";
	
}
