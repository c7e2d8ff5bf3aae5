/*
 * Reads a Layer from a JSON object holding an ARN, a code size read as a long, and two signing
 * ARNs. Each member is assigned to the builder as its key is met.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Layer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeLayerDocument(deserializer: Deserializer): Layer {
    val builder = Layer.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CODESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("CodeSize"))
    val SIGNINGJOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SigningJobArn"))
    val SIGNINGPROFILEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SigningProfileVersionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CODESIZE_DESCRIPTOR)
        field(SIGNINGJOBARN_DESCRIPTOR)
        field(SIGNINGPROFILEVERSIONARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The when compares the next key's index with each of the four descriptors, so the
            // keys may appear in any order.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // CodeSize is read with deserializeLong rather than deserializeInt, so sizes above
                // the Int range, such as 3000000000, fit.
                CODESIZE_DESCRIPTOR.index -> builder.codeSize = deserializeLong()
                SIGNINGJOBARN_DESCRIPTOR.index -> builder.signingJobArn = deserializeString()
                SIGNINGPROFILEVERSIONARN_DESCRIPTOR.index -> builder.signingProfileVersionArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied to the filled builder before build, so it sees the final values.
    builder.correctErrors()
    return builder.build()
}
