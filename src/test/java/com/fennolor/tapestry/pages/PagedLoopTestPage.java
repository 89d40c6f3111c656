/*
 * Test page that binds a PagedLoop with default pager settings to generated strings, plus a plain
 * object property with a getter and setter.
 */
package com.fennolor.tapestry.pages;

import com.fennolor.tapestry.components.PagedLoop;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.annotations.Component;

public class PagedLoopTestPage {

    @Component(parameters="source=objectList")
    private PagedLoop pagedLoop1;

    /**
     * A new list is built on every call, holding TEST_0 to TEST_1186; since 1187 is prime, every
     * page size from 2 up leaves a short last page.
     */
    public List<?> getObjectList() {
        List<Object> objects = new ArrayList<Object>();
        for (int i = 0; i < 1187; i++) {
            objects.add("TEST_" + i);
        }

        return objects;
    }

    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
