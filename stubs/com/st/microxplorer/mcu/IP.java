package com.st.microxplorer.mcu;

import com.st.microxplorer.codegenerator.LibMethod;
import com.st.microxplorer.mxsystem.MxSystem;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the host program: an IP of the microcontroller, its parameters and their current values.
 */
public class IP {

  private final Mcu mcu;
  private final String name;
  private final List<RefParameter> refParameters = new ArrayList<>();
  private final Map<String, String> values = new HashMap<>();
  private final List<LibMethod> duplicatedLibMethods = new ArrayList<>();

  /** Creates an IP of a microcontroller, with no parameter. */
  public IP(Mcu mcu, String name) {
    this.mcu = mcu;
    this.name = name;
  }

  /** @return the IP name */
  public String getName() {
    return name;
  }

  /** @return the definitions of the parameters, which the duplication changes */
  public List<RefParameter> getAllRefParameters() {
    return refParameters;
  }

  /** @return the library methods that the duplication made */
  public List<LibMethod> getDuplicatedLibMethods() {
    return duplicatedLibMethods;
  }

  /** @return the current value of a parameter, or its default where none is set */
  public String getParameterValue(String paramName) {
    if (values.containsKey(paramName)) {
      return values.get(paramName);
    }
    return refParameters.stream().filter(ref -> ref.getName().equals(paramName)).findFirst()
        .map(RefParameter::getDefaultValue).orElse(null);
  }

  /** Sets a value without telling anyone. */
  public void setParameterValueNoFire(String paramName, String value) {
    values.put(paramName, value);
  }

  /** Sets a value, then fires "EventMcuSetIPParameter" with the IP's name as old value. */
  public void setParameterValue(String paramName, String value) {
    setParameterValueNoFire(paramName, value);
    MxSystem.getMxSystem().firePropertyChange(new PropertyChangeEvent(mcu, "EventMcuSetIPParameter", name, null));
  }
}
