/*
 * Renders the generated project with Velocity. execute turns the table map that
 * DbUtil.installTablesMetaData stores on the shared config into TableEntity objects, then writes
 * the application and config classes once from a base context. Each table then gets a child
 * context holding the table, its key column and every target's package and name, and from it the
 * entity, DTO, DAO, service, service impl, controller and mapper xml are written. Every file goes
 * through write, which skips marks in the config's ignore list, then through a Callback from
 * writer that merges a classpath template into a UTF-8 file.
 */
package top.garlevik.builder.executor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import top.garlevik.builder.config.GarlevikBuilderConfig;
import top.garlevik.builder.constants.SqlConstants.INFORMATION_SCHEMA_COLUMN_NAME;
import top.garlevik.builder.constants.TargetsConstants;
import top.garlevik.builder.entity.ColumnDefinition;
import top.garlevik.builder.entity.TableEntity;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.service.Callback;
import top.garlevik.builder.util.NameUtil;

/**
 * garlevik-builder executor: writes the targets of every table through the velocity templates
 */
public class GarlevikBuilderExecutor {

    /**
     * classpath folder of the velocity templates
     */
    private static final String TEMPLATE_PATH = "garlevik-templates/";

    /**
     * Shared config: its settings and its table map must be loaded before execute runs.
     */
    private final GarlevikBuilderConfig config = GarlevikBuilderConfig.getInstance();

    private final VelocityEngine velocityEngine = new VelocityEngine();

    public GarlevikBuilderExecutor() {
        // Templates are looked up on the classpath under TEMPLATE_PATH; init must run before any
        // mergeTemplate call.
        velocityEngine.setProperty(RuntimeConstants.RESOURCE_LOADERS, "classpath");
        velocityEngine.setProperty("resource.loader.classpath.class", ClasspathResourceLoader.class.getName());
        velocityEngine.init();
    }

    /**
     * execute: build the table entities, then write the application, the config and every table's targets
     */
    public void execute() throws GarlevikBuilderException {
        final List<TableEntity> tableEntityList = new ArrayList<>();
        // When DbUtil fills it, the map is a LinkedHashMap built in ORDER BY TABLE_NAME order, so
        // tables are written in name order; an empty map writes only the application and config
        // files.
        config.getTablesMetaData().forEach((tableName, columns) -> tableEntityList.add(toTableEntity(tableName, columns)));
        // Kept on the config as well, so templates can reach every table through $config.
        config.setTableEntityList(tableEntityList);
        final VelocityContext context = new VelocityContext();
        context.put("config", config);
        // The keys are named applicationPackage and applicationName so that
        // javaWriter("application") finds them, just as putTarget does for the other targets.
        context.put("applicationPackage", config.getTargetPackage());
        context.put("applicationName", config.getApplicationLargeName() + config.getSpringBootApplicationSuffix());
        putTarget(context, "config", config.getTargetConfigPackage(), config.getApplicationLargeName() + config.getTargetConfigSuffix());
        write(null, context, javaWriter("application", context));
        write(TargetsConstants.MARK.CONFIG, context, javaWriter("config", context));
        for (TableEntity table : tableEntityList) {
            // Child context chained to the base one: lookups fall through to the base, puts stay
            // here, so one table's keys never reach the next table.
            final VelocityContext tableContext = new VelocityContext(context);
            tableContext.put("table", table);
            // Key column: the first column whose COLUMN_KEY is PRI, in ordinal order, else the
            // first column; e.g. sys_role (role_code PRI) → role_code. get(0) needs at least one
            // column, which a table built from DbUtil rows always has.
            tableContext.put("pk", table.getColumns().stream().filter(column -> "PRI".equals(column.getColumnKey()))
                    .findFirst().orElse(table.getColumns().get(0)));
            putTarget(tableContext, "entity", config.getTargetEntityPackage(), table.getTargetName() + config.getTargetEntitySuffix());
            // The DTO name comes from the table entity, not from a configured DTO suffix.
            putTarget(tableContext, "dto", config.getTargetDtoPackage(), table.getDtoName());
            putTarget(tableContext, "dao", config.getTargetDaoPackage(), table.getTargetName() + config.getTargetDaoSuffix());
            putTarget(tableContext, "service", config.getTargetServicePackage(), table.getTargetName() + config.getTargetServiceSuffix());
            putTarget(tableContext, "serviceImpl", config.getTargetServiceImplPackage(), table.getTargetName() + config.getTargetServiceImplSuffix());
            putTarget(tableContext, "controller", config.getTargetControllerPackage(), table.getTargetName() + config.getTargetControllerSuffix());
            write(TargetsConstants.MARK.ENTITY, tableContext, javaWriter("entity", tableContext));
            write(TargetsConstants.MARK.DTO, tableContext, javaWriter("dto", tableContext));
            write(TargetsConstants.MARK.DAO, tableContext, javaWriter("dao", tableContext));
            write(TargetsConstants.MARK.SERVICE, tableContext, javaWriter("service", tableContext));
            write(TargetsConstants.MARK.SERVICE_IMPL, tableContext, javaWriter("serviceImpl", tableContext));
            write(TargetsConstants.MARK.CONTROLLER, tableContext, javaWriter("controller", tableContext));
            // Mapper xml path: source path + mapper path, used as a directory as is with no dots
            // turned into slashes, + name + suffix; e.g. mappers and Mapper for sys_user →
            // …/mappers/SysUserMapper.xml.
            write(TargetsConstants.MARK.MAPPER_XML, tableContext, writer("mapper.xml.vm", String.format("%s%s/%s%s.xml",
                    config.getAbsoluteSourcePath(), config.getTargetMapperPath(), table.getTargetName(), config.getTargetMapperSuffix())));
        }
    }

