/*
 * Reads a FunctionUrlConfig from a JSON object with seven members. AuthType and InvokeMode arrive
 * as strings and are turned into enums with FunctionUrlAuthType.fromValue and
 * InvokeMode.fromValue. Cors is a nested object, read by deserializeCorsDocument on the same
 * deserializer. CreationTime, LastModifiedTime, FunctionArn and FunctionUrl stay plain strings.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionUrlAuthType
import aws.sdk.kotlin.services.lambda.model.FunctionUrlConfig
import aws.sdk.kotlin.services.lambda.model.InvokeMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one function URL configuration, with the members a CreateFunctionUrlConfig body carries
 * and LastModifiedTime. Unknown keys are skipped.
 */
internal fun deserializeFunctionUrlConfigDocument(deserializer: Deserializer): FunctionUrlConfig {
    val builder = FunctionUrlConfig.Builder()
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthType"))
    val CORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Cors"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTime"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionUrl"))
    val INVOKEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InvokeMode"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(CORS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONURL_DESCRIPTOR)
        field(INVOKEMODE_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The descriptor's kind is SerialKind.Enum, but the wire value is read as a string
                // and then mapped by fromValue. What an unrecognised value becomes therefore
                // depends on that method.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = FunctionUrlAuthType.fromValue(deserializeString())
                // Cors goes through its own reader, which consumes the whole nested object before
                // the loop asks for the next key.
                CORS_DESCRIPTOR.index -> builder.cors = deserializeCorsDocument(deserializer)
                // The times are kept as the raw strings the body holds, so no timestamp format is
                // checked or parsed here.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeString()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONURL_DESCRIPTOR.index -> builder.functionUrl = deserializeString()
                INVOKEMODE_DESCRIPTOR.index -> builder.invokeMode = InvokeMode.fromValue(deserializeString())
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
