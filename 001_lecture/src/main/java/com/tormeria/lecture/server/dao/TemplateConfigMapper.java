/*
 * MyBatis mapper with a single read that looks up a template configuration using a
 * TemplateConfigEntity as its parameter object.
 */
package com.tormeria.lecture.server.dao;

import com.tormeria.lecture.server.model.TemplateConfigEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemplateConfigMapper {
    TemplateConfigEntity selectTemplateConfigInfo(TemplateConfigEntity templateConfigEntity);
}
