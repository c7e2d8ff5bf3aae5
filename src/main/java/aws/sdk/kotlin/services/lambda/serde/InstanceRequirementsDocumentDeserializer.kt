/*
 * Reads a JSON object into an InstanceRequirements value through its builder. Three list fields
 * are recognised by key, and each is read element by element into a fresh list that is then
 * assigned to the builder; any other key is skipped. The field descriptors are both registered in
 * OBJ_DESCRIPTOR and compared against the index the struct reader returns, so the two sets must
 * stay in step. After the object is consumed, the builder's correctErrors runs before build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Architecture
import aws.sdk.kotlin.services.lambda.model.InstanceRequirements
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInstanceRequirementsDocument(deserializer: Deserializer): InstanceRequirements {
    val builder = InstanceRequirements.Builder()
    // Descriptors are created on every call, and keys are matched by these exact JSON names.
    val ALLOWEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowedInstanceTypes"))
    val ARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Architectures"))
    val EXCLUDEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExcludedInstanceTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDINSTANCETYPES_DESCRIPTOR)
        field(ARCHITECTURES_DESCRIPTOR)
        field(EXCLUDEDINSTANCETYPES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, meaning no fields remain. For
        // example, {"Architectures":["x86_64"],"Extra":1} sets architectures, skips "Extra" and
        // then breaks.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ALLOWEDINSTANCETYPES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(ALLOWEDINSTANCETYPES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element throws rather than being added, so a single null in
                            // the array fails the whole response.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'AllowedInstanceTypes'.") }
                            col0.add(el0)
                        }
                    }
                    // The whole list is assigned at once, so if the key appears twice, the later
                    // list replaces the earlier one.
                    builder.allowedInstanceTypes = col0
                }
                ARCHITECTURES_DESCRIPTOR.index -> {
                    val col1 = mutableListOf<Architecture>()
                    deserializer.deserializeList(ARCHITECTURES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Each string is passed through Architecture.fromValue before it is
                            // added.
                            val el0 = if (nextHasValue()) { Architecture.fromValue(deserializeString()) } else { throw DeserializationException("Invalid server response, missing required field from 'Architectures'.") }
                            col1.add(el0)
                        }
                    }
                    builder.architectures = col1
                }
                EXCLUDEDINSTANCETYPES_DESCRIPTOR.index -> {
                    val col2 = mutableListOf<String>()
                    deserializer.deserializeList(EXCLUDEDINSTANCETYPES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'ExcludedInstanceTypes'.") }
                            col2.add(el0)
                        }
                    }
                    builder.excludedInstanceTypes = col2
                }
                // Keys that are absent from the JSON leave their builder properties unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object has been read, so it sees every field that was set.
    builder.correctErrors()
    return builder.build()
}
