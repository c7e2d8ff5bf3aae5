/*
 * Reads a LambdaManagedInstancesCapacityProviderConfig from a JSON object holding a string ARN, a
 * double memory ratio and an integer concurrency. Each member is read with the call that matches
 * its descriptor's kind.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaManagedInstancesCapacityProviderConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeLambdaManagedInstancesCapacityProviderConfigDocument(deserializer: Deserializer): LambdaManagedInstancesCapacityProviderConfig {
    val builder = LambdaManagedInstancesCapacityProviderConfig.Builder()
    val CAPACITYPROVIDERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderArn"))
    val EXECUTIONENVIRONMENTMEMORYGIBPERVCPU_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ExecutionEnvironmentMemoryGiBPerVCpu"))
    val PEREXECUTIONENVIRONMENTMAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PerExecutionEnvironmentMaxConcurrency"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDERARN_DESCRIPTOR)
        field(EXECUTIONENVIRONMENTMEMORYGIBPERVCPU_DESCRIPTOR)
        field(PEREXECUTIONENVIRONMENTMAXCONCURRENCY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each key is dispatched by the index of the descriptor it matches, so keys can come
            // in any order.
            when (findNextFieldIndex()) {
                CAPACITYPROVIDERARN_DESCRIPTOR.index -> builder.capacityProviderArn = deserializeString()
                // The memory figure is read as a double, so a fractional value such as 2.5 keeps
                // its fraction. The concurrency below is read as an int.
                EXECUTIONENVIRONMENTMEMORYGIBPERVCPU_DESCRIPTOR.index -> builder.executionEnvironmentMemoryGiBPerVCpu = deserializeDouble()
                PEREXECUTIONENVIRONMENTMAXCONCURRENCY_DESCRIPTOR.index -> builder.perExecutionEnvironmentMaxConcurrency = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop, once every present key has been read, and before build
    // turns the builder into the result.
    builder.correctErrors()
    return builder.build()
}
