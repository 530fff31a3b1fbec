package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;

/**
 * Stand-in of the host program: loads the plug-in registered for the debug view.
 */
public class IpPluginManagement {

  private static Class<?> debugViewClass;
  private static String debugIpMatch;

  /** Keeps the plug-in class and the name of the IP it configures. */
  public static void registerViewForDebug(Class<?> ipPluginClass, String ipMatch) {
    debugViewClass = ipPluginClass;
    debugIpMatch = ipMatch;
  }

  /** @return the name of the IP registered for the debug view */
  public static String getDebugIpMatch() {
    return debugIpMatch;
  }

  /** @return the registered plug-in, created, given the IP and the microcontroller, and enabled */
  public static IPUIPlugin loadViewForDebug(Mcu mcu, IP ip) {
    IPUIPlugin plugin;
    try {
      plugin = (IPUIPlugin) debugViewClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Can not create " + debugViewClass, e);
    }
    plugin.ip = ip;
    plugin.mcu = mcu;
    plugin.onEnable();
    return plugin;
  }
}
