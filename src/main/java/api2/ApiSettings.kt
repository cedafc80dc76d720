package api2

/**
 * The transport the API service posts its calls through: the protobuf layer built by
 * EliteApiModule.protobufLayer over the OkHttp network layer and the AES cipher.
 */
class ApiSettings(val protobufLayer: ProtobufLayer)
