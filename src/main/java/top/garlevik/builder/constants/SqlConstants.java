/*
 * Gives each column of the database's INFORMATION_SCHEMA column metadata a constant that pairs the
 * exact label to read from a result row with a short Chinese description. Constant names do not
 * always match their labels: COLUMN_TYPE reads DATA_TYPE, while COLUMN_FULL_TYPE reads
 * COLUMN_TYPE.
 */
package top.garlevik.builder.constants;

/**
 * sql constants
 */
public interface SqlConstants {
    /**
     * INFORMATION_SCHEMA COLUMN_NAME 字段信息
     */
    enum INFORMATION_SCHEMA_COLUMN_NAME{

        /**
         * 数据库名称
         */
        DATABASE_NAME("TABLE_SCHEMA", "数据库名称"),

        /**
         * 表名
         */
        TABLE_NAME("TABLE_NAME", "表名"),

        /**
         * 字段名
         */
        COLUMN_NAME("COLUMN_NAME", "字段名"),

        /**
         * 字段在表中位置，1为起始下标
         */
        COLUMN_INDEX("ORDINAL_POSITION", "字段在表中位置，1为起始下标"),

        /**
         * 字段默认值
         */
        COLUMN_DEFAULT("COLUMN_DEFAULT", "字段默认值"),

        /**
         * 字段是否可以为NULL
         */
        COLUMN_ISNULL("IS_NULLABLE", "字段是否可以为NULL"),

        /**
         * 字段数据类型。例：varchar
         */
        COLUMN_TYPE("DATA_TYPE", "字段数据类型。例：varchar"),

        /**
         * 字段类型。例：varchar(255)
         */
        COLUMN_FULL_TYPE("COLUMN_TYPE", "字段类型。例：varchar(255)"),

        /**
         * 字段键信息。PRI主键
         */
        COLUMN_KEY("COLUMN_KEY", "字段键信息。PRI主键"),

        /**
         * 字段注释
         */
        COLUMN_COMMENT("COLUMN_COMMENT", "字段注释"),

        /**
         * 字段额外信息
         */
        COLUMN_EXTRA("EXTRA", "字段额外信息"),

        /**
         * 表注释
         */
        TABLE_COMMENT("TABLE_COMMENT", "表注释");

        /**
         * Exact column label, such as "ORDINAL_POSITION" for COLUMN_INDEX. It is mutable, and an
         * enum constant is a single instance for the whole JVM, so a change here is seen by every
         * user.
         */
        private String field;
        private String description;

        INFORMATION_SCHEMA_COLUMN_NAME(String field, String description) {
            this.field = field;
            this.description = description;
        }

        public String getField() {
            return field;
        }

        /**
         * Renames the label on the shared constant, so every later lookup in the run uses the new
         * name.
         */
        public void setField(String field) {
            this.field = field;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
