/*
 * Ad show failure that uses the given text as its message with no prefix.
 */
package com.anchorfree.architecture.data.exception

class ShowAdException(massage: String) : AdException(massage)
