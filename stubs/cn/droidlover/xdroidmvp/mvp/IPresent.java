/* Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), not served by any registry: only what this app calls. */
package cn.droidlover.xdroidmvp.mvp;

/** Marker for a screen's presenter. */
public interface IPresent {
}
