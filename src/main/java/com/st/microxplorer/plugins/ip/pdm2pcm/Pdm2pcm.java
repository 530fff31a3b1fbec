/*
 * Connects the PDM2PCM IP to the configuration UI by lazily creating one manager, one parameters
 * view built on that manager, and a panel built on both. The panel is rebuilt on each getUI call.
 * The manager keeps a current and an old channel count. Each path that changes tabs asks the panel
 * to go from the old count to the current one, then sets the old count equal to the current.
 * Between onEnable and onDisable the plugin listens for two MCU parameter events, and either
 * disables itself or resyncs the channel tabs in response.
 */
package com.st.microxplorer.plugins.ip.pdm2pcm;

import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ip.pdm2pcm.gui.Pdm2pcmConstants;
import com.st.microxplorer.plugins.ip.pdm2pcm.gui.Pdm2pcmManager;
import com.st.microxplorer.plugins.ip.pdm2pcm.gui.Pdm2pcmPanel;
import com.st.microxplorer.plugins.ip.pdm2pcm.gui.Pdm2pcmParametersView;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.ButtonStateConstants;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;
import com.st.microxplorer.util.GuiChangeEvents;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Manager of the PDM2PCM IP
 */
@SuppressWarnings("serial")
public class Pdm2pcm extends IPUIPlugin implements ButtonStateConstants, PropertyChangeListener, GuiChangeEvents {

  static final Logger pdm2pcmLog = LogManager.getLogger(Pdm2pcm.class.getName());

  /**
   * @see #getPdm2pcmPanel()
   */
  private Pdm2pcmPanel clPdm2pcmPanel = null;

  /**
   * @see #getPdm2pcmManager()
   */
  private Pdm2pcmManager clPdm2pcmManager = null;

  /**
   * Handle the popup displayed when a parameter is selected 
   */
  private Pdm2pcmParametersView clPdm2pcmParametersView = null;

  /**
   * Constructor.
   */
  public Pdm2pcm() {
    super();
  }


  /**
   * Factory method, create a Pdm2pcmPanel instance if none exists yet, or return the existing panel.
   * 
   * @return the displayed panel
   */
  public Pdm2pcmPanel getPdm2pcmPanel() {
    // Building the panel first creates the manager and parameters view if needed, so all three
    // share the same manager.
    if (clPdm2pcmPanel == null) {
      setPdm2pcmPanel(new Pdm2pcmPanel(this, getPdm2pcmManager(),getPdm2pcmParametersView()));
    }
    return clPdm2pcmPanel;
  }

  /**
   * Calls the panel's own cleanup, then clears the field either way so the next getPdm2pcmPanel
   * builds a fresh panel.
   */
  public void cleanUpPdm2pcmPanel() {
    if (clPdm2pcmPanel != null) {
      clPdm2pcmPanel.cleanUp();
    }
    clPdm2pcmPanel = null;
  }


  /**
   * Setter for the panel attribute.
   * @param pdm2pcmPanel
   * the panel
   * @see #getPdm2pcmPanel() 
   */
  public void setPdm2pcmPanel(final Pdm2pcmPanel pdm2pcmPanel) {
    clPdm2pcmPanel = pdm2pcmPanel;
  }

  /**
   * Factory method, create a {@link Pdm2pcmManager} instance if none exists yet, or return the existing
   * manager.
   * 
   * @return
   * the manager
   */
  public Pdm2pcmManager getPdm2pcmManager() {
    if (clPdm2pcmManager == null) {
      // The manager reads the inherited ip's reference parameters and configs while it is
      // constructed, so ip must already be set.
      setPdm2pcmManager(new Pdm2pcmManager(this,ip));
    }
    return clPdm2pcmManager;
  }

  /**
   * Setter for the manager attribute.
   * @param manager
   * the manager
   * @see #getPdm2pcmManager()
   */
  public void setPdm2pcmManager(final Pdm2pcmManager manager) {
    clPdm2pcmManager = manager;
  }
  
  /**
   * @return the clPdm2pcmParametersView
   */
  public Pdm2pcmParametersView getPdm2pcmParametersView() {
    if (clPdm2pcmParametersView == null) {
    	setPdm2pcmParametersView(new Pdm2pcmParametersView(getPdm2pcmManager()));
    }
    return clPdm2pcmParametersView;
  }

