/*
 * Fills a ResolvedS3Object from the three string members S3Bucket, S3Key and S3ObjectVersion of a
 * JSON object. Key order in the input does not matter, because each key is matched to its
 * descriptor index as it arrives. The result is built after the end of the object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResolvedS3Object
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; a member it does not name is skipped.
 */
internal fun deserializeResolvedS3ObjectDocument(deserializer: Deserializer): ResolvedS3Object {
    val builder = ResolvedS3Object.Builder()
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Bucket"))
    val S3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Key"))
    val S3OBJECTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3ObjectVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEY_DESCRIPTOR)
        field(S3OBJECTVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each of the three members is a plain string copied onto the builder unchanged. A
                // member missing from the JSON leaves its builder field unassigned.
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                S3KEY_DESCRIPTOR.index -> builder.s3Key = deserializeString()
                S3OBJECTVERSION_DESCRIPTOR.index -> builder.s3ObjectVersion = deserializeString()
                // The loop stops only when the reader reports no next field, which happens at the
                // end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
