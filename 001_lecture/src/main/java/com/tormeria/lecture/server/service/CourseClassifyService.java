package com.tormeria.lecture.server.service;

import cn.hutool.core.lang.tree.Tree;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.classify.ClassifyDeleteReqVO;
import com.tormeria.lecture.common.vo.classify.CourseClassifyReqVO;

import java.util.List;

/**
 * @Description: 课程分类业务
 */
public interface CourseClassifyService {

    /**
     * 分类新增或修改
     * @param reqVO  CourseClassifyReqVO
     * @return
     */
    BaseResponse<String> saveCourseClassify(CourseClassifyReqVO reqVO);

    /**
     * 删除分类
     * @param reqVO ClassifyDeleteReqVO
     * @return
     */
    BaseResponse<String> deleteCourseClassify(ClassifyDeleteReqVO reqVO);

    /**
     * 获取分类树
     * @param appCode
     * @param releasePort
     * @return
     */
    BaseResponse<List<Tree<Integer>>> getCourseClassifyTree(String appCode, Integer releasePort);
}
