package com.fennolor.tapestry.test;

import org.apache.tapestry.dom.Document;
import org.testng.annotations.Test;

public class PagedLoopTest
    extends AbstractTest {
    /**
     * These tests only check that rendering succeeds; they print the document and assert nothing.
     */
    @Test
    public void testPagedLoopExists() {
        final Document doc = tester.renderPage("PagedLoopTestPage");
        System.out.println(doc.toString());

    }

    @Test
    public void testPagedLoopWCustomPagerExists() {
        final Document doc = tester.renderPage("PagedLoopCustomPagerTestPage");
        System.out.println(doc.toString());

    }
}
