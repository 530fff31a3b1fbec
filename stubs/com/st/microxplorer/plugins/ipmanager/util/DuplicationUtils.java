package com.st.microxplorer.plugins.ipmanager.util;

import com.st.microxplorer.codegenerator.LibMethod;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;

/**
 * Stand-in of the host program: duplicates the parameters and library methods of a reference tab.
 */
public interface DuplicationUtils {

  /**
   * Makes the IP match the manager's count: drops the copies made for earlier counts, then copies the
   * reference tab's parameters and methods for each tab from 2 to the count.
   * @param manager the manager of the IP
   */
  default void updateDuplicationParameters(ParamManager manager) {
    IP ip = manager.getIp();
    String tabBase = manager.getTabNameBase();
    ip.getAllRefParameters().removeIf(ref -> ref.getGroup().startsWith(tabBase) && !ref.getGroup().equals(manager.getTabNameRef()));
    ip.getDuplicatedLibMethods().clear();
    for (int i = 2; i <= manager.getNbDuplicatedTab(); i++) {
      String methodName = manager.getMethodNameBase() + i;
      for (RefParameter ref : manager.getAllRefParamOriginTab()) {
        ip.getAllRefParameters().add(new RefParameter(ref.getName().replace(manager.getMethodNameref(), methodName),
            tabBase + i, ref.getMin(), ref.getMax(), ref.getDefaultValue()));
      }
      for (LibMethod method : manager.getAllLibMethodOriginTab()) {
        LibMethod copy = method.newLibMethod();
        copy.setName(method.getName().replace(manager.getMethodNameref(), methodName));
        ip.getDuplicatedLibMethods().add(copy);
      }
    }
  }
}
