/*
 * Describes one organization entry with plain, undocumented fields; @Data generates accessors, and
 * wrapper types let every field be null when unset.
 */
package com.tormeria.lecture.common.vo;

import lombok.Data;

@Data
public class HospitalListVO {


    private String organId;
    private String organName;
    private Integer organType;
    private String organCode;
    private String parentOrganCode;
    private Integer status;
    private String level;
    private String levelName;
    private String logo;
    private String banner;
    private String organAddress;
    private Boolean visible;
    private String platformCode;
    private Boolean notModify;

}
