package com.fennolor.tapestry.test;

import com.fennolor.tapestry.internal.DoubleValueEncoder;
import com.fennolor.tapestry.internal.GenericValueEncoder;
import com.fennolor.tapestry.internal.InternalUtils;
import com.fennolor.tapestry.internal.LongValueEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.tapestry.dom.Document;
import org.apache.tapestry.dom.Element;
import org.apache.tapestry.dom.Node;
import org.apache.tapestry.test.PageTester;
import org.testng.annotations.Test;

public class RatingFieldTest
    extends AbstractTest {
    /**
     * One radio an item of the comma-separated source, the bound value checked, and the script
     * and stylesheet links written once although the page has two rating fields.
     */
    @Test
    public void testRatingExists() {
        final Document doc = tester.renderPage("RatingFieldTestPage");

        final Element elem = doc.getElementById("test_div");

        assertNotNull(elem);
        assertEquals(radios(doc.getElementById("rating")), Arrays.asList("1", "2", "3*", "4", "5"));
        assertEquals(radios(doc.getElementById("otherRating")), Arrays.asList("bad", "fair", "good"));

        final String markup = doc.toString();
        assertTrue(doc.find("html/head").toString().contains("rating.css"));
        assertEquals(markup.split("rating\\.css").length, 2);
        assertEquals(markup.split("rating\\.js").length, 2);
    }

    @Test
    public void testRatingEnumeration() {
        final Document doc = tester.renderPage("RatingFieldEnumerationTestPage");

        assertEquals(radios(doc.getElementById("rating")),
            Arrays.asList("TEST_0*", "TEST_1", "TEST_2", "TEST_3", "TEST_4", "TEST_5"));
    }

    @Test
    public void testRatingObjectArray() {
        final Document doc = tester.renderPage("RatingFieldObjArrayTestPage");

        final List<String> radios = radios(doc.getElementById("rating"));
        assertEquals(radios.size(), 2);
        assertTrue(radios.get(0).startsWith(TestObject.class.getName() + "@"));
        assertNotEquals(radios.get(0), radios.get(1));
    }

    /**
     * On each example page the chosen star comes back checked: the value was decoded by the
     * String, the enum and the generic encoder (matched among the source objects by toString).
     */
    @Test
    public void testRatingSubmission() {
        final PageTester fresh = buildTester();
        for (final String page : new String[] {"RatingFieldTestPage", "RatingFieldEnumerationTestPage",
            "RatingFieldObjArrayTestPage"}) {
            Document doc = fresh.renderPage(page);
            final Element second = doc.getElementById("radio_0");

            final Map<String, String> parameters = new HashMap<String, String>();
            parameters.put(second.getAttribute("name"), second.getAttribute("value"));
            doc = fresh.submitForm(doc.getElementById("form"), parameters);

            assertEquals(radios(doc.getElementById("rating")).get(1), second.getAttribute("value") + "*", page);
        }
        fresh.shutdown();
    }

    /**
     * The rules a submission rests on: text that is no number decodes to null, the generic
     * encoder matches a source object by its toString and gives null on no match, and a String
     * source splits on commas.
     */
    @Test
    public void testEncoderRules() {
        assertNull(new LongValueEncoder().toValue("three"));
        assertNull(new DoubleValueEncoder().toValue("three"));

        final List<Object> source = InternalUtils.convertArrayToListOfObjects(
            new Object[] {new StringBuilder("bad"), new StringBuilder("good")});
        final GenericValueEncoder encoder = new GenericValueEncoder(source);
        assertSame(encoder.toValue("good"), source.get(1));
        assertNull(encoder.toValue("great"));

        assertEquals(InternalUtils.convertStringToListOfStrings("bad,fair,good"),
            Arrays.asList("bad", "fair", "good"));
    }

    /**
     * Each radio of the field as its value, with "*" when checked; its label and its star show the
     * same item.
     */
    private List<String> radios(final Element field) {
        final List<String> result = new ArrayList<String>();
        for (final Node node : field.getChildren()) {
            if (node instanceof Element) {
                final List<Node> parts = node.getChildren();
                final Element radio = (Element) parts.get(0);
                final String value = radio.getAttribute("value");
                assertEquals(((Element) parts.get(1)).getChildText(), value);
                assertEquals(((Element) parts.get(2)).getAttribute("title"), value);
                result.add(value + (radio.getAttribute("checked") != null ? "*" : ""));
            }
        }
        return result;
    }
}
