/*
 * Turns a failed GetFunction HTTP call into a thrown exception, and reads a successful JSON body
 * into a GetFunctionResponse builder. throwGetFunctionError parses the restJson1 error envelope.
 * It hands four known error codes to their own deserializers and uses a generic LambdaException
 * for anything else, so every path ends in a throw. deserializeGetFunctionOperationBody walks the
 * top-level JSON object one field at a time. It fills the caller's builder in place, passes nested
 * structures to document deserializers and builds the Tags map inline.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared as returning Nothing because every branch throws, so callers can treat a call to it as
 * the end of their control flow.
 */
internal fun throwGetFunctionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the payload-wrapped response, so the per-code deserializers and the
    // metadata helper receive the already-read body together with the call.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }
    // Codes outside these four branches fall through to the generic exception below; for example,
    // a code of "SomeOtherException" yields a plain LambdaException carrying the envelope's
    // message.
    when (errorDetails.code) {
        "ServiceException" -> {
            val baseException = ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
        "InvalidParameterValueException" -> {
            val baseException = InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
        "TooManyRequestsException" -> {
            val baseException = TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
        "ResourceNotFoundException" -> {
            val baseException = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
    }
    // This is the fallback for unmatched codes; it uses only the envelope message, with no
    // code-specific fields.
    val baseException = LambdaException(errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

internal fun deserializeGetFunctionOperationBody(builder: GetFunctionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on each call; they only name the JSON keys and their kinds
    // (struct or map) for the field lookup below.
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Code"))
    val CONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Concurrency"))
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TAGSERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TagsError"))

    // findNextFieldIndex reports its matches against the indices of the fields registered here, so
    // any key not listed is treated as unknown.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(CONCURRENCY_DESCRIPTOR)
        field(CONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TAGSERROR_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, meaning the object has no more
        // fields; unknown keys are skipped so that extra response fields do not stop parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeFunctionCodeLocationDocument(deserializer)
                CONCURRENCY_DESCRIPTOR.index -> builder.concurrency = deserializeConcurrencyDocument(deserializer)
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeFunctionConfigurationDocument(deserializer)
                // Tags is rebuilt from scratch on each occurrence; a key with a null value throws,
                // and a repeated key keeps its last value, so {"a":"1","a":"2"} gives a→"2".
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'Tags'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                TAGSERROR_DESCRIPTOR.index -> builder.tagsError = deserializeTagsErrorDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
