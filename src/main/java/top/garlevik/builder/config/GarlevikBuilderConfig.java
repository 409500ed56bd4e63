/*
 * Holds the generator's settings in one shared, lazily created instance. File paths are computed
 * once in the constructor. All other values are filled in through setters and read back later.
 * There are two kinds of path: backslash paths under a garlevik-builder folder of the working
 * directory, and forward-slash paths taken from the classpath root. Table metadata is the only
 * value loaded on demand, through DbUtil on the first call to getTablesMetaData. No setter checks
 * or copies its argument, so lists and maps stay shared with the caller.
 */
package top.garlevik.builder.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

import top.garlevik.builder.constants.TargetsConstants;
import top.garlevik.builder.entity.TableEntity;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.util.DbUtil;
import top.garlevik.builder.util.GarlevikYamlUtil;

/**
 * garlevik-builder config
 */
public class GarlevikBuilderConfig {

    /**
     *  instance
     */
    private static volatile GarlevikBuilderConfig INSTANCE;

    /**
     * java source path
     */
    private String outputPath;

    /**
     * resources source path (mapper.xml)
     */
    private String sourcePath;

    /**
     * absolute path of java
     */
    private String absolutePath;

    /**
     * absolute path of resources
     */
    private String absoluteSourcePath;

    /**
     * application name
     */
    private String applicationName;

    /**
     * Large Hump rule named app
     */
    private String applicationLargeName;

    /**
     * SpringBootApplication suffix
     */
    private String springBootApplicationSuffix;

    /**
     * db driver
     */
    private String driver;

    /**
     * db url
     */
    private String url;

    /**
     * db userName
     */
    private String userName;

    /**
     * db password
     */
    private String password;

    /**
     * DataBaseName
     */
    private String dataBaseName;

    /**
     * target package
     */
    private String targetPackage;

    /**
     * target package of entity
     */
    private String targetEntityPackage;

    /**
     * target package of service
     */
    private String targetServicePackage;

    /**
     * target package of serviceImpl
     */
    private String targetServiceImplPackage;

    /**
     * target package of controller
     */
    private String targetControllerPackage;

    /**
     * target package of dao
     */
    private String targetDaoPackage;

    /**
     * target package of dto
     */
    private String targetDtoPackage;

    /**
     * target package of config
     */
    private String targetConfigPackage;

    /**
     * target entitySuffix
     */
    private String targetEntitySuffix;

    /**
     * target serviceSuffix
     */
    private String targetServiceSuffix;

    /**
     * target serviceImplSuffix
     */
    private String targetServiceImplSuffix;

    /**
     * target controllerSuffix
     */
    private String targetControllerSuffix;

    /**
     * target daoSuffix
     */
    private String targetDaoSuffix;

    /**
     * target dtoSuffix
     */
    private String targetDtoSuffix;

    /**
     * target configSuffix
     */
    private String targetConfigSuffix;

    /**
     * mybatis path
     */
    private String targetMapperPath;

    /**
     * mybatis Mapper suffix
     */
    private String targetMapperSuffix;

    /**
     * tableEntity List
     */
    private List<TableEntity> tableEntityList;

    /**
     * ignore MARK List
     */
    private List<TargetsConstants.MARK> ignoreList;

    /**
     * tablesMetaData
     * table name -> list of column metadata maps
     */
    private Map<String, List<Map<String, Object>>> tablesMetaData;

