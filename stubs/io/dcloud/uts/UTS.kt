// Stand-in for the uni-app runtime's UTS library (io.dcloud.uts), which no registry serves:
// only the members that the ttWechatWork plugin calls, plus the handles that a host needs.
package io.dcloud.uts

import android.app.Activity
import java.io.File

open class UTSObject

open class UTSJSONObject : UTSObject()

/** A JS callback as the plugin receives it. */
fun interface UTSCallback {
    fun invoke(result: Any?)
}

annotation class JsonNotNull

fun <T> _uA(vararg items: T): MutableList<T> = items.toMutableList()

/** A map built from [key, value] pairs. */
open class Map<K, V>(entries: List<List<Any?>>) : LinkedHashMap<K, V>() {
    init {
        @Suppress("UNCHECKED_CAST")
        for (entry in entries) put(entry[0] as K, entry[1] as V)
    }
}

/** Keeps the class instances handed to the JS side; a handle is the instance's index. */
object UTSBridge {
    private val instances = ArrayList<Any>()

    fun registerJavaScriptClassInstance(instance: Any): Int {
        instances.add(instance)
        return instances.size - 1
    }

    fun getJavaScriptClassInstance(handle: Int): Any = instances[handle]
}

object UTSAndroid {
    private var uniActivity: Activity? = null

    /** The host hands in the activity that the runtime runs in. */
    fun setUniActivity(activity: Activity?) {
        uniActivity = activity
    }

    fun getUniActivity(): Activity? = uniActivity

    /** An absolute path stays as it is; an app path is resolved under the app's files folder. */
    fun convert2AbsFullPath(path: String): String =
        if (path.startsWith("/")) path else File(uniActivity!!.filesDir, path).absolutePath
}
