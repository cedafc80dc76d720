/*
 * Ad prepare failure whose message puts a fixed prepare label before the given text.
 */
package com.anchorfree.architecture.data.exception

class PrepareAdException(massage: String) : AdException("Prepare ad exception $massage")
