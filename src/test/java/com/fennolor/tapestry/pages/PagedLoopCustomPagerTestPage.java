/*
 * Test page that feeds a PagedLoop with generated strings and sets its pagerPosition to none,
 * beside a plain object property with a getter and setter.
 */
package com.fennolor.tapestry.pages;

import com.fennolor.tapestry.components.PagedLoop;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.annotations.Component;

public class PagedLoopCustomPagerTestPage {

    @Component(
        parameters = {
            "source=objectList",
            "pagerPosition=none"
        })
    private PagedLoop pagedLoop2;

    /**
     * Builds a new list on each call, TEST_0 through TEST_1186; 1187 is prime, so any page size
     * from 2 up leaves a short last page, e.g. 10 per page gives 119 pages, the last holding 7.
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
