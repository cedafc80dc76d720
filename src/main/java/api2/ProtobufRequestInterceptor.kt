package api2

/**
 * Runs before each protobuf request is encrypted and sent, on every attempt.
 */
interface ProtobufRequestInterceptor {
    fun modifyRequest()
}
