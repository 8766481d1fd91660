/*
 * Pairs a course-completion flag with a stored integer code and a display label: NO_FINISH is 1
 * and FINISH is 2.
 */
package com.tormeria.lecture.server.enums;

public enum FinishCourseEnum {
    /**
     * 是否完成
     */
    NO_FINISH(1,"否"),
    FINISH(2,"是"),
    ;

    private Integer value;
    private String desc;

    FinishCourseEnum(Integer finishValue,String finishValueDesc){
        this.value = finishValue;
        this.desc = finishValueDesc;
    }

    public Integer getValue(){
        return this.value;
    }

    public String getDesc(){
        return this.desc;
    }
}
