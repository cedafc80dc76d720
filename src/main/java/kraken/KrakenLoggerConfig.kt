package kraken

/**
 * The backend client's logging setup, resolved by LoggingInitializer before any tree is planted.
 * The client logs through Timber, so there is nothing more to set.
 */
class KrakenLoggerConfig
