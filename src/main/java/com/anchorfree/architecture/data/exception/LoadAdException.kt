/*
 * Ad load failure whose message puts a fixed load label before the given text.
 */
package com.anchorfree.architecture.data.exception

class LoadAdException(massage: String) : AdException("Load ad exception $massage")
