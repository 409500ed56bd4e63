/*
 * Integration tests that run the builder against a live MySQL schema. Before all tests they
 * recreate sys_user and sys_role, and before each test they delete the generated src tree. They
 * then check the files written through the annotation and yaml paths, and the rejection of a class
 * without @RBuilder and of an empty url. They also check the exit status after a database login
 * failure and the effect of changing the shared ignore list.
 */
package top.garlevik.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.util.FileSystemUtils;
import top.garlevik.builder.annotation.Database;
import top.garlevik.builder.annotation.RBuilder;
import top.garlevik.builder.annotation.Target;
import top.garlevik.builder.annotation.Targets;
import top.garlevik.builder.builder.AnnotationBuilder;
import top.garlevik.builder.config.GarlevikBuilderConfig;
import top.garlevik.builder.constants.BuilderConstants;
import top.garlevik.builder.constants.TargetsConstants;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.handler.BuilderHandler;

/**
 * Runs the generator against the garlevik_test schema that test.sh creates. The test classpath
 * root is target/it/target/classes, so the generator writes under target/it.
 */
class GarlevikBuilderTest {

    static final String URL = "jdbc:mysql://localhost:3306/garlevik_test?useSSL=false&allowPublicKeyRetrieval=true";

    /**
     * Root of all generated sources and resources, deleted before each test so every check sees
     * only that test's output.
     */
    static final Path OUTPUT = Path.of("target/it/src");

    static final String JAVA = "target/it/src/main/java/com/garlevik/demo/";

    /**
     * Only the database is set, and every other setting keeps the annotation's default, which the
     * first test pins down: base package com.garlevik.demo and the DO, DAO, Service, ServiceImpl
     * and Controller suffixes.
     */
    @RBuilder(value = BuilderConstants.TYPE.ANNOTATION, database = @Database(url = URL, username = "garlevik", password = "garlevik"))
    static class Startup {
    }

    /**
     * The database is left at its defaults, whose url is empty, as the url check's message shows.
     */
    @RBuilder(BuilderConstants.TYPE.ANNOTATION)
    static class NoUrlStartup {
    }

    /**
     * Only the dao target is set here; the yaml supplies whatever else it has keys for.
     */
    @RBuilder(value = BuilderConstants.TYPE.YAML, targets = @Targets(dao = @Target(targetPackage = "mapper", suffix = "Mapper")))
    static class YamlStartup {
    }

    /**
     * Passes the url check and fails only at login.
     */
    @RBuilder(value = BuilderConstants.TYPE.ANNOTATION, database = @Database(url = URL, username = "garlevik", password = "wrong"))
    static class WrongPasswordStartup {
        /**
         * Entry point for the child JVM of databaseErrorEndsTheRunWithAFailureStatus.
         */
        public static void main(String[] args) {
            GarlevikBuilder.run(WrongPasswordStartup.class);
        }
    }

    @BeforeAll
    static void createTables() throws Exception {
        try (Connection connection = DriverManager.getConnection(URL, "garlevik", "garlevik");
             Statement statement = connection.createStatement()) {
            // Dropping first lets reruns start from the same two tables.
            statement.execute("DROP TABLE IF EXISTS sys_user, sys_role");
            // sys_user has a BIGINT auto-increment key and one column of each other mapped type:
            // VARCHAR → String, INT → Integer, DECIMAL → BigDecimal, DATETIME → LocalDateTime.
            statement.execute("CREATE TABLE sys_user (id BIGINT AUTO_INCREMENT PRIMARY KEY COMMENT 'user id', "
                    + "user_name VARCHAR(64) NOT NULL COMMENT 'login name', age INT, balance DECIMAL(10, 2), "
                    + "created_at DATETIME) COMMENT 'system user'");
            // sys_role has a VARCHAR primary key without auto-increment, covering the key lookup
            // and insert of a table whose key is not id.
            statement.execute("CREATE TABLE sys_role (role_code VARCHAR(32) PRIMARY KEY, role_name VARCHAR(64)) COMMENT 'role'");
        }
    }

