package top.garlevik.builder.entity;

import lombok.Data;

/**
 * 字段定义, one row of INFORMATION_SCHEMA.COLUMNS
 */
@Data
public class ColumnDefinition {

    /**
     * 字段名
     */
    private String columnName;

    /**
     * 字段在表中位置，1为起始下标
     */
    private Integer columnIndex;

    /**
     * 字段默认值
     */
    private String columnDefault;

    /**
     * 字段是否可以为NULL
     */
    private String columnIsNull;

    /**
     * 字段数据类型。例：varchar
     */
    private String columnType;

    /**
     * 字段类型。例：varchar(255)
     */
    private String columnFullType;

    /**
     * 字段键信息。PRI主键
     */
    private String columnKey;

    /**
     * 字段注释
     */
    private String columnComment;

    /**
     * 字段额外信息。例：auto_increment
     */
    private String columnExtra;

    /**
     * java type of the column, from its data type
     */
    private String javaType;

    /**
     * small Hump property name: user_name → userName
     */
    private String propertyName;
}
