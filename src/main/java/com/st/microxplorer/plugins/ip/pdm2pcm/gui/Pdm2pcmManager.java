/*
 * Supplies the PDM2PCM channel duplication settings to the inherited duplication logic. The
 * CHANNEL1 reference parameters and copies of the library methods called in the reference configs
 * serve as the origin tab, with "CHANNEL"/"PDM" as base names and "CHANNEL1"/"PDM1" as references.
 * restoreDefault and cancel change the current and old channel counts, refresh the duplication
 * parameters, and have the plugin's panel add or remove tabs to match.
 */
package com.st.microxplorer.plugins.ip.pdm2pcm.gui;

import com.st.microxplorer.codegenerator.Config;
import com.st.microxplorer.codegenerator.LibMethod;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Middleware;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ip.pdm2pcm.Pdm2pcm;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.util.DuplicationUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Pdm2pcmManager extends ParamManager implements DuplicationUtils {
  static final Logger pdm2pcmManagerLog = LogManager.getLogger(Pdm2pcmManager.class.getName());
  
  /**
   * list of all RefParam of the reference channel group
   */
  private List<RefParameter> allRefParamCH1 = new ArrayList<>();
  
  /**
   * copies of all LibMethod called in the reference configs of this IP
   */
  private List<LibMethod> libMethodCH1 = new ArrayList<>();
  protected Pdm2pcm pluginPdm2pcm;

  
  /**
   * The IP is cast to Middleware to reach its reference configs, and each called method is stored
   * as the result of newLibMethod. The counts then start at one channel under the NbCHANNEL
   * parameter before the duplication parameters are computed.
   */
  public Pdm2pcmManager(Pdm2pcm pdm2pcm , IP ip) {
    super(ip);
    pluginPdm2pcm= pdm2pcm;
    for (RefParameter refP : ip.getAllRefParameters()) {
      if(refP.getGroup().equals(Pdm2pcmConstants.CHANNEL_REF)) {
        allRefParamCH1.add(refP);
      }
    }
    
    for (Config cfg : ((Middleware) ip).getListOfRefConfigs()) {
      for (LibMethod libMethod: cfg.getALLCalledLibMethod()) {
        libMethodCH1.add(libMethod.newLibMethod());
      }
    }
    setInitialNbDuplicatedTabs(Pdm2pcmConstants.INITIAL_NB_CHANNELS , Pdm2pcmConstants.NB_CHANNELS);
    updateDuplicationParameters(this);
  }
  
  /**
   * For example, with 4 channels the old count becomes 4 and the current count 1, the tabs go from
   * 4 to 1, and then old is set to 1 so both counts agree. getPdm2pcmPanel creates a panel if none
   * exists.
   */
  public void restoreDefault(){
    setOldNbDuplicatedTab(getNbDuplicatedTab());
    setNbDuplicatedTab(Pdm2pcmConstants.INITIAL_NB_CHANNELS);
    updateDuplicationParameters(this);
    pluginPdm2pcm.getPdm2pcmPanel().manageDuplicatedTabs(getOldNbDuplicatedTab(), getNbDuplicatedTab(), this);
    setOldNbDuplicatedTab(Pdm2pcmConstants.INITIAL_NB_CHANNELS);
  }
  
  /**
   * Swaps the counts when they differ, so old 2 and current 5 become current 2 and old 5, and the
   * tabs go from 5 back to 2. Equal counts pass unchanged. NbCHANNEL is then written through the
   * firing setter and the view is rebuilt.
   */
  public void cancel() {
    int oldNb = getOldNbDuplicatedTab();
    int nb = getNbDuplicatedTab();
    if(nb != oldNb) {
      setNbDuplicatedTab(oldNb);
      setOldNbDuplicatedTab(nb);
    }
    updateDuplicationParameters(this);
    pluginPdm2pcm.getPdm2pcmPanel().manageDuplicatedTabs(getOldNbDuplicatedTab(), getNbDuplicatedTab(), this);
    ip.setParameterValue(Pdm2pcmConstants.NB_CHANNELS,String.valueOf(getNbDuplicatedTab()));
    pluginPdm2pcm.getPdm2pcmParametersView().rebuild();
  }

  @Override
  public List<RefParameter> getAllRefParamOriginTab() {    
    return allRefParamCH1;
  }

  @Override
  public List<LibMethod> getAllLibMethodOriginTab() {    
    return libMethodCH1;
  }

  @Override
  public String getTabNameBase() {
    return Pdm2pcmConstants.CHANNEL;
  }

  @Override
  public String getTabNameRef() {
    return Pdm2pcmConstants.CHANNEL_REF;
  }

  @Override
  public String getMethodNameBase() {
    return Pdm2pcmConstants.PDM;
  }

  @Override
  public String getMethodNameref() {
    return Pdm2pcmConstants.PDM_REF;
  }

  @Override
  public String getGroupBaseNameVisible() {
    return "";
  }

  @Override
  public String getGroupNameRef() {
    return "";
  }

  @Override
  public String getDuplicatedTabMode() {
    return Pdm2pcmConstants.PDM2PCM_CHANNEL_MODE;
  }

  @Override
  public String getLatestTab() {
    return Pdm2pcmConstants.LATEST_TAB;
  }

  @Override
  public List<RefParameter> getAllRefParamOriginGroup() {    
    return new ArrayList<RefParameter>();
  }

  @Override
  public List<String> getRefConfigFile() {
    return null;
  }

  @Override
  public String getGroupBaseName() {
    return "";
  }

  @Override
  public String getGroupParamNameBase() {
    return "";
  }

  @Override
  public boolean isRefConfigFileMustBeDuplicated() {
    return false;
  }

  @Override
  public String getDisplayedTabName(String tabName) {
    return tabName;
  }

  @Override
  public String getRefConfig() {
    return "";
  }

  @Override
  public boolean isMethodForZigBeeOrPdmToPcm() {
    return true;
  }

  @Override
  public Integer getInitialNumber() {
    return Pdm2pcmConstants.INITIAL_NB_CHANNELS;
  }

  @Override
  public String getID() {
    return "";
  }

}
