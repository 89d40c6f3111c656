package com.fennolor.tapestry.internal;

import java.util.HashMap;

/**
 * Named values that components share through the Environment during one render.
 */
public class EnvironmentData
    extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

}
