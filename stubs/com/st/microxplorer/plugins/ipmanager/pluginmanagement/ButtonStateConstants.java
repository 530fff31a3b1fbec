package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

/**
 * Stand-in of the host program's interface; the plug-in uses none of its members.
 */
public interface ButtonStateConstants {
}
