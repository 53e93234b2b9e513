/* Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), not served by any registry: only what this app calls. */
package cn.droidlover.xdroidmvp.imageloader

/** Kotlin calls ILFactory.getLoader(), Java ILFactory.INSTANCE.getLoader(). */
object ILFactory {
    private val loader: ILoader = GlideLoader()

    fun getLoader(): ILoader = loader
}
