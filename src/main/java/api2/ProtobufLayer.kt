package api2

/** The protobuf transport under the name the service and its module use. */
typealias ProtobufLayer = ApiClient
