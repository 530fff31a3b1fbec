package com.st.microxplorer.mcu;

/**
 * Stand-in of the host program: the definition of one parameter of an IP.
 */
public class RefParameter {

  private final String name;
  private final String group;
  private final int min;
  private final int max;
  private final String defaultValue;

  /** Creates a definition; the group is "" for none. */
  public RefParameter(String name, String group, int min, int max, String defaultValue) {
    this.name = name;
    this.group = group;
    this.min = min;
    this.max = max;
    this.defaultValue = defaultValue;
  }

  /** @return the parameter name */
  public String getName() {
    return name;
  }

  /** @return the group, "" for none */
  public String getGroup() {
    return group;
  }

  /** @return the lowest value */
  public int getMin() {
    return min;
  }

  /** @return the highest value */
  public int getMax() {
    return max;
  }

  /** @return the default value */
  public String getDefaultValue() {
    return defaultValue;
  }
}