    /**
     * table entity of one table's column rows
     */
    private TableEntity toTableEntity(String tableName, List<Map<String, Object>> rows) {
        final TableEntity table = new TableEntity();
        table.setTableName(tableName);
        // The join repeats TABLE_COMMENT on every column row, so the first row carries it.
        table.setTableComment(value(rows.get(0), INFORMATION_SCHEMA_COLUMN_NAME.TABLE_COMMENT));
        table.setTargetName(NameUtil.toLargeName(tableName));
        table.setTargetSmallName(NameUtil.toSmallName(tableName));
        table.setIgnoreMarkList(config.getIgnoreList());
        final List<ColumnDefinition> columns = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            final ColumnDefinition column = new ColumnDefinition();
            column.setColumnName(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_NAME));
            // ORDINAL_POSITION arrives as text through value and is then parsed, e.g. "3" → 3.
            column.setColumnIndex(Integer.valueOf(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_INDEX)));
            column.setColumnDefault(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_DEFAULT));
            column.setColumnIsNull(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_ISNULL));
            column.setColumnType(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_TYPE));
            column.setColumnFullType(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_FULL_TYPE));
            column.setColumnKey(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_KEY));
            column.setColumnComment(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_COMMENT));
            column.setColumnExtra(value(row, INFORMATION_SCHEMA_COLUMN_NAME.COLUMN_EXTRA));
            // Java type from the bare data type, e.g. decimal → java.math.BigDecimal.
            column.setJavaType(javaType(column.getColumnType()));
            column.setPropertyName(NameUtil.toSmallName(column.getColumnName()));
            columns.add(column);
        }
        table.setColumns(columns);
        return table;
    }

    private static String value(Map<String, Object> row, INFORMATION_SCHEMA_COLUMN_NAME field) {
        // The second argument makes SQL NULL, such as a column with no default, come back as null
        // rather than the text "null".
        return Objects.toString(row.get(field.getField()), null);
    }

    /**
     * java type of a column's data type
     */
    private static String javaType(String dataType) {
        // Lower-cased so that DECIMAL and decimal match; types not listed, such as varchar, text
        // or json, fall to String, and a null data type throws NullPointerException.
        return switch (dataType.toLowerCase()) {
            case "tinyint", "smallint", "mediumint", "int", "integer" -> "Integer";
            case "bigint" -> "Long";
            case "float" -> "Float";
            case "double" -> "Double";
            case "decimal", "numeric" -> "java.math.BigDecimal";
            case "bit" -> "Boolean";
            case "date" -> "java.time.LocalDate";
            case "time" -> "java.time.LocalTime";
            case "datetime", "timestamp" -> "java.time.LocalDateTime";
            case "binary", "varbinary", "tinyblob", "blob", "mediumblob", "longblob" -> "byte[]";
            default -> "String";
        };
    }

    /**
     * put a target's full package (base package + target package) and class name
     */
    private void putTarget(VelocityContext context, String target, String targetPackage, String name) {
        // Full package = base + '.' + target package, e.g. com.garlevik.demo and dao →
        // com.garlevik.demo.dao.
        context.put(target + "Package", String.format("%s.%s", config.getTargetPackage(), targetPackage));
        context.put(target + "Name", name);
    }

    /**
     * write a target unless its mark is ignored
     */
    private void write(TargetsConstants.MARK mark, VelocityContext context, Callback callback) throws GarlevikBuilderException {
        // The check runs before the callback, so an ignored target creates neither its file nor
        // its directories.
        if (!config.getIgnoreList().contains(mark)) {
            // a child context, so that what a template sets stays in its own file
            callback.write(new VelocityContext(context));
        }
    }

    /**
     * writes the java file of a target: template <target>.java.vm, file <package path>/<name>.java
     */
    private Callback javaWriter(String target, VelocityContext context) {
        // Package dots become folders, e.g. serviceImpl in com.garlevik.demo.service.impl →
        // <absolute path>com/garlevik/demo/service/impl/SysUserServiceImpl.java; no separator is
        // added after getAbsolutePath, so that value must end with one.
        return writer(target + ".java.vm", String.format("%s%s/%s.java", config.getAbsolutePath(),
                ((String) context.get(target + "Package")).replace('.', '/'), context.get(target + "Name")));
    }

    /**
     * merges the template into the file
     */
    private Callback writer(String template, String filePath) {
        // Nothing is touched until write calls the callback with the child context.
        return context -> {
            final File file = new File(filePath);
            // Creates the missing parent folders before the stream opens.
            file.getParentFile().mkdirs();
            // FileOutputStream truncates an existing file, so each run overwrites earlier output.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                velocityEngine.mergeTemplate(TEMPLATE_PATH + template, StandardCharsets.UTF_8.name(), context, writer);
            } catch (IOException e) {
                throw new GarlevikBuilderException(String.format("write %s failed: %s", filePath, e.getMessage()));
            }
        };
    }
}
