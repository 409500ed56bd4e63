package top.garlevik.builder.service;

import org.apache.velocity.VelocityContext;

import top.garlevik.builder.exception.GarlevikBuilderException;

/**
 * 回调
 *用于扩充项目的增删改查方法，支持复杂查询
 */
public interface Callback {
    /**
     * 写入模板
     * @param context velocity上下文内容
     */
    void write(VelocityContext context) throws GarlevikBuilderException;
}
