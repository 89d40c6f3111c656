/*
 * Renders the two paged-loop test pages through the shared tester and checks their markup as text.
 * It checks which items of the 1187-item source appear, where the pager sits, and that a page
 * chosen with a pager link holds into the next render. findLink walks the rendered tree to find
 * the link to click.
 */
package com.fennolor.tapestry.test;

import org.apache.tapestry.dom.Document;
import org.apache.tapestry.dom.Element;
import org.apache.tapestry.dom.Node;
import org.testng.annotations.Test;

public class PagedLoopTest
    extends AbstractTest {
    /**
     * The first page of items with the pager below it; a page link shows that page, which stays
     * chosen on the next render.
     */
    @Test
    public void testPagedLoopExists() {
        Document doc = tester.renderPage("PagedLoopTestPage");
        String markup = doc.toString();

        assertTrue(markup.contains("<p>TEST_0</p>"));
        assertTrue(markup.contains("<p>TEST_24</p>"));
        assertFalse(markup.contains("<p>TEST_25</p>"));
        // The pager's class must occur after the last item of the page, so the pager is drawn
        // below the loop; if the class were missing, indexOf would give -1 and the check would
        // fail.
        assertTrue(markup.indexOf("t-data-grid-pager") > markup.indexOf("<p>TEST_24</p>"));

        doc = tester.clickLink(findLink(doc.find("html/body"), "2"));
        markup = doc.toString();

        assertFalse(markup.contains("<p>TEST_24</p>"));
        assertTrue(markup.contains("<p>TEST_25</p>"));
        assertTrue(markup.contains("<p>TEST_49</p>"));
        assertFalse(markup.contains("<p>TEST_50</p>"));

        assertTrue(tester.renderPage("PagedLoopTestPage").toString().contains("<p>TEST_25</p>"));
    }

    @Test
    public void testPagedLoopWCustomPagerExists() {
        final Document doc = tester.renderPage("PagedLoopCustomPagerTestPage");
        final String markup = doc.toString();

        assertTrue(markup.contains("<p>TEST_24</p>"));
        assertFalse(markup.contains("<p>TEST_25</p>"));
        // With pagerPosition none, the first page of 25 items still renders, but no pager markup
        // appears anywhere.
        assertFalse(markup.contains("t-data-grid-pager"));
    }

    /**
     * Searches depth-first in document order and returns the first anchor whose child text equals
     * text exactly, or null if none does; nodes that are not elements are skipped.
     */
    private Element findLink(final Element element, final String text) {
        if (element.getName().equals("a") && element.getChildText().equals(text)) {
            return element;
        }
        for (final Node child : element.getChildren()) {
            if (child instanceof Element) {
                final Element link = findLink((Element) child, text);
                if (link != null) {
                    return link;
                }
            }
        }
        return null;
    }
}
