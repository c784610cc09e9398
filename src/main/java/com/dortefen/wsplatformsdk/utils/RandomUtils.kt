/*
 * Produces 16-character random strings, each character drawn with equal chance from a fixed
 * 71-character alphabet of digits, both letter cases and a few symbols, which is built once in the
 * companion init.
 */
package com.dortefen.wsplatformsdk.utils

class RandomUtils {

    companion object {

        private val dictChars: List<Char>

        init {
            val list = ArrayList<Char>()
            val array = "0123456789#@|*%zxcvbnmasdfghjklqwertyuiop=+&-ZXCVBNMASDFGHJKLQWERTYUIOP"
            for (i in 0 until array.length) {
                list.add(array[i])
            }
            dictChars = list
        }

        fun generate(): String {
            val sb = StringBuilder()
            for(i in 1..16){
                sb.append(dictChars.random())
            }
          return sb.toString()
        }
    }
}
