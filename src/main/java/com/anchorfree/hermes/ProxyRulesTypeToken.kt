/*
 * Subclassing TypeToken keeps the generic type List<Any?>? available to Gson at runtime.
 */
package com.anchorfree.hermes

import com.google.gson.reflect.TypeToken

class ProxyRulesTypeToken : TypeToken<List<Any?>?>()
