package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;

import java.awt.Component;

/**
 * Stand-in of the host program: the base of an IP plug-in; the host sets its IP and microcontroller.
 */
public abstract class IPUIPlugin {

  /**
   * the IP that the plug-in configures
   */
  protected IP ip;

  Mcu mcu;

  /** @return the microcontroller that holds the IP */
  public Mcu getMcu() {
    return mcu;
  }

  /** @return the plug-in's panel */
  public abstract Component getUI();

  /** Called when the plug-in is enabled. */
  public void onEnable() {
    // nothing to do in the host
  }

  /** Called when the plug-in is disabled. */
  public void onDisable() {
    // nothing to do in the host
  }
}
