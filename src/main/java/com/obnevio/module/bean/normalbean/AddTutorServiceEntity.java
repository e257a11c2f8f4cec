/*
 * Holds three text fields and two lists of path holders. The getters and setters pass values
 * through unchanged, so unset fields come back as null.
 */
package com.obnevio.module.bean.normalbean;

import java.io.Serializable;
import java.util.List;

public class AddTutorServiceEntity implements Serializable {

    /**
     * add_desc : tutor_add_desc
     * add_original : 2.0
     * add_activity : HS55503006
     * add_pitcher1 : [{"path":"tutor_add_pitcher1.jpg"}]
     * add_pitcher2 : [{"path":""}]
     */
    private String add_desc;
    /**
     * add_original is kept as text, so any numeric use needs parsing by the caller.
     */
    private String add_original;
    private String add_activity;
    /**
     * addPitcher1 and addPitcher2 each hold only a path string with identical accessors. They are
     * still separate types, so a list of one cannot be assigned to the field of the other.
     */
    private List<AddTutorServiceEntity.addPitcher1> add_pitcher1;
    private List<AddTutorServiceEntity.addPitcher2> add_pitcher2;

    public String getAdd_desc() {
        return add_desc;
    }

    public void setAdd_desc(String add_desc) {
        this.add_desc = add_desc;
    }

    public String getAdd_original() {
        return add_original;
    }

    public void setAdd_original(String add_original) {
        this.add_original = add_original;
    }

    public String getAdd_activity() {
        return add_activity;
    }

    public void setAdd_activity(String add_activity) {
        this.add_activity = add_activity;
    }


    public List<AddTutorServiceEntity.addPitcher1> getAdd_pitcher1() {
        return add_pitcher1;
    }

    public void setAdd_pitcher1(List<AddTutorServiceEntity.addPitcher1> add_pitcher1) {
        this.add_pitcher1 = add_pitcher1;
    }

    public List<AddTutorServiceEntity.addPitcher2> getAdd_pitcher2() {
        return add_pitcher2;
    }

    public void setAdd_pitcher2(List<AddTutorServiceEntity.addPitcher2> add_pitcher2) {
        this.add_pitcher2 = add_pitcher2;
    }

    /**
     * Same shape as addPitcher1 but a distinct type, used only by the add_pitcher2 list.
     */
    public static class addPitcher2 {
        /**
         * path : tutor_add_pitcher1.jpg
         */
        private String path;


        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Element type of the add_pitcher1 list. Its path stays null until setPath is called.
     */
    public static class addPitcher1 {
        /**
         * path : tutor_add_pitcher1.jpg
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
