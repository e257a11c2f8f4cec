// Stand-in for Gson's @Expose as relocated into the IM SDK (not served by any registry): marks the fields a Gson built with excludeFieldsWithoutExposeAnnotation() reads and writes.
package cn.zensaro.support.google.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {

    boolean serialize() default true;

    boolean deserialize() default true;
}
