/*
 * Fetches astronomy data. Each method puts its query values into a string map, passes the map to
 * the inherited buildParams, sends it with HttpUtil.getString to an endpoint under
 * SdkConstant.DATA_BASE_URL, and maps the array stored under SdkConstant.API_DATA_PREFIX into
 * beans. Results reach the Callback before the method returns, on the caller's thread; nothing is
 * returned directly. An entry counts as good when its status matches Code.OK's code, ignoring
 * case.
 */
package com.prilatec.sdk.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilatec.sdk.bean.Code;
import com.prilatec.sdk.bean.Lang;
import com.prilatec.sdk.bean.solar.SolarElevationAngle;
import com.prilatec.sdk.bean.solar.SolarSunriseSunset;
import com.prilatec.sdk.util.Callback;
import com.prilatec.sdk.util.HttpKey;
import com.prilatec.sdk.util.HttpUtil;
import com.prilatec.sdk.util.SdkConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 天文相关
 */
public class SolarDataImpl extends BaseData {

    /**
     * 获取太阳高度角
     */
    public void getSolarElevationAngle(String lat, String lon, String alt, String date, String time, String tz, Callback<SolarElevationAngle> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(10);
            formMap.put(HttpKey.Solar_Solar_Elevation_Angle_Lat, lat);
            formMap.put(HttpKey.Solar_Solar_Elevation_Angle_Lon, lon);
            formMap.put(HttpKey.Solar_Solar_Elevation_Angle_Alt, alt);
            formMap.put(HttpKey.Solar_Solar_Elevation_Angle_Date, date);
            formMap.put(HttpKey.Solar_Solar_Elevation_Angle_Time, time);
            formMap.put(HttpKey.Solar_Solar_Elevation_Angle_Tz, tz);
            buildParams(formMap);
            // buildParams has to run first, because the request is sent with whatever the map
            // holds at this point.
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.SOLAR_SOLAR_ELEVATION_ANGLE);
            JSONObject jsonObject = JSON.parseObject(result);
            // If the response has no data array, getJSONArray yields null; the exception that
            // toJavaList then throws is reported through the catch block.
            List<SolarElevationAngle> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(SolarElevationAngle.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Solar elevation angle is empty "));
            } else {
                // Only the first entry is checked and delivered; any later entries in the array
                // are ignored.
                if (Code.OK.getCode().equalsIgnoreCase(list.get(0).getStatus())) {
                    listener.onSuccess(list.get(0));
                } else {
                    Code code = Code.toEnum(list.get(0).getStatus());
                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                }
            }
        } catch (Exception e) {
            // Request, parse and mapping failures all end here, wrapped in a Throwable; an
            // exception thrown by onSuccess is caught too, so the listener can then also receive
            // onError.
            listener.onError(new Throwable(e));
        }
    }
    /**
     * 获取日出日落
     */
    public void getSolarSunriseSunset(String location, Lang lang,  Callback<List<SolarSunriseSunset>> listener) {
        try {
            final HashMap<String, String> formMap = new HashMap<String, String>(6);
            formMap.put(HttpKey.LOCATION, location);
            formMap.put(HttpKey.LANG, lang.getCode());
            buildParams(formMap);
            String result = HttpUtil.getString(formMap, SdkConstant.DATA_BASE_URL + SdkConstant.SOLAR_SUNRISE_SUNSET);
            JSONObject jsonObject = JSON.parseObject(result);
            List<SolarSunriseSunset> list = jsonObject.getJSONArray(SdkConstant.API_DATA_PREFIX).toJavaList(SolarSunriseSunset.class);
            if (list == null || list.isEmpty()) {
                listener.onError(new RuntimeException(" Solar sunrise sunset data is empty "));
            } else {
                // Keeps every entry whose status is OK and records the status of the last failing
                // one. For statuses [ok, A, ok] the listener gets two entries and A is dropped;
                // for [A, B] it gets onError built from B.
                List<SolarSunriseSunset> temp = new ArrayList<>();
                // This starting value only satisfies definite assignment: if no entry passes, at
                // least one failed and overwrote it.
                Code code = Code.UNKNOWN_CODE;
                for (int i = 0; i < list.size(); i++) {
                    if (Code.OK.getCode().equalsIgnoreCase(list.get(i).getStatus())){
                        temp.add(list.get(i));
                    } else {
                        code = Code.toEnum(list.get(i).getStatus());
                    }
                }
                // Partial success counts as success, and the failing entries are left out without
                // any notice.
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
}
