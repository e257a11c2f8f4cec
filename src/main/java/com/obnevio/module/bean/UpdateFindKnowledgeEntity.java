/*
 * Carries a single boolean flag, false until set, and nothing else.
 */
package com.obnevio.module.bean;

public class UpdateFindKnowledgeEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
