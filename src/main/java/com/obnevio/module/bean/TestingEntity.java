/*
 * Forms a named tree: the root and each ListBean node hold a name and a list of further ListBean
 * nodes, to any depth.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class TestingEntity implements Serializable {

    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Self-referencing, so depth is unbounded; a recursive walk must stop at null lists.
         */
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
