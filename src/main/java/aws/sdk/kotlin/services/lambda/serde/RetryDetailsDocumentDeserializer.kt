/*
 * Reads a RetryDetails structure from a Deserializer, taking CurrentAttempt and
 * NextAttemptDelaySeconds as integers and skipping any other member. It takes a Deserializer
 * rather than raw bytes, so it can read an object nested inside a larger document.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.RetryDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRetryDetailsDocument(deserializer: Deserializer): RetryDetails {
    val builder = RetryDetails.Builder()
    val CURRENTATTEMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("CurrentAttempt"))  
    val NEXTATTEMPTDELAYSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("NextAttemptDelaySeconds"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build{
        field(CURRENTATTEMPT_DESCRIPTOR)
        field(NEXTATTEMPTDELAYSECONDS_DESCRIPTOR) 
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // null marks the end of the object. For example, an input of
            // {"CurrentAttempt":2,"Extra":true} sets currentAttempt to 2, skips Extra, and then
            // exits.
            when(findNextFieldIndex()) {
                CURRENTATTEMPT_DESCRIPTOR.index -> builder.currentAttempt = deserializeInt()
                NEXTATTEMPTDELAYSECONDS_DESCRIPTOR.index -> builder.nextAttemptDelaySeconds = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // This runs after parsing, on whatever members were found, including the case of an empty
    // object where neither field was set.
    builder.correctErrors()
    return builder.build()
}
