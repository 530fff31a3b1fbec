package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Stand-in of the host program: the fields of one tab's parameters; the "default" tab shows those of no
 * group, another tab those of its group.
 */
@SuppressWarnings("serial")
public abstract class IpParametersView extends JPanel {

  /** the manager of the IP */
  protected ParamManager paramManager;

  private String tabName = "default";

  /** values entered and not yet set on the IP, by parameter name */
  private final Map<String, Parameter> keptValues = new LinkedHashMap<>();

  /** @param paramManager the manager of the IP */
  protected IpParametersView(ParamManager paramManager) {
    super(new BorderLayout());
    this.paramManager = paramManager;
  }

  /** @return the tab name */
  public String getTabName() {
    return tabName;
  }

  /** @param tabName the tab name */
  public void setTabName(String tabName) {
    this.tabName = tabName;
  }

  /** @return a new view of the same kind for that tab */
  public abstract IpParametersView clone(String tabName);

  /** Builds a label and a text field per parameter shown; Enter in a field verifies its value. */
  public void rebuild() {
    removeAll();
    JPanel rows = new JPanel(new GridLayout(0, 2));
    String group = "default".equals(tabName) ? "" : tabName;
    IP ip = paramManager.getIp();
    for (RefParameter ref : ip.getAllRefParameters()) {
      if (ref.getGroup().equals(group)) {
        Parameter param = keptValues.getOrDefault(ref.getName(), new Parameter(ref, ip.getParameterValue(ref.getName())));
        JTextField field = new JTextField(param.getCurrentValue());
        field.setName(ref.getName());
        field.addActionListener(e -> verifyFieldAction(new ParameterProperty(ref.getName(), field.getText(), param)));
        rows.add(new JLabel(ref.getName()));
        rows.add(field);
      }
    }
    add(rows, BorderLayout.NORTH);
    revalidate();
    repaint();
  }

  /** Keeps a value that differs from the current one, or that is marked changed, as the current value. */
  public void verifyFieldAction(ParameterProperty paramProperty) {
    Parameter param = paramProperty.getCorrespondingParameter();
    if (paramProperty.isChanged() || !paramProperty.getValue().equals(param.getCurrentValue())) {
      param.setCurrentValue((String) paramProperty.getValue());
      keptValues.put(paramProperty.getName(), param);
    }
  }

  /** Sets the kept values on the IP. */
  public void apply() {
    // Copied first: each value set fires an event that rebuilds the views.
    Map<String, Parameter> values = new LinkedHashMap<>(keptValues);
    keptValues.clear();
    values.forEach((name, param) -> paramManager.getIp().setParameterValue(name, param.getCurrentValue()));
  }

  /**
   * Sets the kept values on the IP.
   * @return true
   */
  protected boolean save() {
    apply();
    return true;
  }

  /** Drops the kept values and shows the IP's. */
  void discardKeptValues() {
    keptValues.clear();
    rebuild();
  }
}
