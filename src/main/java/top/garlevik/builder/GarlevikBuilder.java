/*
 * Runs code generation: it checks the startup class, gets the builder adapter for that class from
 * inherited BuilderHandler helpers, and passes the class to that adapter.
 */
package top.garlevik.builder;

import top.garlevik.builder.adapter.BuilderAdapter;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.handler.BuilderHandler;

/**
 * code generation tool
 * 1: execute code generation
 */
public class GarlevikBuilder extends BuilderHandler {

    /**
     * execute builder
     * @param clazz startup class
     */
    public static void run(Class clazz) {

        try {
            // check class
            checkClazz(clazz);
            // get target build way
            BuilderAdapter builderAdapter = getBuilder(clazz);
            // run builder executor
            builderAdapter.run(clazz);
        } catch (GarlevikBuilderException e) {
            // The failure is only printed, so run returns normally and the caller cannot tell that
            // a build failed.
            e.printStackTrace();
        }
    }
}
