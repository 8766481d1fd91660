/*
 * Saves, deletes and reads course categories, where parentId 0 marks a top-level category. Saving
 * first checks that the name is unused among categories with the same appCode, release port and
 * parent, then inserts or updates. Deleting removes a category and its children inside one
 * transaction. Reading loads the categories for an appCode and port and builds them into a tree
 * rooted at 0 with Hutool's TreeUtil.
 */
package com.tormeria.lecture.server.service.impl;

import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.lang.tree.TreeUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.vo.classify.ClassifyDeleteReqVO;
import com.tormeria.lecture.common.vo.classify.CourseClassifyReqVO;
import com.tormeria.lecture.server.dao.CourseClassifyMapper;
import com.tormeria.lecture.server.model.CourseClassifyEntity;
import com.tormeria.lecture.server.service.CourseClassifyService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 课程分类
 */
@Service
public class CourseClassifyServiceImpl implements CourseClassifyService {

    @Autowired
    private CourseClassifyMapper courseClassifyMapper;

    @Override
    public BaseResponse<String> saveCourseClassify(CourseClassifyReqVO reqVO) {
        CourseClassifyEntity sameName = courseClassifyMapper.selectByCourceName(reqVO.getCourseName(),
                reqVO.getAppCode(), reqVO.getReleasePort(), reqVO.getParentId());
        // A match with the same id is the record being edited, so keeping its own name passes; for
        // a new record the id is null, so any match is a clash.
        if (sameName != null && !sameName.getId().equals(reqVO.getId())) {
            return BaseResponse.error("分类名称已存在");
        }
        CourseClassifyEntity entity = new CourseClassifyEntity();
        BeanUtils.copyProperties(reqVO, entity);
        // A null id means create; otherwise only the non-null copied fields are written to the
        // existing row.
        if (reqVO.getId() == null) {
            courseClassifyMapper.insertSelective(entity);
        } else {
            courseClassifyMapper.updateByPrimaryKeySelective(entity);
        }
        return BaseResponse.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> deleteCourseClassify(ClassifyDeleteReqVO reqVO) {
        // Both deletes share one transaction, so if removing the children fails, the parent delete
        // is rolled back too; children are matched by parent id and appCode.
        courseClassifyMapper.deleteByPrimaryKey(reqVO.getId());
        courseClassifyMapper.deleteByParentId(reqVO.getId(), reqVO.getAppCode());
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<Tree<Integer>>> getCourseClassifyTree(String appCode, Integer releasePort) {
        List<CourseClassifyReqVO> classifyList = courseClassifyMapper.getCourseClassifyTree(appCode, releasePort);
        // Each row becomes a node keyed by its id and hung under its parentId; with root 0, the
        // top-level categories form the returned list.
        List<Tree<Integer>> treeList = TreeUtil.build(classifyList, 0, (classify, tree) -> {
            tree.setId(classify.getId());
            tree.setParentId(classify.getParentId());
            tree.setName(classify.getCourseName());
        });
        return BaseResponse.success(treeList);
    }
}
