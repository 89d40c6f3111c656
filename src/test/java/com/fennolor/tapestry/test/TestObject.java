package com.fennolor.tapestry.test;

import java.io.Serializable;

/**
 * A plain object for the RatingField example: matched by its toString, and Serializable because
 * the Loop inside the form stores each item in the form data.
 */
public class TestObject
    implements Serializable {

    private static final long serialVersionUID = 1L;

}
