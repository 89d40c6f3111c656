package com.fennolor.tapestry.test;

import org.apache.tapestry.dom.Document;
import org.apache.tapestry.dom.Element;
import org.testng.annotations.Test;

public class RatingFieldTest
    extends AbstractTest {
    /**
     * Only this test asserts on content; the other two pass as long as the page renders without
     * throwing.
     */
    @Test
    public void testRatingExists() {
        final Document doc = tester.renderPage("RatingFieldTestPage");
        System.out.println(doc.toString());

        final Element elem = doc.getElementById("test_div");

        assertNotNull(elem);
    }

    @Test
    public void testRatingEnumeration() {
        final Document doc = tester.renderPage("RatingFieldEnumerationTestPage");
        System.out.println(doc.toString());
    }

    @Test
    public void testRatingObjectArray() {
        final Document doc = tester.renderPage("RatingFieldObjArrayTestPage");
        System.out.println(doc.toString());
    }
}
