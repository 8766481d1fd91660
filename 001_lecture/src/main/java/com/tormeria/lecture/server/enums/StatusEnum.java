/*
 * Two record statuses keyed by string codes, NORMAL as "1" and SERIAL as "2", each with a display
 * description.
 */
package com.tormeria.lecture.server.enums;

public enum StatusEnum {
    /**
     * 1 正常状态 2 特殊状态
     */
    NORMAL("1","正常状态"),
    SERIAL("2","特殊状态"),
    ;

    private String value;
    private String desc;

    StatusEnum(String statusValue, String statusDesc){
        this.value = statusValue;
        this.desc = statusDesc;
    }

    public String getValue(){
        return this.value;
    }

    public String getDesc(){
        return this.desc;
    }
}
