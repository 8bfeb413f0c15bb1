/*
 * Wraps two reflection lookups so callers get a value or null instead of checked exceptions. Each
 * failure is logged and swallowed, so a null result cannot be told apart from a field or method
 * that really yields null.
 */
package syviZo.asRelational.iniStr;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import quadaNia.concFaDisk.text.StringDecoder;

public class ReflectUtil {
  public static <T> T getStaticField(final Class cls, final String fieldname) {
    try {
      Field field = cls.getDeclaredField(fieldname);
      // Passing null as the receiver reads a static field; getDeclaredField sees only fields
      // declared on cls itself, not inherited ones.
      return (T) field.get(null);
    } catch (NoSuchFieldException ex) {
      Log.e(StringDecoder.decode("") , StringDecoder.decode("") + fieldname + StringDecoder.decode("") + cls.getName());
    } catch (IllegalAccessException ex) {
      Log.e(StringDecoder.decode("") , fieldname + StringDecoder.decode(""));
    } catch (IllegalArgumentException ex) {
      Log.e(StringDecoder.decode("") , StringDecoder.decode("") + fieldname);
    } catch (Exception ex) {
      Log.e(StringDecoder.decode("") , StringDecoder.decode("") + fieldname);
    }
    return null;
  }

  public static <T> T invokeMethod(Object obj, String methodname, final Class params[], final Object args[]) {
    Class cls = obj.getClass();
    try {
      Method method = cls.getMethod(methodname, params);
      // getMethod finds only public methods, inherited ones included. An exception thrown inside
      // the method arrives as InvocationTargetException and is logged, and a void method also
      // returns null.
      return (T) method.invoke(obj, args);
    } catch (NoSuchMethodException ex) {
      Log.e(StringDecoder.decode("") , StringDecoder.decode("") + methodname + StringDecoder.decode("") + cls.getName());
    } catch (IllegalAccessException ex) {
      Log.e(StringDecoder.decode("") , methodname + StringDecoder.decode(""));
    } catch (IllegalArgumentException ex) {
      Log.e(StringDecoder.decode("") , StringDecoder.decode("") + methodname);
    } catch (InvocationTargetException ex) {
      Log.e(StringDecoder.decode("") , StringDecoder.decode("") + methodname);
    }
    return null;
  }
}
