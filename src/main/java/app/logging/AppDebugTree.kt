/*
 * Adds nothing to the buffered debug tree it extends.
 */
package app.logging

import app.rx.Schedulers2

class AppDebugTree constructor(
    appSchedulers: Schedulers2
) : BufferedLogTree(appSchedulers)
