package top.garlevik.builder.constants;

/**
 * 配置常量
 */
public enum ConfigConstants {

    /**
     * 应用名称
     */
    APPLICATION_NAME("garlevik.application.name"),

    /**
     * 数据库 驱动
     */
    DB_DRIVER("garlevik.jdbc.driver"),

    /**
     * 数据库 url
     */
    DB_URL("garlevik.jdbc.url"),

    /**
     * 数据库 username
     */
    DB_USERNAME("garlevik.jdbc.username"),

    /**
     * 数据库 password
     */
    DB_PASSWORD("garlevik.jdbc.password"),

    /**
     * 目标包路径基础路径
     */
    PK_BASE("garlevik.target.base"),
    /**
     * 目标实体类包
     */
    PK_ENTITY("garlevik.target.entity.package"),
    /**
     * 目标实体类后缀
     */
    SUFFIX_ENTITY("garlevik.target.entity.suffix"),
    /**
     * 目标业务接口类包
     */
    PK_SERVICE("garlevik.target.service.package"),
    /**
     * 目标业务接口类后缀
     */
    SUFFIX_SERVICE("garlevik.target.service.suffix"),
    /**
     * 目标业务实现类包
     */
    PK_SERVICE_IMPL("garlevik.target.serviceImpl.package"),
    /**
     * 目标业务实现类后缀
     */
    SUFFIX_SERVICE_IMPL("garlevik.target.serviceImpl.suffix"),
    /**
     * 目标控制层包
     */
    PK_CONTROLLER("garlevik.target.controller.package"),
    /**
     * 目标控制层后缀
     */
    SUFFIX_CONTROLLER("garlevik.target.controller.suffix"),
    /**
     * 目标映射类包
     */
    PK_DAO("garlevik.target.dao.package"),
    /**
     * 目标映射类后缀
     */
    SUFFIX_DAO("garlevik.target.dao.suffix"),
    /**
     * 目标dto类包
     */
    PK_DTO("garlevik.target.dto.package"),
    /**
     * 目标dto类后缀
     */
    SUFFIX_DTO("garlevik.target.dto.suffix"),

    /**
     * 配置类包
     */
    PK_CONFIG("garlevik.target.config.package");

    /**
     * Property name this constant stands for, such as "garlevik.jdbc.url"; it is fixed when the
     * enum is built and never changes, so every reader of the same constant sees the same name.
     */
    private final String key;

    ConfigConstants(String key) {
        this.key = key;
    }

    /**
     * Returns the property name, not the configured value; the value still has to be looked up
     * under this name, and a lookup yields nothing when the property is not set.
     */
    public String key() {
        return this.key;
    }
}
