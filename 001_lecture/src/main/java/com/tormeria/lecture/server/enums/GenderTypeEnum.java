/*
 * Maps gender categories to integer codes with display labels. The codes run 0, 1 and 2 and then
 * jump to 9 for the unspecified case, so they are not contiguous.
 */
package com.tormeria.lecture.server.enums;

/**
 * 性别枚举
 */
public enum GenderTypeEnum {
    /**
     * 未知性别
     */
    UNKNOWNGENDER(0, "未知性别"),
    MALE(1, "男性"),
    FEMALE(2, "女性"),
    NOGENDERSPECIFIED(9, "未说明性别"),
    ;

    private Integer value;
    private String desc;

    GenderTypeEnum(Integer genderTypeValue, String genderTypeDesc) {
        this.value = genderTypeValue;
        this.desc = genderTypeDesc;
    }

    public Integer getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }
}
