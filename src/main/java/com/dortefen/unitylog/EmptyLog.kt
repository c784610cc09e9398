/*
 * Implements IUnityLog as a singleton that does nothing. Both message overloads discard their
 * input, and each builder-style method returns this same object without reading its argument or
 * invoking any lambda passed in. Callers can therefore chain calls on it as on a working logger
 * while nothing is recorded.
 */
package com.dortefen.unitylog

object EmptyLog : IUnityLog {
    override fun message() {

    }

    override fun message(message: String?) {

    }

    override fun onDebug(params: (() -> String)?): IUnityLog {
        return this
    }


    override fun throwable(throwable: (() -> Throwable?)?): IUnityLog {
        return this
    }

    override fun tag(tag: String?): IUnityLog {
        return this
    }

    override fun onWLog(params: (() -> String)?): IUnityLog {
        return this
    }

    override fun setWLogPriority(priority: Int): IUnityLog {
        return this
    }

    override fun setClass(cls: Class<*>?): IUnityLog {
        return this
    }

    override fun setMethod(method: String): IUnityLog {
        return this
    }

    override fun onRelease(): IUnityLog {
        return this
    }

    override fun setLogOwner(logOwner: LogOwner?): IUnityLog {
        return this
    }
}
