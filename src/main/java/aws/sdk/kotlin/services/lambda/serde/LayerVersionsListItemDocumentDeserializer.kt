/*
 * Reads a LayerVersionsListItem from a JSON object with two enum lists, four strings and a long
 * version. The list members are read element by element, each string converted with fromValue of
 * the Architecture or Runtime type, and a null element aborts the whole read with a
 * DeserializationException. All other members are plain scalar reads, and the builder is corrected
 * and built after the object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Architecture
import aws.sdk.kotlin.services.lambda.model.LayerVersionsListItem
import aws.sdk.kotlin.services.lambda.model.Runtime
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a LayerVersionsListItem. Keys not listed in OBJ_DESCRIPTOR are
 * skipped, and fields missing from the JSON stay unset (version stays 0).
 */
internal fun deserializeLayerVersionsListItemDocument(deserializer: Deserializer): LayerVersionsListItem {
    val builder = LayerVersionsListItem.Builder()
    val COMPATIBLEARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CompatibleArchitectures"))
    val COMPATIBLERUNTIMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CompatibleRuntimes"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val LAYERVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerVersionArn"))
    val LICENSEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LicenseInfo"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBLEARCHITECTURES_DESCRIPTOR)
        field(COMPATIBLERUNTIMES_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LAYERVERSIONARN_DESCRIPTOR)
        field(LICENSEINFO_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is built in full inside deserializeList and only then assigned, so the
                // builder never holds a partly read list.
                COMPATIBLEARCHITECTURES_DESCRIPTOR.index -> builder.compatibleArchitectures =
                    deserializer.deserializeList(COMPATIBLEARCHITECTURES_DESCRIPTOR) {
                        val col0 = mutableListOf<Architecture>()
                        while (hasNextElement()) {
                            // Unlike the Command and EntryPoint lists of ImageConfig, a null
                            // element here is not skipped. For a two-element array whose second
                            // entry is null, the first element is converted and the second throws,
                            // so no list reaches the builder.
                            val el0 = if (nextHasValue()) {
                                // Each element is first read as a string and then mapped with
                                // Architecture.fromValue, so the JSON holds the enum's string
                                // form, not a nested object.
                                Architecture.fromValue(deserializeString())
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'CompatibleArchitectures'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                COMPATIBLERUNTIMES_DESCRIPTOR.index -> builder.compatibleRuntimes =
                    deserializer.deserializeList(COMPATIBLERUNTIMES_DESCRIPTOR) {
                        val col0 = mutableListOf<Runtime>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                // Runtime elements follow the same string-then-fromValue path as
                                // the architectures above.
                                Runtime.fromValue(deserializeString())
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'CompatibleRuntimes'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                // CreatedDate is read as a plain string; no timestamp parsing happens here, unlike
                // the epoch-seconds fields of InvocationCompletedDetails.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LAYERVERSIONARN_DESCRIPTOR.index -> builder.layerVersionArn = deserializeString()
                LICENSEINFO_DESCRIPTOR.index -> builder.licenseInfo = deserializeString()
                // Version is read as a long, so values past the Int limit of 2147483647 still fit.
                VERSION_DESCRIPTOR.index -> builder.version = deserializeLong()
                // A null index means the object's closing brace was reached. Apart from an
                // exception, that is the only exit from this loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
