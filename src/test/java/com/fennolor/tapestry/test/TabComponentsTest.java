/*
 * Renders the tab test page, clicks tab links found by element id and checks which content
 * elements appear. It covers two tab groups and whether a selected tab is kept in the session.
 * Each step reads the document returned by the click before it. The last test reaches into the
 * tester's private request field to empty the session's attributes and then restore them, so its
 * steps must run in that order.
 */
package com.fennolor.tapestry.test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.tapestry.dom.Document;
import org.apache.tapestry.dom.Element;
import org.apache.tapestry.services.Request;
import org.apache.tapestry.services.Session;
import org.apache.tapestry.test.PageTester;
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

    @Test
    public void testSelectedTabStaysWithItsSession()
        throws Exception {
        // Clicking tabSelect_1 shows stuff3; this is the selection the session is expected to
        // carry.
        Document doc = tester.clickLink(tester.renderPage("TabComponentsTestPage").getElementById("tabSelect_1"));
        assertNotNull(doc.getElementById("stuff3"));

        // PageTester 5.0.5 keeps a single session and cannot start another, so empty it the way a
        // new visitor arrives with none.
        Field requestField = PageTester.class.getDeclaredField("_request");
        // The field is private, so reading it without setAccessible would throw
        // IllegalAccessException.
        requestField.setAccessible(true);
        Session session = ((Request) requestField.get(tester)).getSession(true);
        Map<String, Object> kept = new HashMap<String, Object>();
        // Each value is saved before it is cleared so the session can be put back afterwards; with
        // no attributes the loop does nothing.
        for (String name : session.getAttributeNames()) {
            kept.put(name, session.getAttribute(name));
            session.setAttribute(name, null);
        }

        doc = tester.renderPage("TabComponentsTestPage");
        // With the attributes cleared, the page falls back to the first tab: stuff1 shows and
        // stuff3 does not.
        assertNotNull(doc.getElementById("stuff1"));
        assertNull(doc.getElementById("stuff3"));

        // Putting the saved values back brings stuff3 back, which shows that the selection lived
        // only in those session attributes.
        for (Map.Entry<String, Object> entry : kept.entrySet()) {
            session.setAttribute(entry.getKey(), entry.getValue());
        }
        assertNotNull(tester.renderPage("TabComponentsTestPage").getElementById("stuff3"));
    }
}
