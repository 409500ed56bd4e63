package com.garlevik.example;

import top.garlevik.builder.GarlevikBuilder;
import top.garlevik.builder.annotation.RBuilder;
import top.garlevik.builder.annotation.Target;
import top.garlevik.builder.annotation.Targets;
import top.garlevik.builder.constants.BuilderConstants;

/**
 * startup class: takes its settings from the garlevik keys of application.yml, the rest from the
 * annotation (here the mapper xml path, so that the two startup classes' mapper xml files stay apart)
 */
@RBuilder(value = BuilderConstants.TYPE.YAML, targets = @Targets(mapperXml = @Target(targetPackage = "shop-mappers", suffix = "Mapper")))
public class GarlevikBuilderYamlStartup {

    public static void main(String[] args) {
        GarlevikBuilder.run(GarlevikBuilderYamlStartup.class);
    }
}
