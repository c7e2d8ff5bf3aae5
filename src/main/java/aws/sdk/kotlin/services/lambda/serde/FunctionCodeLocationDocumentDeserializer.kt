/*
 * Reads one JSON object describing where a function's code lives into a FunctionCodeLocation. Each
 * key is matched to a field descriptor. String values go straight onto the builder, and the two
 * object-valued keys are handed to their own readers on the same deserializer. Each nested object
 * is therefore read in place before the loop moves to the next key, and the builder is built only
 * after the object's end is reached.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionCodeLocation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFunctionCodeLocationDocument(deserializer: Deserializer): FunctionCodeLocation {
    val builder = FunctionCodeLocation.Builder()
    // Each descriptor pairs a JSON key with its expected kind. A key not registered in
    // OBJ_DESCRIPTOR can never match a branch below and is skipped.
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val IMAGEURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUri"))
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Location"))
    val REPOSITORYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RepositoryType"))
    val RESOLVEDIMAGEURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResolvedImageUri"))
    val RESOLVEDS3OBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResolvedS3Object"))
    val SOURCEKMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceKMSKeyArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
        field(IMAGEURI_DESCRIPTOR)
        field(LOCATION_DESCRIPTOR)
        field(REPOSITORYTYPE_DESCRIPTOR)
        field(RESOLVEDIMAGEURI_DESCRIPTOR)
        field(RESOLVEDS3OBJECT_DESCRIPTOR)
        field(SOURCEKMSKEYARN_DESCRIPTOR)
    }

    // Keys may arrive in any order. A key that never appears leaves its builder field unset, and a
    // repeated key overwrites the earlier value because each branch simply assigns.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Passing the outer deserializer lets the nested reader consume the whole Error
                // object, leaving the stream at the next key of this object.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeFunctionCodeLocationErrorDocument(deserializer)
                IMAGEURI_DESCRIPTOR.index -> builder.imageUri = deserializeString()
                LOCATION_DESCRIPTOR.index -> builder.location = deserializeString()
                REPOSITORYTYPE_DESCRIPTOR.index -> builder.repositoryType = deserializeString()
                RESOLVEDIMAGEURI_DESCRIPTOR.index -> builder.resolvedImageUri = deserializeString()
                RESOLVEDS3OBJECT_DESCRIPTOR.index -> builder.resolvedS3Object = deserializeResolvedS3ObjectDocument(deserializer)
                SOURCEKMSKEYARN_DESCRIPTOR.index -> builder.sourceKmsKeyArn = deserializeString()
                // Null marks the end of this object. Any other unmatched index falls to skipValue,
                // so unknown keys are discarded instead of stopping the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called once every key has been read and before build(), so it sees the fully populated
    // builder.
    builder.correctErrors()
    return builder.build()
}
