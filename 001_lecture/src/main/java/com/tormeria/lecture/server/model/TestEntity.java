/*
 * Empty class that holds no fields or methods.
 */
package com.tormeria.lecture.server.model;

public class TestEntity {
}
