/*
 * Builds a FunctionConfiguration from one JSON object by walking its keys in the order they
 * arrive. Field descriptors pair each wire key with a value kind and are registered into one
 * object descriptor. That object descriptor drives deserializeStruct, whose loop turns each key
 * into an index and each index into a builder assignment. Scalar and enum values are read in
 * place, while nested objects and array elements go to other document deserializers that share the
 * same deserializer and its read position. Once the object ends, the builder is corrected and
 * built, so the result exists only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal fun deserializeFunctionConfigurationDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.lambda.model.FunctionConfiguration {
    // Fields missing from the document are never assigned, so they keep whatever the builder holds
    // by default.
    val builder = aws.sdk.kotlin.services.lambda.model.FunctionConfiguration.Builder()

    // The JsonSerialName must match the wire key exactly. The SerialKind tells the deserializer
    // which kind of value to expect under that key.
    val ARCHITECTURES_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Architectures"))
    // Struct-kind descriptors such as this one mark keys whose values are JSON objects. The loop
    // never reads those with a primitive call. It hands the deserializer to a separate document
    // function for that shape.
    val CAPACITYPROVIDERCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CapacityProviderConfig"))
    // Hash values such as CodeSha256 and ConfigSha256 are kept as the exact strings received, and
    // nothing here checks their length or characters.
    val CODESHA256_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CodeSha256"))
    val CODESIZE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CodeSize"))
    val CONFIGSHA256_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("ConfigSha256"))
    val DEADLETTERCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("DeadLetterConfig"))
    val DESCRIPTION_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Description"))
    val DURABLECONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("DurableConfig"))
    val ENVIRONMENT_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Environment"))
    val EPHEMERALSTORAGE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("EphemeralStorage"))
    val FILESYSTEMCONFIGS_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("FileSystemConfigs"))
    val FUNCTIONARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("FunctionArn"))
    val FUNCTIONNAME_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("FunctionName"))
    val HANDLER_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Handler"))
    val IMAGECONFIGRESPONSE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("ImageConfigResponse"))
    val KMSKEYARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("KMSKeyArn"))
    // LastModified is declared with the String kind and stored as text, so it is not parsed into a
    // time value here, and whatever format arrives is kept as is.
    val LASTMODIFIED_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("LastModified"))
    // Six keys use the Enum kind: LastUpdateStatus, LastUpdateStatusReasonCode, PackageType,
    // Runtime, State and StateReasonCode. On the wire each is still read as a JSON string.
    val LASTUPDATESTATUS_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("LastUpdateStatus"))
    val LASTUPDATESTATUSREASON_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("LastUpdateStatusReason"))
    val LASTUPDATESTATUSREASONCODE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("LastUpdateStatusReasonCode"))
    // Three keys use the List kind: Architectures, FileSystemConfigs and Layers. Each has a
    // matching deserializeList block below that builds a fresh list every time the key is seen.
    val LAYERS_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Layers"))
    val LOGGINGCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("LoggingConfig"))
    val MASTERARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("MasterArn"))
    val MEMORYSIZE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("MemorySize"))
    val PACKAGETYPE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("PackageType"))
    val REVISIONID_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("RevisionId"))
    val ROLE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Role"))
    val RUNTIME_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Runtime"))
    val RUNTIMEVERSIONCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("RuntimeVersionConfig"))
    val SIGNINGJOBARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SigningJobArn"))
    val SIGNINGPROFILEVERSIONARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SigningProfileVersionArn"))
    val SNAPSTART_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SnapStart"))
    val STATE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("StateReason"))
    val STATEREASONCODE_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("StateReasonCode"))
    val TENANCYCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TenancyConfig"))
    val TIMEOUT_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Timeout"))
    val TRACINGCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TracingConfig"))
    val VERSION_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Version"))
    // These descriptors are local vals, so every call allocates its own set along with
    // OBJ_DESCRIPTOR below, and no descriptor instance is shared between calls.
    val VPCCONFIG_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("VpcConfig"))

    // Each descriptor has to be registered here for findNextFieldIndex to report it. The index
    // compared in the when below is the one this object descriptor knows it by. Adding a field
    // means adding both a descriptor and a field() call here.
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        // Every descriptor declared above is registered exactly once here, and each also has its
        // own branch in the when below. The when reads .index at run time, so the order of these
        // calls can change without breaking dispatch, as long as every descriptor stays both
        // registered and matched.
        field(ARCHITECTURES_DESCRIPTOR)
        field(CAPACITYPROVIDERCONFIG_DESCRIPTOR)
        field(CODESHA256_DESCRIPTOR)
        field(CODESIZE_DESCRIPTOR)
        field(CONFIGSHA256_DESCRIPTOR)
        field(DEADLETTERCONFIG_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DURABLECONFIG_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EPHEMERALSTORAGE_DESCRIPTOR)
        field(FILESYSTEMCONFIGS_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
        field(HANDLER_DESCRIPTOR)
        field(IMAGECONFIGRESPONSE_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(LASTUPDATESTATUS_DESCRIPTOR)
        field(LASTUPDATESTATUSREASON_DESCRIPTOR)
        field(LASTUPDATESTATUSREASONCODE_DESCRIPTOR)
        field(LAYERS_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MASTERARN_DESCRIPTOR)
        field(MEMORYSIZE_DESCRIPTOR)
        field(PACKAGETYPE_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(RUNTIMEVERSIONCONFIG_DESCRIPTOR)
        field(SIGNINGJOBARN_DESCRIPTOR)
        field(SIGNINGPROFILEVERSIONARN_DESCRIPTOR)
        field(SNAPSTART_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
        field(STATEREASONCODE_DESCRIPTOR)
        field(TENANCYCONFIG_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(TRACINGCONFIG_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    // deserializeStruct positions the reader on the object and runs this block with a receiver.
    // Unqualified calls such as findNextFieldIndex, deserializeString, deserializeInt and
    // skipValue resolve against that receiver. List reads and nested-object reads start from the
    // outer deserializer variable instead.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch leave the loop itself rather than only the when. For
        // {"FunctionName":"f","Timeout":3,"Extra":true}, the passes set functionName to "f", set
        // timeout to 3, skip the value true under Extra, and then get null and stop. Every other
        // builder field keeps its default.
        loop@while (true) {
            // Any key whose index matches no branch below falls to skipValue. An unexpected field
            // is consumed and ignored, so it does not abort parsing or leave the reader part-way
            // through a value.
            when (findNextFieldIndex()) {
                // Every branch assigns rather than merges. If a key appears twice in the object,
                // the later value replaces the earlier one, and that includes whole lists.
                ARCHITECTURES_DESCRIPTOR.index -> builder.architectures = deserializer.deserializeList(ARCHITECTURES_DESCRIPTOR) {
                    // A new list is created on each occurrence of the key, which is why a repeated
                    // key replaces the earlier list instead of appending to it.
                    val col0 = mutableListOf<aws.sdk.kotlin.services.lambda.model.Architecture>()
                    // hasNextElement turns false at the closing bracket. An empty array []
                    // therefore yields an empty list that is still assigned to the builder, while
                    // an absent key leaves the field untouched.
                    while (hasNextElement()) {
                        // A JSON null inside the array is consumed with deserializeNull and then
                        // skipped by continue, so it never reaches the list. For example,
                        // ["x86_64", null] yields a one-element list. The same rule holds for
                        // FileSystemConfigs and Layers.
                        val el0 = if (nextHasValue()) { aws.sdk.kotlin.services.lambda.model.Architecture.fromValue(deserializeString()) } else { deserializeNull(); continue }
                        // Only non-null elements reach this point. Each one is mapped from its
                        // string by Architecture.fromValue and added in the array's order.
                        col0.add(el0)
                    }
                    // The list is the block's result. deserializeList returns it, and it is
                    // assigned to builder.architectures in one step after the whole array has been
                    // read.
                    col0
                }
                CAPACITYPROVIDERCONFIG_DESCRIPTOR.index -> builder.capacityProviderConfig = deserializeCapacityProviderConfigDocument(deserializer)
                CODESHA256_DESCRIPTOR.index -> builder.codeSha256 = deserializeString()
                // CodeSize is read as a Long. MemorySize and Timeout are read as Int, matching the
                // Long and Integer kinds declared on their descriptors.
                CODESIZE_DESCRIPTOR.index -> builder.codeSize = deserializeLong()
                CONFIGSHA256_DESCRIPTOR.index -> builder.configSha256 = deserializeString()
                // Nested structures are handed to their own document deserializers on the same
                // deserializer. Each one consumes its whole object before control returns to this
                // loop.
                DEADLETTERCONFIG_DESCRIPTOR.index -> builder.deadLetterConfig = deserializeDeadLetterConfigDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DURABLECONFIG_DESCRIPTOR.index -> builder.durableConfig = deserializeDurableConfigDocument(deserializer)
                // The key is Environment, but its value is read with
                // deserializeEnvironmentResponseDocument. SnapStart, TracingConfig and VpcConfig
                // likewise use the Response-named deserializers, so changes to those functions
                // change how these fields are filled.
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentResponseDocument(deserializer)
                EPHEMERALSTORAGE_DESCRIPTOR.index -> builder.ephemeralStorage = deserializeEphemeralStorageDocument(deserializer)
                FILESYSTEMCONFIGS_DESCRIPTOR.index -> builder.fileSystemConfigs = deserializer.deserializeList(FILESYSTEMCONFIGS_DESCRIPTOR) {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.lambda.model.FileSystemConfig>()
                    while (hasNextElement()) {
                        // Each non-null FileSystemConfigs element is an object read by
                        // deserializeFileSystemConfigDocument. That call has to finish the element
                        // before hasNextElement is asked about the next one.
                        val el0 = if (nextHasValue()) deserializeFileSystemConfigDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONNAME_DESCRIPTOR.index -> builder.functionName = deserializeString()
                HANDLER_DESCRIPTOR.index -> builder.handler = deserializeString()
                IMAGECONFIGRESPONSE_DESCRIPTOR.index -> builder.imageConfigResponse = deserializeImageConfigResponseDocument(deserializer)
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString()
                // Enum-kind fields are read as strings and converted through fromValue. The string
                // itself is not kept on the builder.
                LASTUPDATESTATUS_DESCRIPTOR.index -> builder.lastUpdateStatus = aws.sdk.kotlin.services.lambda.model.LastUpdateStatus.fromValue(deserializeString())
                // The reason text and its reason code arrive under separate keys and are stored
                // independently. Nothing here checks that a reason comes with a status, or that a
                // code comes with a reason.
                LASTUPDATESTATUSREASON_DESCRIPTOR.index -> builder.lastUpdateStatusReason = deserializeString()
                LASTUPDATESTATUSREASONCODE_DESCRIPTOR.index -> builder.lastUpdateStatusReasonCode = aws.sdk.kotlin.services.lambda.model.LastUpdateStatusReasonCode.fromValue(deserializeString())
                LAYERS_DESCRIPTOR.index -> builder.layers = deserializer.deserializeList(LAYERS_DESCRIPTOR) {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.lambda.model.Layer>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeLayerDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)
                MASTERARN_DESCRIPTOR.index -> builder.masterArn = deserializeString()
                // MemorySize is read with deserializeInt, so any range or format check on the JSON
                // number happens inside that call, not here. The same holds for Timeout.
                MEMORYSIZE_DESCRIPTOR.index -> builder.memorySize = deserializeInt()
                PACKAGETYPE_DESCRIPTOR.index -> builder.packageType = aws.sdk.kotlin.services.lambda.model.PackageType.fromValue(deserializeString())
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                RUNTIME_DESCRIPTOR.index -> builder.runtime = aws.sdk.kotlin.services.lambda.model.Runtime.fromValue(deserializeString())
                // RuntimeVersionConfig is a nested object separate from the Runtime enum read just
                // above, and each is set only by its own key.
                RUNTIMEVERSIONCONFIG_DESCRIPTOR.index -> builder.runtimeVersionConfig = deserializeRuntimeVersionConfigDocument(deserializer)
                SIGNINGJOBARN_DESCRIPTOR.index -> builder.signingJobArn = deserializeString()
                SIGNINGPROFILEVERSIONARN_DESCRIPTOR.index -> builder.signingProfileVersionArn = deserializeString()
                SNAPSTART_DESCRIPTOR.index -> builder.snapStart = deserializeSnapStartResponseDocument(deserializer)
                // State and StateReasonCode are read independently. Keys may arrive in any order,
                // so no branch depends on another field having been read already.
                STATE_DESCRIPTOR.index -> builder.state = aws.sdk.kotlin.services.lambda.model.State.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONCODE_DESCRIPTOR.index -> builder.stateReasonCode = aws.sdk.kotlin.services.lambda.model.StateReasonCode.fromValue(deserializeString())
                TENANCYCONFIG_DESCRIPTOR.index -> builder.tenancyConfig = deserializeTenancyConfigDocument(deserializer)
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                TRACINGCONFIG_DESCRIPTOR.index -> builder.tracingConfig = deserializeTracingConfigResponseDocument(deserializer)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // VpcConfig is the last named branch. A descriptor that is registered but has no
                // branch here still gets its index, yet falls through to skipValue, so its builder
                // field stays unset.
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigResponseDocument(deserializer)
                // A null index means the object has no more fields, and it is the only exit from
                // the loop. Removing this branch would make the loop spin forever.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build(), so whatever it changes is already in place
    // when the object is built.
    return builder.apply { correctErrors() }.build()
}
