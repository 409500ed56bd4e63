/*
 * Holds one table's metadata and the names derived from it for generated classes, together with
 * its column definitions and the marks of methods to leave out. Lombok @Data generates the
 * accessors, except for getDtoName, which is written out.
 */
package top.garlevik.builder.entity;

import java.util.List;

import lombok.Data;
import org.springframework.util.ObjectUtils;

import top.garlevik.builder.config.GarlevikBuilderConfig;
import top.garlevik.builder.constants.TargetsConstants;

/**
 * 表实体类
 */
@Data
public class TableEntity {
    /**
     * 表注释
     */
    private String tableComment;

    /**
     * 表名称
     */
    private String tableName;

    /**
     * target名称
     */
    private String targetName;

    /**
     * target小写名称
     */
    private String targetSmallName;

    /**
     * dto名称
     */
    private String dtoName;

    /**
     * 表的全部字段信息
     */
    private List<ColumnDefinition> columns;

    /**
     * 忽略方法标识
     */
    private List<TargetsConstants.MARK> ignoreMarkList;

    public String getDtoName() {
        // When dtoName is null or empty, it builds targetName plus the configured DTO suffix, so
        // "User" with suffix "Dto" gives "UserDto". The result is not stored, so a later change to
        // the suffix changes the name.
        return ObjectUtils.isEmpty(this.dtoName) ? String.format("%s%s", this.targetName, GarlevikBuilderConfig.getInstance().getTargetDtoSuffix()) : this.dtoName;
    }
}