    /**
     * init GarlevikBuilderConfig
     */
    private GarlevikBuilderConfig() {

        // new File("") gives the directory the JVM was started in, so starting in C:\work gives
        // outputPath C:\work\rabbiter-builder\src\main\java\ and sourcePath
        // C:\work\rabbiter-builder\src\main\resources\. The classpath paths below drop the file:/
        // prefix of a root URL with a drive letter (file:/C:/...), only file: of one without
        // (file:/work/...), so that it stays absolute, and cut the rest
        // at the last target/classes/. If the root is not such a directory, lastIndexOf returns -1
        // and substring throws, so construction fails.
        try {
            // basic path
            final String projectBasicPath = new File("").getCanonicalPath();
            // write java file path
            setOutputPath(String.format("%s\\rabbiter-builder\\src\\main\\java\\", projectBasicPath));
            // write mapper.xml file path
            setSourcePath(String.format("%s\\rabbiter-builder\\src\\main\\resources\\", projectBasicPath));
        } catch (IOException e) {
            // If the canonical path cannot be resolved, outputPath and sourcePath stay null and
            // construction goes on to set the classpath-based paths.
            e.printStackTrace();
        }
        // [path] class.getResource("/") returns e.g. file:/I:/Learn/garlevik-builder/garlevik-builder/target/classes/
        String projectBasicPath = GarlevikYamlUtil.class.getResource("/").toString();
        // [path] ==>   I:/Learn/garlevik-builder/garlevik-builder/, or /work/x/ for file:/work/x/target/classes/
        projectBasicPath = projectBasicPath.substring(projectBasicPath.charAt(7) == ':' ? 6 : 5, projectBasicPath.lastIndexOf("target/classes/"));
        // [path] ==>   I:/Learn/garlevik-builder/garlevik-builder/src/main/java/
        setAbsolutePath(String.format("%ssrc/main/java/", projectBasicPath));
        // [path] ==>   I:/Learn/garlevik-builder/garlevik-builder/src/main/resources/
        setAbsoluteSourcePath(String.format("%ssrc/main/resources/", projectBasicPath));
        // init ignoreList ,defaultly DTO
        ignoreList = new ArrayList<>();
        // DTO is ignored by default, but setIgnoreList replaces this whole list, so the caller's
        // list alone decides whether DTO stays ignored.
        ignoreList.add(TargetsConstants.MARK.DTO);
    }

    /**
     * double synchronized instance
     */
    public static synchronized GarlevikBuilderConfig getInstance(){

        // The method is synchronized, so only one thread at a time reaches this check.
        // ObjectUtils.isEmpty is true for null and false once the instance exists, so the
        // constructor runs only on the first call and later calls return the same object.
        if (ObjectUtils.isEmpty(INSTANCE)) {
            synchronized (GarlevikBuilderConfig.class) {
                if(INSTANCE == null) {
                    // The constructor's side effects happen here: paths are resolved from the
                    // working directory and classpath at this moment, and a classpath failure
                    // throws out of getInstance.
                    INSTANCE = new GarlevikBuilderConfig();
                }
            }
        }
        // The instance is shared and mutable, so a setter called by one caller changes what every
        // other caller reads.
        return INSTANCE;
    }

    /**
     * get tablesMetaData
     */
    public Map<String, List<Map<String, Object>>> getTablesMetaData() {

        // CollectionUtils.isEmpty treats null and an empty map alike, so a database with no tables
        // is loaded again on every call. The field is read through INSTANCE, which is the same
        // object as this when the config came from getInstance.
        if (CollectionUtils.isEmpty(INSTANCE.tablesMetaData)) {
            try {
                // The result is read from INSTANCE.tablesMetaData afterwards and is not assigned
                // here, so the load only has an effect if it stores its result into that field on
                // the singleton.
                DbUtil.installTablesMetaData();
            } catch (Exception e) {
                // Any exception, checked or runtime, ends here. The message is "DB ERROR" joined
                // directly to the cause message with no separator, for example DB ERRORtimeout.
                // The trace is printed and System.exit(1) stops the JVM with a failure status, so no
                // exception ever reaches the caller.
                new GarlevikBuilderException(String.format("%s%s" ,"DB ERROR" , e.getMessage())).printStackTrace();
                System.exit(1);
            }
        }
        // Returns the live map, so changes a caller makes to it are seen by later readers.
        return INSTANCE.tablesMetaData;
    }

    /**
     * setOutputPath
     */
    public void setOutputPath(final String outputPath) {
        // Replaces the working-directory value set by the constructor. That value ends with a
        // backslash, and none is added here.
        this.outputPath = outputPath;
    }

    /**
     * setSourcePath
     */
    public void setSourcePath(final String sourcePath) {
        // Replaces the working-directory value set by the constructor. As with outputPath, no
        // trailing separator is added.
        this.sourcePath = sourcePath;
    }

    /**
     * setAbsolutePath
     */
    public void setAbsolutePath(final String absolutePath) {
        // Replaces the classpath-derived value. The constructor's form uses forward slashes and
        // ends with a slash.
        this.absolutePath = absolutePath;
    }

    /**
     * setAbsoluteSourcePath
     */
    public void setAbsoluteSourcePath(final String absoluteSourcePath) {
        // Replaces the classpath-derived value. The constructor's form ends with
        // src/main/resources/.
        this.absoluteSourcePath = absoluteSourcePath;
    }

    /**
     * setApplicationName
     */
    public void setApplicationName(final String applicationName) {
        // Stored as given. The constructor never sets the application, database or target fields,
        // so each stays null until its setter runs.
        this.applicationName = applicationName;
    }

    /**
     * setApplicationLargeName
     */
    public void setApplicationLargeName(final String applicationLargeName) {
        // Kept apart from applicationName; nothing here derives one value from the other.
        this.applicationLargeName = applicationLargeName;
    }

    /**
     * setSpringBootApplicationSuffix
     */
    public void setSpringBootApplicationSuffix(final String springBootApplicationSuffix) {
        this.springBootApplicationSuffix = springBootApplicationSuffix;
    }

    /**
     * setDriver
     */
    public void setDriver(final String driver) {
        this.driver = driver;
    }

    /**
     * setUrl
     */
    public void setUrl(final String url) {
        // Stored as given. dataBaseName is a separate field and is not parsed out of the url here.
        this.url = url;
    }

    /**
     * setUserName
     */
    public void setUserName(final String userName) {
        this.userName = userName;
    }

    /**
     * setPassword
     */
    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * setDataBaseName
     */
    public void setDataBaseName(final String dataBaseName) {
        this.dataBaseName = dataBaseName;
    }

    /**
     * setTargetPackage
     */
    public void setTargetPackage(final String targetPackage) {
        // Each target package field is an independent string, and none is combined with
        // targetPackage in this class.
        this.targetPackage = targetPackage;
    }

    /**
     * setTargetEntityPackage
     */
    public void setTargetEntityPackage(final String targetEntityPackage) {
        this.targetEntityPackage = targetEntityPackage;
    }

    /**
     * setTargetServicePackage
     */
    public void setTargetServicePackage(final String targetServicePackage) {
        this.targetServicePackage = targetServicePackage;
    }

    /**
     * setTargetServiceImplPackage
     */
    public void setTargetServiceImplPackage(final String targetServiceImplPackage) {
        this.targetServiceImplPackage = targetServiceImplPackage;
    }

    /**
     * setTargetControllerPackage
     */
    public void setTargetControllerPackage(final String targetControllerPackage) {
        this.targetControllerPackage = targetControllerPackage;
    }

    /**
     * setTargetDaoPackage
     */
    public void setTargetDaoPackage(final String targetDaoPackage) {
        this.targetDaoPackage = targetDaoPackage;
    }

    /**
     * setTargetDtoPackage
     */
    public void setTargetDtoPackage(final String targetDtoPackage) {
        this.targetDtoPackage = targetDtoPackage;
    }

    /**
     * setTargetConfigPackage
     */
    public void setTargetConfigPackage(final String targetConfigPackage) {
        this.targetConfigPackage = targetConfigPackage;
    }

    /**
     * setTargetEntitySuffix
     */
    public void setTargetEntitySuffix(final String targetEntitySuffix) {
        this.targetEntitySuffix = targetEntitySuffix;
    }

    /**
     * setTargetServiceSuffix
     */
    public void setTargetServiceSuffix(final String targetServiceSuffix) {
        this.targetServiceSuffix = targetServiceSuffix;
    }

    /**
     * setTargetServiceImplSuffix
     */
    public void setTargetServiceImplSuffix(final String targetServiceImplSuffix) {
        this.targetServiceImplSuffix = targetServiceImplSuffix;
    }

    /**
     * setTargetControllerSuffix
     */
    public void setTargetControllerSuffix(final String targetControllerSuffix) {
        this.targetControllerSuffix = targetControllerSuffix;
    }

    /**
     * setTargetDaoSuffix
     */
    public void setTargetDaoSuffix(final String targetDaoSuffix) {
        this.targetDaoSuffix = targetDaoSuffix;
    }

    /**
     * setTargetDtoSuffix
     */
    public void setTargetDtoSuffix(final String targetDtoSuffix) {
        this.targetDtoSuffix = targetDtoSuffix;
    }

