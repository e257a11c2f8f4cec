/*
 * Wraps a result made of a boolean flag, a message and a nested DataBean holding six int counters,
 * all reached through getters and setters with no logic. The outer getData() returns null until
 * setData runs, so callers must check it before reading the counters.
 */
package com.obnevio.module.bean.requestbean;

public class CntListEntity {

    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean flag;
    private String msg;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer CntListEntity instance.
     */
    public static class DataBean {

        /**
         * All six counters are primitive ints that default to 0, so a missing counter reads the
         * same as a zero count.
         */
        private int state0Day;
        private int state0Othe;
        private int state0DayTo;
        private int state2Day;
        private int state2DayTo;
        private int state2Othe;

        public int getState0DayTo() {
            return state0DayTo;
        }

        public void setState0DayTo(int state0DayTo) {
            this.state0DayTo = state0DayTo;
        }

        public int getState2Day() {
            return state2Day;
        }

        public void setState2Day(int state2Day) {
            this.state2Day = state2Day;
        }

        public int getState2Othe() {
            return state2Othe;
        }

        public void setState2Othe(int state2Othe) {
            this.state2Othe = state2Othe;
        }

        public int getState0Othe() {
            return state0Othe;
        }

        public void setState0Othe(int state0Othe) {
            this.state0Othe = state0Othe;
        }

        public int getState0Day() {
            return state0Day;
        }

        public void setState0Day(int state0Day) {
            this.state0Day = state0Day;
        }

        public int getState2DayTo() {
            return state2DayTo;
        }

        public void setState2DayTo(int state2DayTo) {
            this.state2DayTo = state2DayTo;
        }
    }
}
