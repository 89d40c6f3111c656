/*
 * Maps objects to and from client text by their toString form. Decoding searches the source
 * iterable from the start for an element whose text matches.
 */
package com.fennolor.tapestry.internal;

import java.util.Iterator;

import org.apache.tapestry.ValueEncoder;

/**
 * {@link Object} value encoder.
 */
public class GenericValueEncoder
    implements ValueEncoder<Object> {

    private final Iterable<?> _source;

    public GenericValueEncoder(Iterable<?> source) {
        _source = source;
    }

    public String toClient(Object value) {
        return (value == null) ? "" : value.toString();
    }

    /**
     * Null client text never matches, so it gives null, as no match does. When several elements
     * share one text, the earliest wins.
     */
    public Object toValue(String clientValue) {
        Iterator<?> iterator = _source.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (o.toString().equals(clientValue)) {
                return o;
            }
        }
        return null;
    }

}
