/*
 * Reuses the generic main panel for PDM2PCM and adds channel handling to its restore and cancel
 * actions, plus a fallback when the remembered tab is gone.
 */
package com.st.microxplorer.plugins.ip.pdm2pcm.gui;

import com.st.microxplorer.plugins.ip.pdm2pcm.Pdm2pcm;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;

import java.beans.PropertyChangeListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  Pdm2pcm panel. 
 *
 */
@SuppressWarnings("serial")
public class Pdm2pcmPanel extends MainPanel implements PropertyChangeListener{

  private static final long serialVersionUID = 5258802578894371921L;

  static final Logger pdm2pcmPanelLog = LogManager.getLogger(Pdm2pcmPanel.class.getName());

  public Pdm2pcmPanel(Pdm2pcm pdm2pcm,Pdm2pcmManager pdm2pcmManager,IpParametersView pdm2pcmParamView) {
    super(pdm2pcm,pdm2pcmManager, pdm2pcmParamView);
  }
  
  /**
   * If the base class cannot reselect the remembered tab because its index is out of range, the
   * first tab is selected instead.
   */
  @Override
  protected void restoreTheSelectedTab(){
    pdm2pcmPanelLog.debug("[Pdm2pcm] restoreTheSelectedTab ");
    try{
      super.restoreTheSelectedTab();
    }catch(IndexOutOfBoundsException e){
      pdm2pcmPanelLog.debug("Can not restore the selected Tab for "+ip.getName()+ "because tab no more exists ( in case of new project, for example )");
      tabs.setSelectedIndex(0);
    }
  }
  
  /**
   * The base restore runs first, then the manager resets the count to one channel and trims the
   * tabs.
   */
  @Override
  protected void MainPanelActionRestorePerformed() {
    super.MainPanelActionRestorePerformed();
    ((Pdm2pcmManager)paramManager).restoreDefault();
  }
  
  /**
   * After the base cancel, the manager reverts to the previous channel count.
   */
  @Override
  protected void MainPanelActionCancelPerformed(){
    super.MainPanelActionCancelPerformed();
    ((Pdm2pcmManager)paramManager).cancel();
  }
  
}
