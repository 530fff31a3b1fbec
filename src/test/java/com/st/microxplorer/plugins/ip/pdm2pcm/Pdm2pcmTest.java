/*
 * Drives the PDM2PCM plug-in through its Swing panel the way a user would. Each test builds a
 * fresh Mcu and IP with the channel mode set, loads the plug-in through the debug registration,
 * then types into named text fields and clicks buttons found by walking the component tree.
 * Assertions read the tab titles, the IP's values, its reference parameters and its duplicated
 * library methods.
 */
package com.st.microxplorer.plugins.ip.pdm2pcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.codegenerator.LibMethod;
import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * The plug-in's jobs, with the plug-in loaded as the host's debug view loads it.
 */
public class Pdm2pcmTest {

  private static final String MODE = "PDM2PCM_Channel";

  private Mcu mcu;
  private IP ip;
  private Pdm2pcm plugin;
  private Component panel;

  @Before
  public void loadPlugin() {
    mcu = new Mcu();
    ip = MicroXplorer.createIp(mcu, "PDM2PCM");
    // The mode is set before the plug-in is loaded, so the loaded plug-in finds it already set on
    // this Mcu.
    mcu.setMode(ip, MODE, true);
    IpPluginManagement.registerViewForDebug(Pdm2pcm.class, "PDM2PCM");
    // loadViewForDebug creates the registered class through its no-argument constructor, gives it
    // the IP and Mcu, then calls onEnable.
    plugin = (Pdm2pcm) IpPluginManagement.loadViewForDebug(mcu, ip);
    panel = plugin.getUI();
  }

  @Test
  public void getUiShowsOneChannel() {
    assertEquals(Arrays.asList("Parameter Settings", "CHANNEL1", "User Constants"), tabNames());
    assertEquals("1", ip.getParameterValue("NbCHANNEL"));
  }

  @Test
  public void channelCountAddsAndRemovesChannels() {
    type("NbCHANNEL", "3");
    assertEquals(Arrays.asList("Parameter Settings", "CHANNEL1", "CHANNEL2", "CHANNEL3", "User Constants"), tabNames());
    // Copies take the channel's number in both name and group: PDM1_MicGain of CHANNEL1 becomes
    // PDM3_MicGain of CHANNEL3.
    assertTrue(ip.getAllRefParameters().stream().anyMatch(p -> p.getName().equals("PDM3_MicGain") && p.getGroup().equals("CHANNEL3")));
    assertTrue(ip.getDuplicatedLibMethods().stream().map(LibMethod::getName).anyMatch("PDM_Filter_Init(&PDM3_filter_handler)"::equals));
    assertNotNull(find(JTextField.class, f -> "PDM3_DecimationFactor".equals(f.getName())));
    // 9 is past the count's maximum of 4, and the tabs stay at the five from the count of 3.
    type("NbCHANNEL", "9");
    assertEquals(5, tabNames().size());
    // A value that is not a number brings back one channel; the 3 parameters left are NbCHANNEL
    // and the two PDM1 ones.
    type("NbCHANNEL", "x");
    assertEquals(Arrays.asList("Parameter Settings", "CHANNEL1", "User Constants"), tabNames());
    assertEquals(3, ip.getAllRefParameters().size());
    assertTrue(ip.getDuplicatedLibMethods().isEmpty());
  }

  @Test
  public void removedSelectedTabFallsBackToTheFirst() {
    type("NbCHANNEL", "3");
    // Index 3 is CHANNEL3, which the count of 1 removes.
    tabs().setSelectedIndex(3);
    type("NbCHANNEL", "1");
    assertEquals(0, tabs().getSelectedIndex());
  }

  @Test
  public void cancelReturnsToTheAppliedChannels() {
    type("NbCHANNEL", "3");
    click("Apply");
    assertEquals("3", ip.getParameterValue("NbCHANNEL"));
    type("NbCHANNEL", "4");
    click("Cancel");
    // Five tabs are Parameter Settings, CHANNEL1 to CHANNEL3 and User Constants, the state at the
    // last Apply.
    assertEquals(5, tabNames().size());
    assertEquals("3", ip.getParameterValue("NbCHANNEL"));
    assertEquals("3", find(JTextField.class, f -> "NbCHANNEL".equals(f.getName())).getText());
  }

  @Test
  public void okSetsValuesAndRestoreDefaultResetsThem() {
    type("PDM1_MicGain", "20");
    type("NbCHANNEL", "2");
    click("OK");
    assertEquals("20", ip.getParameterValue("PDM1_MicGain"));
    assertEquals("2", ip.getParameterValue("NbCHANNEL"));
    click("Restore Default");
    assertEquals(Arrays.asList("Parameter Settings", "CHANNEL1", "User Constants"), tabNames());
    assertEquals("1", ip.getParameterValue("NbCHANNEL"));
    // 1 and 0 are the defaults that createIp gives these parameters.
    assertEquals("0", ip.getParameterValue("PDM1_MicGain"));
  }

  @Test
  public void clearingTheModeDisablesThePlugin() {
    type("NbCHANNEL", "3");
    click("Apply");
    // This event carries the same IP name from another Mcu, where the mode was never set, and the
    // count stays at 3.
    new Mcu().setMode(ip, MODE, false);
    assertEquals(3, plugin.getPdm2pcmManager().getNbDuplicatedTab());
    mcu.setMode(ip, MODE, false);
    assertEquals(1, plugin.getPdm2pcmManager().getNbDuplicatedTab());
    panel = plugin.getUI();
    assertEquals(Arrays.asList("Parameter Settings", "CHANNEL1", "User Constants"), tabNames());
  }

  private void type(String fieldName, String value) {
    JTextField field = find(JTextField.class, f -> fieldName.equals(f.getName()));
    field.setText(value);
    // postActionEvent runs the field's action listeners as Enter would, so the value goes through
    // the view's verification.
    field.postActionEvent();
  }

  private void click(String text) {
    find(JButton.class, b -> text.equals(b.getText())).doClick(0);
  }

  private JTabbedPane tabs() {
    // The first tabbed pane met in the depth-first walk.
    return find(JTabbedPane.class, t -> true);
  }

  private List<String> tabNames() {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < tabs().getTabCount(); i++) {
      names.add(tabs().getTitleAt(i));
    }
    return names;
  }

  private <T extends Component> T find(Class<T> type, Predicate<T> match) {
    return find((Container) panel, type, match);
  }

  /**
   * Depth-first, testing each component before its children; returns null when nothing matches.
   */
  private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> match) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && match.test(type.cast(component))) {
        return type.cast(component);
      }
      if (component instanceof Container) {
        T found = find((Container) component, type, match);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
