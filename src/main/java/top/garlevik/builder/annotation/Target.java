package top.garlevik.builder.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  target config
 */

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(value = {ElementType.ANNOTATION_TYPE})
public @interface Target {

    /**
     * target package
     */
    String targetPackage();

    /**
     * file suffix
     */
    String suffix();

}
