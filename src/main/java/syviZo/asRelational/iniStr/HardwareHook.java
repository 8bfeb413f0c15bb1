/*
 * Declares a native entry point that takes a library string and returns an int.
 */
package syviZo.asRelational.iniStr;

public class HardwareHook {
  public native static int ovHardwareHook(String lib);
}
