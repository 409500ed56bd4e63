package top.garlevik.builder.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  targets config
 */

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(value = {ElementType.ANNOTATION_TYPE})
public @interface Targets {

    /**
     * entity target config
     */
    Target entity() default @Target(targetPackage = "entity", suffix = "DO");

    /**
     * dto target config
     */
    Target dto() default @Target(targetPackage = "dto", suffix = "DTO");

    /**
     * dao target config
     */
    Target dao() default @Target(targetPackage = "dao", suffix = "DAO");

    /**
     * service target config
     */
    Target service() default @Target(targetPackage = "service", suffix = "Service");

    /**
     * service impl target config
     */
    Target serviceImpl() default @Target(targetPackage = "service.impl", suffix = "ServiceImpl");

    /**
     * controller target config
     */
    Target controller() default @Target(targetPackage = "controller", suffix = "Controller");

    /**
     * config target config
     */
    Target config() default @Target(targetPackage = "config", suffix = "Config");

    /**
     * mapper xml target config
     */
    Target mapperXml() default @Target(targetPackage = "mappers", suffix = "Mapper");

}
