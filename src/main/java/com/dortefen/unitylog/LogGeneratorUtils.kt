/*
 * Builds the text lines that a RecycleLog prints. Every line starts with the tag in brackets, and
 * release lines add only the message. Debug and system-log lines add params, the throwable's
 * message, the custom class, the method and the owner, then pass through hooks registered for the
 * log's unique key. Any failure while formatting yields an empty string instead of propagating.
 */
package com.dortefen.unitylog

internal object LogGeneratorUtils {

    private fun StringBuilder.makeTagBuilder(recycleLog: RecycleLog): StringBuilder {
        return append("[${recycleLog.tag}]")
    }

    fun makeTag(recycleLog: RecycleLog): String {
        return StringBuilder().makeTagBuilder(recycleLog).toString()
    }

    /**
     * The try also covers debugParamsText, which is evaluated as an argument before
     * makeFullMessage's own try and does not catch exceptions thrown by the caller's lambda.
     */
    fun makeDebugMessage(recycleLog: RecycleLog): String {
        return try {
            StringBuilder().makeTagBuilder(recycleLog).makeFullMessage(recycleLog, recycleLog.debugParamsText())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * No try is needed here: wLogParamsText catches its own lambda failures and makeFullMessage
     * catches the rest.
     */
    fun makeWLogMessage(recycleLog: RecycleLog): String {
        return StringBuilder().makeTagBuilder(recycleLog).makeFullMessage(recycleLog, recycleLog.wLogParamsText())
    }

    fun makeReleaseMessage(recycleLog: RecycleLog): String {
        return try {
            StringBuilder().makeTagBuilder(recycleLog).append(" msg{\"${recycleLog.message}\"}").toString()
        } catch (e: Exception) {
          return ""
        }

    }

    /**
     * Example: tag net, message ok, params a=1, and no throwable, class, method or owner yields
     * [net] msg{"ok"}, params{"a=1"}, throwable{"null"}, because a null throwable message is
     * rendered as the word null.
     */
    private fun StringBuilder.makeFullMessage(
            recycleLog: RecycleLog,
            params: String?
    ): String {
        return try {
            val builder = this

            builder.append(" msg{\"${recycleLog.message}\"}, ")

            if (params.isNullOrEmpty().not()) {
                builder.append("params{\"$params\"}, ")
            }

            builder.append("throwable{\"${recycleLog.throwable()?.message}\"},")

            val className = recycleLog.className
            if (!className.isNullOrBlank()) {
                builder.append("Customize Class = $className,")
            }
            val method = recycleLog.method
            if (method.isNotBlank()) {
                builder.append("Customize method = $method,")
            }
            val lowOwner = recycleLog.lowOwner
            if (lowOwner != null) {
                builder.append(lowOwner.toString())
            }
            if (builder.endsWith(", ")) {
                builder.delete(builder.length - 2, builder.length)
            }
            var logStr = builder.toString()

            //hook
            for ((key, value) in UnityLogSDK.getHooks()) {
                // Hooks chain: each logHooks function receives the previous function's output,
                // then tag hooks run only where their tag equals this log's tag.
                if (recycleLog.uniqueKey == key) {
                    value.logHooks.forEach {
                        logStr = it(logStr).toString()
                    }
                    value.tagLogHooks.forEach { (tag, hook) ->
                        run {
                            if (recycleLog.tag == tag) {
                                logStr = hook(logStr).toString()
                            }
                        }
                    }
                }
            }
            logStr
        } catch (e: Exception) {
            return ""
        }

    }

}
