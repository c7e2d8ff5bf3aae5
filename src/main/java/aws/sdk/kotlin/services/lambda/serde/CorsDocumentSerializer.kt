/*
 * Writes Cors settings as the JSON object that deserializeCorsDocument reads, using the same six
 * keys. Scalars go through field and lists through listField, with one string per element in list
 * order.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Cors
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Cors as one JSON object. A null member is left out; a list is written, even empty,
 * whenever it is set.
 */
internal fun serializeCorsDocument(serializer: Serializer, input: Cors) {
    val ALLOWCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AllowCredentials"))
    val ALLOWHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowHeaders"))
    val ALLOWMETHODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowMethods"))
    val ALLOWORIGINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowOrigins"))
    val EXPOSEHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExposeHeaders"))
    val MAXAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxAge"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWCREDENTIALS_DESCRIPTOR)
        field(ALLOWHEADERS_DESCRIPTOR)
        field(ALLOWMETHODS_DESCRIPTOR)
        field(ALLOWORIGINS_DESCRIPTOR)
        field(EXPOSEHEADERS_DESCRIPTOR)
        field(MAXAGE_DESCRIPTOR)
    }
    // Members are written in a fixed order: AllowCredentials, the four lists, then MaxAge.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A false value is still written; only null is left out.
        input.allowCredentials?.let { field(ALLOWCREDENTIALS_DESCRIPTOR, it) }
        // The null check lets the loop below go over input.allowHeaders without a !!.
        if (input.allowHeaders != null) {
            listField(ALLOWHEADERS_DESCRIPTOR) {
                // Elements are written in list order as plain strings; duplicates are written as
                // they are.
                for (el0 in input.allowHeaders) serializeString(el0)
            }
        }
        if (input.allowMethods != null) {
            listField(ALLOWMETHODS_DESCRIPTOR) {
                for (el0 in input.allowMethods) serializeString(el0)
            }
        }
        if (input.allowOrigins != null) {
            listField(ALLOWORIGINS_DESCRIPTOR) {
                for (el0 in input.allowOrigins) serializeString(el0)
            }
        }
        if (input.exposeHeaders != null) {
            listField(EXPOSEHEADERS_DESCRIPTOR) {
                for (el0 in input.exposeHeaders) serializeString(el0)
            }
        }
        // MaxAge is written as an integer whenever it is not null, including 0.
        input.maxAge?.let { field(MAXAGE_DESCRIPTOR, it) }
    }
}
