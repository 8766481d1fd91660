/*
 * MyBatis mapper for course classification rows, covering keyed single-row reads and writes, a
 * name lookup within an app code, release port and parent, a tree read for one app code and port,
 * and removal of a parent's children.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.common.vo.classify.CourseClassifyReqVO;
import com.tormeria.lecture.server.model.CourseClassifyEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CourseClassifyMapper {
    int deleteByPrimaryKey(Integer id);

    int insertSelective(CourseClassifyEntity record);

    CourseClassifyEntity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CourseClassifyEntity record);

    CourseClassifyEntity selectByCourceName(@Param("courseName") String courseName, @Param("appCode")String appCode,@Param("releasePort")Integer releasePort,@Param("parentId")Integer parentId);

    List<CourseClassifyReqVO> getCourseClassifyTree(@Param("appCode") String appCode, @Param("releasePort") Integer releasePort);

    /**
     * Rows under the parent are removed only within appCode.
     */
    void deleteByParentId(@Param("parentId") Integer parentId,@Param("appCode") String appCode);
}
