/*
 * Name with a selected flag; the constructor sets both, and setters can change either.
 */
package com.obnevio.module.bean.responsebean;

/**
 * A selectable area name in the filter lists.
 */
public class AreaBean {

    private String name;
    /**
     * Each bean keeps its own flag, so clearing other entries when one is selected is left to the
     * caller.
     */
    private boolean selected;

    public AreaBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
