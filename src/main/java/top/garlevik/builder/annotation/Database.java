package top.garlevik.builder.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  database annotation
 */

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(value = {ElementType.ANNOTATION_TYPE})
public @interface Database {

    /**
     * database driver
     */
    String driver() default "com.mysql.cj.jdbc.Driver";

    /**
     * database url path
     * -------------------------
     * jdbc:mysql://127.0.0.1:3306/ruoyi?useUnicode=true&characterEncoding=utf8&zeroDateTimeBehavior=convertToNull&useSSL=true&serverTimezone=GMT%2B8&allowPublicKeyRetrieval=true
     */
    String url() default "";

    /**
     * database user name
     */
    String username() default "root";

    /**
     * database password
     */
    String password() default "root";

}
