package com.st.microxplorer.util;

/**
 * Stand-in of the host program's interface; the plug-in uses none of its members.
 */
public interface GuiChangeEvents {
}
