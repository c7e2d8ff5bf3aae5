/*
 * Parses the CORS settings object. Two scalars are read in place, and four string lists all go
 * through one local helper, readStrings, which uses the outer deserializer. The struct loop sends
 * each known key to its reader by descriptor index, and the builder is corrected and built
 * afterwards.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Cors
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the object that serializeCorsDocument writes. Unknown keys are skipped; a null element in
 * one of the lists fails the response.
 */
internal fun deserializeCorsDocument(deserializer: Deserializer): Cors {
    val builder = Cors.Builder()
    val ALLOWCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AllowCredentials"))
    val ALLOWHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowHeaders"))
    val ALLOWMETHODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowMethods"))
    val ALLOWORIGINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowOrigins"))
    val EXPOSEHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExposeHeaders"))
    // MaxAge is declared as an integer and is read with deserializeInt below.
    val MAXAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxAge"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWCREDENTIALS_DESCRIPTOR)
        field(ALLOWHEADERS_DESCRIPTOR)
        field(ALLOWMETHODS_DESCRIPTOR)
        field(ALLOWORIGINS_DESCRIPTOR)
        field(EXPOSEHEADERS_DESCRIPTOR)
        field(MAXAGE_DESCRIPTOR)
    }

    // A local function, so it closes over deserializer; name is used only in the error text.
    // Example: "AllowMethods": ["GET", null] adds "GET", then throws with 'AllowMethods' in the
    // message.
    fun readStrings(descriptor: SdkFieldDescriptor, name: String): List<String> =
        deserializer.deserializeList(descriptor) {
            val col0 = mutableListOf<String>()
            // hasNextElement drives the loop until the array closes; an empty array gives an empty
            // list, not null.
            while (hasNextElement()) {
                // The check comes before each element is read, so when it throws, no partial list
                // reaches the builder.
                if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from '$name'.")
                col0.add(deserializeString())
            }
            // The list is the lambda's result, which deserializeList returns to readStrings.
            col0
        }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // AllowCredentials is read as a JSON boolean; if the key is absent, the member
                // stays unset.
                ALLOWCREDENTIALS_DESCRIPTOR.index -> builder.allowCredentials = deserializeBoolean()
                // Each list key passes its own descriptor and its JSON name, so an error names the
                // exact field.
                ALLOWHEADERS_DESCRIPTOR.index -> builder.allowHeaders = readStrings(ALLOWHEADERS_DESCRIPTOR, "AllowHeaders")
                ALLOWMETHODS_DESCRIPTOR.index -> builder.allowMethods = readStrings(ALLOWMETHODS_DESCRIPTOR, "AllowMethods")
                ALLOWORIGINS_DESCRIPTOR.index -> builder.allowOrigins = readStrings(ALLOWORIGINS_DESCRIPTOR, "AllowOrigins")
                EXPOSEHEADERS_DESCRIPTOR.index -> builder.exposeHeaders = readStrings(EXPOSEHEADERS_DESCRIPTOR, "ExposeHeaders")
                // If MaxAge is absent, maxAge stays unset rather than 0.
                MAXAGE_DESCRIPTOR.index -> builder.maxAge = deserializeInt()
                // Null ends the object; keys not in OBJ_DESCRIPTOR go to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction runs after every key is read and before build.
    builder.correctErrors()
    return builder.build()
}
