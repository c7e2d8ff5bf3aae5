package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.AddLayerVersionPermissionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body; only these four members go in the body.
 */
internal fun serializeAddLayerVersionPermissionOperationBody(context: ExecutionContext, input: AddLayerVersionPermissionRequest): ByteArray {
    val serializer = JsonSerializer()

    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Action"))
    val ORGANIZATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationId"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Principal"))
    val STATEMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(ORGANIZATIONID_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(STATEMENTID_DESCRIPTOR)
    }

    // A null member is left out entirely rather than written as JSON null, so an all-null request
    // serializes to an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.action?.let { field(ACTION_DESCRIPTOR, it) }
        input.organizationId?.let { field(ORGANIZATIONID_DESCRIPTOR, it) }
        input.principal?.let { field(PRINCIPAL_DESCRIPTOR, it) }
        input.statementId?.let { field(STATEMENTID_DESCRIPTOR, it) }
    }

    // Returns the finished JSON bytes for the request body.
    return serializer.toByteArray()
}
