/*
 * Reads a JSON object into a ChainedInvokeStartedDetails, the widest of these readers: four string
 * keys are read directly, and "Input" goes to the event-input reader with the same deserializer.
 * Each key is matched by comparing the index returned for it against the descriptor indexes
 * registered in OBJ_DESCRIPTOR. A field left out of that build block would fall through to
 * skipValue.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ChainedInvokeStartedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChainedInvokeStartedDetailsDocument(deserializer: Deserializer): ChainedInvokeStartedDetails {
    val builder = ChainedInvokeStartedDetails.Builder()
    val DURABLEEXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DurableExecutionArn"))
    val EXECUTEDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutedVersion"))
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val TENANTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TenantId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURABLEEXECUTIONARN_DESCRIPTOR)
        field(EXECUTEDVERSION_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(TENANTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DURABLEEXECUTIONARN_DESCRIPTOR.index -> builder.durableExecutionArn = deserializeString()
                EXECUTEDVERSION_DESCRIPTOR.index -> builder.executedVersion = deserializeString()
                FUNCTIONNAME_DESCRIPTOR.index -> builder.functionName = deserializeString()
                // Input is declared as a struct, so it is read by a nested call rather than
                // deserializeString. That call must consume the whole value before the loop asks
                // for the next key.
                INPUT_DESCRIPTOR.index -> builder.input = deserializeEventInputDocument(deserializer)
                TENANTID_DESCRIPTOR.index -> builder.tenantId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()

}
