/*
 * Reaches the face-verification class AliFaceArouse only by reflection, loading it either with
 * Class.forName or through ClassUtil.getPluginClass, and offers init, meta-info and verify entry
 * points that call the Class.forName variants. Verification stores the caller's AliFaceCallback in
 * the shared field allDynamicDataCallback. It then hands AliFaceArouse a java.lang.reflect.Proxy
 * of AliFaceCallBack, whose handler AliFaceHandle forwards each call to that field. getApkPlugin
 * chooses the plugin package description for the device ABI. aliDynamic puts a listener into
 * DynamicEvenbus so that DynamicMiddleActivity can report its results back to the caller.
 */
package com.dortefen.certify.logic.dynamic

import android.content.Context
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.pluginloader.bean.ApkPlugin
import com.dortefen.certify.util.ClassUtil
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Reflection bridge to com.dortefen.certify.aliface.AliFaceArouse. Every call builds a fresh instance
 * through getConstructor(), which finds only a public no-arg constructor, so that class must keep
 * one.
 */
object DynamicAliFaceDispose {
    /**
     * Each verify call writes this field and AliFaceHandle reads it on every proxy call. Because
     * it is one slot, a later verify call replaces the earlier callback, and only the most recent
     * caller receives results.
     */
    private var allDynamicDataCallback: AliFaceCallback? = null
    /**
     * Loads the class by name from the app's own class loader. Any of the four caught reflection
     * errors is printed and then swallowed, so the caller gets no sign that initialisation failed.
     */
    private fun getAliFaceInit(context: Context) {
        try {
            val `object`: Any
            val clazz =
                Class.forName("com.dortefen.certify.aliface.AliFaceArouse")
            `object` =
                clazz.getConstructor().newInstance() //调用空参的构造函数,默认是公开的

            val aliFaceInitMethod =
                clazz.getMethod("aliFaceInit", Context::class.java)
            aliFaceInitMethod.invoke(
                `object`,
                context
            )
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * 动态化初始化
     * @param context
     */
    private fun getAliFaceInitDynamic(context: Context) {
        try {
            val `object`: Any
            // Same steps as getAliFaceInit, except that the class is obtained through
            // ClassUtil.getPluginClass instead of Class.forName.
            val clazz = ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceArouse")
            `object` =
                clazz.getConstructor().newInstance() //调用空参的构造函数,默认是公开的

            val aliFaceInitMethod =
                clazz.getMethod("aliFaceInit", Context::class.java)
            aliFaceInitMethod.invoke(
                `object`,
                context
            )
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取metaInfos
     */
    private fun getAliFaceMetaInfos(context: Context?): String {
        try {
            val `object`: Any
            val clazz =
                Class.forName("com.dortefen.certify.aliface.AliFaceArouse")
            `object` =
                clazz.getConstructor().newInstance() //调用空参的构造函数,默认是公开的

            val aliFaceInitMethod =
                clazz.getMethod("aliFaceMetaInfos", Context::class.java)
            // The cast needs a non-null String result from aliFaceMetaInfos, and none of the catch
            // blocks below handles a failed cast.
            return aliFaceInitMethod.invoke(`object`, context) as String
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after one of the four caught reflection errors, so an empty string means
        // the lookup or the invocation failed.
        return ""
    }

    /**
     * 获取metaInfos
     */
    private fun getAliFaceMetaInfosDynamic(context: Context?): String {
        try {
            val `object`: Any
            // Plugin-loader twin of getAliFaceMetaInfos, which also returns an empty string when a
            // caught error occurs.
            val clazz = ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceArouse")
            `object` =
                clazz.getConstructor().newInstance() //调用空参的构造函数,默认是公开的

            val aliFaceInitMethod =
                clazz.getMethod("aliFaceMetaInfos", Context::class.java)
            return aliFaceInitMethod.invoke(`object`, context) as String
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getAliFaceVerify(
        context: Context,
        aliFaceToken: String,
        dynamicDataCallback: AliFaceCallback
    ) {
        // Stored before any reflection so that AliFaceHandle can already forward results if
        // aliFaceVerify calls back synchronously inside invoke.
        allDynamicDataCallback = dynamicDataCallback
        // The handler keeps no state of its own and reads the shared field on each call.
        val aliFaceHandle = AliFaceHandle()
        try {
            // 创建类对象方式:1. 表达式,2. 这个类的名字.class,3. Class.forName(全部限定命名)
            val `object`: Any
            val clazz =
                Class.forName("com.dortefen.certify.aliface.AliFaceArouse")
            `object` =
                clazz.getConstructor().newInstance() //调用空参的构造函数,默认是公开的
            val callClazz =
                Class.forName("com.dortefen.certify.aliface.AliFaceCallBack")
            // The interface was resolved by Class.forName from this class's loader, and that same
            // loader is given to newProxyInstance; the proxy needs the interface to be visible
            // from the loader it is given.
            val newProxyInstance = Proxy.newProxyInstance(
                DynamicAliFaceDispose::class.java.classLoader,
                arrayOf(callClazz),
                aliFaceHandle
            )
            // getMethod matches the parameter types exactly, so aliFaceVerify must be public and
            // declared as (Context, String, AliFaceCallBack).
            val method = clazz.getMethod(
                "aliFaceVerify",
                Context::class.java,
                String::class.java,
                callClazz
            )
            // An exception thrown inside aliFaceVerify arrives wrapped in
            // InvocationTargetException and is printed. Every failure here is also reported to
            // the callback.
            method.invoke(`object`, context, aliFaceToken, newProxyInstance)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            // Code -126 is used for every reflection failure, with the exception text as the
            // message.
            dynamicDataCallback.aliFaceData(-126, e.toString())
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            dynamicDataCallback.aliFaceData(-126, e.toString())
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            dynamicDataCallback.aliFaceData(-126, e.toString())
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            // targetException is the exception thrown inside aliFaceVerify itself; the wrapper is
            // reported when it is null.
            dynamicDataCallback.aliFaceData(-126, (e.targetException ?: e).toString())
        }
    }

    private fun getAliFaceVerifyDynamic(
        context: Context,
        aliFaceToken: String,
        dynamicDataCallback: AliFaceCallback
    ) {
        allDynamicDataCallback = dynamicDataCallback
        val aliFaceHandle = AliFaceHandle()
        try {
            // 创建类对象方式:1. 表达式,2. 这个类的名字.class,3. Class.forName(全部限定命名)
            val `object`: Any
            val clazz = ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceArouse")
            `object` =
                clazz.getConstructor().newInstance() //调用空参的构造函数,默认是公开的
            val callClazz = ClassUtil.getPluginClass("com.dortefen.certify.aliface.AliFaceCallBack")
            // The proxy uses the interface's own class loader, since an interface loaded from the
            // plugin does not have to be visible from this object's loader.
            val newProxyInstance = Proxy.newProxyInstance(
                callClazz.classLoader,
                arrayOf(callClazz),
                aliFaceHandle
            )
            val method = clazz.getMethod(
                "aliFaceVerify",
                Context::class.java,
                String::class.java,
                callClazz
            )
            method.invoke(`object`, context, aliFaceToken, newProxyInstance)
        } catch (e: ClassNotFoundException) {
            // Failures in this variant are only printed and do not reach dynamicDataCallback.
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the description that matches CertifyApp's mABIS value. Any other value, null
     * included, yields null; DynamicMiddleActivity calls this only for the two ABIs listed.
     */
    fun getApkPlugin(): ApkPlugin? {
        var apkPlugin: ApkPlugin? = null
        var ABI: String? = CertifyApp.getInstance().mABIS
        when (ABI) {
            "armeabi-v7a" -> {
                // The two branches differ only in the ABI, the package location and the last
                // argument.
                apkPlugin = ApkPlugin(
                    "AliFace",
                    "1.22",
                    ABI,
                    "https://plugins.example/cutpackage/aliface-armeabi-v7a-release-unsigned-1723521668725.apk",
                    "1559ce3605b8c33b585afc4cd34f4bba"
                )
            }
            "arm64-v8a" -> {
                apkPlugin = ApkPlugin(
                    "AliFace",
                    "1.22",
                    ABI,
                    "https://plugins.example/cutpackage/aliface-arm64-v8a-release-unsigned-1723521670557.apk",
                    "3447afb5fe5353158884bb0d32345d39"
                )
            }
        }
        return apkPlugin
    }

    class AliFaceHandle : InvocationHandler {
        /**
         * The method is never checked, so any call on the proxy counts as a result. For example,
         * args (0, "ok") become aliFaceData(0, "ok"), three arguments give -126, and a no-argument
         * call, whose args are null, gives -125. args[0] must be an Int and args[1] a String, or
         * the cast throws.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?): Any? {
            // When no callback has been registered, the call is dropped silently.
            if (allDynamicDataCallback != null) {
                if (args != null) {
                    if (args.size == 2) {
                        allDynamicDataCallback!!.aliFaceData(args[0] as Int, args[1] as String)
                    } else {
                        allDynamicDataCallback!!.aliFaceData(-126, "参数出错")
                    }
                } else {
                    allDynamicDataCallback!!.aliFaceData(-125, "参数出错")
                }
            }
            return null
        }
    }

    /**
     * 阿里云动态化调用
     * @param context
     */
    fun aliDynamic(context: Context, dynamicDataCallback: DynamicDataCallback?) {
        // Reports code 0 at once, then registers a listener through which later activity results
        // reach the caller; the type argument is dropped there.
        if (dynamicDataCallback != null) {
            dynamicDataCallback.dynamic(0, "非动态化")
        }
        // Replaces any previous listener, so only the last caller of aliDynamic hears results from
        // DynamicMiddleActivity.
        DynamicEvenbus.DynamicDataCallback = object :
            ActivityDynamicDataCallback {
            override fun dynamicData(type: String?, code: Int, message: String?) {
                if (dynamicDataCallback != null) {
                    dynamicDataCallback.dynamic(code, message)
                }
            }
        }
    }

    /**
     * 阿里云动态化初始化
     * @param context
     */
    fun aliFaceInitDynamic(context: Context) {
        // The public entry points delegate to the Class.forName variants, not to the ClassUtil
        // ones.
        getAliFaceInit(context)
    }


    /**
     * 阿里云获取MataInfos
     * @param context
     */
    fun aliFaceMetaInfos(context: Context): String {
        return getAliFaceMetaInfos(context)
    }

    /**
     * 阿里云动态化调用
     * @param context
     * @param certifyId
     * @param dynamicDataCallback
     */
    fun aliFaceVerify(
        context: Context,
        certifyId: String,
        dynamicDataCallback: AliFaceCallback
    ) {
        // certifyId is passed on as the aliFaceToken argument.
        getAliFaceVerify(context, certifyId, dynamicDataCallback)
    }
}
