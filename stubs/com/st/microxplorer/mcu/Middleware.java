package com.st.microxplorer.mcu;

import com.st.microxplorer.codegenerator.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the host program: a middleware IP, with its reference configurations.
 */
public class Middleware extends IP {

  private final List<Config> refConfigs = new ArrayList<>();

  /** Creates a middleware of a microcontroller, with no configuration. */
  public Middleware(Mcu mcu, String name) {
    super(mcu, name);
  }

  /** @return the reference configurations */
  public List<Config> getListOfRefConfigs() {
    return refConfigs;
  }
}
