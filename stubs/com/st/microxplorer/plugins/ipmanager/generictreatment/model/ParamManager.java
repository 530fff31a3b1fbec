package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.codegenerator.LibMethod;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the host program: the manager of an IP's parameters and of its duplicated tabs.
 */
public abstract class ParamManager {

  /** the managed IP */
  protected IP ip;

  private int nbDuplicatedTab;
  private int oldNbDuplicatedTab;
  private String countParameter;
  private final Map<String, String> savedValues = new HashMap<>();

  /** @param ip the managed IP */
  public ParamManager(IP ip) {
    this.ip = ip;
  }

  /** @return the managed IP */
  public IP getIp() {
    return ip;
  }

  /** @return the number of duplicated tabs */
  public int getNbDuplicatedTab() {
    return nbDuplicatedTab;
  }

  /** @param nb the number of duplicated tabs */
  public void setNbDuplicatedTab(int nb) {
    nbDuplicatedTab = nb;
  }

  /** @return the previous number of duplicated tabs */
  public int getOldNbDuplicatedTab() {
    return oldNbDuplicatedTab;
  }

  /** @param nb the previous number of duplicated tabs */
  public void setOldNbDuplicatedTab(int nb) {
    oldNbDuplicatedTab = nb;
  }

  /** Sets both counts and keeps the name of the parameter that holds the count. */
  public void setInitialNbDuplicatedTabs(int nb, String countParameterName) {
    nbDuplicatedTab = nb;
    oldNbDuplicatedTab = nb;
    countParameter = countParameterName;
  }

  /** Copies the IP's values, for {@link #restoreSavedParameters()}. */
  public void saveParameterToBeThenRestored() {
    savedValues.clear();
    for (RefParameter ref : ip.getAllRefParameters()) {
      savedValues.put(ref.getName(), ip.getParameterValue(ref.getName()));
    }
  }

  /** Puts the copied values back; the previous count becomes the restored one. */
  public void restoreSavedParameters() {
    savedValues.forEach(ip::setParameterValueNoFire);
    setOldNbDuplicatedTab(Integer.parseInt(ip.getParameterValue(countParameter)));
  }

  /** @return the parameters of the reference tab */
  public abstract List<RefParameter> getAllRefParamOriginTab();

  /** @return the library methods of the reference tab */
  public abstract List<LibMethod> getAllLibMethodOriginTab();

  /** @return the base name of the duplicated tabs */
  public abstract String getTabNameBase();

  /** @return the name of the reference tab */
  public abstract String getTabNameRef();

  /** @return the base name of the duplicated methods */
  public abstract String getMethodNameBase();

  /** @return the reference name in the methods */
  public abstract String getMethodNameref();

  /** @return the visible base name of the groups */
  public abstract String getGroupBaseNameVisible();

  /** @return the reference group name */
  public abstract String getGroupNameRef();

  /** @return the mode of the duplicated tabs */
  public abstract String getDuplicatedTabMode();

  /** @return the name of the last tab */
  public abstract String getLatestTab();

  /** @return the parameters of the reference group */
  public abstract List<RefParameter> getAllRefParamOriginGroup();

  /** @return the reference configuration files */
  public abstract List<String> getRefConfigFile();

  /** @return the base name of the groups */
  public abstract String getGroupBaseName();

  /** @return the base name of the group parameters */
  public abstract String getGroupParamNameBase();

  /** @return whether the reference configuration file is duplicated */
  public abstract boolean isRefConfigFileMustBeDuplicated();

  /** @return the name shown for a tab */
  public abstract String getDisplayedTabName(String tabName);

  /** @return the reference configuration */
  public abstract String getRefConfig();

  /** @return whether the methods are duplicated the way of this IP family */
  public abstract boolean isMethodForZigBeeOrPdmToPcm();

  /** @return the initial number of duplicated tabs */
  public abstract Integer getInitialNumber();

  /** @return the identifier of the manager */
  public abstract String getID();
}
