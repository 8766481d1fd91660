/*
 * Declares an empty class with no fields or methods.
 */
package com.tormeria.lecture.common.vo;

public class TestVo {

}
