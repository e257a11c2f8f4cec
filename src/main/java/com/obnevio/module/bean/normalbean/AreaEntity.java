/*
 * Shell of nested static types that declare no fields or methods.
 */
package com.obnevio.module.bean.normalbean;

public class AreaEntity {

    public static class AreadataBean {

        public static class CityListBeanX {
        }
    }
}
