package com.anchorfree.filelogger

import javax.inject.Qualifier

/** Marks the tree that writes the user logs (the log file). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserLogs
