/*
 * Contract for the builders that turn a startup class into generated code: each one implements run
 * and can use the two shared defaults. checkDatabaseAnnotation rejects a startup class whose
 * @RBuilder database url is empty. loadConfigByAnnotation copies every @RBuilder setting into the
 * shared GarlevikBuilderConfig instance, deriving the Large Hump application name and the schema
 * name on the way. Both defaults need the class to carry @RBuilder, since getAnnotation returns
 * null otherwise.
 */
package top.garlevik.builder.adapter;

import org.springframework.util.ObjectUtils;
import top.garlevik.builder.annotation.Database;
import top.garlevik.builder.annotation.RBuilder;
import top.garlevik.builder.annotation.Targets;
import top.garlevik.builder.config.GarlevikBuilderConfig;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.util.NameUtil;

/**
 * builder adapter, one a builder type
 */
public interface BuilderAdapter {

    /**
     * build code
     * @param clazz startup class
     */
    void run(Class clazz);

    /**
     * check the database annotation: the url must be set
     * @param clazz startup class
     */
    default void checkDatabaseAnnotation(Class clazz) throws GarlevikBuilderException {
        // ObjectUtils.isEmpty treats both null and "" as empty; a url made only of spaces passes
        // this check.
        if (ObjectUtils.isEmpty(((RBuilder) clazz.getAnnotation(RBuilder.class)).database().url())) {
            throw new GarlevikBuilderException("database url is empty: set @RBuilder(database = @Database(url = ...))");
        }
    }

    /**
     * load GarlevikBuilderConfig from the @RBuilder annotation
     * @param clazz startup class
     */
    default void loadConfigByAnnotation(Class clazz) {
        final RBuilder rBuilder = (RBuilder) clazz.getAnnotation(RBuilder.class);
        // All settings go into the one shared config instance, so whatever reads it later, such as
        // YamlBuilder's yaml pass, sees these values and can overwrite them.
        final GarlevikBuilderConfig config = GarlevikBuilderConfig.getInstance();
        // application
        config.setApplicationName(rBuilder.application().name());
        config.setApplicationLargeName(NameUtil.toLargeName(rBuilder.application().name()));
        config.setSpringBootApplicationSuffix(rBuilder.application().springBootApplicationSuffix());
        config.setTargetPackage(rBuilder.basePackage().value());
        // database
        final Database database = rBuilder.database();
        config.setDriver(database.driver());
        config.setUrl(database.url());
        config.setUserName(database.username());
        config.setPassword(database.password());
        config.setDataBaseName(NameUtil.toDataBaseName(database.url()));
        // targets
        final Targets targets = rBuilder.targets();
        config.setTargetEntityPackage(targets.entity().targetPackage());
        config.setTargetEntitySuffix(targets.entity().suffix());
        config.setTargetDtoPackage(targets.dto().targetPackage());
        config.setTargetDtoSuffix(targets.dto().suffix());
        config.setTargetDaoPackage(targets.dao().targetPackage());
        config.setTargetDaoSuffix(targets.dao().suffix());
        config.setTargetServicePackage(targets.service().targetPackage());
        config.setTargetServiceSuffix(targets.service().suffix());
        config.setTargetServiceImplPackage(targets.serviceImpl().targetPackage());
        config.setTargetServiceImplSuffix(targets.serviceImpl().suffix());
        config.setTargetControllerPackage(targets.controller().targetPackage());
        config.setTargetControllerSuffix(targets.controller().suffix());
        config.setTargetConfigPackage(targets.config().targetPackage());
        config.setTargetConfigSuffix(targets.config().suffix());
        // The mapper xml target's targetPackage is stored as a path, not as a package.
        config.setTargetMapperPath(targets.mapperXml().targetPackage());
        config.setTargetMapperSuffix(targets.mapperXml().suffix());
    }
}
