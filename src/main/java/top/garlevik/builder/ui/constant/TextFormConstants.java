package top.garlevik.builder.ui.constant;

/**
 * UI 常量
 */
public interface TextFormConstants {

    /**
     * UI field labels; each constant carries the Chinese text shown next to one input field. These
     * constants are separate from ConfigConstants, so adding a field here does not add a matching
     * property key there.
     */
    enum MARK {
        /**
         * 应用名称
         */
        APPLICATION_NAME("应用名称"),

        /**
         * 基础包名
         */
        BASE_PACKAGE("基础包名"),

        /**
         * SpringBoot 启动器名称
         */
        SPRING_BOOT_APPLICATION("SpringBoot启动器名称"),

        /**
         * config 配置类包名
         */
        CONFIG_PACKAGE("配置类包名"),

        /**
         * config 配置类后缀名
         */
        CONFIG_SUFFIX("配置类后缀名"),


        /**
         * controller 控制层包名
         */
        CONTROLLER_PACKAGE("控制层包名"),

        /**
         * controller 控制层后缀名
         */
        CONTROLLER_SUFFIX("控制层后缀名"),


        /**
         * service impl 业务类包名
         */
        SERVICE_IMPL_PACKAGE("业务类包名"),

        /**
         * service impl 业务类后缀名
         */
        SERVICE_IMPL_SUFFIX("业务类后缀名"),


        /**
         * service 业务接口包名
         */
        SERVICE_PACKAGE("业务接口包名"),

        /**
         * service 业务接口后缀名
         */
        SERVICE_SUFFIX("业务接口后缀名"),

        /**
         * mapper.xml后缀名称
         */
        MAPPER_XML_SUFFIX("mapper.xml文件后缀名"),

        /**
         * dao 数据访问层包名
         */
        DAO_PACKAGE("数据访问层包名"),

        /**
         * dao 数据访问层后缀名
         */
        DAO_SUFFIX("数据访问层后缀名"),


        /**
         * dto 数据传输模型包名
         */
        DTO_PACKAGE("数据传输模型包名"),

        /**
         * entity 实体类包名
         */
        ENTITY_PACKAGE("实体类包名"),

        /**
         * entity 实体类后缀名
         */
        ENTITY_SUFFIX("实体类后缀名");

        /**
         * Display text only; it is never used as a property name, so editing it changes only what
         * the user sees.
         */
        private final String mark;

        MARK(String mark) {
            this.mark = mark;
        }

        public String getMark() {
            return mark;
        }
    }
}
