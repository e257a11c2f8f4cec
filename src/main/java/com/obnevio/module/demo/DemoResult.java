/*
 * Holds the demo response, a success flag and an untyped data list, which DemoPresenter reads.
 */
package com.obnevio.module.demo;

import java.util.List;

/**
 * 文件描述：demoResult
 **/
public class DemoResult {
    private boolean success;
    private List<Object> data;

    public boolean isSuccess() {
        return success;
    }

    public List<Object> getData() {
        return data;
    }
}
