/*
 * Backs a test page with two string properties that persist across requests; the first starts as
 * "3" and the second as null.
 */
package com.fennolor.tapestry.pages;

import org.apache.tapestry.annotations.Persist;

public class RatingFieldTestPage {
    @Persist
    private String value = "3";

    @Persist
    private String otherValue;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }
}
