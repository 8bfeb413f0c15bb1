/*
 * Declares an empty class with no fields or behaviour.
 */
package syviZo.asRelational.iniStr;

class Placeholder {
}
