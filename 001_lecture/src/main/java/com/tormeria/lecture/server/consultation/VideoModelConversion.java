package com.tormeria.lecture.server.consultation;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.lecture.common.vo.VideoModel;

import java.util.List;

public class VideoModelConversion {


    public static List<VideoModel> videoConversion(String model){
        List<VideoModel> videoModels = JSONObject.parseArray(model, VideoModel.class);
        return videoModels;
    }

}
