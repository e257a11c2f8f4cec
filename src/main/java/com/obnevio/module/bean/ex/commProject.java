/*
 * Wraps a list of GetcompanyProjectEntity.DataBean items in the commProject field. Its getter and
 * setter pass the same list through without copying.
 */
package com.obnevio.module.bean.ex;

import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;

import java.util.List;

public class commProject {

    private List<GetcompanyProjectEntity.DataBean> commProject;

    public List<GetcompanyProjectEntity.DataBean> getCommProject() {
        return commProject;
    }

    public void setCommProject(List<GetcompanyProjectEntity.DataBean> commProject) {
        this.commProject = commProject;
    }
}
