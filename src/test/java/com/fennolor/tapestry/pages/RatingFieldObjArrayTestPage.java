/*
 * Test page that offers an array of TestObject instances as choices and keeps both the array and
 * the selected object persisted between requests.
 */
package com.fennolor.tapestry.pages;

import com.fennolor.tapestry.test.TestObject;

import org.apache.tapestry.annotations.Persist;

public class RatingFieldObjArrayTestPage {
  @Persist
  private TestObject[] values;

  @Persist
  private TestObject value;

  /**
   * Fills the array with two separate new instances, while the selection starts out null.
   */
  public RatingFieldObjArrayTestPage() {
   values = new TestObject[2];
   values[0] = new TestObject();
   values[1] = new TestObject();

  }

  public TestObject getValue() {
    return value;
  }

  public void setValue(TestObject value) {
    this.value = value;
  }

  public TestObject[] getValues() {
    return values;
  }
}
