/*
 * Writes a PublicAccessBlockConfig as a JSON object through the given Serializer, with one boolean
 * member for each property that is set. The field descriptors are rebuilt on every call and
 * registered in an object descriptor, and serializeStruct then writes the fields. The request body
 * serializer passes this function in as the writer for its nested config field.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PublicAccessBlockConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePublicAccessBlockConfigDocument(serializer: Serializer, input: PublicAccessBlockConfig) {
                // The JsonSerialName strings are the exact JSON keys on the wire, so changing them
                // changes the request format.
                val BLOCKPUBLICPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BlockPublicPolicy"))
                    val RESTRICTPUBLICRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RestrictPublicResource"))
                    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                        field(BLOCKPUBLICPOLICY_DESCRIPTOR)
                        field(RESTRICTPUBLICRESOURCE_DESCRIPTOR)
                    }
                    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                            // A null property is left out rather than written as JSON null, so a
                            // config with nothing set becomes {}.
                            input.blockPublicPolicy?.let { field(BLOCKPUBLICPOLICY_DESCRIPTOR, it) }
                            input.restrictPublicResource?.let { field(RESTRICTPUBLICRESOURCE_DESCRIPTOR, it) }
                }
}
