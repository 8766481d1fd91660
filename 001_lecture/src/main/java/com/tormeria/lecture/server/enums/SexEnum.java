/*
 * Gender values returned by ID card verification; only WOMEN is declared here, carrying code "2"
 * and a display label.
 */
package com.tormeria.lecture.server.enums;

/**
 * 身份证校验返回的性别
 */
public enum SexEnum {
    WOMEN("2","女"),
    ;

    private String value;
    private String desc;

    SexEnum(String sexValue, String sexDesc){
        this.value = sexValue;
        this.desc = sexDesc;
    }

    public String getValue(){
        return this.value;
    }

    public String getDesc(){
        return this.desc;
    }
}
