/*
 * Bundles two ControlSurface instances and one ControlButton, all built with the ControlHost the
 * group keeps.
 */
package syviZo.asRelational.iniStr;

class ControlGroup {

    final                    ControlHost context;
    public ControlSurface         cuteSurface;
    public ControlSurface         virtualMargin;
    public ControlButton button;

    ControlGroup(ControlHost context) {
        this.context = context;
        cuteSurface = new ControlSurface(context);
        virtualMargin = new ControlSurface(context);
        button = new ControlButton(context);
    }
}
