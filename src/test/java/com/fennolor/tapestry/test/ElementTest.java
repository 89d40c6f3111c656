package com.fennolor.tapestry.test;

import org.apache.tapestry.dom.Document;
import org.testng.annotations.Test;

public class ElementTest
    extends AbstractTest {
    /**
     * The first Element renders a span with its informal attributes around its body; the second,
     * named "null", renders its body alone.
     */
    @Test
    public void testElement() {
        final Document doc = tester.renderPage("ElementTestPage");

        final String body = doc.find("html/body").getChildText().replaceAll("\\s+", " ").trim();

        assertEquals(body, "<span id=\"colorBox\" style=\"background:#41A862\">a span</span> the body alone");
    }
}
