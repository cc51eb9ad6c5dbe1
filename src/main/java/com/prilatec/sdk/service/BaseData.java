/*
 * Holds one account in static fields set by init and stamps parameter maps with user, time and
 * signature entries. init must run before buildParams. A later init switches the account for all
 * instances at once.
 */
package com.prilatec.sdk.service;

import com.prilatec.sdk.util.HttpKey;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * 账号与请求签名
 */
public class BaseData {

    private static String username;
    private static String key;

    /**
     * 设置账号，之后的每个请求都以它签名
     */
    public static void init(String username, String key) {
        BaseData.username = username;
        BaseData.key = key;
    }

    /**
     * 加入用户名、时间戳和签名：按参数名排序的 name=value 以 & 相连，接上 key，取 MD5 后 Base64 编码
     */
    protected void buildParams(HashMap<String, String> formMap) throws Exception {
        formMap.put(HttpKey.USER_ID, username);
        // Whole seconds: 5999 ms gives "5".
        formMap.put(HttpKey.TIME, String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        // The sort includes the user and time entries just added and follows String.compareTo, so
        // uppercase comes before lowercase; a=1 and b=2 give a=1&b=2.
        for (String name : new TreeSet<>(formMap.keySet())) {
            text.append(text.length() == 0 ? "" : "&").append(name).append('=').append(formMap.get(name));
        }
        // There is no separator before the key: a=1&b=2 with key k hashes "a=1&b=2k".
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.append(key).toString().getBytes(StandardCharsets.UTF_8));
        // The 16-byte MD5 digest becomes 24 Base64 characters.
        formMap.put(HttpKey.SIGN, Base64.getEncoder().encodeToString(md5));
    }
}
