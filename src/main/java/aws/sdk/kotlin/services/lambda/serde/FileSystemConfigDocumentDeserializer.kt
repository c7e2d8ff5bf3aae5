/*
 * Reads a FileSystemConfig from a JSON object with two string members, Arn and LocalMountPath.
 * serializeFileSystemConfigDocument writes these same two keys. The loop stops when
 * findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FileSystemConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; a member it does not name is skipped. A missing member is filled by correctErrors, so the build does not throw.
 */
internal fun deserializeFileSystemConfigDocument(deserializer: Deserializer): FileSystemConfig {
    val builder = FileSystemConfig.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val LOCALMOUNTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LocalMountPath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(LOCALMOUNTPATH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each value is read as a string and stored as it stands; the Arn and the mount
                // path are not checked for format here.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                LOCALMOUNTPATH_DESCRIPTOR.index -> builder.localMountPath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, after every key in the body has been
    // handled.
    builder.correctErrors()
    return builder.build()
}
