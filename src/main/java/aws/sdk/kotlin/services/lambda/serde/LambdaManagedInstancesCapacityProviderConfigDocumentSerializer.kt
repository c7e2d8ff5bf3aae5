/*
 * Writes a LambdaManagedInstancesCapacityProviderConfig as a JSON object with one string, one
 * double and one integer member. It uses the same three serial names the reader above expects.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaManagedInstancesCapacityProviderConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeLambdaManagedInstancesCapacityProviderConfigDocument(serializer: Serializer, input: LambdaManagedInstancesCapacityProviderConfig) {
    val CAPACITYPROVIDERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderArn"))
    val EXECUTIONENVIRONMENTMEMORYGIBPERVCPU_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ExecutionEnvironmentMemoryGiBPerVCpu"))
    val PEREXECUTIONENVIRONMENTMAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PerExecutionEnvironmentMaxConcurrency"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDERARN_DESCRIPTOR)
        field(EXECUTIONENVIRONMENTMEMORYGIBPERVCPU_DESCRIPTOR)
        field(PEREXECUTIONENVIRONMENTMAXCONCURRENCY_DESCRIPTOR)
    }
    // Keys come out in the order of the calls in this block: CapacityProviderArn first, then the
    // memory ratio, then the concurrency.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.capacityProviderArn?.let { field(CAPACITYPROVIDERARN_DESCRIPTOR, it) }
        // Each member goes through let, so a null double or int is omitted. A value of 0 or 0.0 is
        // not null and is still written.
        input.executionEnvironmentMemoryGiBPerVCpu?.let { field(EXECUTIONENVIRONMENTMEMORYGIBPERVCPU_DESCRIPTOR, it) }
        input.perExecutionEnvironmentMaxConcurrency?.let { field(PEREXECUTIONENVIRONMENTMAXCONCURRENCY_DESCRIPTOR, it) }
    }
}
