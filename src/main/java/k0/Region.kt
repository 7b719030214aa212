@file:JvmName("q_2")

package k0

import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator

/**
 * Complement within the bounding box: start from the bounds rectangle and subtract this region,
 * leaving the gaps inside it. An empty region has empty bounds, so the result is empty.
 */
fun Region.c(): Region = Region(bounds).also { it.op(this, Region.Op.DIFFERENCE) }

fun Region.b(): Region = Region(bounds).also { it.op(this, Region.Op.DIFFERENCE) }

/**
 * Each helper copies the receiver first, so the receiver is never changed.
 */
fun Region.d(rect: Rect): Region = Region(this).also { it.union(rect) }

fun Region.e(rect: Rect): Region = Region(this).also { it.op(rect, Region.Op.XOR) }

fun Region.a(rect: Rect): Region = Region(this).also { it.op(rect, Region.Op.INTERSECT) }

fun Region.b(rect: Rect): Region = Region(this).also { it.op(rect, Region.Op.DIFFERENCE) }

fun Region.b(region: Region): Region = Region(this).also { it.op(region, Region.Op.DIFFERENCE) }

fun Region.c(rect: Rect): Region = Region(this).also { it.union(rect) }

fun Region.d(region: Region): Region = Region(this).also { it.op(region, Region.Op.UNION) }

fun Region.c(region: Region): Region = Region(this).also { it.op(region, Region.Op.UNION) }

fun Region.e(region: Region): Region = Region(this).also { it.op(region, Region.Op.XOR) }

infix fun Region.a(region: Region): Region =
    Region(this).also { it.op(region, Region.Op.INTERSECT) }

/**
 * Reads one rect ahead: hasCurrent records whether RegionIterator filled the buffer. next()
 * returns a copy because the buffer is reused.
 */
inline fun Region.a(): Iterator<Rect> {
    return object : Iterator<Rect> {

        private val iterator = RegionIterator(this@a)
        private val buffer = Rect()
        private var hasCurrent = iterator.next(buffer)


        override fun hasNext() = hasCurrent

        override fun next(): Rect {
            if (hasCurrent) {
                val rect = Rect(buffer)
                hasCurrent = iterator.next(buffer)
                return rect
            } else {
                throw IndexOutOfBoundsException()
            }
        }
    }
}

inline fun Region.a(action: (Rect) -> Unit) {
    val iterator = RegionIterator(this)
    while (true) {
        // A fresh Rect each step, so the action may keep the rect it receives.
        val rect = Rect()
        if (!iterator.next(rect)) {
            return
        }
        action(rect)
    }
}

fun Region.a(point: Point) = this.contains(point.x, point.y)
