package top.garlevik.builder.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import top.garlevik.builder.constants.BuilderConstants;

/**
 *  core annotation, in startup class
 */

@Documented
@java.lang.annotation.Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RBuilder {

    /**
     * builder type
     */
    BuilderConstants.TYPE value();

    /**
     * application config
     */
    Application application() default @Application;

    /**
     * base package config
     */
    BasePackage basePackage() default @BasePackage;

    /**
     * database config
     */
    Database database() default @Database;

    /**
     * targets config
     */
    Targets targets() default @Targets;

}
