/*
 * Writes a FileSystemConfig as a JSON object with Arn and LocalMountPath members. It calls field
 * directly with no null check, so both keys appear in every object it writes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FileSystemConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; both members are required and always written.
 */
internal fun serializeFileSystemConfigDocument(serializer: Serializer, input: FileSystemConfig) {
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val LOCALMOUNTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LocalMountPath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(LOCALMOUNTPATH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The members are written in the order of these calls: Arn first, then LocalMountPath.
        field(ARN_DESCRIPTOR, input.arn)
        field(LOCALMOUNTPATH_DESCRIPTOR, input.localMountPath)
    }
}
