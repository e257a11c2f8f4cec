package com.obnevio.shared.mvpframe.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model a screen names in its generic superclass, e.g. for
 * {@code LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel>} index 0 gives a new
 * LoginPresenter and index 1 a new LoginModel.
 */
public class GenericUtils {

    /**
     * Walks up from the owner's class to the first parameterized superclass and instantiates its
     * type argument at the given index with the no-arg constructor. Returns null when there is no
     * such argument or it can't be created.
     */
    public static <T> T getInstance(Object owner, int index) {
        Class<?> clazz = owner.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (index < arguments.length && arguments[index] instanceof Class) {
                    try {
                        return (T) ((Class<?>) arguments[index]).newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
