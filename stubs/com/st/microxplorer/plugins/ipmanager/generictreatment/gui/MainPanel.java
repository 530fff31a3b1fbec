package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Stand-in of the host program: the panel of an IP, a tab per parameter group and the buttons Restore
 * Default, Apply, OK and Cancel.
 */
@SuppressWarnings("serial")
public class MainPanel extends JPanel implements PropertyChangeListener {

  /** the IP shown */
  protected IP ip;

  /** the manager of the IP */
  protected ParamManager paramManager;

  /** "Parameter Settings", a tab per parameter group, then the latest tab */
  protected JTabbedPane tabs = new JTabbedPane();

  private final IpParametersView parametersView;

  private int selectedTab;

  /** Creates the tabs and the buttons; the parameters view is cloned for each group. */
  public MainPanel(IPUIPlugin plugin, ParamManager paramManager, IpParametersView parametersView) {
    super(new BorderLayout());
    this.ip = paramManager.getIp();
    this.paramManager = paramManager;
    this.parametersView = parametersView;
    parametersView.rebuild();
    tabs.addTab("Parameter Settings", parametersView);
    for (RefParameter ref : ip.getAllRefParameters()) {
      if (!ref.getGroup().isEmpty() && tabs.indexOfTab(ref.getGroup()) < 0) {
        tabs.addTab(ref.getGroup(), newView(ref.getGroup()));
      }
    }
    tabs.addTab(paramManager.getLatestTab(), new JPanel());
    add(tabs, BorderLayout.CENTER);
    JPanel buttons = new JPanel();
    addButton(buttons, "Restore Default").addActionListener(e -> MainPanelActionRestorePerformed());
    addButton(buttons, "Apply").addActionListener(e -> {
      views().forEach(IpParametersView::apply);
      paramManager.saveParameterToBeThenRestored();
    });
    addButton(buttons, "OK").addActionListener(e -> views().forEach(IpParametersView::save));
    addButton(buttons, "Cancel").addActionListener(e -> MainPanelActionCancelPerformed());
    add(buttons, BorderLayout.SOUTH);
    MxSystem.getMxSystem().addPropertyChangeListener("EventMcuSetIPParameter", this);
  }

  private static JButton addButton(JPanel buttons, String text) {
    JButton button = new JButton(text);
    buttons.add(button);
    return button;
  }

  private IpParametersView newView(String tabName) {
    IpParametersView view = parametersView.clone(tabName);
    view.rebuild();
    return view;
  }

  private List<IpParametersView> views() {
    List<IpParametersView> views = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (tabs.getComponentAt(i) instanceof IpParametersView) {
        views.add((IpParametersView) tabs.getComponentAt(i));
      }
    }
    return views;
  }

  /** Removes the duplicated tabs past the new count and inserts, before the latest tab, those up to it. */
  public void manageDuplicatedTabs(int oldNb, int newNb, ParamManager manager) {
    selectedTab = tabs.getSelectedIndex();
    for (int i = newNb + 1; i <= oldNb; i++) {
      int index = tabs.indexOfTab(manager.getTabNameBase() + i);
      if (index >= 0) {
        tabs.removeTabAt(index);
      }
    }
    for (int i = oldNb + 1; i <= newNb; i++) {
      String tabName = manager.getTabNameBase() + i;
      if (tabs.indexOfTab(tabName) < 0) {
        tabs.insertTab(tabName, null, newView(tabName), null, tabs.indexOfTab(manager.getLatestTab()));
      }
    }
    restoreTheSelectedTab();
  }

  /** Selects again the tab index selected before the tabs changed. */
  protected void restoreTheSelectedTab() {
    tabs.setSelectedIndex(selectedTab);
  }

  /** Sets every value of the IP back to its default. */
  protected void MainPanelActionRestorePerformed() {
    for (RefParameter ref : ip.getAllRefParameters()) {
      ip.setParameterValueNoFire(ref.getName(), ref.getDefaultValue());
    }
    views().forEach(IpParametersView::discardKeptValues);
  }

  /** Puts back the values saved at the last Apply. */
  protected void MainPanelActionCancelPerformed() {
    paramManager.restoreSavedParameters();
    views().forEach(IpParametersView::discardKeptValues);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    if (ip.getName().equals(evt.getOldValue())) {
      views().forEach(IpParametersView::rebuild);
    }
  }

  /** Stops listening to the IP's events. */
  public void cleanUp() {
    MxSystem.getMxSystem().removePropertyChangeListener("EventMcuSetIPParameter", this);
  }
}
