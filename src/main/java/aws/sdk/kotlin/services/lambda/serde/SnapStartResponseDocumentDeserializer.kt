/*
 * Reads a nested SnapStart response object from a deserializer the caller has already positioned.
 * It maps the ApplyOn and OptimizationStatus strings onto their enum types and returns the built
 * value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartApplyOn
import aws.sdk.kotlin.services.lambda.model.SnapStartOptimizationStatus
import aws.sdk.kotlin.services.lambda.model.SnapStartResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; a member it does not name is skipped.
 */
internal fun deserializeSnapStartResponseDocument(deserializer: Deserializer): SnapStartResponse {
    val builder = SnapStartResponse.Builder()
    // Both members are declared as enums but arrive as JSON strings, so each is read with
    // deserializeString and converted with fromValue.
    val APPLYON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApplyOn"))
    val OPTIMIZATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("OptimizationStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLYON_DESCRIPTOR)
        field(OPTIMIZATIONSTATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The string is converted as soon as it is read, before the loop moves on to the
                // next key.
                APPLYON_DESCRIPTOR.index -> builder.applyOn = SnapStartApplyOn.fromValue(deserializeString())
                OPTIMIZATIONSTATUS_DESCRIPTOR.index -> builder.optimizationStatus = SnapStartOptimizationStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the whole object is consumed and before build, so an object with
    // neither key, like {}, still reaches build.
    builder.correctErrors()
    return builder.build()
}
