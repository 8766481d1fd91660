/*
 * Accepts study progress for a recorded video as a JSON request body and passes it to
 * VideoStudyRecordService.saveVideoStudyRecord, which does all the storing; the controller itself
 * only wraps the outcome in a BaseResponse.
 */
package com.tormeria.lecture.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.VideoStudyRecordReqVO;
import com.tormeria.lecture.server.service.VideoStudyRecordService;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/studyRecord", produces = "application/json;charset:UTF-8")
@Api(tags = "录播学习进度记录表")
public class VideoStudyRecordController {

    @Autowired
    private VideoStudyRecordService videoStudyRecordService;


    @PostMapping(value = "/save_study_record")
    public BaseResponse saveStudyRecord(@RequestBody VideoStudyRecordReqVO recordReqVO){
        // The reply is a bare success only once the service returns; an exception from the service
        // is not caught here, so it leaves the method and no success response is built.
        videoStudyRecordService.saveVideoStudyRecord(recordReqVO);
        return BaseResponse.success();
    }
}
