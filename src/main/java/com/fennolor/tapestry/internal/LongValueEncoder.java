/*
 * Converts Long values to decimal text and back for client round trips.
 */
package com.fennolor.tapestry.internal;

import org.apache.tapestry.ValueEncoder;

/**
 * {@link Long} value encoder.
 */
public class LongValueEncoder
    implements ValueEncoder<Long> {

    public String toClient(Long value) {
        return (value == null) ? "" : value.toString();
    }

    /**
     * Empty text, which toClient writes for null, fails to parse and so decodes back to null.
     */
    public Long toValue(String clientValue) {
        try {
            return new Long(clientValue);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
