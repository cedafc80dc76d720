/*
 * Subclass of AvActivity that adds nothing and inherits its behavior.
 */
package com.anchorfree.ultraav.ui

class BlockedActivity : AvActivity()
