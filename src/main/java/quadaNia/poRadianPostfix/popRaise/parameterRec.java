/*
 * Declares one native static method, with no arguments or result, resolved through JNI.
 */
package quadaNia.poRadianPostfix.popRaise;

public class parameterRec 
{
    public static native void optionOverrideRais();
}
