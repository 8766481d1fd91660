/*
 * Empty class that declares no fields, methods or behavior.
 */
package com.tormeria.lecture.server.interceptor;

public class LogInterceptor {
}
