/*
 * Builder adapter that reads generation settings from the startup class's annotations, runs the
 * executor, and prints a start and a success message around the work.
 */
package top.garlevik.builder.builder;

import top.garlevik.builder.adapter.BuilderAdapter;
import top.garlevik.builder.exception.GarlevikBuilderException;
import top.garlevik.builder.executor.GarlevikBuilderExecutor;
import top.garlevik.builder.handler.PrintHandler;

/**
 * annotation based builder
 */

public class AnnotationBuilder implements BuilderAdapter, PrintHandler {


    /**
     *  build code from the startup class annotation info
     */
    @Override
    public void run(Class clazz) {

        // If any step throws GarlevikBuilderException, the later steps are skipped, including the
        // success message.
        try {
            // print start build code
            buildStart();
            // check database annotation
            checkDatabaseAnnotation(clazz);
            // load config by annotation
            loadConfigByAnnotation(clazz);
            // execute
            new GarlevikBuilderExecutor().execute();
            // print build success
            buildSuccess();
        } catch (GarlevikBuilderException e) {
            // The exception is printed and not rethrown, so run returns normally.
            e.printStackTrace();
        }
    }
}
