/*
 * An image preview callback that accepts a URL list and an index and ignores both.
 */
package app.weldelia.ui

/** 空操作的图片预览回调 */
internal class NoOpListConsumer : Function2<List<String>, Int, Unit> {
    override fun invoke(p1: List<String>, p2: Int) { }
}
