package top.garlevik.builder.constants;

/**
 * builder constants
 */
public interface BuilderConstants {

    /**
     * builder type, the way the startup class hands its settings to the builder
     */
    enum TYPE {
        /**
         * settings from the @RBuilder annotation of the startup class
         */
        ANNOTATION,
        /**
         * settings from application.yml under the ConfigConstants keys, over the annotation's
         */
        YAML
    }
}
