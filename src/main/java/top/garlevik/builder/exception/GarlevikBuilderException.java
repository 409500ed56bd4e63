/*
 * Checked exception for the builder's configuration, template and file-writing failures.
 */
package top.garlevik.builder.exception;

/**
 * garlevik-builder exception
 */
public class GarlevikBuilderException extends Exception {

    public GarlevikBuilderException(String message) {
        super(message);
    }
}
