package com.garlevik.example;

import top.garlevik.builder.GarlevikBuilder;
import top.garlevik.builder.annotation.Database;
import top.garlevik.builder.annotation.RBuilder;
import top.garlevik.builder.constants.BuilderConstants;

/**
 * startup class: writes the CRUD layer of the garlevik_demo schema into this project
 */
@RBuilder(value = BuilderConstants.TYPE.ANNOTATION, database = @Database(
        url = "jdbc:mysql://localhost:3306/garlevik_demo?useSSL=false&allowPublicKeyRetrieval=true",
        username = "garlevik", password = "garlevik"))
public class GarlevikBuilderStartup {

    public static void main(String[] args) {
        GarlevikBuilder.run(GarlevikBuilderStartup.class);
    }
}