  /**
   * @param pdm2pcmParametersView the clPdm2pcmParametersView to set
   */
  public void setPdm2pcmParametersView(Pdm2pcmParametersView pdm2pcmParametersView) {
    clPdm2pcmParametersView = pdm2pcmParametersView;
  }
  
  // ------------------------------------------------------------------

  @Override
  public Component getUI() {
    // Order matters here. The manager and view are fetched before the old panel is dropped, then a
    // new panel is built and its tabs are moved from the old channel count to the current one. For
    // example, old 1 and current 3 adds two tabs; the old count then becomes 3, and NbCHANNEL is
    // written as "3" through the no-fire setter before the view is rebuilt and the parameters are
    // saved for a later restore.
    final Pdm2pcmManager manager = getPdm2pcmManager();
    final Pdm2pcmParametersView parametersView = getPdm2pcmParametersView();
    cleanUpPdm2pcmPanel();
    Pdm2pcmPanel pdm2pcmPanel = getPdm2pcmPanel();
    pdm2pcmPanel.manageDuplicatedTabs(manager.getOldNbDuplicatedTab(), manager.getNbDuplicatedTab(), manager);        
    manager.updateDuplicationParameters(manager);
    manager.setOldNbDuplicatedTab(manager.getNbDuplicatedTab());
    ip.setParameterValueNoFire(Pdm2pcmConstants.NB_CHANNELS,String.valueOf(manager.getNbDuplicatedTab()));
    parametersView.rebuild();
    manager.saveParameterToBeThenRestored();
    return pdm2pcmPanel;
  }
  
  
  /**
   * Listeners are removed first. An existing manager is reset to one channel and the panel is
   * discarded, since restoreDefault may itself create a panel. A missing manager is only created,
   * which also sets the initial count.
   */
  @Override
  public void onDisable() {
    MxSystem.getMxSystem().removePropertyChangeListener("EventMcuUpdateIPParameters", this);
    MxSystem.getMxSystem().removePropertyChangeListener("EventMcuSetIPParameter", this);
    if(clPdm2pcmManager != null)
    {
      getPdm2pcmManager().restoreDefault();
      cleanUpPdm2pcmPanel();
    }else {
      getPdm2pcmManager();
    }
        
    super.onDisable();
  }

  @Override
  public void onEnable() {
    MxSystem.getMxSystem().addPropertyChangeListener("EventMcuUpdateIPParameters", this);
    MxSystem.getMxSystem().addPropertyChangeListener("EventMcuSetIPParameter", this);
    super.onEnable();
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    Mcu mcu = getMcu();
    // Only events from this plugin's MCU whose old value starts with "PDM2PCM" are handled. A
    // parameter update with the channel mode no longer set disables the plugin. A parameter set
    // moves the tabs from the old count to the current count, then records the current count as
    // old.
    if(evt.getSource().equals(mcu) && evt.getOldValue().toString().startsWith(Pdm2pcmConstants.PLUGIN)) {
      switch (evt.getPropertyName()) {
      case "EventMcuUpdateIPParameters":
        if (!mcu.isModeCurrentlySet(Pdm2pcmConstants.PDM2PCM_CHANNEL_MODE)) {
          this.onDisable();
        } 
        break;
      case "EventMcuSetIPParameter":
        getPdm2pcmPanel().manageDuplicatedTabs(getPdm2pcmManager().getOldNbDuplicatedTab(), getPdm2pcmManager().getNbDuplicatedTab(), getPdm2pcmManager());        
        getPdm2pcmManager().setOldNbDuplicatedTab(getPdm2pcmManager().getNbDuplicatedTab());
        break;
      default:
        break;
      }
    }

  }
  /**
   * debug view
   * @param args
   */
  public static void main(String[] args) {
    // Registers this class as the debug view for "PDM2PCM" before starting the main application.
    IpPluginManagement.registerViewForDebug(Pdm2pcm.class, Pdm2pcmConstants.PLUGIN);
    /* Launch the Microexplorer UI */
    MicroXplorer.main(args);
  }
}
