package com.st.microxplorer.mxsystem;

import java.beans.PropertyChangeSupport;

/**
 * Stand-in of the host program: its one event bus.
 */
@SuppressWarnings("serial")
public class MxSystem extends PropertyChangeSupport {

  private static final MxSystem MX_SYSTEM = new MxSystem();

  private MxSystem() {
    super(MxSystem.class);
  }

  /**
   * @return the one event bus
   */
  public static MxSystem getMxSystem() {
    return MX_SYSTEM;
  }
}
