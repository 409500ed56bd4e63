package top.garlevik.builder.handler;

import top.garlevik.builder.adapter.BuilderAdapter;
import top.garlevik.builder.annotation.RBuilder;
import top.garlevik.builder.builder.AnnotationBuilder;
import top.garlevik.builder.builder.YamlBuilder;
import top.garlevik.builder.exception.GarlevikBuilderException;

/**
 * builder handler
 */
public class BuilderHandler {

    /**
     * check startup class
     * @param clazz startup class
     */
    public static void checkClazz(Class clazz) throws GarlevikBuilderException {
        if (clazz == null || !clazz.isAnnotationPresent(RBuilder.class)) {
            throw new GarlevikBuilderException(String.format("startup class %s has no @RBuilder", clazz));
        }
    }

    /**
     * get the builder adapter of the startup class's builder type
     * @param clazz startup class
     */
    public static BuilderAdapter getBuilder(Class clazz) {
        return switch (((RBuilder) clazz.getAnnotation(RBuilder.class)).value()) {
            case ANNOTATION -> new AnnotationBuilder();
            case YAML -> new YamlBuilder();
        };
    }
}
