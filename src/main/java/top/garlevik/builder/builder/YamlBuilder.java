/*
 * Builder adapter that reads generation settings from application.yml under the ConfigConstants
 * keys, over the startup class's annotation, runs the executor, and prints a start and a success
 * message around the work.
 */
package top.garlevik.builder.builder;

import java.util.Map;
import java.util.function.Consumer;
import org.springframework.util.ObjectUtils;
import top.garlevik.builder.adapter.BuilderAdapter;
import top.garlevik.builder.config.GarlevikBuilderConfig;
import top.garlevik.builder.constants.ConfigConstants;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.executor.GarlevikBuilderExecutor;
import top.garlevik.builder.handler.PrintHandler;
import top.garlevik.builder.util.GarlevikYamlUtil;
import top.garlevik.builder.util.NameUtil;

/**
 * yaml based builder
 */
public class YamlBuilder implements BuilderAdapter, PrintHandler {

    /**
     *  build code from application.yml, over the startup class annotation info
     */
    @Override
    public void run(Class clazz) {
        try {
            // print start build code
            buildStart();
            // load config by annotation: the defaults, and the settings that have no key
            loadConfigByAnnotation(clazz);
            // load config by yaml
            loadConfigByYaml();
            // check database url
            if (ObjectUtils.isEmpty(GarlevikBuilderConfig.getInstance().getUrl())) {
                throw new GarlevikBuilderException("database url is empty: set garlevik.jdbc.url in application.yml");
            }
            // execute
            new GarlevikBuilderExecutor().execute();
            // print build success
            buildSuccess();
        } catch (GarlevikBuilderException e) {
            e.printStackTrace();
        }
    }

    /**
     * overwrite each setting whose key is set in application.yml
     */
    private void loadConfigByYaml() throws GarlevikBuilderException {
        final Map<String, Object> yaml = GarlevikYamlUtil.load();
        final GarlevikBuilderConfig config = GarlevikBuilderConfig.getInstance();
        set(yaml, ConfigConstants.APPLICATION_NAME, config::setApplicationName);
        set(yaml, ConfigConstants.DB_DRIVER, config::setDriver);
        set(yaml, ConfigConstants.DB_URL, config::setUrl);
        set(yaml, ConfigConstants.DB_USERNAME, config::setUserName);
        set(yaml, ConfigConstants.DB_PASSWORD, config::setPassword);
        set(yaml, ConfigConstants.PK_BASE, config::setTargetPackage);
        set(yaml, ConfigConstants.PK_ENTITY, config::setTargetEntityPackage);
        set(yaml, ConfigConstants.SUFFIX_ENTITY, config::setTargetEntitySuffix);
        set(yaml, ConfigConstants.PK_SERVICE, config::setTargetServicePackage);
        set(yaml, ConfigConstants.SUFFIX_SERVICE, config::setTargetServiceSuffix);
        set(yaml, ConfigConstants.PK_SERVICE_IMPL, config::setTargetServiceImplPackage);
        set(yaml, ConfigConstants.SUFFIX_SERVICE_IMPL, config::setTargetServiceImplSuffix);
        set(yaml, ConfigConstants.PK_CONTROLLER, config::setTargetControllerPackage);
        set(yaml, ConfigConstants.SUFFIX_CONTROLLER, config::setTargetControllerSuffix);
        set(yaml, ConfigConstants.PK_DAO, config::setTargetDaoPackage);
        set(yaml, ConfigConstants.SUFFIX_DAO, config::setTargetDaoSuffix);
        set(yaml, ConfigConstants.PK_DTO, config::setTargetDtoPackage);
        set(yaml, ConfigConstants.SUFFIX_DTO, config::setTargetDtoSuffix);
        set(yaml, ConfigConstants.PK_CONFIG, config::setTargetConfigPackage);
        config.setApplicationLargeName(NameUtil.toLargeName(config.getApplicationName()));
        config.setDataBaseName(NameUtil.toDataBaseName(config.getUrl()));
    }

    private static void set(Map<String, Object> yaml, ConfigConstants key, Consumer<String> setter) {
        final String value = GarlevikYamlUtil.get(yaml, key);
        if (value != null) {
            setter.accept(value);
        }
    }
}
