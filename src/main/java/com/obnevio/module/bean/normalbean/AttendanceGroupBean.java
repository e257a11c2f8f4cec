/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obnevio.module.bean.normalbean;

public class AttendanceGroupBean {
}
