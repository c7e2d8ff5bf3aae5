package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SubnetIpAddressLimitReachedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SubnetIpAddressLimitReachedExceptionDeserializer : HttpDeserializer.NonStreaming<SubnetIpAddressLimitReachedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SubnetIpAddressLimitReachedException {
        val response = call.response
        val builder = SubnetIpAddressLimitReachedException.Builder()

        // A null payload leaves message and type unset. The exception is still built and returned,
        // not thrown.
        if (payload != null) {
            deserializeSubnetIpAddressLimitReachedExceptionError(builder, payload)
        }

        return builder.apply { correctErrors() }.build()
    }
}
