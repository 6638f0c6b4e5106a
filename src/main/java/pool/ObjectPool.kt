/*
 * Implements a fixed-capacity last-in-first-out stack of object references that is also a Play
 * services Task continuation. The Int constructor creates the slot array used by pop and push,
 * which cast items to Array, while then casts items to B6. Each instance therefore works in only
 * one role, chosen by its constructor. In the B6 form, size holds the number given at construction
 * rather than a count of pooled objects.
 */
package pool

import com.google.android.gms.internal.ads.B6
import com.google.android.gms.internal.ads.G6
import com.google.android.gms.internal.ads.pK
import com.google.android.gms.internal.ads.qK
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

// Holds either the pooled array or the ads payload, depending on the constructor used.
public class ObjectPool: Continuation<Any?, Any?>
{
    val items: Cloneable
    var size: Int

    public constructor(items: B6, size: Int)
    {
        this.items = items
        this.size = size
    }

    public constructor(maxSize: Int)
    {
        // Zero or a negative size fails here with IllegalArgumentException.
        require(maxSize > 0)  { "The max pool size must be > 0" }
        this.items = arrayOfNulls<Any?>(maxSize)
        this.size = 0
    }

    /**
     * Returns the most recently pushed object or null when empty; with size 3 it returns items[2],
     * clears that slot so the array keeps no reference, and leaves size 2.
     */
    fun pop(): Any?
    {
        if (size > 0)
        {
            val size = size
            val items = items as Array<Any?>
            val check = items[(size - 1)] as Any
            val result = check
            items[size - 1] = null
            this.size--
            return result
        }
        return null
    }


    fun push(instance: Any): Boolean
    {
        val items = items as Array<Any?>
        var index = -1
        // Only the filled slots 0 until size are scanned, by identity, so equal but distinct
        // objects are both accepted.
        for (i in 0 until size)
        {
            if (items[i] === instance)
            {
                index = i
                break
            }
        }

        // Pushing the same reference twice throws IllegalStateException instead of returning
        // false.
        check(index == -1) { "Already in the pool!" }

        val size = size
        if (size < items.size)
        {
            items[size] = instance
            this.size = (size + 1)
            return true
        }
        else
        {
            // When full, the instance is not stored and the caller keeps ownership of it.
            return false
        }
    }

    override fun then(task: Task<Any?>): Boolean
    {
        var partial: pK? = null
        // Returns true only when task.isSuccessful holds. The current size is passed on through c before
        // a() runs.
        if (task.isSuccessful)
        {
            partial = pK(task.result as qK, (
                    (items as B6)
                        .i() as G6).i())
            partial.c = size
            partial.a()
        }

        return partial != null
    }
}
