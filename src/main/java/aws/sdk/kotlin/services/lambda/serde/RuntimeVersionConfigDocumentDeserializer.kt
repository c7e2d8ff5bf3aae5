/*
 * Reads a RuntimeVersionConfig structure: a "RuntimeVersionArn" string and a nested "Error"
 * object, which is delegated to deserializeRuntimeVersionErrorDocument. Unknown members are
 * skipped, and the builder goes through correctErrors and build once the object ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.RuntimeVersionConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRuntimeVersionConfigDocument(deserializer: Deserializer):RuntimeVersionConfig{
        val builder = RuntimeVersionConfig.Builder()
        // Error is marked SerialKind.Struct because its value is a JSON object rather than a
        // scalar.
        val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))  
        val RUNTIMEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuntimeVersionArn"))  
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build{
            field(ERROR_DESCRIPTOR)
            field(RUNTIMEVERSIONARN_DESCRIPTOR)
        }
        
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when(findNextFieldIndex()) {
                    // The outer deserializer is passed on instead of a new one, so the nested call
                    // reads from the current position in the same input, and the loop resumes
                    // after the Error object.
                    ERROR_DESCRIPTOR.index -> builder.error = deserializeRuntimeVersionErrorDocument(deserializer)
                    RUNTIMEVERSIONARN_DESCRIPTOR.index -> builder.runtimeVersionArn = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        
        // This runs even when neither member was present in the input.
        builder.correctErrors()
        return builder.build()
    }
