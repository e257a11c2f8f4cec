/*
 * Wraps one nested myCommercial holder carrying a commercialId and a commIcon string. The outer
 * getCommercial and setCommercial read and replace that single instance.
 */
package com.obnevio.module.bean;

public class UpdateCommiconEntity {

    /**
     * Stays null until setCommercial is called, so callers of getCommercial must check it before
     * reading the id or icon.
     */
    private myCommercial myCommercial;

    public myCommercial getCommercial() {
        return myCommercial;
    }

    public void setCommercial(myCommercial commercial) {
        this.myCommercial = commercial;
    }

    public static class myCommercial {
        /**
         * commercialId : f663f6bbaffc4e74bd74f3d8813e326d
         * commIcon : commercial0.png
         */

        private String commercialId;
        private String commIcon;

        public String getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(String commercialId) {
            this.commercialId = commercialId;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }
    }
}
