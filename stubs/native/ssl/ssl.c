/*
 * Stand-in for libssl, which com.anchorfree.tools.Celper loads through ReLinker before libcelper
 * (the real one is not available here). The libcelper stand-in needs nothing from it, so it only
 * has to load.
 */
int celper_ssl_stand_in_loaded(void) { return 1; }
