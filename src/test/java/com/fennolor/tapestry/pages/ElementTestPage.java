/*
 * Page with no logic of its own, rendered by name in ElementTest.
 */
package com.fennolor.tapestry.pages;

public class ElementTestPage {

}
