/*
 * Reads the column metadata of every base table in the configured schema over JDBC and stores it
 * on the shared config. The result is a LinkedHashMap from table name to that table's column rows,
 * each row a LinkedHashMap keyed by the INFORMATION_SCHEMA_COLUMN_NAME field names.
 * GarlevikBuilderExecutor.execute later turns these rows into table entities.
 */
package top.garlevik.builder.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import top.garlevik.builder.config.GarlevikBuilderConfig;
import top.garlevik.builder.constants.SqlConstants;

/**
 * database util
 */
public class DbUtil {

    /**
     * the columns of every table of a schema, with the table comment
     */
    private static final String TABLES_META_DATA_SQL = "SELECT c.TABLE_SCHEMA, c.TABLE_NAME, c.COLUMN_NAME, c.ORDINAL_POSITION, "
            + "c.COLUMN_DEFAULT, c.IS_NULLABLE, c.DATA_TYPE, c.COLUMN_TYPE, c.COLUMN_KEY, c.COLUMN_COMMENT, c.EXTRA, t.TABLE_COMMENT "
            + "FROM INFORMATION_SCHEMA.COLUMNS c JOIN INFORMATION_SCHEMA.TABLES t "
            + "ON t.TABLE_SCHEMA = c.TABLE_SCHEMA AND t.TABLE_NAME = c.TABLE_NAME "
            + "WHERE c.TABLE_SCHEMA = ? AND t.TABLE_TYPE = 'BASE TABLE' ORDER BY c.TABLE_NAME, c.ORDINAL_POSITION";

    /**
     * read the tables of the config's database and store them on the config, table name -> column rows
     */
    public static void installTablesMetaData() throws ClassNotFoundException, SQLException {
        final GarlevikBuilderConfig config = GarlevikBuilderConfig.getInstance();
        // Loads the configured driver class; a driver missing from the classpath ends the call
        // with ClassNotFoundException.
        Class.forName(config.getDriver());
        final Map<String, List<Map<String, Object>>> tablesMetaData = new LinkedHashMap<>();
        try (Connection connection = DriverManager.getConnection(config.getUrl(), config.getUserName(), config.getPassword());
             PreparedStatement statement = connection.prepareStatement(TABLES_META_DATA_SQL)) {
            // The schema filter is the name derived from the url, not one read from the
            // connection.
            statement.setString(1, config.getDataBaseName());
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    Map<String, Object> column = new LinkedHashMap<>();
                    for (SqlConstants.INFORMATION_SCHEMA_COLUMN_NAME field : SqlConstants.INFORMATION_SCHEMA_COLUMN_NAME.values()) {
                        // Each enum field name must be a column label of the SELECT, or getObject
                        // throws SQLException.
                        column.put(field.getField(), resultSet.getObject(field.getField()));
                    }
                    // Thanks to the ORDER BY, the rows of one table arrive together and in ordinal
                    // order, so each table's list is in column order and tables keep name order.
                    tablesMetaData.computeIfAbsent(resultSet.getString(SqlConstants.INFORMATION_SCHEMA_COLUMN_NAME.TABLE_NAME.getField()),
                            tableName -> new ArrayList<>()).add(column);
                }
            }
        }
        // Set only after every row is read; on a SQLException the config keeps its previous map.
        config.setTablesMetaData(tablesMetaData);
    }
}