    @BeforeEach
    void clean() throws IOException {
        FileSystemUtils.deleteRecursively(OUTPUT);
    }

    static String read(String path) throws IOException {
        return Files.readString(Path.of(path));
    }

    @Test
    void writesCrudLayerOfEveryTable() throws IOException {
        GarlevikBuilder.run(Startup.class);

        assertTrue(read(JAVA + "GarlevikBuilderDemoApplication.java").contains("public class GarlevikBuilderDemoApplication {"));
        assertTrue(read(JAVA + "config/GarlevikBuilderDemoConfig.java").contains("@MapperScan(\"com.garlevik.demo.dao\")"));
        for (String target : List.of("SysUser", "SysRole")) {
            for (String file : List.of("entity/%sDO", "dao/%sDAO", "service/%sService", "service/impl/%sServiceImpl", "controller/%sController")) {
                assertTrue(Files.exists(Path.of(JAVA + file.formatted(target) + ".java")), file.formatted(target));
            }
            assertTrue(Files.exists(Path.of("target/it/src/main/resources/mappers/" + target + "Mapper.xml")));
        }
        // DTO is in the default ignore list, so no dto folder is written.
        assertFalse(Files.exists(Path.of(JAVA + "dto")));

        final String entity = read(JAVA + "entity/SysUserDO.java");
        assertTrue(entity.contains("package com.garlevik.demo.entity;"));
        assertTrue(entity.contains("public class SysUserDO {"));
        // The column comment becomes the field's javadoc, with this exact indentation.
        assertTrue(entity.contains("     * login name\n     */\n    private String userName;"));
        assertTrue(entity.contains("private Long id;"));
        assertTrue(entity.contains("private Integer age;"));
        assertTrue(entity.contains("private java.math.BigDecimal balance;"));
        assertTrue(entity.contains("private java.time.LocalDateTime createdAt;"));
        assertTrue(read(JAVA + "controller/SysRoleController.java").contains("@RequestMapping(\"/sysRole\")"));
        // role_code is sys_role's PRI column, so it is the key, and its property name is roleCode.
        assertTrue(read(JAVA + "service/impl/SysRoleServiceImpl.java").contains("return sysRoleDAO.selectByPrimaryKey(roleCode);"));

        final String user = read("target/it/src/main/resources/mappers/SysUserMapper.xml");
        assertTrue(user.contains("<mapper namespace=\"com.garlevik.demo.dao.SysUserDAO\">"));
        assertTrue(user.contains("<resultMap id=\"BaseResultMap\" type=\"com.garlevik.demo.entity.SysUserDO\">"));
        assertTrue(user.contains("<id column=\"id\" property=\"id\"/>"));
        // The auto-increment key gives useGeneratedKeys with keyProperty id, unlike sys_role's
        // plain insert checked below.
        assertTrue(user.contains("<insert id=\"insert\" useGeneratedKeys=\"true\" keyProperty=\"id\">"));
        assertTrue(user.contains("INSERT INTO `sys_user` (`id`, `user_name`, `age`, `balance`, `created_at`) "
                + "VALUES (#{id}, #{userName}, #{age}, #{balance}, #{createdAt})"));
        assertTrue(user.contains("SELECT `id`, `user_name`, `age`, `balance`, `created_at` FROM `sys_user` WHERE `id` = #{id}"));
        // The key column is left out of SET and used only in WHERE.
        assertTrue(user.contains("UPDATE `sys_user` SET `user_name` = #{userName}, `age` = #{age}, `balance` = #{balance}, "
                + "`created_at` = #{createdAt} WHERE `id` = #{id}"));
        assertTrue(user.contains("DELETE FROM `sys_user` WHERE `id` = #{id}"));
        final String role = read("target/it/src/main/resources/mappers/SysRoleMapper.xml");
        assertTrue(role.contains("<insert id=\"insert\">"));
        assertTrue(role.contains("UPDATE `sys_role` SET `role_name` = #{roleName} WHERE `role_code` = #{roleCode}"));
    }

