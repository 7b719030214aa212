/*
 * Wraps android.util.Log in companion functions that pass a tag and message through only while a
 * shared enabled flag is true. The flag starts true and lives in the companion, so one switch
 * mutes every level for the whole process. setLoggingEnabled can change it at any time, and init
 * has an empty body, so there is no required call order.
 */
package app.util

import android.util.Log

/**
 * 日志工具类
 * 提供 verbose / debug / info / warn / error 五个级别的日志输出
 */
class AppLog {

    companion object {

        /** 是否启用日志输出 */
        private var enabled = true

        /**
         * 设置是否启用日志输出
         * @param value true-启用，false-关闭
         */
        fun setLoggingEnabled(value: Boolean) {
            enabled = value
        }

        /**
         * 获取日志输出状态
         * @return true-已启用，false-已关闭
         */
        fun isLoggingEnabled(): Boolean {
            return enabled
        }

        @JvmStatic
        fun init() {
        }

        /**
         * verbose 级别日志
         */
        @JvmStatic
        fun verbose(tag: String, message: String) {
            // The flag is checked on every call, so a message logged while disabled is dropped,
            // not buffered for later.
            if (enabled) {
                Log.v(tag, message)
            }
        }

        /**
         * debug 级别日志
         */
        @JvmStatic
        fun debug(tag: String, message: String) {
            if (enabled) {
                Log.d(tag, message)
            }
        }

        /**
         * info 级别日志
         */
        @JvmStatic
        fun info(tag: String, message: String) {
            if (enabled) {
                Log.i(tag, message)
            }
        }

        /**
         * warn 级别日志
         */
        @JvmStatic
        fun warn(tag: String, message: String) {
            if (enabled) {
                Log.w(tag, message)
            }
        }

        /**
         * error 级别日志
         */
        @JvmStatic
        fun error(tag: String, message: String) {
            if (enabled) {
                Log.e(tag, message)
            }
        }
    }
}
