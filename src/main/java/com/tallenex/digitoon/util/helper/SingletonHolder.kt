package com.tallenex.digitoon.util.helper

/**
 * A utility for creating Singletons, providing a convenient, thread-safe instantiation point.
 * Use this to create a singleton instance of a class.  This abstracts the double-check locking
 * pattern to ensure we never create more than one instance.
 * Usage:
 *  class MyClass private constructor(private val context: Context) {
 *      companion object : SingletonHolder<MyClass, Context>(::MyClass)
 *  }
 *  MyClass.getInstance(anyContext)
 */

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // Fast path without locking; the field is volatile so a published instance is seen fully
        // built.
        val i = instance
        if (i != null) {
            return i
        }

        // The second check under the lock stops two threads racing past the fast path from both
        // creating an instance.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator releases whatever it captured; it is never needed again
                // once the instance is set.
                creator = null
                created
            }
        }
    }
}
