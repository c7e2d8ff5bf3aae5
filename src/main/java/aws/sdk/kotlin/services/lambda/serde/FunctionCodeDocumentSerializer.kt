/*
 * Writes a FunctionCode as a JSON object with one key per non-null property, covering inline zip
 * bytes, an S3 bucket and key with optional version and storage mode, an image URI and a source
 * KMS key ARN. Each descriptor gives a JSON key and a serial kind, and the struct block writes
 * only properties that are set, so null ones are left out of the output.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionCode
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionCodeDocument(serializer: Serializer, input: FunctionCode) {
    // ZipFile is declared as a Blob, so the raw bytes are handed to the serializer rather than a
    // string.
    val ZIPFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("ZipFile"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Bucket"))
    val S3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Key"))
    val S3OBJECTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3ObjectVersion"))
    val S3OBJECTSTORAGEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("S3ObjectStorageMode"))
    val IMAGEURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUri"))
    val SOURCEKMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceKMSKeyArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMAGEURI_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEY_DESCRIPTOR)
        field(S3OBJECTSTORAGEMODE_DESCRIPTOR)
        field(S3OBJECTVERSION_DESCRIPTOR)
        field(SOURCEKMSKEYARN_DESCRIPTOR)
        field(ZIPFILE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.zipFile?.let { field(ZIPFILE_DESCRIPTOR, it) }
        input.s3Bucket?.let { field(S3BUCKET_DESCRIPTOR, it) }
        input.s3Key?.let { field(S3KEY_DESCRIPTOR, it) }
        input.s3ObjectVersion?.let { field(S3OBJECTVERSION_DESCRIPTOR, it) }
        // The enum is written through its value string, matching the Enum kind its descriptor
        // declares.
        input.s3ObjectStorageMode?.let { field(S3OBJECTSTORAGEMODE_DESCRIPTOR, it.value) }
        input.imageUri?.let { field(IMAGEURI_DESCRIPTOR, it) }
        input.sourceKmsKeyArn?.let { field(SOURCEKMSKEYARN_DESCRIPTOR, it) }
    }
}
