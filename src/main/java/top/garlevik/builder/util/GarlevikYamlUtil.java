package top.garlevik.builder.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;
import top.garlevik.builder.constants.ConfigConstants;
import top.garlevik.builder.exception.GarlevikBuilderException;

/**
 * yaml util: the settings in application.yml of the classpath root; GarlevikBuilderConfig finds
 * the classpath root through this class
 */
public class GarlevikYamlUtil {

    /**
     * application.yml of the classpath root
     */
    private static final String APPLICATION_YML = "/application.yml";

    /**
     * load application.yml, empty when there is none
     */
    public static Map<String, Object> load() throws GarlevikBuilderException {
        try (InputStream inputStream = GarlevikYamlUtil.class.getResourceAsStream(APPLICATION_YML)) {
            return inputStream == null ? Map.of() : Objects.requireNonNullElse(new Yaml().load(inputStream), Map.of());
        } catch (IOException e) {
            throw new GarlevikBuilderException(String.format("read %s failed: %s", APPLICATION_YML, e.getMessage()));
        }
    }

    /**
     * the value set under the key, its dots being the yaml's nesting (garlevik: / jdbc: / url:);
     * null when it is not set
     */
    public static String get(Map<String, Object> yaml, ConfigConstants key) {
        Object value = yaml;
        for (String name : key.key().split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        }
        return value == null || value instanceof Map ? null : value.toString();
    }
}
