// Stand-in for the smithy-kotlin runtime: DSL marker, exception types and their error metadata.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

@DslMarker
public annotation class SdkDsl

public open class ErrorMetadata {
    public val attributes: MutableAttributes = MutableAttributes()
}

/** Metadata a service error carries: its code, type and the response it came in. */
public open class ServiceErrorMetadata : ErrorMetadata() {
    public val errorCode: String? get() = attributes.getOrNull(ErrorCode)
    public val errorType: ServiceException.ErrorType get() = attributes.getOrNull(ErrorType) ?: ServiceException.ErrorType.Unknown
    public val protocolResponse: Any? get() = attributes.getOrNull(ProtocolResponse)

    public companion object {
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
    }
}

public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()

    public enum class ErrorType { Client, Server, Unknown }
}

public open class ClientException(message: String?) : RuntimeException(message)