    @Test
    void rejectsClassWithoutRBuilder() {
        // Object has no @RBuilder, so the startup class check fails.
        assertThrows(GarlevikBuilderException.class, () -> BuilderHandler.checkClazz(Object.class));
    }

    @Test
    void rejectsEmptyUrlAndWritesNothing() {
        final GarlevikBuilderException e = assertThrows(GarlevikBuilderException.class,
                () -> new AnnotationBuilder().checkDatabaseAnnotation(NoUrlStartup.class));
        assertTrue(e.getMessage().contains("url is empty"));
        // The full run must return without throwing and must write nothing.
        GarlevikBuilder.run(NoUrlStartup.class);
        assertFalse(Files.exists(OUTPUT));
    }

    @Test
    void databaseErrorEndsTheRunWithAFailureStatus() throws Exception {
        // Runs the startup class in a separate JVM with the same java binary and classpath, so its
        // exit status can be read and its end cannot end the test JVM.
        final Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), WrongPasswordStartup.class.getName()).inheritIO().start();
        // A main that returns normally would give 0; this run must end with status 1.
        assertEquals(1, process.waitFor());
        assertFalse(Files.exists(OUTPUT));
    }

    @Test
    void skipsEveryIgnoredMarkAndWritesDtoWhenNotIgnored() throws IOException {
        // The shared config's ignore list is changed in place; the finally block puts back DTO as
        // ignored and CONTROLLER as written, which the other tests rely on.
        final List<TargetsConstants.MARK> ignoreList = GarlevikBuilderConfig.getInstance().getIgnoreList();
        ignoreList.remove(TargetsConstants.MARK.DTO);
        ignoreList.add(TargetsConstants.MARK.CONTROLLER);
        try {
            GarlevikBuilder.run(Startup.class);
        } finally {
            ignoreList.remove(TargetsConstants.MARK.CONTROLLER);
            ignoreList.add(TargetsConstants.MARK.DTO);
        }
        final String dto = read(JAVA + "dto/SysUserDTO.java");
        assertTrue(dto.contains("package com.garlevik.demo.dto;"));
        assertTrue(dto.contains("public class SysUserDTO {"));
        assertTrue(dto.contains("private String userName;"));
        // CONTROLLER was ignored, so not even its folder exists.
        assertFalse(Files.exists(Path.of(JAVA + "controller")));
        // The DTO must equal the entity file with entity→dto and DO→DTO replaced, e.g. SysUserDO →
        // SysUserDTO.
        assertEquals(read(JAVA + "entity/SysUserDO.java").replace("entity", "dto").replace("DO", "DTO"), dto);
    }

    @Test
    void yamlBuilderWritesIntoThePackagesAndSuffixesOfTheYaml() throws IOException {
        GarlevikBuilder.run(YamlStartup.class);

        final String java = "target/it/src/main/java/com/garlevik/yaml/";
        final String entity = read(java + "entity/SysUserEntity.java");
        assertTrue(entity.contains("package com.garlevik.yaml.entity;"));
        assertTrue(entity.contains("private String userName;"));
        assertTrue(read(java + "controller/SysRoleController.java").contains("import com.garlevik.yaml.entity.SysRoleEntity;"));
        // No file lands under the annotation's com/garlevik/demo tree, because the yaml base
        // package replaced it.
        assertFalse(Files.exists(Path.of(JAVA)));
        // keys that the yaml does not set keep the annotation's values
        assertTrue(read(java + "GarlevikBuilderDemoApplication.java").contains("package com.garlevik.yaml;"));
        // DAO from the annotation: com.garlevik.yaml + mapper → com.garlevik.yaml.mapper, and the
        // name is SysUser + Mapper.
        assertTrue(read(java + "mapper/SysUserMapper.java").contains("public interface SysUserMapper {"));
        // YamlBuilder has no key for the mapper xml path, so the xml still goes to mappers, while
        // its namespace follows the dao package.
        assertTrue(read("target/it/src/main/resources/mappers/SysUserMapper.xml")
                .contains("<mapper namespace=\"com.garlevik.yaml.mapper.SysUserMapper\">"));
    }
}
