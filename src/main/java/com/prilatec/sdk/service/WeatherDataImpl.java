/*
 * Fetches weather data from five endpoints under SdkConstant.DATA_BASE_URL: current conditions,
 * hourly, forecast, lifestyle indices and the combined weather list. Every method takes the same
 * path. Location, language code and unit code go into a string map, which is passed to the
 * inherited buildParams. HttpUtil.getString returns the response text, and the array under
 * SdkConstant.API_DATA_PREFIX is mapped to the method's bean type. The entries are then filtered
 * by status and handed to the Callback before the method returns; the class keeps no fields of its
 * own.
 */
package com.prilatec.sdk.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilatec.sdk.bean.Code;
import com.prilatec.sdk.bean.Lang;
import com.prilatec.sdk.bean.Unit;
import com.prilatec.sdk.bean.weather.Weather;
import com.prilatec.sdk.bean.weather.forecast.Forecast;
import com.prilatec.sdk.bean.weather.hourly.Hourly;
import com.prilatec.sdk.bean.weather.lifestyle.Lifestyle;
import com.prilatec.sdk.bean.weather.now.Now;
import com.prilatec.sdk.util.Callback;
import com.prilatec.sdk.util.HttpKey;
import com.prilatec.sdk.util.HttpUtil;
import com.prilatec.sdk.util.SdkConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 天气数据
 */
public class WeatherDataImpl extends BaseData {

