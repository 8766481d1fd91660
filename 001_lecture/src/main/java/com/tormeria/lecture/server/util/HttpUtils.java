/*
 * Sends one blocking POST through hutool's HttpRequest with the caller's charset, content type and
 * body, and returns the response body as a string.
 */
package com.tormeria.lecture.server.util;

import cn.hutool.http.HttpRequest;

/**
 * http请求工具
 */
public class HttpUtils {

    /**
     * POST请求,返回响应体
     */
    public static String doPost(String url, String body, String charset, String contentType) {
        return HttpRequest.post(url).charset(charset).contentType(contentType).body(body).execute().body();
    }
}
