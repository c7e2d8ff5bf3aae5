// Stand-in for the smithy-kotlin runtime: error details of a response and how they reach an exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** The error code and message that an error response names. */
public data class ErrorDetails(val code: String?, val message: String?)

/** The same response with [payload], already read, as its body. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

/** Puts the response, and the code of [errorDetails], into a service exception's metadata. */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse] = response
    errorDetails?.code?.let { exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode] = it }
}
