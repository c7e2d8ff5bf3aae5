/*
 * Writes a DurableConfig as a JSON object with up to three members: ExecutionTimeout, KMSKeyArn
 * and RetentionPeriodInDays. A member is written only when it is non-null, so an input with every
 * member null yields {}.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DurableConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeDurableConfigDocument(serializer: Serializer, input: DurableConfig) {
    val EXECUTIONTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExecutionTimeout"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val RETENTIONPERIODINDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RetentionPeriodInDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONTIMEOUT_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(RETENTIONPERIODINDAYS_DESCRIPTOR)
    }
    // Members are written in the order of the field calls below. An Int member such as an
    // ExecutionTimeout of 900 goes out as the JSON number 900, not as a string.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.executionTimeout?.let { field(EXECUTIONTIMEOUT_DESCRIPTOR, it) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
        input.retentionPeriodInDays?.let { field(RETENTIONPERIODINDAYS_DESCRIPTOR, it) }
    }
}