    /**
     * setTargetConfigSuffix
     */
    public void setTargetConfigSuffix(final String targetConfigSuffix) {
        this.targetConfigSuffix = targetConfigSuffix;
    }

    /**
     * setTargetMapperPath
     */
    public void setTargetMapperPath(final String targetMapperPath) {
        this.targetMapperPath = targetMapperPath;
    }

    /**
     * setTargetMapperSuffix
     */
    public void setTargetMapperSuffix(final String targetMapperSuffix) {
        this.targetMapperSuffix = targetMapperSuffix;
    }

    /**
     * setTableEntityList
     */
    public void setTableEntityList(final List<TableEntity> tableEntityList) {
        // Stored by reference and not copied, so getTableEntityList returns this same list.
        this.tableEntityList = tableEntityList;
    }

    /**
     * setIgnoreList
     */
    public void setIgnoreList(final List<TargetsConstants.MARK> ignoreList) {
        // Replaces the list the constructor created, which drops its default DTO entry unless the
        // new list holds it. The caller's list is kept by reference.
        this.ignoreList = ignoreList;
    }

    /**
     * setTablesMetaData
     */
    public void setTablesMetaData(final Map<String, List<Map<String, Object>>> tablesMetaData) {
        // A null or empty map here makes the next getTablesMetaData call load from the database
        // again.
        this.tablesMetaData = tablesMetaData;
    }

    /**
     * get outputPath
     * garlevik-builder\src\main\java\
     */
    public String getOutputPath() {
        // Null if the working directory could not be resolved in the constructor.
        return this.outputPath;
    }

    /**
     * get sourcePath
     * garlevik-builder\src\main\resources\
     */
    public String getSourcePath() {
        // Backslash form under the working directory, ending with src\main\resources\. It is null
        // under the same failure as outputPath.
        return this.sourcePath;
    }

    /**
     * get AbsolutePath
     * I:/Learn/garlevik-builder/garlevik-builderTest/src/main/java/
     */
    public String getAbsolutePath() {
        // Forward-slash form taken from the classpath root and ending with src/main/java/.
        return this.absolutePath;
    }

    /**
     * get AbsoluteSourcePath
     * I:/Learn/garlevik-builder/garlevik-builderTest/src/main/resources/
     */
    public String getAbsoluteSourcePath() {
        // Forward-slash form taken from the classpath root and ending with src/main/resources/.
        return this.absoluteSourcePath;
    }

    /**
     * get applicationName
     */
    public String getApplicationName() {
        return this.applicationName;
    }

    /**
     * get applicationLargeName
     */
    public String getApplicationLargeName() {
        return this.applicationLargeName;
    }

    /**
     * get springBootApplicationSuffix
     */
    public String getSpringBootApplicationSuffix() {
        return this.springBootApplicationSuffix;
    }

    /**
     * get driver
     */
    public String getDriver() {
        return this.driver;
    }

    /**
     * get url
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * get userName
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * get password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * get dataBaseName
     */
    public String getDataBaseName() {
        // Null unless setDataBaseName was called, because it is never derived from url.
        return this.dataBaseName;
    }

    /**
     * get targetPackage
     */
    public String getTargetPackage() {
        return this.targetPackage;
    }

    /**
     * get targetEntityPackage
     */
    public String getTargetEntityPackage() {
        return this.targetEntityPackage;
    }

    /**
     * get targetServicePackage
     */
    public String getTargetServicePackage() {
        return this.targetServicePackage;
    }

    /**
     * get targetServiceImplPackage
     */
    public String getTargetServiceImplPackage() {
        return this.targetServiceImplPackage;
    }

    /**
     * get targetControllerPackage
     */
    public String getTargetControllerPackage() {
        return this.targetControllerPackage;
    }

    /**
     * get targetDaoPackage
     */
    public String getTargetDaoPackage() {
        return this.targetDaoPackage;
    }

    /**
     * get targetDtoPackage
     */
    public String getTargetDtoPackage() {
        return this.targetDtoPackage;
    }

    /**
     * get targetConfigPackage
     */
    public String getTargetConfigPackage() {
        return this.targetConfigPackage;
    }