    /**
     * 获取实时天气
     */
    public void getWeatherNow(String location, Lang lang, Unit unit, Callback<List<Now>> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(6);
            formMap.put(HttpKey.LOCATION, location);
            // lang and unit are dereferenced here, so a null for either throws inside the try and
            // reaches the listener as onError instead of the caller.
            formMap.put(HttpKey.LANG, lang.getCode());
            formMap.put(HttpKey.UNIT, unit.getCode());
            buildParams(formMap);
            // Only the endpoint path and the bean class differ between this method and the four
            // below it, so a change to the shared steps has to be repeated in each one.
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.WEATHER_NOW);
            JSONObject jsonObject = JSON.parseObject(result);
            // If the response lacks the data array, getJSONArray returns null, and the exception
            // from toJavaList goes to the catch block.
            List<Now> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(Now.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Npw data is empty "));
            } else {
                List<Now> temp = new ArrayList<>();
                // This is a placeholder for definite assignment: when no entry passes, every entry
                // failed, so the reported code is always that of the last failing entry.
                Code code = Code.UNKNOWN_CODE;
                // Splits the entries by status: passing ones are kept in order, and each failing
                // one overwrites code. With statuses [ok, A, B] the listener gets one entry and
                // both failures are dropped; with [A, B] it gets onError carrying B.
                for (int i = 0; i < list.size(); i++) {
                    if (Code.OK.getCode().equalsIgnoreCase(list.get(i).getStatus())){
                        temp.add(list.get(i));
                    } else {
                        code = Code.toEnum(list.get(i).getStatus());
                    }
                }
                // A single passing entry is enough for onSuccess, and the failing entries go
                // unreported.
                if (temp.size() > 0) {
                    listener.onSuccess(temp);
                } else {
                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                }
            }
        } catch (Exception e) {
            // Catches failures from the request, parsing and mapping, and also anything thrown by
            // onSuccess, in which case the listener hears onError after onSuccess.
            listener.onError(new Throwable(e));
        }
    }

    /**
     * 获取逐小时天气预报
     */
    public void getWeatherHourly(String location, Lang lang, Unit unit, Callback<List<Hourly>> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(6);
            formMap.put(HttpKey.LOCATION, location);
            formMap.put(HttpKey.LANG, lang.getCode());
            formMap.put(HttpKey.UNIT, unit.getCode());
            buildParams(formMap);
            // Same flow as getWeatherNow, against the hourly endpoint and mapped to Hourly.
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.WEATHER_HOURLY);
            JSONObject jsonObject = JSON.parseObject(result);
            List<Hourly> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(Hourly.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Hourly data is empty "));
            } else {
                List<Hourly> temp = new ArrayList<>();
                Code code = Code.UNKNOWN_CODE;
                for (int i = 0; i < list.size(); i++) {
                    // The status check ignores case, so "OK" and "ok" both pass.
                    if (Code.OK.getCode().equalsIgnoreCase(list.get(i).getStatus())){
                        temp.add(list.get(i));
                    } else {
                        code = Code.toEnum(list.get(i).getStatus());
                    }
                }
                if (temp.size() > 0) {
                    listener.onSuccess(temp);
                } else {
                    // Reached only when every entry failed; the text shows the code and message of
                    // the last failure.
                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                }
            }
        } catch (Exception e) {
            listener.onError(new Throwable(e));
        }
    }

    /**
     * 获取天气预报
     */
    public void getWeatherForecast(String location, Lang lang, Unit unit, Callback<List<Forecast>> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(6);
            formMap.put(HttpKey.LOCATION, location);
            formMap.put(HttpKey.LANG, lang.getCode());
            formMap.put(HttpKey.UNIT, unit.getCode());
            buildParams(formMap);
            // Same flow again, against the forecast endpoint, with Forecast entries filtered by
            // status the same way.
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.WEATHER_FORECAST);
            JSONObject jsonObject = JSON.parseObject(result);
            List<Forecast> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(Forecast.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Forecast data is empty "));
            } else {
                List<Forecast> temp = new ArrayList<>();
                Code code = Code.UNKNOWN_CODE;
                for (int i = 0; i < list.size(); i++) {
                    if (Code.OK.getCode().equalsIgnoreCase(list.get(i).getStatus())){
                        temp.add(list.get(i));
                    } else {
                        code = Code.toEnum(list.get(i).getStatus());
                    }
                }
                // Failing forecast entries are dropped without notice whenever at least one entry
                // passes.
                if (temp.size() > 0) {
                    listener.onSuccess(temp);
                } else {
                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                }
            }
        } catch (Exception e) {
            listener.onError(new Throwable(e));
        }
    }

    /**
     * 获取生活指数
     */
    public void getWeatherLifeStyle(String location, Lang lang, Unit unit, Callback<List<Lifestyle>> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(6);
            formMap.put(HttpKey.LOCATION, location);
            formMap.put(HttpKey.LANG, lang.getCode());
            formMap.put(HttpKey.UNIT, unit.getCode());
            buildParams(formMap);
            // Same flow, using the lifestyle endpoint and Lifestyle beans.
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.WEATHER_LIFE_STYLE);
            JSONObject jsonObject = JSON.parseObject(result);
            List<Lifestyle> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(Lifestyle.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Lifestyle data is empty "));
            } else {
                List<Lifestyle> temp = new ArrayList<>();
                Code code = Code.UNKNOWN_CODE;
                for (int i = 0; i < list.size(); i++) {
                    if (Code.OK.getCode().equalsIgnoreCase(list.get(i).getStatus())){
                        temp.add(list.get(i));
                    } else {
                       code = Code.toEnum(list.get(i).getStatus());
                    }
                }
                if (temp.size() > 0) {
                    listener.onSuccess(temp);
                } else {
                    // For statuses [A, B] the message is built from B, because each failure
                    // overwrote code during the loop.
                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                }
            }
        } catch (Exception e) {
            listener.onError(new Throwable(e));
        }
    }

    /**
     * 获取天气数据集合
     */
    public void getWeatherDataList(String location, Lang lang, Unit unit, Callback<List<Weather>> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(6);
            formMap.put(HttpKey.LOCATION, location);
            formMap.put(HttpKey.LANG, lang.getCode());
            formMap.put(HttpKey.UNIT, unit.getCode());
            buildParams(formMap);
            // Targets the bare weather path, SdkConstant.WEATHER_DATE_LIST. The array may hold
            // several entries, and each is kept or dropped on its own status.
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.WEATHER_DATE_LIST);
            JSONObject jsonObject = JSON.parseObject(result);
            List<Weather> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(Weather.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Weather data is empty "));
            } else {
                List<Weather> temp = new ArrayList<>();
                Code code = Code.UNKNOWN_CODE;
                for (int i = 0; i < list.size(); i++) {
                    if (Code.OK.getCode().equalsIgnoreCase(list.get(i).getStatus())){
                        temp.add(list.get(i));
                    } else {
                        code = Code.toEnum(list.get(i).getStatus());
                    }
                }
                if (temp.size() > 0) {
                    // The listener receives only the passing entries, in their original order, so
                    // its list can be shorter than the response array.
                    listener.onSuccess(temp);
                } else {
                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                }
            }
        } catch (Exception e) {
            listener.onError(new Throwable(e));
        }
    }
}
