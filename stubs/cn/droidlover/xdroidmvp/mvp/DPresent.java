/* Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), not served by any registry: only what this app calls. */
package cn.droidlover.xdroidmvp.mvp;

/** A presenter that does nothing, for screens without one. */
public class DPresent implements IPresent {
}
