package com.obnevio.module.bean.responsebean;

/**
 * Reply of the token check request; nothing reads a field of it yet.
 */
public class Appsysnrblogin_testToken {
}
