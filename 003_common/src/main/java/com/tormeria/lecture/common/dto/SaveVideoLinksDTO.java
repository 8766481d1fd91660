/*
 * Pairs a treatment id with a video URL, both plain strings.
 */
package com.tormeria.lecture.common.dto;

import lombok.Data;

@Data
public class SaveVideoLinksDTO {

    private String treatmentId;

    private String videoUrl;
}
