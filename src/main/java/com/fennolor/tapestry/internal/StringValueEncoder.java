/*
 * Passes strings to and from the client as they are, writing null as an empty string.
 */
package com.fennolor.tapestry.internal;

import org.apache.tapestry.ValueEncoder;

/**
 * {@link String} value encoder.
 */
public class StringValueEncoder
    implements ValueEncoder<String> {

    public String toClient(String value) {
        return (value == null) ? "" : value;
    }

    public String toValue(String clientValue) {
        // A null sent out therefore comes back as an empty string.
        return clientValue;
    }

}