    /**
     * get targetEntitySuffix
     */
    public String getTargetEntitySuffix() {
        return this.targetEntitySuffix;
    }

    /**
     * get targetServiceSuffix
     */
    public String getTargetServiceSuffix() {
        return this.targetServiceSuffix;
    }

    /**
     * get targetServiceImplSuffix
     */
    public String getTargetServiceImplSuffix() {
        return this.targetServiceImplSuffix;
    }

    /**
     * get targetControllerSuffix
     */
    public String getTargetControllerSuffix() {
        return this.targetControllerSuffix;
    }

    /**
     * get targetDaoSuffix
     */
    public String getTargetDaoSuffix() {
        return this.targetDaoSuffix;
    }

    /**
     * get targetDtoSuffix
     */
    public String getTargetDtoSuffix() {
        return this.targetDtoSuffix;
    }

    /**
     * get targetConfigSuffix
     */
    public String getTargetConfigSuffix() {
        return this.targetConfigSuffix;
    }

    /**
     * get targetMapperPath
     */
    public String getTargetMapperPath() {
        // The mapper location has a path field where the other targets have a package field. It is
        // null until set.
        return this.targetMapperPath;
    }

    /**
     * get targetMapperSuffix
     */
    public String getTargetMapperSuffix() {
        return this.targetMapperSuffix;
    }

    /**
     * get tableEntityList
     */
    public List<TableEntity> getTableEntityList() {
        // Null until setTableEntityList runs, because the constructor does not create this list.
        return this.tableEntityList;
    }

    /**
     * get ignoreList
     */
    public List<TargetsConstants.MARK> getIgnoreList() {
        // Returns the live list, so adding or removing marks through it changes the ignore set for
        // everyone holding the instance.
        return this.ignoreList;
    }

    /**
     * toString
     */
    @Override
    public String toString() {
        // Calls getTablesMetaData rather than reading the field, so printing the config can query
        // the database. On a database error, the JVM exits instead of returning a string.
        return "GarlevikBuilderConfig(outputPath=" + this.getOutputPath() + 
        ", sourcePath=" + this.getSourcePath() + 
        ", absolutePath=" + this.getAbsolutePath() + 
        ", absoluteSourcePath=" + this.getAbsoluteSourcePath() + 
        ", applicationName=" + this.getApplicationName() + 
        ", applicationLargeName=" + this.getApplicationLargeName() + 
        ", springBootApplicationSuffix=" + this.getSpringBootApplicationSuffix() + 
        ", driver=" + this.getDriver() + 
        ", url=" + this.getUrl() + 
        ", userName=" + this.getUserName() + 
        ", password=" + this.getPassword() + 
        ", dataBaseName=" + this.getDataBaseName() + 
        ", targetPackage=" + this.getTargetPackage() + 
        ", targetEntityPackage=" + this.getTargetEntityPackage() + 
        ", targetServicePackage=" + this.getTargetServicePackage() + 
        ", targetServiceImplPackage=" + this.getTargetServiceImplPackage() + 
        ", targetControllerPackage=" + this.getTargetControllerPackage() + 
        ", targetDaoPackage=" + this.getTargetDaoPackage() + 
        ", targetDtoPackage=" + this.getTargetDtoPackage() + 
        ", targetConfigPackage=" + this.getTargetConfigPackage() + 
        ", targetEntitySuffix=" + this.getTargetEntitySuffix() + 
        ", targetServiceSuffix=" + this.getTargetServiceSuffix() + 
        ", targetServiceImplSuffix=" + this.getTargetServiceImplSuffix() + 
        ", targetControllerSuffix=" + this.getTargetControllerSuffix() + 
        ", targetDaoSuffix=" + this.getTargetDaoSuffix() + 
        ", targetDtoSuffix=" + this.getTargetDtoSuffix() + 
        ", targetConfigSuffix=" + this.getTargetConfigSuffix() + 
        ", targetMapperPath=" + this.getTargetMapperPath() + 
        ", targetMapperSuffix=" + this.getTargetMapperSuffix() + 
        ", tableEntityList=" + this.getTableEntityList() + 
        ", ignoreList=" + this.getIgnoreList() + 
        ", tablesMetaData=" + this.getTablesMetaData() + ")";
    }
}
