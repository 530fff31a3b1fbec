package com.st.microxplorer.maingui;

import com.st.microxplorer.codegenerator.Config;
import com.st.microxplorer.codegenerator.LibMethod;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.mcu.Middleware;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Stand-in of the host program: its IP database, which holds PDM2PCM alone, and a window that shows the
 * plug-in registered for the debug view.
 */
public class MicroXplorer {

  private static final String CHANNEL_MODE = "PDM2PCM_Channel";

  /** Builds an IP of the database: PDM2PCM, with its parameters and reference configuration. */
  public static IP createIp(Mcu mcu, String name) {
    Middleware ip = new Middleware(mcu, name);
    ip.getAllRefParameters().add(new RefParameter("NbCHANNEL", "", 1, 4, "1"));
    ip.getAllRefParameters().add(new RefParameter("PDM1_DecimationFactor", "CHANNEL1", 16, 128, "64"));
    ip.getAllRefParameters().add(new RefParameter("PDM1_MicGain", "CHANNEL1", -12, 51, "0"));
    Config config = new Config();
    config.getALLCalledLibMethod().add(new LibMethod("PDM_Filter_Init(&PDM1_filter_handler)"));
    config.getALLCalledLibMethod().add(new LibMethod("PDM_Filter_setConfig(&PDM1_filter_handler, &PDM1_filter_config)"));
    ip.getListOfRefConfigs().add(config);
    return ip;
  }

  /** Opens a window: a check box for the channel mode above the panel of the registered plug-in. */
  public static void main(String[] args) {
    Mcu mcu = new Mcu();
    IP ip = createIp(mcu, IpPluginManagement.getDebugIpMatch());
    mcu.setMode(ip, CHANNEL_MODE, true);
    IPUIPlugin plugin = IpPluginManagement.loadViewForDebug(mcu, ip);
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("MicroXplorer - " + ip.getName());
      JCheckBox modeBox = new JCheckBox(CHANNEL_MODE, true);
      JPanel holder = new JPanel(new BorderLayout());
      holder.add(plugin.getUI());
      modeBox.addActionListener(e -> {
        mcu.setMode(ip, CHANNEL_MODE, modeBox.isSelected());
        holder.removeAll();
        if (modeBox.isSelected()) {
          plugin.onEnable();
          holder.add(plugin.getUI());
        }
        holder.revalidate();
        holder.repaint();
      });
      frame.add(modeBox, BorderLayout.NORTH);
      frame.add(holder, BorderLayout.CENTER);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(700, 400);
      frame.setVisible(true);
    });
  }
}
