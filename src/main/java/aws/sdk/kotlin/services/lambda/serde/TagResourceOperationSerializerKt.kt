@file:JvmName("TagResourceOperationSerializerKt")

package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TagResourceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
        val serializer = JsonSerializer()
        
        // Descriptors are built on every call.
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TAGS_DESCRIPTOR)
            
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null tags omit the "Tags" member, leaving an empty JSON object. Inside this lambda,
            // input is the tag map and shadows the request.
            input.tags?.let { input ->
                mapField(TAGS_DESCRIPTOR) {
                    // Entries are written in the map's iteration order.
                    for ((key, value) in input) {
                        entry(key, value)
                    }
                }
            }
        }
        return serializer.toByteArray()
    }
