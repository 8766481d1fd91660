/*
 * Names the two states of a course record, entry (1) and exit (2). Each state carries an integer
 * code, a lowercase word form and a display description.
 */
package com.tormeria.lecture.server.enums;

public enum RecordCourseStatusEnum {
    /**
     * 进入状态 int  1
     * 退出状态 int  2
     */
    ENTRY(1,"entry","开始状态"),
    EXIT(2,"exit","退出状态"),
    ;

    private Integer value;
    /**
     * Lowercase text form of the state, a second key kept alongside the numeric code.
     */
    private String dispValue;
    private String desc;

    RecordCourseStatusEnum(Integer statusValue,String dispValue,String statusDesc){
        this.value = statusValue;
        this.dispValue = dispValue;
        this.desc = statusDesc;
    }

    public Integer getValue(){
        return this.value;
    }

    public String getDispValue() {
        return this.dispValue;
    }

    public String getDesc(){
        return this.desc;
    }
}
