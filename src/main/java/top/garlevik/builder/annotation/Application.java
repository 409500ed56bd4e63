package top.garlevik.builder.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  application annotation
 */

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(value = {ElementType.ANNOTATION_TYPE})
public @interface Application {

    /**
     * application name
     */
    String name() default "garlevik-builder-demo";

    /**
     * spring boot application statement suffix
     */
    String springBootApplicationSuffix() default "Application";
}
