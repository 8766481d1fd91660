package com.tormeria.framework.utils;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

/**
 * Stand-in for the maker's framework HTTP helper; hands on to hutool's HTTP client.
 */
public class HttpKit {

    private HttpKit() {
    }

    /**
     * Posts a JSON body and returns the response body.
     */
    public static String jsonPost(String url, String json) {
        return HttpRequest.post(url).contentType(ContentType.JSON.getValue()).body(json).execute().body();
    }
}
