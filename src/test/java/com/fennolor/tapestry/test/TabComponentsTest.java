package com.fennolor.tapestry.test;

import org.apache.tapestry.dom.Document;
import org.apache.tapestry.dom.Element;
import org.testng.annotations.Test;

public class TabComponentsTest
    extends AbstractTest {
    @Test
    public void testFirstTabGroup() {
        Document doc = tester.renderPage("TabComponentsTestPage");

        Element elem = doc.getElementById("nav");

        assertNotNull(elem);

        final Element link = doc.getElementById("tabSelect");

        // Each click returns a new document, so later lookups must use the reassigned doc.
        doc = tester.clickLink(link);

        elem = doc.getElementById("stuff1");
        assertNotNull(elem);

        Element link2 = doc.getElementById("tabSelect_0");

        doc = tester.clickLink(link2);

        elem = doc.getElementById("stuff2");
        assertNotNull(elem);
    }

    @Test
    public void testSecondTabGroup() {
        Document doc = tester.renderPage("TabComponentsTestPage");

        Element elem = doc.getElementById("nav2");

        assertNotNull(elem);

        Element link = doc.getElementById("tabSelect");

        doc = tester.clickLink(link);

        elem = doc.getElementById("stuff1.1");
        assertNotNull(elem);

        // stuff1.1 is checked again after clicking tabSelect_2, so that content must still be
        // present.
        Element link2 = doc.getElementById("tabSelect_2");
        doc = tester.clickLink(link2);

        elem = doc.getElementById("stuff1.1");
        assertNotNull(elem);

    }
}
