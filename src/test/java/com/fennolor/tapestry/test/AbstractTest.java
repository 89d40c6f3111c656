/*
 * Base class for tests that builds a Tapestry PageTester for the app package, app name and test
 * webapp folder given in its fields.
 */
package com.fennolor.tapestry.test;

import org.apache.tapestry.test.PageTester;
import org.testng.Assert;

/**
 * Base class for all the tests.
 */
public abstract class AbstractTest
    extends Assert {
    private final String appPackage = "com.fennolor.tapestry";
    private final String appName = "app";

    private final String webappDir = "src/test/webapp";

    protected PageTester tester;

    public AbstractTest() {
        tester = buildTester();
    }

    /**
     * Returns a new tester on each call, so a test can get one apart from the shared field.
     */
    protected PageTester buildTester() {
        return new PageTester(appPackage, appName, webappDir);
    }
}
