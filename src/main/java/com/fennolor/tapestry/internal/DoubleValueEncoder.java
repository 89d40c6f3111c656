package com.fennolor.tapestry.internal;

import org.apache.tapestry.ValueEncoder;

/**
 * {@link Double} value encoder.
 */
public class DoubleValueEncoder
    implements ValueEncoder<Double> {

    public String toClient(Double value) {
        return (value == null) ? "" : value.toString();
    }

    /**
     * Text that is not a valid double, including null, decodes to null instead of throwing.
     */
    public Double toValue(String clientValue) {
        try {
            return new Double(clientValue);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

}
