package com.st.microxplorer.codegenerator;

/**
 * Stand-in of the host program: a library method that the generated code calls.
 */
public class LibMethod {

  private String name;

  /** @param name the call */
  public LibMethod(String name) {
    this.name = name;
  }

  /** @return the call */
  public String getName() {
    return name;
  }

  /** @param name the call */
  public void setName(String name) {
    this.name = name;
  }

  /** @return a copy of this method */
  public LibMethod newLibMethod() {
    return new LibMethod(name);
  }
}
