/*
 * Wraps one data object with a share count, a title and text content, and unlike most sibling
 * beans it has no flag field.
 */
package com.obnevio.module.bean.responsebean;

public class MorningtextEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a string, so arithmetic needs parsing first.
         */
        private String userShareCount;
        private String textTitle;
        private String textContent;

        public String getUserShareCount() {
            return userShareCount;
        }

        public String getTextTitle() {
            return textTitle;
        }

        public String getTextContent() {
            return textContent;
        }

        /**
         * The only setter in DataBean, so textContent is the one value a caller can replace after
         * the object exists.
         */
        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }
    }
}
