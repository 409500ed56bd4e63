package top.garlevik.builder.util;

/**
 * yaml util; GarlevikBuilderConfig finds the classpath root through this class
 */
public class GarlevikYamlUtil {
}
