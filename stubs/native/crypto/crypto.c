/*
 * Stand-in for libcrypto, which com.anchorfree.tools.Celper loads through ReLinker first (the real
 * one is not available here). The libcelper stand-in needs nothing from it, so it only has to load.
 */
int celper_crypto_stand_in_loaded(void) { return 1; }
