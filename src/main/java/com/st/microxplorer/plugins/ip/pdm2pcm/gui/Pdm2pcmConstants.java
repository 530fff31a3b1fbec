package com.st.microxplorer.plugins.ip.pdm2pcm.gui;

public class Pdm2pcmConstants {

  /**
   * the number of duplicated tabs that must be created at Pdm2pcm plugin initialization
   */
  static final int INITIAL_NB_CHANNELS =1;
    
  /**
   * ipName 
   */
  public static final String PLUGIN = "PDM2PCM";
  
  /**
   * NbChannel parameter name 
   */
  public static final String NB_CHANNELS ="NbCHANNEL";
  
  /**
   * group duplication tab reference for this IP
   */
  public static final String CHANNEL_REF ="CHANNEL1";
  
  /**
   * group and methods duplication base name for this IP
   */
  public static final String CHANNEL ="CHANNEL";
  
  
  /**
   * method duplication reference
   */
  public static final String PDM_REF ="PDM1";
  
  /**
   * method duplication base name
   */
  public static final String PDM ="PDM";
   
  
  /**
   * channel mode of Pdm2pcm
   */
  public static final String PDM2PCM_CHANNEL_MODE = "PDM2PCM_Channel";
  
  /**
   * latest tab that must be displayed
   */
  public static final String LATEST_TAB ="User Constants";

  

  
  /**
   * hidden constructor 
   */
  private Pdm2pcmConstants() {
    // Throwing keeps the class from being instantiated, even by reflection.
    throw new IllegalStateException(Pdm2pcmConstants.class.getSimpleName() + " class");
  }

}
