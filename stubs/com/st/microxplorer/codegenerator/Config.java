package com.st.microxplorer.codegenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the host program: a code generation configuration.
 */
public class Config {

  private final List<LibMethod> calledLibMethods = new ArrayList<>();

  /** @return the library methods that the configuration calls */
  public List<LibMethod> getALLCalledLibMethod() {
    return calledLibMethods;
  }
}
