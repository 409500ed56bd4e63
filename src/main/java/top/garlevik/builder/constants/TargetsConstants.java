package top.garlevik.builder.constants;

/**
 * targets constants
 */
public interface TargetsConstants {

    /**
     * one mark a generated target; a mark in the ignore list is not written
     */
    enum MARK {
        /**
         * entity
         */
        ENTITY,
        /**
         * dto
         */
        DTO,
        /**
         * dao
         */
        DAO,
        /**
         * service
         */
        SERVICE,
        /**
         * service impl
         */
        SERVICE_IMPL,
        /**
         * controller
         */
        CONTROLLER,
        /**
         * config
         */
        CONFIG,
        /**
         * mapper.xml
         */
        MAPPER_XML
    }
}
