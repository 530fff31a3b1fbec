/*
 * Lets an edit of NbCHANNEL add or remove channel tabs at once. Apply and save on the "default"
 * tab mark the current channel count as committed, so a later cancel finds nothing to revert.
 */
package com.st.microxplorer.plugins.ip.pdm2pcm.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("serial")
public class Pdm2pcmParametersView extends IpParametersView {

  private static final long serialVersionUID = -8484660612570181859L;

  static final Logger pdm2pcmParamViewLog = LogManager.getLogger(Pdm2pcmParametersView.class.getName());
  
  public Pdm2pcmParametersView(Pdm2pcmManager paramManager) {
    super(paramManager);
  }
  
  @Override
  public void apply() {
    // Setting old equal to current here leaves cancel with equal counts, so it keeps the channel
    // count.
    if ("default".equals(getTabName())) {
      paramManager.setOldNbDuplicatedTab(paramManager.getNbDuplicatedTab());
    }
    super.apply();
  }
  
  @Override
  protected boolean save() {
    if ("default".equals(getTabName())) {
      paramManager.setOldNbDuplicatedTab(paramManager.getNbDuplicatedTab());
    }
    return super.save();
  }  
  
  
  @Override
  public Pdm2pcmParametersView clone() {
    return new Pdm2pcmParametersView((Pdm2pcmManager)paramManager);
  }
  
  /**
   * The copy shares this view's manager and takes tabName as both its component name and its tab
   * name.
   */
  public Pdm2pcmParametersView clone(String tabName) {
    Pdm2pcmParametersView newPdm2pcmParametersView = clone();
    newPdm2pcmParametersView.setName(tabName);
    newPdm2pcmParametersView.setTabName(tabName);
    return newPdm2pcmParametersView;
  }

  @Override
  public void verifyFieldAction(ParameterProperty paramProperty) {

    // For example, "3" with bounds 1 to 4 and a current value of "1" makes the current count 3 and
    // the old count 1; the tabs go from 1 to 3, then old is set to 3. Unparseable text counts as
    // 1. An out-of-range value changes no counts, but the property is still marked changed and
    // passed to the base check.
    if (paramProperty.getName().equals(Pdm2pcmConstants.NB_CHANNELS)) {
      int futureValue;
      try {
        futureValue = Integer.parseInt((String) paramProperty.getValue());
      } catch (NumberFormatException e) {
        futureValue = Pdm2pcmConstants.INITIAL_NB_CHANNELS;
      }
      Parameter param = paramProperty.getCorrespondingParameter();
      if (futureValue >= param.getMin() && futureValue <= param.getMax()) {        
        paramManager.setNbDuplicatedTab(futureValue);
        int oldValue;
        try {
          // The old count comes from the parameter's value before this edit, not from the manager.
          oldValue = Integer.parseInt(param.getCurrentValue());
        } catch (NumberFormatException e) {
          pdm2pcmParamViewLog.debug("set the default value to oldNbChannel");
          oldValue = Pdm2pcmConstants.INITIAL_NB_CHANNELS;
        }
        paramManager.setOldNbDuplicatedTab(oldValue);
        ((Pdm2pcmManager) paramManager).updateDuplicationParameters(paramManager);
        ((Pdm2pcmManager) paramManager).pluginPdm2pcm.getPdm2pcmPanel().manageDuplicatedTabs(oldValue, futureValue, paramManager);
        paramManager.setOldNbDuplicatedTab(paramManager.getNbDuplicatedTab());
      }
      paramProperty.setChanged(true);
    }
    super.verifyFieldAction(paramProperty);
  }
}
