/*
 * Parses a JSON array string into a list of VideoModel objects using fastjson's
 * JSONObject.parseArray.
 */
package com.tormeria.lecture.server.consultation;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.lecture.common.vo.VideoModel;

import java.util.List;

public class VideoModelConversion {


    public static List<VideoModel> videoConversion(String videoModelJson){
        return JSONObject.parseArray(videoModelJson, VideoModel.class);
    }

}
