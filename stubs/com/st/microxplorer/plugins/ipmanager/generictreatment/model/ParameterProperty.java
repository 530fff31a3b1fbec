package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

/**
 * Stand-in of the host program: a value typed for a parameter.
 */
public class ParameterProperty {

  private final String name;
  private final Object value;
  private final Parameter correspondingParameter;
  private boolean changed;

  /** Creates a typed value of a parameter, not marked changed. */
  public ParameterProperty(String name, Object value, Parameter correspondingParameter) {
    this.name = name;
    this.value = value;
    this.correspondingParameter = correspondingParameter;
  }

  /** @return the parameter name */
  public String getName() {
    return name;
  }

  /** @return the typed value */
  public Object getValue() {
    return value;
  }

  /** @return the parameter */
  public Parameter getCorrespondingParameter() {
    return correspondingParameter;
  }

  /** @return whether the value is marked changed */
  public boolean isChanged() {
    return changed;
  }

  /** @param changed whether the value is marked changed */
  public void setChanged(boolean changed) {
    this.changed = changed;
  }
}
