package com.tormeria.lecture.common.vo.videolinksmqvo;

import lombok.Data;

/**
 * @Description 视频链接回调的消息体
 */
@Data
public class RabbitMqCallbackVo {


  /**
   * 就诊id
   */
  private String treatmentId;
  /**
   *业务码
   */
  private String  busiCode;

  /**
   *开始时间戳
   */
  private  long startTime;

  /**
   *结束时间戳
   */
  private  long endTime;

  /**
   * 视频链接
   */
  private String videoUrl;
}
