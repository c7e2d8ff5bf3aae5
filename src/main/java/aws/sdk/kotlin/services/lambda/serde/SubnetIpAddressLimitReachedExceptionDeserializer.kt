/*
 * Turns an error response body into a SubnetIpAddressLimitReachedException. The deserialize method
 * creates a builder and fills it from the JSON payload when there is one. It then runs
 * correctErrors on the builder and builds the exception. The helper function matches the "Message"
 * and "Type" keys against field descriptors and skips every other key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SubnetIpAddressLimitReachedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class SubnetIpAddressLimitReachedExceptionDeserializer : HttpDeserializer.NonStreaming<SubnetIpAddressLimitReachedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SubnetIpAddressLimitReachedException {
        val builder = SubnetIpAddressLimitReachedException.Builder()

        // A null payload skips parsing, so the exception is built with its message and type unset.
        if (payload != null) {
            deserializeSubnetIpAddressLimitReachedExceptionError(builder, payload)
        }

        return builder.apply { correctErrors() }.build()
    }
}

internal fun deserializeSubnetIpAddressLimitReachedExceptionError(builder: SubnetIpAddressLimitReachedException.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        
        // The descriptors are rebuilt on each call. Their JSON names must match the payload keys
        // exactly as written.
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
        val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
        
        // Each field registered here gets the index that findNextFieldIndex later returns for that
        // key.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(MESSAGE_DESCRIPTOR)
            field(TYPE_DESCRIPTOR)
            
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // The loop reads one key per pass, until findNextFieldIndex returns null at the end of
            // the object.
            loop@while (true) {
                when(findNextFieldIndex()) {
                    MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                    TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                    // Unknown keys fall to skipValue, so extra fields don't stop the parse. For
                    // example, {"Type":"T","Message":"m","X":1} sets type and message and skips X.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
