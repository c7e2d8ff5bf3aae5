@file:JvmName("UpdateFunctionEventInvokeConfigResponseKt")

package aws.sdk.kotlin.services.lambda.model
