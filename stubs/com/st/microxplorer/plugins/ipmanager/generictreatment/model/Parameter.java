package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.RefParameter;

/**
 * Stand-in of the host program: a parameter as a view holds it.
 */
public class Parameter {

  private final RefParameter refParameter;
  private String currentValue;

  /** Creates a parameter with the IP's value. */
  public Parameter(RefParameter refParameter, String currentValue) {
    this.refParameter = refParameter;
    this.currentValue = currentValue;
  }

  /** @return the lowest value */
  public int getMin() {
    return refParameter.getMin();
  }

  /** @return the highest value */
  public int getMax() {
    return refParameter.getMax();
  }

  /** @return the value last entered in the view */
  public String getCurrentValue() {
    return currentValue;
  }

  /** @param currentValue the value entered in the view */
  public void setCurrentValue(String currentValue) {
    this.currentValue = currentValue;
  }
}
