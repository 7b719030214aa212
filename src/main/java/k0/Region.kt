/*
 * Adds extension functions on android.graphics.Region for set operations, rect iteration and point
 * tests. Each set operation copies the receiver (or, for the complement, its bounds) into a new
 * Region and applies a Region.Op to that copy, so the receiver is left unchanged.
 */
package k0

import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator

/**
 * The complement is taken within the bounding box. For rects (0,0,10,10) and (20,0,30,10), the
 * bounds are (0,0,30,10) and the result is (10,0,20,10).
 */
fun Region.not(): Region = Region(bounds).also { it.op(this, Region.Op.DIFFERENCE) }

fun Region.unaryMinus(): Region = Region(bounds).also { it.op(this, Region.Op.DIFFERENCE) }

fun Region.plus(rect: Rect): Region = Region(this).also { it.union(rect) }

fun Region.xor(rect: Rect): Region = Region(this).also { it.op(rect, Region.Op.XOR) }

fun Region.and(rect: Rect): Region = Region(this).also { it.op(rect, Region.Op.INTERSECT) }

fun Region.minus(rect: Rect): Region = Region(this).also { it.op(rect, Region.Op.DIFFERENCE) }

fun Region.minus(region: Region): Region = Region(this).also { it.op(region, Region.Op.DIFFERENCE) }

fun Region.or(rect: Rect): Region = Region(this).also { it.union(rect) }

fun Region.plus(region: Region): Region = Region(this).also { it.op(region, Region.Op.UNION) }

fun Region.or(region: Region): Region = Region(this).also { it.op(region, Region.Op.UNION) }

fun Region.xor(region: Region): Region = Region(this).also { it.op(region, Region.Op.XOR) }

infix fun Region.and(region: Region): Region =
    Region(this).also { it.op(region, Region.Op.INTERSECT) }

inline fun Region.iterator(): Iterator<Rect> {
    return object : Iterator<Rect> {

        private val iterator = RegionIterator(this@iterator)
        private val buffer = Rect()
        /**
         * The first rect is read at construction so hasNext can answer without advancing. The
         * buffer is reused, so next copies it before reading the following rect.
         */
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

inline fun Region.forEach(action: (Rect) -> Unit) {
    val iterator = RegionIterator(this)
    while (true) {
        // A fresh Rect on every step lets action keep the rect it receives without it being
        // overwritten.
        val rect = Rect()
        if (!iterator.next(rect)) {
            return
        }
        action(rect)
    }
}

fun Region.contains(point: Point) = this.contains(point.x, point.y)
