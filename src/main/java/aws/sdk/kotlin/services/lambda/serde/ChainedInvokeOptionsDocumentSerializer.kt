/*
 * Writes a ChainedInvokeOptions as a JSON object with the keys "FunctionName" and "TenantId". The
 * descriptors give each value its JSON name and kind.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ChainedInvokeOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeChainedInvokeOptionsDocument(serializer: Serializer, input: ChainedInvokeOptions) {
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val TENANTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TenantId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONNAME_DESCRIPTOR)
        field(TENANTID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(FUNCTIONNAME_DESCRIPTOR, input.functionName)
        // TenantId is written only when it is non-null, so a null value leaves the key out
        // entirely rather than writing a JSON null.
        input.tenantId?.let { field(TENANTID_DESCRIPTOR, it) }
    }
}
