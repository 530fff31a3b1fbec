package com.st.microxplorer.mcu;

import com.st.microxplorer.mxsystem.MxSystem;

import java.beans.PropertyChangeEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in of the host program: a microcontroller and the modes set on it.
 */
public class Mcu {

  private final Set<String> modes = new HashSet<>();

  /** @return whether the mode is set */
  public boolean isModeCurrentlySet(String mode) {
    return modes.contains(mode);
  }

  /** Sets or clears a mode, then fires "EventMcuUpdateIPParameters" with the IP's name as old value. */
  public void setMode(IP ip, String mode, boolean set) {
    if (set) {
      modes.add(mode);
    } else {
      modes.remove(mode);
    }
    MxSystem.getMxSystem().firePropertyChange(new PropertyChangeEvent(this, "EventMcuUpdateIPParameters", ip.getName(), null));
  }
}
